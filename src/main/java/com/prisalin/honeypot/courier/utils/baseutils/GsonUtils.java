/*
 * Thin wrappers over Gson that convert between JSON text and objects, creating a new Gson instance
 * on each call.
 */
package com.prisalin.honeypot.courier.utils.baseutils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Json转换工具类
 */
public class GsonUtils {

    private static final String THIS_FILE = "GsonUtils";

    public static <T> T json2Bean(String jsonStr, Class<T> tClass) {
        T data = null;
        try {
            Gson gson = new Gson();
            // Malformed JSON is caught and printed, leaving data null, so callers must check for
            // null instead of catching JsonSyntaxException.
            data = gson.fromJson(jsonStr, tClass);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static String bean2Json(Object bean) {
        Gson gson = new Gson();
        return gson.toJson(bean);
    }
}
