/*
 * Fetches the empty-cabinet query from the API and hands the parsed EmptyQueryBean to the caller's
 * callback, together with the "type" parameter the caller set. The request runs on the IO
 * scheduler and both outcomes are delivered on the Android main thread. The one piece of shared
 * state is the subscription field, which onDetach passes to RetrofitUtils.cancel.
 */
package com.prisalin.honeypot.courier.function.rentlocker.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.function.emptyquery.bean.EmptyQueryBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommonMachineModel extends BaseModel {
    private static final String THIS_FILE = "EmptyQueryModel";
    private Disposable disposable;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);


        // Read once before the request and captured by both lambdas, so the value echoed back is
        // the one present when execute was called; it is not sent to the server.
        String type = getParam().get("type");
        disposable = RetrofitUtils.create(ApiController.class).getEmptyQueryAsync().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    // A normal reply is forwarded without checking its success flag or whether
                    // parsing returned null.
                    EmptyQueryBean queryBean = GsonUtils.json2Bean(response.toString(), EmptyQueryBean.class);
                    if (callBack != null) {
                        callBack.onSuccess(queryBean, type);
                    }
                },
                throwable -> {
                    // Errors are not reported directly: the text HttpUtil.throwableUtil produces
                    // from the throwable is parsed as an EmptyQueryBean, and if that bean has
                    // success true the callback still gets onSuccess.
                    EmptyQueryBean emptyQueryBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), EmptyQueryBean.class);
                    if (emptyQueryBean != null) {
                        if (emptyQueryBean.success) {
                            if (callBack != null) {
                                // This branch reports success with the type argument, as the
                                // normal reply path does.
                                callBack.onSuccess(emptyQueryBean, type);
                            }

                        } else {
                            if (callBack != null) {
                                // Prefers the server's error message and falls back to the fixed
                                // network-error text when error is null.
                                callBack.onFailure(emptyQueryBean.error != null ? emptyQueryBean.error.message : "网络连接异常，请检查网络！");
                            }
                        }
                    } else {
                        // Reached when the error text cannot be turned into a bean.
                        if (callBack != null) {
                            callBack.onFailure("网络连接异常，请检查网络！");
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
