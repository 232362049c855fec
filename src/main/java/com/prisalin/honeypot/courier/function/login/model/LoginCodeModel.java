/*
 * Runs the two steps of a code-based login: executeOne asks the service to send a verification
 * code to the "phone" parameter, and execute authenticates with that phone, the typed code and a
 * code token, all read from getParam(). Each request runs on an IO thread and reports on the
 * Android main thread through the callback it was given. The two subscriptions are kept in fields
 * so onDetach can cancel them. The send-code result is not stored here, so the caller has to put
 * codeToken into the parameters before execute.
 */
package com.prisalin.honeypot.courier.function.login.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.login.bean.LoginCodeBean;
import com.prisalin.honeypot.courier.function.login.bean.LoginCodeReturnBean;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.function.login.bean.SendMessageBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginCodeModel extends BaseModel<LoginReturn> {
    private Disposable loginDisposable = null;
    private Disposable sendMessageCodeDisposable = null;
    private static final String THIS_FILE = "LoginModel";

    @Override
    public void executeOne(AbstractCallBack back) {
        super.executeOne(back);
        HttpParam mParam = getParam();
        String phone = mParam.get("phone");
        // Type 18 is sent as given; the raw callback receives a LoginCodeReturnBean on success,
        // not a LoginReturn.
        sendMessageCodeDisposable = RetrofitUtils.create(ApiController.class)
                .getSendVerificationCodeAsync(new SendMessageBean(phone, 18))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    // The reply object is turned into text with toString and parsed again, so a
                    // reply whose success is false is routed to onFailure with error.message.
                    LoginCodeReturnBean result = GsonUtils.json2Bean(object.toString(), LoginCodeReturnBean.class);
                    if (result.success) {
                        back.onSuccess(result);
                    } else {
                        back.onFailure(result.error.message);
                    }
                }, throwable -> {
                    if (throwable != null) {
                        // The error's text, as extracted by HttpUtil.throwableUtil, is parsed as a
                        // LoginCodeReturnBean so a service message inside it can be shown; if
                        // parsing gives null, the fixed network message is reported.
                        LoginCodeReturnBean result = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), LoginCodeReturnBean.class);
                        if (result != null) {
                            // A parsed error body whose success is true triggers neither callback.
                            if (!result.success) {
                                back.onFailure(result.error != null ? result.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            back.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    @Override
    public void execute(AbstractCallBack<LoginReturn> back) {
        super.execute(back);
        HttpParam mParam = getParam();
        String phoneNumber = mParam.get("phone");
        String code = mParam.get("et_message_code");
        String codeToken = mParam.get("codeToken");
        // codeToken is taken from the parameters as given; nothing here checks that it is
        // non-empty before the request is sent.
        loginDisposable = RetrofitUtils.create(ApiController.class)
                .getAuthenticateByCode(new LoginCodeBean(phoneNumber, code, codeToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    LoginReturn result = GsonUtils.json2Bean(object.toString(), LoginReturn.class);
                    if (result.success) {
                        back.onSuccess(result);
                    } else {
                        back.onFailure(result.error.message);
                    }
                }, throwable -> {
                    if (throwable != null) {
                        LoginReturn result = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), LoginReturn.class);
                        if (result != null) {
                            if (!result.success) {
                                back.onFailure(result.error != null ? result.error.message : "网络连接异常，请检查网络！");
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
        // Both subscriptions are handed to RetrofitUtils.cancel together; either field is still
        // null if its request was never started.
        RetrofitUtils.cancel(loginDisposable, sendMessageCodeDisposable);
    }
}
