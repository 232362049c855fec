/*
 * Callbacks a login-by-code screen implements, so its presenter can report whether the
 * verification code was sent and whether the login then succeeded or failed.
 */
package com.prisalin.honeypot.courier.function.login.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.login.bean.LoginCodeReturnBean;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;

public interface ILoginCodeView extends IBaseView {

    void codeSendSuccess(LoginCodeReturnBean lr);

    void loginFailure(String message);

    void loginSuccess(LoginReturn lr);

    void codeSendFailure(String message);
}
