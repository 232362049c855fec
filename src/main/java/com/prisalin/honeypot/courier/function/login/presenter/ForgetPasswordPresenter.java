/*
 * Starts account retrieval for a mobile number. The number goes into an HttpParam under
 * "et_user_name", that parameter set is handed to the model registered for Token.LOGIN_MODE, and
 * the model's callback result is passed on to the view as either loginSuccess or loginFailure.
 */
package com.prisalin.honeypot.courier.function.login.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.CallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basemodel.Token;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.login.bean.ForgetPasswordBean;
import com.prisalin.honeypot.courier.function.login.view.Iview.IForgetPasswordView;

public class ForgetPasswordPresenter extends BasePresenter<IForgetPasswordView> {

    public void retrievingAccount(String mobileNumber) {
        HttpParam p1 = HttpParam.obtain();
        p1.put("et_user_name", mobileNumber);
        // setParam returns the model, so the parameters are attached before execute starts the
        // request.
        ModelManager.getModel(Token.LOGIN_MODE).setParam(p1).execute(new CallBack<ForgetPasswordBean>() {

            @Override
            public void onSuccess(ForgetPasswordBean returnBean) {
                // The view is only notified, and the returned bean is not passed on.
                mView.loginSuccess();
            }

            @Override
            public void onFailure(String message) {
                // The failure message is dropped, so the view gets no reason text.
                mView.loginFailure();

            }
        });

    }
}
