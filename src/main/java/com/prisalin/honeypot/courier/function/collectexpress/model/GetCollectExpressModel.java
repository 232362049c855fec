/*
 * Closes one courier order by id and reports the result to a callback. execute reads orderId from
 * the model's parameters, sends the close request on an IO thread and handles the reply on the
 * Android main thread. onDetach passes the stored subscription to RetrofitUtils.cancel.
 */
package com.prisalin.honeypot.courier.function.collectexpress.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierCloseOrderReturn;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class GetCollectExpressModel extends BaseModel {
    private static final String THIS_FILE = "GetCollectExpressModel";
    private Disposable disposable = null;

    @Override
    public void execute(AbstractCallBack callback) {
        super.execute(callback);
        final HttpParam param = getParam();
        // orderId is required and must parse as a long, so "1024" becomes 1024L; a missing or
        // non-numeric value throws before the request starts.
        long orderId = Long.parseLong(Objects.requireNonNull(param.get("orderId")));
        disposable = RetrofitUtils.create(ApiController.class).getCourierCloseOrder(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(jsonObject -> {
                    CourierCloseOrderReturn courierCloseOrderReturn = GsonUtils.json2Bean(jsonObject.toString(),
                            CourierCloseOrderReturn.class);
                    // Here the reply's success flag decides the outcome: true goes to onSuccess,
                    // and false goes to onFailure with error.message, or with the fixed
                    // network-error text when error is absent.
                    if (courierCloseOrderReturn.success) {
                        callback.onSuccess(courierCloseOrderReturn);
                    } else if (null != courierCloseOrderReturn.error) {
                        callback.onFailure(courierCloseOrderReturn.error.message);
                    } else {
                        callback.onFailure("网络连接异常，请检查网络！");
                    }
                }, throwable -> {
                    if (null != throwable) {
                        CourierCloseOrderReturn courierCloseOrderReturn = GsonUtils.json2Bean(
                                HttpUtil.throwableUtil(throwable), CourierCloseOrderReturn.class);
                        // A parsed error body is used only when its success flag is false; a null
                        // parse or a body that reports success both fall back to the network-error
                        // text.
                        if (null != courierCloseOrderReturn && !courierCloseOrderReturn.success) {
                            callback.onFailure(courierCloseOrderReturn.error != null ? courierCloseOrderReturn.error.message : "网络连接异常，请检查网络！");
                        } else {
                            callback.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RetrofitUtils.cancel(disposable);
    }
}
