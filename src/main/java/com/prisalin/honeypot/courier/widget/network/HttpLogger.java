/*
 * Sends each OkHttp log line to the Android debug log under the tag HttpLogInfo.
 */
package com.prisalin.honeypot.courier.widget.network;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 描述：      网络请求日志打印
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.d("HttpLogInfo", message);
    }
}
