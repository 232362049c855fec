/*
 * Fetches the empty-query data once per execute call and hands an EmptyQueryBean to the callback.
 * The request runs on an RxJava io thread, and results arrive on the Android main thread, where
 * the view can be touched. A failed request is not always treated as a failure: the error body is
 * parsed too, and a true success flag in it routes to onSuccess. The subscription is kept in
 * disposable so that onDetach can cancel a request still in flight.
 */
package com.prisalin.honeypot.courier.function.emptyquery.model;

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

@SuppressWarnings("unchecked")
public class EmptyQueryModel extends BaseModel {

    private static final String THIS_FILE = "EmptyQueryModel";

    /**
     * Only the latest subscription is kept. A second execute call replaces it, so onDetach cancels
     * only the newest request.
     */
    private Disposable disposable;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        disposable = RetrofitUtils.create(ApiController.class)
                .getEmptyQueryAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {

                            // The bean is parsed from the response object's toString() text, so
                            // that text must be the JSON body.
                            EmptyQueryBean bean = GsonUtils.json2Bean(s.toString(), EmptyQueryBean.class);
                            if (callBack != null) {
                                callBack.onSuccess(bean);
                            }

                        }
                        , throwable -> {
                            // The error body may still carry a valid response
                            String error = HttpUtil.throwableUtil(throwable);
                            EmptyQueryBean bean = GsonUtils.json2Bean(error, EmptyQueryBean.class);
                            if (bean != null) {
                                // A parsed error body with success true is delivered exactly like
                                // a normal response.
                                if (bean.success) {
                                    if (callBack != null) {
                                        callBack.onSuccess(bean);
                                    }
                                } else {
                                    if (callBack != null) {
                                        // When success is false, the message shown to the user
                                        // comes from the server's error block.
                                        callBack.onFailure(bean.error.message);
                                    }
                                }
                            } else {
                                // If no bean can be parsed from the error, a fixed Chinese message
                                // asking the user to check the network is reported instead.
                                if (callBack != null) {
                                    callBack.onFailure("网络连接异常，请检查网络！");
                                }
                            }
                        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposes the stored subscription, so neither callback fires after detach.
        RetrofitUtils.cancel(disposable);
    }
}
