package com.prisalin.honeypot.courier.utils;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9.
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * @return the number, trimmed, when it is a mobile number; "" otherwise
     */
    public static String checkPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        String number = phoneNumber.trim();
        return MOBILE.matcher(number).matches() ? number : "";
    }

    public static boolean isPhone(Context context, String phoneNumber) {
        return !checkPhoneNumber(phoneNumber).isEmpty();
    }
}
