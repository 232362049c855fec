/*
 * Talks to the server for the reset-password flow in two steps that share the codeToken field.
 * execute() asks for a verification code for the "phone" parameter and keeps the token from a
 * successful reply. execute(back) then sends the phone, code, password and that token, and reports
 * the outcome to the callback. Both requests run on an IO thread and deliver on the main thread,
 * and onDetach cancels them. The token reaches the second step only when both calls go to this
 * same instance.
 */
package com.prisalin.honeypot.courier.function.personinformation.modifypassword.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.login.bean.SendMessageBean;
import com.prisalin.honeypot.courier.function.login.bean.SendMessageCodeReturn;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.bean.ModifyPasswordBean;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.bean.ModifyPasswordReturn;
import com.prisalin.honeypot.courier.globalclass.GlobalApplication;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Describe：修改密码.忘记密码
 */

public class ModifyPasswordModel extends BaseModel<ModifyPasswordReturn> {

    /**
     * Held so that onDetach can cancel a pending reset request.
     */
    private Disposable retrievePasswordDisposable = null;
    private Disposable sendMessageDisposable;
    /**
     * Set only by a successful send-code reply and never cleared, so a later reset reuses the
     * latest token received.
     */
    private String codeToken = "";


    @Override
    public void execute() {
        super.execute();
        HttpParam param = getParam();
        String phone = param.get("phone");
        sendMessageDisposable = RetrofitUtils.create(ApiController.class)
                .getSendVerificationCodeAsync(new SendMessageBean(phone, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    //返回一个发送状态的信息
                    SendMessageCodeReturn smcr = GsonUtils.json2Bean(response.toString(), SendMessageCodeReturn.class);
                    // A reply that fails to parse, reports failure or lacks a result leaves any
                    // earlier token in place and only shows a toast.
                    if (smcr != null && smcr.success && smcr.result != null) {
                        codeToken = smcr.result;
                    } else {
                        ToastUtil.showShort(GlobalApplication.sGlobalAppContext, "获得验证码失败");
                    }
                }, error -> {
                    if (error != null) {
                        ToastUtil.showShort(GlobalApplication.sGlobalAppContext, "获得验证码失败！");
                    }
                });
    }

    @Override
    public void execute(final AbstractCallBack<ModifyPasswordReturn> back) {
        super.execute(back);
        HttpParam param = getParam();
        // These keys must match the ones ModifyPasswordPresenter puts into the parameters.
        String phone = param.get("phone");
        String password = param.get("et_password_str");
        String code = param.get("et_message_code");
        // With no token from an earlier send-code reply, this reports failure and returns
        // without sending the request.
        if ("".equals(codeToken)) {
            back.onFailure("获得验证码失败");
            return;
        }
        retrievePasswordDisposable = RetrofitUtils.create(ApiController.class)
                .getRetrievePasswordByPhoneNumber(new ModifyPasswordBean(phone, code, codeToken, password, password, "Default"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The parsed reply goes to onSuccess as it is; reading its success flag is
                    // left to the receiver.
                    ModifyPasswordReturn mpr = GsonUtils.json2Bean(response.toString(), ModifyPasswordReturn.class);
                    back.onSuccess(mpr);
                }, error -> {
                    //如果输入的账户和密码出错，返回这个里面
                    //返回服务器异常状况
                    ModifyPasswordReturn mpr = GsonUtils.json2Bean(HttpUtil.throwableUtil(error), ModifyPasswordReturn.class);
                    if (mpr != null) {
                        if (!mpr.success) {
                            // Falls back to the network message when the body has no error part.
                            back.onFailure(mpr.error != null ? mpr.error.message : "网络连接异常，请检查网络！");
                        }
                    } else {
                        // Text that doesn't parse into a reply is reported as a network problem.
                        back.onFailure("网络连接异常，请检查网络！");
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Either disposable may still be null here if its request was never started.
        RetrofitUtils.cancel(retrievePasswordDisposable, sendMessageDisposable);
    }
}
