/*
 * Submits a rent payment to the model registered under PAY_RENT_MODEL and reports the outcome to
 * an IPayRentView, as paySucceed or as payFail with the failure message.
 */
package com.prisalin.honeypot.courier.function.rentlocker.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.rentlocker.view.iview.IPayRentView;
import com.prisalin.honeypot.courier.widget.network.Token;

public class PayRentPresenter extends BasePresenter<IPayRentView> {

    /**
     * 机箱租用请求
     */
    public void payRent(String device_id,String buy_days,String large_locker,String medium_locker,String little_locker,String total_fee){

        // A new HttpParam carries the six arguments unchanged under their own names; days, counts
        // and fee are all strings, so their formatting is left to the caller.
        HttpParam param = HttpParam.obtain();
        param.put("device_id", device_id);
        param.put("buy_days", buy_days);
        param.put("large_locker", large_locker);
        param.put("medium_locker", medium_locker);
        param.put("little_locker", little_locker);
        param.put("total_fee", total_fee);
        ModelManager.getModel(Token.PAY_RENT_MODEL)
                .setParam(param)
                .execute(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object resultBean) {
                        // The result object is ignored, and the view is skipped once mView is
                        // null.
                        if(mView != null){//支付请求成功
                            mView.paySucceed();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // AbstractCallBack's default failure handling runs before the message is
                        // forwarded to the view.
                        super.onFailure(message);
                        if(mView != null){//支付请求失败
                            mView.payFail(message);
                        }
                    }
                });
    }
}
