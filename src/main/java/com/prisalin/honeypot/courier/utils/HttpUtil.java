package com.prisalin.honeypot.courier.utils;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Turns a failed request into the JSON the server sent with its HTTP error, which the models read
 * as their reply bean; null when there is none (no connection, say).
 */
public class HttpUtil {

    public static String throwableUtil(Throwable throwable) {
        if (throwable instanceof HttpException) {
            retrofit2.Response<?> response = ((HttpException) throwable).response();
            ResponseBody body = response == null ? null : response.errorBody();
            if (body != null) {
                try {
                    return body.string();
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
