/*
 * Drives the recharge screen: it requests a payment bill for an amount, requests the bill used by
 * getAliPayBill, forwards a payment-success notice to the view and refreshes the stored user
 * details. Bill requests go to the model under Token.RECHARGE_MODEL, with execute for the plain
 * bill and executeTwo for the other one. Both store the amount under the key money. User details
 * come from Token.MY_MODEL, and onDetach detaches both models.
 */
package com.prisalin.honeypot.courier.function.wallet.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.wallet.bean.PayBillBean;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IRechargeView;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.network.Token;

public class RechargePresenter extends BasePresenter<IRechargeView> {

    /**
     * money is passed through as given; no format or range check happens here.
     */
    public void getPayBill(String money) {
        HttpParam param = HttpParam.obtain();
        param.put("money", money);
        ModelManager.getModel(Token.RECHARGE_MODEL)
                .setParam(param)
                .execute(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            // The model's result is cast to PayBillBean.
                            mView.payBillResult((PayBillBean) object);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView != null) {
                            mView.payBillError(errMsg);
                        }
                    }
                });
    }

    /**
     * Uses executeTwo on the same model token with the same money key, so which request runs
     * depends on which execute method is called.
     */
    public void getAliPayBill(final String pay) {
        HttpParam param = HttpParam.obtain();
        param.put("money", pay);
        ModelManager.getModel(Token.RECHARGE_MODEL)
                .setParam(param)
                .executeTwo(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            // The result is cast to String, so the model must deliver a string
                            // here rather than a bean.
                            mView.AliPaySucceedCallBackSucceed((String) object);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (mView != null) {
                            mView.AliPayBillError(errMsg);
                        }
                    }
                });
    }


    /**
     * Makes no request and only relays the success notice to the view if one is attached.
     */
    public void paySucceedCallBack() {
        if (mView != null) {
            mView.paySucceedCallBackSucceed();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.RECHARGE_MODEL).onDetach();
        // Both models this presenter uses are detached.
        ModelManager.getModel(Token.MY_MODEL).onDetach();
    }

    //获取个人信息
    public void loadUserDetailsData() {
        ModelManager.getModel(Token.MY_MODEL)
                .execute(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            MyUserDetailsBean myUserDetailsBean = (MyUserDetailsBean) object;
                            // An unusable response is ignored and the view is not told.
                            if (myUserDetailsBean == null || myUserDetailsBean.result == null ||
                                    !myUserDetailsBean.success) {
                                return;
                            }
                            UserInfoUtil.saveUserDetail(myUserDetailsBean);
                            // The view receives no data; the details are only saved through
                            // UserInfoUtil before it is notified.
                            mView.updateAccountInformation();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                });
    }
}
