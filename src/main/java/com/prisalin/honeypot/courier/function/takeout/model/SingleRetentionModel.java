/*
 * Searches a device's packages and fetches its quick-renewal and renewal-info data, then reports
 * each result to an AbstractCallBack. The caller sets the HttpParam first, because each execute
 * variant reads its values from getParam(). The search runs as an OkHttp async call. The two
 * renewal requests run through Retrofit on the io scheduler, are observed on the Android main
 * thread, and keep their Disposables in fields. onDetach stops all three: it cancels the search
 * through OkHttpUtil.cancel01() and passes both Disposables to RetrofitUtils.cancel. Each path
 * parses the JSON into a bean, calls onSuccess when its success flag is true, and otherwise calls
 * onFailure with the server's message or a fixed network-error text.
 */
package com.prisalin.honeypot.courier.function.takeout.model;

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
     * Holds the quick-renewal subscription from execute(callBack) so onDetach can cancel it. The
     * field is null until that method runs.
     */
    private Disposable getCourierQuickRenewal = null;
    /**
     * Holds the renewal-info subscription from executeOne for cancellation in onDetach.
     */
    private Disposable getCourierGetRenewalInfo = null;
    @Override
    public void execute(String params, final AbstractCallBack callBack) {
        super.execute(params, callBack);
        // The param must hold keyword, device_id, doorState, page and page_size. A value that is
        // not an integer string makes Integer.valueOf or Long.valueOf throw NumberFormatException
        // before any request is sent.
        final HttpParam param = getParam();
        String keyword = param.get("keyword");
        String deviceId = param.get("device_id");
        int doorState = Integer.valueOf(param.get("doorState"));
        int page = Integer.valueOf(param.get("page"));
        int page_size = Integer.valueOf(param.get("page_size"));
        // Arguments go in this order: door state, device id as a long, a fixed true flag, keyword,
        // page number and page size.
        OkHttpUtil.getCourierSearchPackageListAsync(doorState,Long.valueOf(deviceId),true, keyword,page,page_size, new OkHttpUtil.CourierSearchPackageListCallBack() {
            @Override
            public void courierSearchPackageListCallBack(Call call, Response response) {
                try {
                    // string() reads the whole body once. An IOException here is logged and
                    // reported through onFailure.
                    final String jsonData = response.body().string();
                    ParcelQueryReturn pqr = GsonUtils.json2Bean(jsonData, ParcelQueryReturn.class);
                    // json2Bean's result is null-checked here. A body that yields no bean is
                    // reported as the generic network-error message instead of a server message.
                    if (StringUtils.isObjectNotNull(pqr)) {
                        if (pqr.success) {
                            // The raw params string is passed back with the result, so the
                            // receiver can tell which search request this response answers.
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
                // A failure with a null exception reaches neither callback, so the caller hears
                // nothing for that case.
                if (StringUtils.isObjectNotNull(e)){
                    callBack.onFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void execute(final AbstractCallBack callBack) {
        super.execute(callBack);
        String deviceId = getParam().get("device_id");
      // Assigning the subscription here is what lets onDetach dispose an unfinished request, so
      // callBack is not reached after detach.
      getCourierQuickRenewal=  RetrofitUtils.create(ApiController.class)
                .getCourierQuickRenewal(Long.valueOf(deviceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        Renewal renewal = GsonUtils.json2Bean(jsonObject.toString(), Renewal.class);
                        if (renewal.success) {
                            callBack.onSuccess(renewal);
                        } else {
                            callBack.onFailure(renewal.error.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On error, HttpUtil.throwableUtil turns the throwable into a string,
                        // which is parsed as a Renewal. A parsed bean with success true calls no
                        // callback. A bean without an error object, or an unparseable string,
                        // gives the network-error text.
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

    @Override
    public void executeOne(final AbstractCallBack callBack) {
        super.executeFour(callBack);
        // device_id is parsed as a long, the same as in the other requests.
        long deviceId = Long.valueOf(getParam().get("device_id"));
        // Works like execute(callBack), but for renewal info: results are parsed as RenewalInfo
        // and the subscription is kept in its own field.
        getCourierGetRenewalInfo=  RetrofitUtils.create(ApiController.class)
                .getCourierGetRenewalInfo(Long.valueOf(deviceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        RenewalInfo info1 = GsonUtils.json2Bean(jsonObject.toString(), RenewalInfo.class);
                        if (info1.success) {
                            callBack.onSuccess(info1);
                        } else {
                            callBack.onFailure(info1.error.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Error handling matches the renewal handler: parse the throwable text,
                        // report failure only when success is false, and fall back to the
                        // network-error text.
                        RenewalInfo info1 = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), RenewalInfo.class);
                        if (info1 != null) {
                            if (!info1.success) {
                                callBack.onFailure(info1.error != null ? info1.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both cancellations are needed because the search uses OkHttp directly while the renewal
        // requests are Rx subscriptions.
        OkHttpUtil.cancel01();
        RetrofitUtils.cancel(getCourierQuickRenewal,getCourierGetRenewalInfo);
    }
}
