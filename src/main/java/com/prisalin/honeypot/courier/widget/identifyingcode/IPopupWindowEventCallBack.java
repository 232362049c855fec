/*
 * Single-method callback that IdentifyingCodePW invokes after the user enters a matching
 * verification code.
 */
package com.prisalin.honeypot.courier.widget.identifyingcode;

public interface IPopupWindowEventCallBack {

    void click();
}
