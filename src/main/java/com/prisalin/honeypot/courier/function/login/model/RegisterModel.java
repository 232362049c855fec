/*
 * Drives registration in two ordered steps that share the codeToken field: the no-argument execute
 * requests a verification code for the "phone" parameter and stores the token from a successful
 * reply, then execute(back) sends phone, password, typed code and that token. Calling
 * execute(back) before a token arrives fails at once through the callback without any request.
 * Send-code problems are reported by toast rather than a callback, registration results go to the
 * callback, requests run on an IO thread and report on the Android main thread, and onDetach
 * cancels both subscriptions.
 */
package com.prisalin.honeypot.courier.function.login.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.login.bean.RegisterBean;
import com.prisalin.honeypot.courier.function.login.bean.RegisterReturn;
import com.prisalin.honeypot.courier.function.login.bean.SendMessageBean;
import com.prisalin.honeypot.courier.function.login.bean.SendMessageCodeReturn;
import com.prisalin.honeypot.courier.globalclass.GlobalApplication;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegisterModel extends BaseModel<RegisterReturn> {
    private Disposable registerDisposable;
    private Disposable sendMessageDisposable;
    /**
     * Fixed code type sent with every send-code request from this model.
     */
    private static final int TYPE = 4;
    /**
     * Starts empty. Every successful send-code reply overwrites it.
     */
    private String codeToken = "";

    @Override
    public void execute() {
        super.execute();
        HttpParam mParam = getParam();
        String phone = mParam.get("phone");
        sendMessageDisposable = RetrofitUtils.create(ApiController.class)
                .getSendVerificationCodeAsync(new SendMessageBean(phone, TYPE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    SendMessageCodeReturn result = GsonUtils.json2Bean(object.toString(), SendMessageCodeReturn.class);
                    // Only a successful reply replaces the token with its result field.
                    if (result.success) {
                        codeToken = result.result;
                    }
                    // A failed reply without an error object shows no toast, so the user gets no
                    // message and the token stays unchanged.
                    if (!result.success && result.error != null) {
                        ToastUtil.showShort(GlobalApplication.sGlobalAppContext, "获得验证码失败:" + result.error.message);
                    }
                }, throwable -> {
                    if (throwable != null) {
                        // Transport errors show a toast with only the prefix and leave codeToken
                        // as it was, so a later registration still uses any earlier token.
                        ToastUtil.showShort(GlobalApplication.sGlobalAppContext, "获得验证码失败:");
                    }
                });
    }

    @Override
    public void execute(AbstractCallBack<RegisterReturn> back) {
        super.execute(back);
        HttpParam mParam = getParam();
        String phone = mParam.get("phone");
        String password = mParam.get("et_password_str");
        String code = mParam.get("et_message_code");
        // Registration only proceeds once a code token was received from the send-code request
        if (!"".equals(codeToken)) {
            registerDisposable = RetrofitUtils.create(ApiController.class)
                    .getAppUserRegister(new RegisterBean(phone, password, code, codeToken))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> {
                        // As in LoginModel, onSuccess receives every reply that arrives without an
                        // error, whether or not its success flag is true.
                        back.onSuccess(GsonUtils.json2Bean(object.toString(), RegisterReturn.class));
                    }, throwable -> {
                        // Parses the error text as RegisterReturn. If parsing gives null or no error
                        // message, a fixed message is reported instead.
                        RegisterReturn result = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), RegisterReturn.class);
                        if (result != null && !result.success && result.error != null) {
                            back.onFailure(result.error.message);
                        } else {
                            back.onFailure("网络连接异常，请检查网络！");
                        }
                    });
        } else {
            // No request is sent here, and registerDisposable keeps whatever value it had.
            back.onFailure("请先获取验证码");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RetrofitUtils.cancel(registerDisposable, sendMessageDisposable);
    }
}
