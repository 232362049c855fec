/*
 * Network model for three actions on one parcel: execute recalls it, executeOne changes its order
 * phone and executeTwo resends its message. Each call reads parcel_id from getParam, plus
 * order_phone for the phone change, then sends the body through ApiController on the io scheduler
 * and returns on the main thread. Successful bodies become RecallPackageReturnBean,
 * ModifyPhoneReturnBean or ReturnBean. Error bodies from HttpUtil.throwableUtil are parsed into
 * the same type, so the server's error.message can reach onFailure, with a fixed network-error
 * text as fallback. onDetach cancels all three subscriptions together.
 */
package com.prisalin.honeypot.courier.function.parcequery.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ReturnBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.ModifyPhoneBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.ModifyPhoneReturnBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.RecallPackageBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.RecallPackageReturnBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ParcelInnerModel extends BaseModel {

    private static final String THIS_FILE = "ParcelInnerModel";

    /**
     * One subscription per action. A repeated call replaces the stored reference, so onDetach
     * cancels only the latest of each.
     */
    private Disposable recallPackageDisposable, modifyPhoneDisposable, repeatSendMessageDisposable;


    @Override
    public void execute(final AbstractCallBack callBack) {
        super.execute(callBack);
        HttpParam param = getParam();
        // parcel_id must be placed in the HttpParam before execute is called; it is sent as
        // BusinessOrderId.
        String parcelId = param.get("parcel_id");// 包裹id
        recallPackageDisposable = RetrofitUtils.create(ApiController.class).recallPackage(new RecallPackageBean(parcelId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    RecallPackageReturnBean bean = GsonUtils.json2Bean(o.toString(), RecallPackageReturnBean.class);
                    // Only this action checks callBack for null before using it; the other two
                    // actions call it directly.
                    if (callBack != null){
                        callBack.onSuccess(bean);
                    }
                }, throwable -> {
                    // Parses the error body as a recall response, so the server's error.message is
                    // shown when present. If parsing fails, the fixed network-error text is used.
                    RecallPackageReturnBean bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), RecallPackageReturnBean.class);
                    if (bean != null) {
                        if (!bean.success) {
                            if (callBack != null){
                                callBack.onFailure(bean.error != null ? bean.error.message : "网络连接异常，请检查网络！");
                            }

                        }
                    } else {
                        if (callBack != null){
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }                    }
                });

    }

    @Override
    public void executeOne(AbstractCallBack callBack) {
        super.executeOne(callBack);

        HttpParam param = getParam();
        String parcelId = param.get("parcel_id");// 包裹id
        // order_phone is the new number, and ModifyPhoneBean pairs it with the parcel id sent as
        // id.
        String orderPhone = param.get("order_phone");// 下单手机号
        modifyPhoneDisposable = RetrofitUtils.create(ApiController.class).modifyPhoneAsync(new ModifyPhoneBean(parcelId, orderPhone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    callBack.onSuccess(GsonUtils.json2Bean(o.toString(), ModifyPhoneReturnBean.class));
                }, throwable -> {
                    // Same failure choice as recall: error.message from the parsed body, or the
                    // fixed text when the body or its error is missing.
                    ModifyPhoneReturnBean bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), ModifyPhoneReturnBean.class);
                    if (bean != null) {
                        if (!bean.success) {
                            callBack.onFailure(bean.error != null ? bean.error.message : "网络连接异常，请检查网络！");
                        }
                    } else {
                        callBack.onFailure("网络连接异常，请检查网络！");
                    }

                });
    }

    @Override
    public void executeTwo(AbstractCallBack callBack) {
        super.executeTwo(callBack);
        HttpParam param = getParam();
        String parcelId = param.get("parcel_id");// 包裹id

        // Reuses RecallPackageBean as the body, so the resend request also sends the parcel id as
        // BusinessOrderId.
        repeatSendMessageDisposable = RetrofitUtils.create(ApiController.class).repeatSendMessageAsync(new RecallPackageBean(parcelId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Converted into the generic ReturnBean, whose success and error fields drive
                    // the failure choice below.
                    callBack.onSuccess(GsonUtils.json2Bean(o.toString(), ReturnBean.class));
                }, throwable -> {
                    ReturnBean bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), ReturnBean.class);
                    if (bean != null) {
                        if (!bean.success) {
                            callBack.onFailure(bean.error != null ? bean.error.message : "网络连接异常，请检查网络！");
                        }
                    } else {
                        callBack.onFailure("网络连接异常，请检查网络！");
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // All three subscriptions go to RetrofitUtils.cancel in one call, whether or not each
        // action was started.
        RetrofitUtils.cancel(recallPackageDisposable, modifyPhoneDisposable, repeatSendMessageDisposable);
    }
}
