/*
 * Runs three courier-locker requests for the package-retention and renewal flow: a paged package
 * search, a quick renewal, and a renewal-info lookup. Each request reads its inputs from the
 * HttpParam set on the model before the execute call and reports back through the AbstractCallBack
 * it is given. The search goes through an OkHttp callback. The two renewal calls are RxJava chains
 * built from the Retrofit ApiController; they work on the io scheduler and deliver on the Android
 * main thread. Their Disposables live in fields, so onDetach can cancel them along with the OkHttp
 * calls.
 */
package com.prisalin.honeypot.courier.function.deliver.model;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.deliver.bean.Renewal;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.OkHttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class SingleRetentionModel extends BaseModel {
    private static final String THIS_FILE = "SingleRetentionModel";
    /**
     * Holds the subscription of the quick-renewal request so onDetach can pass it to
     * RetrofitUtils.cancel. It stays null until execute(callBack) has run.
     */
    private Disposable getCourierQuickRenewal = null;
    /**
     * Holds the subscription of the renewal-info request so onDetach can cancel it. It stays null
     * until executeOne has run.
     */
    private Disposable getCourierGetRenewalInfo = null;


    /**
     * Searches packages a page at a time. The HttpParam must hold keyword, device_id, doorState,
     * page and page_size. Integer.valueOf and Long.valueOf throw NumberFormatException if any
     * numeric key is missing or is not a number. On success the original params string goes back
     * with the result.
     */
    @Override
    public void execute(String params, AbstractCallBack callBack) {
        super.execute(params, callBack);

        HttpParam param = getParam();
        String keyword = param.get("keyword");
        String device_id = param.get("device_id");
        int doorState = Integer.valueOf(param.get("doorState"));//门状态：0-关闭 1-打开
        int pageIndex = Integer.valueOf(param.get("page"));
        int pageSize = Integer.valueOf(param.get("page_size"));
        OkHttpUtil.getCourierSearchPackageListAsync(doorState, Long.valueOf(device_id), true, keyword, pageIndex, pageSize, new OkHttpUtil.CourierSearchPackageListCallBack() {
            @Override
            public void courierSearchPackageListCallBack(Call call, Response response) {
                try {
                    // The body is read once as a string. A null parse result, or an IOException
                    // while reading, is reported through onFailure.
                    ParcelQueryReturn pqr = GsonUtils.json2Bean(response.body().string(), ParcelQueryReturn.class);
                    if (StringUtils.isObjectNotNull(pqr)) {

                        // A body that parses is judged by its success flag. For example, success
                        // false hands the server's error.message to onFailure.
                        if (pqr.success) {
                            callBack.onSuccess(pqr, params);
                        } else {
                            callBack.onFailure(pqr.error.message);
                        }
                    } else {
                        callBack.onFailure("网络连接异常，请检查网络！");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    callBack.onFailure(e.getMessage());

                }
            }

            @Override
            public void courierSearchPackageListFailCallBack(Call call, IOException e) {
                // A failure is reported only when an exception is supplied. A null exception
                // produces no callback at all.
                if (StringUtils.isObjectNotNull(e)) {
                    callBack.onFailure(e.getMessage());
                }

            }
        });
    }

    /**
     * Requests a quick renewal for device_id, parsed as a long. The Disposable is kept so the
     * request can be cancelled when the model detaches.
     */
    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        //快递柜快速续租
        final String device_id = getParam().get("device_id");

        getCourierQuickRenewal = RetrofitUtils.create(ApiController.class)
                .getCourierQuickRenewal(Long.valueOf(device_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) {
                        Renewal renewal = GsonUtils.json2Bean(object.toString(), Renewal.class);
                        if (renewal.success) {
                            callBack.onSuccess(renewal);
                        } else {
                            callBack.onFailure(renewal.error.message);
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // HttpUtil.throwableUtil turns the error into a string, which is parsed as
                        // a Renewal body. onFailure fires only when no body parses or the parsed
                        // body has success false. In that case the message falls back to the fixed
                        // network text when error is absent.
                        Renewal renewal = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), Renewal.class);
                        if (renewal != null) {
                            if (!renewal.success) {
                                callBack.onFailure(renewal.error != null ? renewal.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }

                    }
                });
    }

    /**
     * Fetches renewal information for device_id and delivers a RenewalInfo to the callback. The id
     * is parsed as an int and then widened to long for the API call.
     */
    @Override
    public void executeOne(AbstractCallBack callBack) {
        super.executeFour(callBack);
        //嵌入式智能快递柜获取续租信息
        final int device_id = Integer.valueOf(getParam().get("device_id"));

        getCourierGetRenewalInfo = RetrofitUtils.create(ApiController.class)
                .getCourierGetRenewalInfo(Long.valueOf(device_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) {
                        RenewalInfo renewal = GsonUtils.json2Bean(object.toString(), RenewalInfo.class);
                        if (renewal.success) {
                            callBack.onSuccess(renewal);
                        } else {
                            callBack.onFailure(renewal.error.message);
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Follows the same error rule as the quick renewal: a missing body or one
                        // with success false leads to onFailure, and any other parsed body
                        // produces no callback.
                        RenewalInfo renewal = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), RenewalInfo.class);
                        if (renewal != null) {
                            if (!renewal.success) {
                                callBack.onFailure(renewal.error != null ? renewal.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }

                    }
                });
    }

    /**
     * Cancels the pending OkHttp calls through cancel01 and both Rx subscriptions, so no callback
     * reaches a detached caller.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        OkHttpUtil.cancel01();
        RetrofitUtils.cancel(getCourierQuickRenewal, getCourierGetRenewalInfo);
    }

}
