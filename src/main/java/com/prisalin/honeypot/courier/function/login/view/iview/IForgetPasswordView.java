/*
 * View contract extending the base view with two no-argument callbacks signalling success or
 * failure.
 */
package com.prisalin.honeypot.courier.function.login.view.Iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

public interface IForgetPasswordView extends IBaseView {
    public void loginSuccess();
    public void loginFailure();
}
