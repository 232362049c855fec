/*
 * Drives two contract-cabinet requests for one device: execute loads the price settings as a
 * LockerPriceBean, and executeOne submits a rent order built from string parameters as a
 * PayRentBean and reports a PayRentReturn. Both read their inputs through getParam, run the call
 * on the IO scheduler and deliver to the callback on the Android main thread. Each keeps its own
 * subscription field, so a price load and a rent submission can be in flight together and onDetach
 * can cancel both.
 */
package com.prisalin.honeypot.courier.function.rentlocker.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.rentlocker.bean.LockerPriceBean;
import com.prisalin.honeypot.courier.function.rentlocker.bean.PayRentBean;
import com.prisalin.honeypot.courier.function.rentlocker.bean.PayRentReturn;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class LockerRentLockerModel extends BaseModel {

    private Disposable disposable;

    private Disposable rentDisposable;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        // Objects.requireNonNull throws NullPointerException if device_id is missing, and
        // Long.parseLong throws NumberFormatException on text like "12a"; either escapes execute
        // before any request is made and never reaches the callback.
        String deviceId = getParam().get("device_id");
        disposable = RetrofitUtils.create(ApiController.class)
                .getContractCabinetPriceAsync(Long.parseLong(Objects.requireNonNull(deviceId)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // The reply is passed on as-is; checking its success flag is left to
                            // the callback.
                            LockerPriceBean lockerPriceBean = GsonUtils.json2Bean(response.toString(), LockerPriceBean.class);
                            if (callBack != null) {
                                callBack.onSuccess(lockerPriceBean);
                            }
                        },
                        throwable -> {
                            // On error, the text HttpUtil.throwableUtil returns is parsed as a
                            // LockerPriceBean; a parsed bean with success true is still reported
                            // through onSuccess, one with success false through onFailure.
                            LockerPriceBean lockerPriceBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), LockerPriceBean.class);
                            if (lockerPriceBean != null) {
                                if (lockerPriceBean.success) {
                                    if (callBack != null) {
                                        callBack.onSuccess(lockerPriceBean);
                                    }
                                } else {
                                    if (callBack != null) {
                                        // Uses the server's error message when present, otherwise
                                        // the fixed network-error text.
                                        callBack.onFailure(lockerPriceBean.error != null ? lockerPriceBean.error.message : "网络连接异常，请检查网络！");
                                    }
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onFailure("网络连接异常，请检查网络！");
                                }
                            }

                        }
                );
    }

    /**
     * Builds and sends the same rent request as PayRentMode.execute, with the same parameter keys
     * and result handling, but stores the subscription in rentDisposable.
     */
    @Override
    public void executeOne(AbstractCallBack callBack) {
        super.execute(callBack);
        HttpParam param = getParam();
        String deviceId = param.get("device_id");
        // All six values are parsed before the request starts; a missing or non-numeric one throws
        // from executeOne, e.g. total_fee "12.5" becomes 12.5f but buy_days "1.5" fails
        // Integer.parseInt.
        String buyDays = param.get("buy_days");
        String largeLocker = param.get("large_locker");
        String mediumLocker = param.get("medium_locker");
        String littleLocker = param.get("little_locker");
        String totalFee = param.get("total_fee");
        // Counts map by position: large_locker to CabinetNumber_s11, medium_locker to s12,
        // little_locker to s13. For device_id "1001", buy_days "30", large "1", medium "0", little
        // "2" and total_fee "90" the body is DeviceId 1001, BuyDays 30, s11 1, s12 0, s13 2,
        // TotalFee 90.0.
        rentDisposable = RetrofitUtils.create(ApiController.class).createContractCabinetAsync(new PayRentBean(Long.parseLong(deviceId), Integer.parseInt(buyDays),
                Integer.parseInt(largeLocker), Integer.parseInt(mediumLocker), Integer.parseInt(littleLocker), Float.parseFloat(totalFee)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        response -> {
                            // Forwarded whatever its success value; the callback must read it.
                            PayRentReturn payRentReturn = GsonUtils.json2Bean(response.toString(), PayRentReturn.class);
                            if (callBack != null) {
                                callBack.onSuccess(payRentReturn);
                            }
                        },
                        throwable -> {
                            // Same error route as the price request: a bean parsed from the error
                            // text is reported by its own success flag, and an unparsable text
                            // gives the fixed network-error message.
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
                                if (callBack != null) {
                                    callBack.onFailure("网络连接异常，请检查网络！");
                                }
                            }
                        }
                );
    }

    @Override
    public void onDetach() {
        // Cancels the last price request and the last rent request. A second call of the same kind
        // replaces its field, so the earlier request of that kind is not cancelled here.
        super.onDetach();
        RetrofitUtils.cancel(disposable);
        RetrofitUtils.cancel(rentDisposable);
    }
}
