/*
 * Callbacks for the identity authentication screen: one takes a step number and a flag, one a
 * failure message.
 */
package com.prisalin.honeypot.courier.function.authentication.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

public interface IdentityAuthenticationView extends IBaseView {

    void identityAuthenticationNext(int step,boolean isFlag);

    void identityAuthenticationFail(String msg);
}
