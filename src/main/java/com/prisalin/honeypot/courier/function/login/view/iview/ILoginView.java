/*
 * Callbacks a login screen implements to receive either the login result bean or a failure message
 * from its presenter.
 */
package com.prisalin.honeypot.courier.function.login.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;

public interface ILoginView extends IBaseView {

    void loginSuccess(LoginReturn lr);

    void loginFailure(String message);
}
