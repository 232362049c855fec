/*
 * Static null and empty-string checks plus a null-rejecting string equality; none of them keep any
 * state.
 */
package com.prisalin.honeypot.courier.utils.baseutils;

/**
 * @describe 字符串工具类
 */
public class StringUtils {

    public static boolean isStringEmpty(String str) {
        // Only null and the zero-length string count as empty, so " " returns false.
        if (str == null || "".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isStringNotNull(String str) {
        if (str != null && !"".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isStringEmpty(Object str) {
        // "".equals matches only a String equal to "", so an empty StringBuilder or any other
        // non-null object is not empty.
        if (str == null || "".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean equals(String s1, String s2) {
        boolean isEqual = false;
        // Unlike Objects.equals, two null strings compare as not equal, since either null gives
        // false.
        boolean x = s1 != null && s2 != null;
        if (x) isEqual = s1.equals(s2);
        else isEqual = false;
        return isEqual;
    }

    public static boolean isNotNull(Object object) {
        return !isObjectEmpty(object);
    }

    public static boolean isObjectEmpty(Object object) {
        return object == null;
    }

    public static boolean isObjectNotNull(Object object) {
        return !isObjectEmpty(object);
    }
}
