/*
 * Fetches one page of the courier's package search list and, separately, the courier's package
 * counts, each through an ApiController built by RetrofitUtils. Both requests are subscribed on
 * the RxJava IO scheduler and hand their parsed beans to the given CallBack on the Android main
 * thread. execute and executeTwo do not depend on each other and may be called in either order.
 * Each keeps its subscription in its own field, and onDetach disposes whatever has been started.
 */
package com.prisalin.honeypot.courier.function.parcequery.model;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.CallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.globalclass.ApiController;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParceQueryBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParceQueryReturn;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GetParceModel extends BaseModel {
    private final static String THIS_FILE = "GetParceModel";
    /**
     * Subscription of the latest list request; a second execute call overwrites it, so onDetach
     * reaches only the newest one.
     */
    private Disposable disposable;
    /**
     * Subscription of the latest count request, written only by executeTwo.
     */
    private Disposable courierPackagesCountDisposable;

    @Override
    public void execute(final String parm, final CallBack callBack) {
        // getParam() is read only after the superclass has received parm and callBack.
        super.execute(parm, callBack);
        HttpParam param = getParam();
        String keyword = param.get("keyword");
        // The numeric fields must be decimal integer strings; a value such as "abc" makes
        // Integer.valueOf throw NumberFormatException here, before any request is sent.
        int doorState = Integer.valueOf(param.get("doorState"));
        int page = Integer.valueOf(param.get("page"));
        int page_size = Integer.valueOf(param.get("page_size"));
        // The second ParceQueryBean argument is false here, while RetentionParceModel sends the
        // same request with true.
        disposable = RetrofitUtils.create(ApiController.class)
                .loadCourierSearchPackageList(new ParceQueryBean(doorState, false, keyword, page, page_size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        ParceQueryReturn bean = GsonUtils.json2Bean(jsonObject.toString(), ParceQueryReturn.class);
                        // The original parm string is handed back with the parsed page, so the
                        // callback gets both the result and the request text that produced it.
                        callBack.onSuccess(bean, parm);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable != null) {
                            // The failure is reported with the throwable's own message, which may
                            // be null.
                            callBack.onFailure(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void executeTwo(final CallBack callBack) {
        super.executeTwo(callBack);
        // Nothing is read from the parameters, because the count request takes no body.
        courierPackagesCountDisposable = RetrofitUtils.create(ApiController.class)
                .getCourierPackagesCountAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        CourierPackagesCountReturn bean = GsonUtils.json2Bean(jsonObject.toString(), CourierPackagesCountReturn.class);
                        callBack.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the count request are dropped, so the callback receives neither
                    // onSuccess nor onFailure.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both subscriptions are cancelled together once the list request has been started;
        // otherwise the count one alone.
        if (disposable != null) {
            RetrofitUtils.cancel(disposable, courierPackagesCountDisposable);
        } else if (courierPackagesCountDisposable != null) {
            courierPackagesCountDisposable.dispose();
        }
    }
}
