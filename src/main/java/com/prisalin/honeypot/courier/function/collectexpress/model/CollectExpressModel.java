/*
 * Loads one page of pickup orders for a given state and passes the parsed reply to a callback.
 * execute reads state, page and page_size from the parameters set on the model, sends the request
 * on an IO thread and delivers the outcome on the Android main thread. The subscription is kept in
 * a field so onDetach can pass it to RetrofitUtils.cancel.
 */
package com.prisalin.honeypot.courier.function.collectexpress.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * 揽件管理
 */
public class CollectExpressModel extends BaseModel {
    public static final String THIS_FILE = "CollectExpressModel";
    /**
     * Holds the subscription from the latest execute call; a second call replaces it, so only the
     * newest request reaches onDetach.
     */
    private Disposable disposable = null;

    @Override
    public void execute(final AbstractCallBack back) {
        super.execute(back);
        final HttpParam param = getParam();
        final String state = param.get("state");
        // page and page_size must be present and numeric: a missing key throws
        // NullPointerException and text such as "abc" throws NumberFormatException here, before
        // any request starts.
        final int page = Integer.parseInt(Objects.requireNonNull(param.get("page")));
        final int page_size = Integer.parseInt(Objects.requireNonNull(param.get("page_size")));
        disposable = RetrofitUtils.create(ApiController.class).getCourierSendPackageOrder(state, page, page_size)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // The reply is converted to CollectionExpressReturn and handed to onSuccess as
                    // is, without looking at its success flag.
                    CollectionExpressReturn collectionExpressReturn = GsonUtils.json2Bean(jsonObject.toString(), CollectionExpressReturn.class);
                    back.onSuccess(collectionExpressReturn);
                }, throwable -> {
                    if (null != throwable) {
                        // The error text from HttpUtil.throwableUtil is parsed as the same return
                        // type; its error.message is used when present, and the fixed
                        // network-error text is used when parsing gives null or there is no error.
                        CollectionExpressReturn collectionExpressReturn = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), CollectionExpressReturn.class);
                        if (collectionExpressReturn != null) {
                            back.onFailure(collectionExpressReturn.error != null ? collectionExpressReturn.error.message : "网络连接异常，请检查网络！");
                        } else {
                            back.onFailure("网络连接异常，请检查网络！");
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
