/*
 * Handles login by SMS code. login sends the phone, the entered code and a code token through the
 * model registered under Token.LOGIN_CODE_MODEL, and sendMessageCode asks for a code through that
 * same model with executeOne. Each callback passes the typed result or the failure status string
 * to the attached ILoginCodeView. onDetach runs the base detach and then detaches that model.
 */
package com.prisalin.honeypot.courier.function.login.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.login.bean.LoginCodeReturnBean;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.function.login.view.iview.ILoginCodeView;
import com.prisalin.honeypot.courier.widget.network.Token;

public class LoginCodePresenter extends BasePresenter<ILoginCodeView> {

    /**
     * The keys phone, et_message_code and codeToken are the names this request carries, so
     * renaming any of them changes what the model sends.
     */
    public void login(String phone, String etMessageCode, String codeToken) {
        HttpParam params = HttpParam.obtain();
        params.put("phone", phone);
        params.put("et_message_code", etMessageCode);
        params.put("codeToken", codeToken);
        // Success hands a LoginReturn to loginSuccess, and failure hands only a status string to
        // loginFailure. Both branches check mView first, so a reply that arrives with no view
        // attached is dropped instead of throwing.
        ModelManager.getModel(Token.LOGIN_CODE_MODEL).setParam(params).execute(new AbstractCallBack<LoginReturn>() {

            @Override
            public void onSuccess(LoginReturn data) {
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
        // Unlike login, this uses executeOne and expects a LoginCodeReturnBean, which
        // codeSendSuccess receives. A failure passes its status to codeSendFailure, again only
        // while a view is attached.
        ModelManager.getModel(Token.LOGIN_CODE_MODEL).setParam(params).executeOne(new AbstractCallBack<LoginCodeReturnBean>() {

            @Override
            public void onSuccess(LoginCodeReturnBean data) {
                if (mView != null) {
                    mView.codeSendSuccess(data);
                }
            }

            @Override
            public void onFailure(String status) {
                if (mView != null) {
                    mView.codeSendFailure(status);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The model is fetched by the same token that login and sendMessageCode use, and it is
        // detached after the base class has finished its own detach.
        ModelManager.getModel(Token.LOGIN_CODE_MODEL).onDetach();
    }
}
