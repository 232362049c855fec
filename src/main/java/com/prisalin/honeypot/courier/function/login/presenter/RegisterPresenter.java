/*
 * Handles registration. register sends the phone, password and SMS code through the model under
 * Token.REGISTER_MODEL, then reports the RegisterReturn or the failure status through the
 * IRegisterView's loginSuccess and loginFailure methods.
 */
package com.prisalin.honeypot.courier.function.login.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.login.bean.RegisterReturn;
import com.prisalin.honeypot.courier.function.login.view.iview.IRegisterView;
import com.prisalin.honeypot.courier.widget.network.Token;

public class RegisterPresenter extends BasePresenter<IRegisterView> {
    public void register(String phone, String password, String etMessageCode) {
        HttpParam params = HttpParam.obtain();
        params.put("phone", phone);
        params.put("et_password_str", password);
        params.put("et_password_str", password);
        params.put("et_message_code", etMessageCode);
        // Each callback checks mView, so replies that arrive with no view attached are discarded.
        // Success passes the whole RegisterReturn, and failure passes only the status string.
        ModelManager.getModel(Token.REGISTER_MODEL).setParam(params).execute(new AbstractCallBack<RegisterReturn>() {

            @Override
            public void onSuccess(RegisterReturn data) {
                if (mView != null) {
                    mView.loginSuccess(data);
                }
            }

            @Override
            public void onFailure(String status) {
                if (mView != null) {
                    mView.loginFailure(status);
                }
            }
        });
    }

    public void sendMessageCode(String phone) {
        HttpParam params = HttpParam.obtain();
        params.put("phone", phone);
        // execute is called on the register model without a callback, so the outcome of this
        // request reaches no view method.
        ModelManager.getModel(Token.REGISTER_MODEL).setParam(params).execute();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the REGISTER_MODEL after the base presenter's detach, matching the model that
        // both register and sendMessageCode use.
        ModelManager.getModel(Token.REGISTER_MODEL).onDetach();
    }
}
