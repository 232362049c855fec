package com.prisalin.honeypot.courier.baseclass.basemodel;

import java.util.HashMap;
import java.util.Map;

/**
 * The string parameters a presenter hands to its model. obtain() gives a fresh one, since a
 * model keeps its reference after recycling it.
 */
public class HttpParam {

    private final Map<String, String> values = new HashMap<>();
    private boolean use;

    public static HttpParam obtain() {
        return new HttpParam();
    }

    public HttpParam put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public String get(String key) {
        return values.get(key);
    }

    public void setUse(boolean use) {
        this.use = use;
    }

    public void recycle() {
        values.clear();
    }
}
