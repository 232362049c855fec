/*
 * Callbacks a registration screen implements: loginSuccess delivers a RegisterReturn result and
 * loginFailure delivers a message string.
 */
package com.prisalin.honeypot.courier.function.login.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.login.bean.RegisterReturn;

public interface IRegisterView extends IBaseView {

    void loginSuccess(RegisterReturn lr);

    void loginFailure(String message);
}
