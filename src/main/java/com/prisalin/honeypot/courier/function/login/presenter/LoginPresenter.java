/*
 * Handles login by password. login posts the phone and password through the model under
 * Token.LOGIN_MODEL and hands either the LoginReturn or the failure status to the attached
 * ILoginView.
 */
package com.prisalin.honeypot.courier.function.login.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.function.login.view.iview.ILoginView;
import com.prisalin.honeypot.courier.widget.network.Token;

public class LoginPresenter extends BasePresenter<ILoginView> {
    public void login(String phone, String password) {
        HttpParam params = HttpParam.obtain();
        params.put("phone", phone);
        params.put("et_password_str", password);
        // Both callbacks check mView before use, so a result arriving after the view is gone is
        // ignored rather than causing a null dereference.
        ModelManager.getModel(Token.LOGIN_MODEL).setParam(params).execute(new AbstractCallBack<LoginReturn>() {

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
        // executeOne is called with no callback here, so whatever this request returns is never
        // passed to the view. It also runs on the same LOGIN_MODEL that login uses.
        ModelManager.getModel(Token.LOGIN_MODEL).setParam(params).executeOne();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the LOGIN_MODEL after the base detach. Both login and sendMessageCode go
        // through that model.
        ModelManager.getModel(Token.LOGIN_MODEL).onDetach();
    }
}
