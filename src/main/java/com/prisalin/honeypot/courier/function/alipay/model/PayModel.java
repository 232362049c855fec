/*
 * Issues the pay feature's four network calls through the Retrofit ApiController: fetch the Alipay
 * sign, fetch the user's details, read the pay setting and save a pay setting. Each call
 * subscribes on the IO scheduler and observes on the Android main thread. It converts the response
 * object's toString output to a bean with GsonUtils and reports through the AbstractCallBack it
 * was given. Each execute variant first calls its super method and keeps its Disposable in its own
 * field. executeThree reads the pay type from the params set on the model before it runs, and
 * onDetach cancels the sign request's subscription.
 */
package com.prisalin.honeypot.courier.function.alipay.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.function.alipay.bean.AlipaySignReturn;
import com.prisalin.honeypot.courier.function.alipay.bean.BaseCommonBeanReturn;
import com.prisalin.honeypot.courier.function.alipay.bean.GetPaySettingReturn;
import com.prisalin.honeypot.courier.function.alipay.bean.PaySettingBeanReq;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayModel extends BaseModel {
    private Disposable disposable = null;
    private Disposable myUserDetailsDisposable = null;
    private Disposable getPaySettingDisposable = null;
    private Disposable setPaySettingDisposable = null;

    public static final String THIS_FILE = "PayModel";

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);

        // A new request is built on each call, and the field is overwritten with its Disposable.
        disposable = RetrofitUtils.create(ApiController.class)
                .getAlipaySign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    AlipaySignReturn alipaySignReturn = GsonUtils.json2Bean(object.toString(), AlipaySignReturn.class);
                    // When success is false, error.message is forwarded, so the response must
                    // carry an error object in that case.
                    if (alipaySignReturn.success) {
                        callBack.onSuccess(alipaySignReturn);
                    } else {
                        callBack.onFailure(alipaySignReturn.error.message);

                    }
                }, throwable -> {
                    // For a failed request, the string HttpUtil.throwableUtil derives from the
                    // throwable is parsed as an AlipaySignReturn. Its error message is reported
                    // when present, otherwise a fixed network-error text is reported.
                    if (throwable != null) {
                        AlipaySignReturn orderReturn = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), AlipaySignReturn.class);

                        if (orderReturn != null && orderReturn.error != null) {
                            callBack.onFailure(orderReturn.error.message);
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }

                    }

                });
    }

    @Override
    public void executeOne(AbstractCallBack callBack) {
        super.executeOne(callBack);
        myUserDetailsDisposable = RetrofitUtils.create(ApiController.class)
                .getMyUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    // The parsed bean is passed on without checking success; PayPresenter checks
                    // that flag itself.
                    MyUserDetailsBean myUserDetailsBean = GsonUtils.json2Bean(object.toString(), MyUserDetailsBean.class);
                    callBack.onSuccess(myUserDetailsBean);

                }, throwable -> {

                });

    }

    @Override
    public void executeTwo(AbstractCallBack callBack) {
        super.executeTwo(callBack);
        getPaySettingDisposable = RetrofitUtils.create(ApiController.class)
                .getUserPaySetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    GetPaySettingReturn returnBean = GsonUtils.json2Bean(object.toString(), GetPaySettingReturn.class);
                    callBack.onSuccess(returnBean);

                }, throwable -> {

                });
    }

    @Override
    public void executeThree(AbstractCallBack callBack) {
        super.executeThree(callBack);
        // payType must be set in the params beforehand, as PayPresenter.setPayType does, and must
        // hold a decimal integer such as "1". A missing or non-numeric value makes parseInt throw
        // before any request is sent.
        int payType = Integer.parseInt(getParam().get("payType"));
        setPaySettingDisposable = RetrofitUtils.create(ApiController.class)
                .setUserPaySetting(new PaySettingBeanReq(payType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    BaseCommonBeanReturn returnBean = GsonUtils.json2Bean(object.toString(), BaseCommonBeanReturn.class);
                    if (returnBean.success) {

                        callBack.onSuccess(returnBean);
                    } else {
                        callBack.onFailure(returnBean.error.message);
                    }


                }, throwable -> {
                    if (throwable != null) {
                        BaseCommonBeanReturn orderReturn = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), BaseCommonBeanReturn.class);
                        // When the parsed error body reports success, neither callback fires; a
                        // missing error object falls back to the network-error text.
                        if (orderReturn != null) {
                            if (!orderReturn.success) {
                                callBack.onFailure(orderReturn.error != null ? orderReturn.error.message : "网络连接异常，请检查网络！");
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
        // RetrofitUtils.cancel is applied only to the subscription held in disposable, the one
        // from execute.
        RetrofitUtils.cancel(disposable);
    }
}
