/*
 * Submits a withdrawal and refreshes the user's details for the withdraw screen. toBalance puts
 * amount, type and account into an HttpParam under the keys amount, type and aliPayAccount. It
 * runs the model under Token.WITHDRAW_MODEL, and the result goes to the view as success or
 * failure. loadUserDetailsData uses Token.TO_BALANCE_MODEL, and onDetach detaches both models.
 */
package com.prisalin.honeypot.courier.function.wallet.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawReturn;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IToBalanceView;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.network.Token;

public class ToBalancePresenter extends BasePresenter<IToBalanceView> {

    /**
     * Description 提现
     */
    public void toBalance(String amount, int type, String alipayAccount) {
        HttpParam param = HttpParam.obtain();
        param.put("amount", amount);
        // type is sent as text, so 1 becomes "1", and the model reading it parses it back to an
        // int.
        param.put("type", String.valueOf(type));
        param.put("aliPayAccount", alipayAccount);
        ModelManager.getModel(Token.WITHDRAW_MODEL)
                .setParam(param)
                .execute(new AbstractCallBack() {

                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            // The result is cast to WithdrawReturn.
                            mView.withdrawSucceed((WithdrawReturn) object);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView != null) {
                            mView.withdrawFail(errMsg);
                        }
                    }
                });
    }


    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.WITHDRAW_MODEL).onDetach();
        // Both models used here are detached.
        ModelManager.getModel(Token.TO_BALANCE_MODEL).onDetach();
    }

    //获取个人信息
    public void loadUserDetailsData() {
        // User details come from TO_BALANCE_MODEL, not from the MY_MODEL token the income and
        // recharge presenters use.
        ModelManager.getModel(Token.TO_BALANCE_MODEL)
                .execute(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            MyUserDetailsBean myUserDetailsBean = (MyUserDetailsBean) object;
                            // A null bean, a missing result or success false is ignored, and the
                            // view hears nothing.
                            if (myUserDetailsBean == null || myUserDetailsBean.result == null ||
                                    !myUserDetailsBean.success) {
                                return;
                            }
                            UserDetails userDetails = UserInfoUtil.saveUserDetail(myUserDetailsBean);
                            mView.myUserDetails(userDetails);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                });
    }
}
