/*
 * Sends the requests behind the delivery-result page: confirming or cancelling a delivered order,
 * and asking the locker to open the same door again. Both methods take the order id from
 * getParam(), build a Retrofit call, run it on the io scheduler and handle the reply on the main
 * thread. The JSON is parsed into a bean, and its success flag decides between onSuccess and
 * onFailure. Error bodies pulled from the throwable are parsed the same way, and the fixed
 * network-error message is the fallback. onDetach cancels both subscriptions.
 */
package com.prisalin.honeypot.courier.function.deliver.model;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverConfirmBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverConfirmReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReOpenDoorBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReOpenDoorReturn;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.OkHttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @function: 投递结果页面
 */
public class DeliverResultModel extends BaseModel {

    private static final String THIS_FILE = "deliverResult";

    /**
     * Held for the confirm request started by execute; onDetach cancels it.
     */
    private Disposable deliverResult = null;

    /**
     * Held for the reopen-door request started by executeOne; onDetach cancels it.
     */
    private Disposable reOpenDoor = null;

    /**
     * Sends the order's confirm state and cancel reason as plain strings in a DeliverConfirmBean.
     * Nothing is parsed here, so null values pass through unchanged.
     */
    @Override
    public void execute(final AbstractCallBack callBack) {
        super.execute(callBack);
        HttpParam params = getParam();
        String orderId = params.get("id");
        String deliverConfirmState = params.get("confirm_state");
        String deliverCancelState = params.get("cancel_reason");
        deliverResult = RetrofitUtils.create(ApiController.class)
                .DeliveryConfirm(new DeliverConfirmBean(orderId, deliverConfirmState, deliverCancelState))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        //成功
                        DeliverConfirmReturn dcr = GsonUtils.json2Bean(jsonObject.toString(), DeliverConfirmReturn.class);
                        // success true hands the whole return bean to onSuccess; false passes the
                        // server's error message to onFailure.
                        if (dcr.success) {
                            callBack.onSuccess(dcr);
                        } else {
                            callBack.onFailure(dcr.error.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error path parses the error body as DeliverConfirmReturn. A body
                        // that cannot be parsed, or one without an error object, falls back to the
                        // network-error message.
                        DeliverConfirmReturn dcr = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), DeliverConfirmReturn.class);
                        if (dcr != null) {
                            // A parsed error body with success true produces no callback.
                            if (!dcr.success) {
                                callBack.onFailure(dcr.error != null ? dcr.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }


    //再次开门
    @Override
    public void executeOne(AbstractCallBack callBack) {
        // Asks the locker to reopen the door for the order whose id is stored under "id".
        super.executeOne(callBack);
        String orderId = getParam().get("id");
        reOpenDoor = RetrofitUtils.create(ApiController.class)
                .DeliveryReopenDoorConfirm(new DeliverReOpenDoorBean(orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        //成功
                        DeliverReOpenDoorReturn drodr = GsonUtils.json2Bean(jsonObject.toString(), DeliverReOpenDoorReturn.class);
                        // The success branch reads the bean without a null check, while the error
                        // path below checks for null first.
                        if (drodr.success) {
                            callBack.onSuccess(drodr);
                        } else {
                            callBack.onFailure(drodr.error.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        DeliverReOpenDoorReturn drodr = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), DeliverReOpenDoorReturn.class);
                        // An error body that cannot be parsed leads to onFailure with the fixed
                        // network-error message instead of silence.
                        if (drodr != null) {
                            if (!drodr.success) {
                                callBack.onFailure(drodr.error != null ? drodr.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }


    @Override
    public void onDetach() {
        // The base class is detached first, and only then are this model's requests cancelled.
        super.onDetach();
        // Cancels the OkHttp side first, then the Retrofit subscriptions held in deliverResult and reOpenDoor.
        OkHttpUtil.cancel01();
        RetrofitUtils.cancel(deliverResult);
        RetrofitUtils.cancel(reOpenDoor);
    }

}
