/*
 * Sends Umeng custom events through MobclickAgent.onEvent, either wrapping one string in a map
 * under "state" or under a caller-chosen key, or passing the caller's map through unchanged.
 */
package com.prisalin.honeypot.courier.utils;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UmengStatisticsUtil {
    /**
     * Only an initial capacity; each map built here holds one entry.
     */
    private static final int HASH_MAP_LENGTH = 50;

    public static void umengStatistics(Activity activity, String key, String json) {
        HashMap<String, String> map = new HashMap<>(HASH_MAP_LENGTH);
        map.put("state", json);
        MobclickAgent.onEvent(activity, key, map);
    }

    public static void umengStatisticsMultipleProperty(Activity activity, String key, HashMap map) {
        MobclickAgent.onEvent(activity, key, map);
    }

    public static void umengStatisticsProperty(Activity activity, String key, String property_key, String property) {
        HashMap<String, String> map = new HashMap<>(HASH_MAP_LENGTH);
        map.put(property_key, property);
        MobclickAgent.onEvent(activity, key, map);
    }
}
