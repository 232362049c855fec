/*
 * Turns screen actions into calls on the model registered under Token.MODIFY_PASSWORD_MODEL,
 * passing input through a fresh HttpParam each time. sendMessageCode must run before
 * modifyPassword, because the model refuses the reset until a send-code reply has stored a token.
 * Reset outcomes come back through the callback and reach the attached view as loginSuccess or
 * loginFailure. onDetach also detaches the model.
 */
package com.prisalin.honeypot.courier.function.personinformation.modifypassword.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.bean.ModifyPasswordReturn;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.view.IModifyPasswordView;
import com.prisalin.honeypot.courier.widget.network.Token;

/**
 * Describe：修改密码，忘记密码
 */

public class ModifyPasswordPresenter extends BasePresenter<IModifyPasswordView> {
    /**
     * 发送验证码
     *
     * @param phone 手机号码
     */
    public void sendMessageCode(String phone) {
        HttpParam param = HttpParam.obtain();
        param.put("phone", phone);
        // No callback is given, so the send-code outcome shows only through the model's toasts.
        ModelManager.getModel(Token.MODIFY_PASSWORD_MODEL).setParam(param).execute();
    }

    /**
     * 请求修改密码
     *
     * @param phone                手机号码
     * @param inputMessagePassword 输入密码
     * @param inputMessageCode     输入验证码
     */
    public void modifyPassword(String phone, String inputMessagePassword, String inputMessageCode) {
        // These key names are the ones ModifyPasswordModel reads back in execute(back).
        HttpParam param = HttpParam.obtain();
        param.put("phone", phone);
        param.put("et_password_str", inputMessagePassword);
        param.put("et_message_code", inputMessageCode);
        ModelManager.getModel(Token.MODIFY_PASSWORD_MODEL)
                .setParam(param)
                .execute(new AbstractCallBack<ModifyPasswordReturn>() {
                    @Override
                    public void onSuccess(ModifyPasswordReturn mpr) {
                        // The view may be gone by the time the reply arrives, so the result is
                        // dropped rather than delivered to null.
                        if (mView != null) {
                            mView.loginSuccess(mpr);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.loginFailure(message);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching the model hands its pending requests to RetrofitUtils.cancel.
        ModelManager.getModel(Token.MODIFY_PASSWORD_MODEL).onDetach();
    }
}
