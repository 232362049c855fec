/*
 * Runs three actions on a single package, identified by the parce_id in the model's parameters:
 * recall the package (execute), change its phone number (executeOne) and resend the message
 * (executeTwo). Each action builds a request bean, subscribes on the RxJava IO scheduler and
 * delivers the parsed return bean to the CallBack on the Android main thread. All three handle
 * errors the same way. The throwable is turned into text by HttpUtil.throwableUtil and parsed as
 * the action's return type, so an error body from the server can supply the message. onDetach
 * cancels all three stored subscriptions together.
 */
package com.prisalin.honeypot.courier.function.parcequery.model;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.CallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ReturnBean;
import com.prisalin.honeypot.courier.function.globalclass.ApiController;
import com.prisalin.honeypot.courier.function.parcequery.bean.ModifyPhoneBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.ModifyPhoneReturnBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.RecallPackageBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.RecallPackageReturnBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ParceInnerModel extends BaseModel {
    private static final String THIS_FILE = "ParceInnerModel";
    /**
     * Each of the three fields holds the subscription of the latest call of one action; calling
     * that action again overwrites the field, so onDetach reaches only the newest one.
     */
    private Disposable recallPackageDisposable;
    private Disposable modifyPhoneDisposable;
    private Disposable repeatSendMessageDisposable;

    /**
     * 召回包裹
     */
    @Override
    public void execute(@Nullable final CallBack callBack) {
        super.execute(callBack);
        HttpParam param = getParam();
        // parce_id is read after super.execute has run, and the same key feeds all three actions.
        String parce_id = param.get("parce_id");
        recallPackageDisposable = RetrofitUtils.create(ApiController.class)
                .recallPackage(new RecallPackageBean(parce_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        RecallPackageReturnBean bean = GsonUtils.json2Bean(jsonObject.toString(), RecallPackageReturnBean.class);
                        // bean.success is not checked on this path, so any parsed reply reaches
                        // onSuccess and the callback has to inspect it.
                        callBack.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error text from HttpUtil.throwableUtil is parsed into the return
                        // bean. If that bean has success false, its error message and details are
                        // joined with no separator.
                        RecallPackageReturnBean bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), RecallPackageReturnBean.class);
                        if (null != bean) {
                            // A parsed error body whose success is true leads to no callback at
                            // all.
                            if (!bean.success) {
                                callBack.onFailure(bean.error != null ? bean.error.message + bean.error.details : "网络连接异常，请检查网络！");
                            }
                        } else {
                            // When the error text cannot be parsed into a bean, the raw throwable
                            // message is sent instead.
                            callBack.onFailure(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 修改手机号
     */
    @Override
    public void executeOne(final CallBack callBack) {
        super.executeOne(callBack);
        HttpParam param = getParam();
        String parce_id = param.get("parce_id");
        // order_phone is passed to ModifyPhoneBean unchanged; its format is not checked here.
        String order_phone = param.get("order_phone");
        modifyPhoneDisposable = RetrofitUtils.create(ApiController.class)
                .modifyPhoneAsync(new ModifyPhoneBean(parce_id, order_phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        ModifyPhoneReturnBean bean = GsonUtils.json2Bean(jsonObject.toString(), ModifyPhoneReturnBean.class);
                        callBack.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ModifyPhoneReturnBean bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), ModifyPhoneReturnBean.class);
                        if (null != bean) {
                            if (!bean.success) {
                                // For example, error.message "Invalid phone" with details "length
                                // 10" reaches onFailure as "Invalid phonelength 10". When error
                                // itself is null, the fixed fallback text is sent.
                                callBack.onFailure(bean.error != null ? bean.error.message + bean.error.details : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 重新发送短信
     */
    @Override
    public void executeTwo(final CallBack callBack) {
        super.executeTwo(callBack);
        HttpParam param = getParam();
        String parce_id = param.get("parce_id");
        // The resend request reuses RecallPackageBean, so its body carries only parce_id, the same
        // shape as the recall request.
        repeatSendMessageDisposable = RetrofitUtils.create(ApiController.class)
                .repeatSendMessageAsync(new RecallPackageBean(parce_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        // The reply is parsed into the generic ReturnBean rather than into a type
                        // specific to this action.
                        ReturnBean bean = GsonUtils.json2Bean(jsonObject.toString(), ReturnBean.class);
                        callBack.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The same error branching as the other two actions, with the error text
                        // parsed as a ReturnBean.
                        ReturnBean bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), ReturnBean.class);
                        if (null != bean) {
                            if (!bean.success) {
                                callBack.onFailure(bean.error != null ? bean.error.message + bean.error.details : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // All three subscriptions go to one call, including any action that was never started and
        // whose field is therefore still null.
        RetrofitUtils.cancel(recallPackageDisposable, modifyPhoneDisposable, repeatSendMessageDisposable);
    }
}
