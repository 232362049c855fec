/*
 * Fetches the rent prices for one device and submits a rent payment, reporting both to an
 * IRentInformationView. Both requests go through the single model registered under
 * NEARBY_MACHINE_MODEL, each with a fresh HttpParam: the price load uses execute and the payment
 * uses executeOne. A successful load delivers a LockerPriceBean, a successful payment calls a bare
 * paySucceed, and each failure forwards its message; onDetach detaches the shared model.
 */
package com.prisalin.honeypot.courier.function.rentlocker.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.rentlocker.bean.LockerPriceBean;
import com.prisalin.honeypot.courier.function.rentlocker.view.iview.IRentInformationView;
import com.prisalin.honeypot.courier.widget.network.Token;

public class LockerPricePresenter extends BasePresenter<IRentInformationView> {
    private static final String THIS_FILE = "LockerPricePresenter";

    /**
     * 加载机箱租用可选价格
     * @param deviceId 设备id
     */
    public void loadRentLockerPrice(int deviceId){
        // deviceId is sent under "device_id" in string form, so 42 becomes "42"; the success
        // result must be a LockerPriceBean for the cast below to hold.
        HttpParam param = HttpParam.obtain();
        param.put("device_id", String.valueOf(deviceId));
        ModelManager.getModel(Token.NEARBY_MACHINE_MODEL)
                .setParam(param)
                .execute(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object resultBean) {
                        // Callbacks reach the view only while mView is non-null, so a response
                        // that arrives with no view attached is dropped.
                        if(mView != null){//获取数据成功
                            mView.loadDataSucceed((LockerPriceBean)resultBean);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // AbstractCallBack's own failure handling runs first, then the message
                        // goes to the view.
                        super.onFailure(message);
                        if(mView != null){//获取数据失败
                            mView.loadDataFail(message);
                        }
                    }
                });
    }

    /**
     * All six values are forwarded unchanged under snake_case keys; nothing here checks them or
     * works out total_fee from the locker counts and days.
     */
    public void payRent(String device_id,String buy_days,String large_locker,String medium_locker,String little_locker,String total_fee){
        HttpParam param = HttpParam.obtain();
        param.put("device_id", device_id);
        param.put("buy_days", buy_days);
        param.put("large_locker", large_locker);
        param.put("medium_locker", medium_locker);
        param.put("little_locker", little_locker);
        param.put("total_fee", total_fee);
        ModelManager.getModel(Token.NEARBY_MACHINE_MODEL)
                .setParam(param)
                .executeOne(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object resultBean) {
                        // The response object is not read, so any success is reported as a plain
                        // paySucceed.
                        if(mView != null){//支付请求成功
                            mView.paySucceed();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if(mView != null){//支付请求失败
                            mView.payFail(message);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // One detach covers both the price load and the payment, since they share this model.
        ModelManager.getModel(Token.NEARBY_MACHINE_MODEL).onDetach();
    }
}
