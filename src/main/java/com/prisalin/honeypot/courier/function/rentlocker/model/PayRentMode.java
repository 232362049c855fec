/*
 * Submits a contract-cabinet rent order: execute reads device id, days, large, medium and little
 * locker counts and total fee as strings from getParam, converts them into a PayRentBean and sends
 * it through createContractCabinetAsync. The reply, or a bean parsed from the error text, reaches
 * the callback on the Android main thread as a PayRentReturn. onDetach passes the stored
 * subscription to RetrofitUtils.cancel.
 */
package com.prisalin.honeypot.courier.function.rentlocker.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.rentlocker.bean.PayRentBean;
import com.prisalin.honeypot.courier.function.rentlocker.bean.PayRentReturn;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayRentMode extends BaseModel {

    private Disposable disposable;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        HttpParam param = getParam();
        String deviceId = param.get("device_id");
        String buyDays = param.get("buy_days");
        String largeLocker = param.get("large_locker");
        String mediumLocker = param.get("medium_locker");
        String littleLocker = param.get("little_locker");
        // Every value is parsed before the request starts, so a missing key or bad number throws
        // from execute itself; e.g. large_locker "" makes Integer.parseInt throw
        // NumberFormatException.
        String totalFee = param.get("total_fee");
        // Positional mapping: large to s11, medium to s12, little to s13; a total_fee of "45.5" is
        // sent as 45.5f.
        disposable = RetrofitUtils.create(ApiController.class).createContractCabinetAsync(new PayRentBean(Long.parseLong(deviceId), Integer.parseInt(buyDays),
                Integer.parseInt(largeLocker), Integer.parseInt(mediumLocker), Integer.parseInt(littleLocker), Float.parseFloat(totalFee)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        response -> {
                            // A normal reply is forwarded whatever its success value.
                            PayRentReturn payRentReturn = GsonUtils.json2Bean(response.toString(), PayRentReturn.class);
                            if (callBack != null) {
                                callBack.onSuccess(payRentReturn);
                            }
                        },
                        throwable -> {
                            // Error path: the text from HttpUtil.throwableUtil is parsed as
                            // PayRentReturn; success true there still yields onSuccess, success
                            // false yields the server's error message, or the fixed network-error
                            // text if error is null.
                            PayRentReturn payRentReturn = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), PayRentReturn.class);
                            if (payRentReturn != null) {
                                if (payRentReturn.success) {
                                    if (callBack != null) {
                                        callBack.onSuccess(payRentReturn);
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.onFailure(payRentReturn.error != null ? payRentReturn.error.message : "网络连接异常，请检查网络！");
                                    }
                                }
                            } else {
                                // Used when the error text does not parse into a bean.
                                if (callBack != null) {
                                    callBack.onFailure("网络连接异常，请检查网络！");
                                }
                            }
                        }
                );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RetrofitUtils.cancel(disposable);
    }
}
