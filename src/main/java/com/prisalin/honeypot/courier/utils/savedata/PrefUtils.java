/*
 * Typed preference access built on SaveDataUtils, which stores every value as a string. Each
 * getter reads the stored string and parses it into the wanted type. It falls back to the caller's
 * default only when the lookup yields null. Setters store ints, longs and booleans in their string
 * form, and objects as JSON produced by GsonUtils.
 */
package com.prisalin.honeypot.courier.utils.savedata;

import android.content.Context;

import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;

/**
 * 数据保存工具类
 */
public class PrefUtils {
    public static final String TAG = "PrefUtils";

    public static String getString(Context ctx, String key, String defValue) {
        // A null here covers a missing row and also a failed query, since SaveDataUtils catches
        // the error and returns null.
        String defaultValue = SaveDataUtils.getStringByKey(ctx, key);
        if (null != defaultValue) {
            return defaultValue;
        }
        return defValue;
    }

    public static void setString(Context ctx, String key, String defValue) {
        SaveDataUtils.putStringByKey(ctx, key, defValue);
    }

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        String defaultValue = SaveDataUtils.getStringByKey(ctx, key);
        if (null != defaultValue) {
            // parseBoolean gives false for any text other than "true" in any case, so a stored
            // "yes" reads as false, not as defValue.
            return Boolean.parseBoolean(defaultValue);
        }
        return defValue;
    }

    public static void setBoolean(Context ctx, String key, boolean defValue) {
        SaveDataUtils.putStringByKey(ctx, key, Boolean.toString(defValue));
    }

    public static void clearPref(Context ctx) {
        SaveDataUtils.clearData(ctx);
    }

    /**
     * 获取long
     */
    public static Long getLong(Context ctx, String key, long defValue) {
        String defaultValue = SaveDataUtils.getStringByKey(ctx, key);
        if (null != defaultValue) {
            // Long.valueOf throws NumberFormatException on non-numeric text; the default is boxed
            // because the return type is Long.
            return Long.valueOf(defaultValue);
        }
        return defValue;
    }

    public static void setLong(Context ctx, String key, long defValue) {
        SaveDataUtils.putStringByKey(ctx, key, Long.toString(defValue));
    }

    /**
     * 获取int
     */
    public static int getInt(Context ctx, String key, int defValue) {
        String defaultValue = SaveDataUtils.getStringByKey(ctx, key);
        if (null != defaultValue) {
            // A value written by setLong outside int range, such as "3000000000", makes parseInt
            // throw instead of returning defValue.
            return Integer.parseInt(defaultValue);
        }
        return defValue;
    }

    public static void setInt(Context ctx, String key, int defValue) {
        SaveDataUtils.putStringByKey(ctx, key, Integer.toString(defValue));
    }

    public static void setObject(Context context, String key, Object value) {
        if (value != null) {
            setString(context, key, GsonUtils.bean2Json(value));
        } else {
            // A null value is still written, as a null string, rather than the write being
            // skipped.
            setString(context, key, null);
        }
    }

    public static <T extends Object> T getObject(Context context, String key, Class<T> tClass) {
        String pString = getString(context, key, null);
        if (pString == null) return null;

        // Returns null when nothing is stored; otherwise GsonUtils maps the JSON onto tClass.
        return GsonUtils.json2Bean(pString, tClass);
    }
}
