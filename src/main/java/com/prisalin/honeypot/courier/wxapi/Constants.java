/*
 * Holds the WeChat app id and app secret as compile-time string constants.
 */
package com.prisalin.honeypot.courier.wxapi;

public class Constants {
    /**
     * app_id
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * AppSecret
     */
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
}
