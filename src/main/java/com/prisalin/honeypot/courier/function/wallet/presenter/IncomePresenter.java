/*
 * Fetches the current user's details for the income screen and hands them to the view.
 * loadUserDetailsData runs the model registered under Token.MY_MODEL and stores a valid result
 * through UserInfoUtil. It then passes the returned UserDetails to the view, while failures reach
 * the view as an error text. onDetach also passes the detach on to that model.
 */
package com.prisalin.honeypot.courier.function.wallet.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IIncomeView;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.network.Token;

public class IncomePresenter extends BasePresenter<IIncomeView> {

    @Override
    public void onDetach() {
        super.onDetach();
        // Passes the detach on to the model that loadUserDetailsData runs.
        ModelManager.getModel(Token.MY_MODEL).onDetach();
    }

    //获取个人信息
    public void loadUserDetailsData() {
        ModelManager.getModel(Token.MY_MODEL)
                .execute(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        // mView is checked because the response can arrive after the view has
                        // detached.
                        if (mView != null) {
                            MyUserDetailsBean myUserDetailsBean = (MyUserDetailsBean) object;
                            // A null bean, a missing result or success false is ignored silently,
                            // and the view gets neither callback.
                            if (myUserDetailsBean == null || myUserDetailsBean.result == null ||
                                    !myUserDetailsBean.success) {
                                return;
                            }
                            // The details are saved first, and the UserDetails returned by the
                            // save is what the view receives.
                            UserDetails userDetails = UserInfoUtil.saveUserDetail(myUserDetailsBean);
                            mView.myUserDetails(userDetails);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView != null) {
                            mView.myUserDetailsFail(errMsg);
                        }
                    }
                });
    }
}
