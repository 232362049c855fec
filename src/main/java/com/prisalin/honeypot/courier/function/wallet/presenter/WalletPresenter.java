/*
 * Loads the current user's details for the wallet screen. loadUserDetailsData runs the model
 * registered under Token.WALLET_MODEL and saves a valid result through UserInfoUtil. It passes the
 * returned UserDetails to the view, or an error text on failure. onDetach also detaches that
 * model.
 */
package com.prisalin.honeypot.courier.function.wallet.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IWalletView;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.network.Token;

public class WalletPresenter extends BasePresenter<IWalletView> {

    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.WALLET_MODEL).onDetach();
    }

    //获取个人信息
    public void loadUserDetailsData() {
        ModelManager.getModel(Token.WALLET_MODEL)
                .execute(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        // The view may already be detached when the response arrives.
                        if (mView != null) {
                            MyUserDetailsBean myUserDetailsBean = (MyUserDetailsBean) object;
                            // A null bean, a missing result or success false ends silently with no
                            // view callback.
                            if (myUserDetailsBean == null || myUserDetailsBean.result == null ||
                                    !myUserDetailsBean.success) {
                                return;
                            }
                            // The UserDetails returned by the save is what the view shows.
                            UserDetails userDetails = UserInfoUtil.saveUserDetail(myUserDetailsBean);
                            mView.myUserDetails(userDetails);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // Unlike the recharge and withdraw screens, a failure here reaches the
                        // view.
                        if (mView != null) {
                            mView.myUserDetailsFail(errMsg);
                        }
                    }
                });
    }
}
