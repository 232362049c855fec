/*
 * Runs a password login: execute sends the "phone" and "et_password_str" parameters as
 * username-or-phone and password, with rememberClient true and tenancy "Default", and hands the
 * parsed LoginReturn to the callback. executeOne only fires a send-code request with type 4 and
 * reports nothing back. Requests run on an IO thread, results arrive on the Android main thread,
 * and onDetach cancels both stored subscriptions.
 */
package com.prisalin.honeypot.courier.function.login.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.login.bean.LoginBean;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.function.login.bean.SendMessageBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginModel extends BaseModel<LoginReturn> {
    private Disposable loginDisposable = null;
    private Disposable sendMessageCodeDisposable = null;
    private static final String THIS_FILE = "LoginModel";

    @Override
    public void executeOne() {
        super.executeOne();
        HttpParam mParam = getParam();
        String phone = mParam.get("phone");

        // Both handlers are empty, so neither the reply nor an error reaches any caller.
        sendMessageCodeDisposable = RetrofitUtils.create(ApiController.class)
                .getSendVerificationCodeAsync(new SendMessageBean(phone, 4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                }, throwable -> {
                });
    }

    @Override
    public void execute(AbstractCallBack<LoginReturn> back) {
        super.execute(back);
        HttpParam mParam = getParam();
        String password = mParam.get("et_password_str");
        String usernameOrPhoneNumber = mParam.get("phone");
        loginDisposable = RetrofitUtils.create(ApiController.class)
                .getAuthenticateByUsernameOrPhoneNumber(new LoginBean(usernameOrPhoneNumber, password, true, "Default"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    // No success check here: a reply whose success is false still goes to
                    // onSuccess, so the callback must inspect success and error itself.
                    back.onSuccess(GsonUtils.json2Bean(object.toString(), LoginReturn.class));
                }, throwable -> {
                    if (throwable != null) {
                        LoginReturn result = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), LoginReturn.class);
                        if (result != null) {
                            if (!result.success) {
                                // Unlike the code login, the failure text is error.details, not
                                // error.message; if the parsed error body reports success, neither
                                // callback runs.
                                back.onFailure(result.error != null ? result.error.details : "网络连接异常，请检查网络！");
                            }
                        } else {
                            back.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Either field is still null if its request never started.
        RetrofitUtils.cancel(loginDisposable, sendMessageCodeDisposable);
    }
}
