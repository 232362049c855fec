/*
 * Button callbacks of the splash consent popup, implemented by SplashActivity.
 */
package com.prisalin.honeypot.courier.function.splash.view;

public interface ISplashPWEventCallBack {

    void cancelClick();

    void agreeClick();
}
