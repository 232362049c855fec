package com.prisalin.honeypot.courier.utils.baseutils;

import android.content.Context;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks and formats of user input. The callers show their own messages.
 */
public class RegularUtils {

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * @return true for a mainland mobile number: 11 digits, starting with 1 and a second digit from
     * 3 to 9
     */
    public static boolean isPhoneNumber(Context context, String phoneNumber) {
        return phoneNumber != null && MOBILE.matcher(phoneNumber).matches();
    }

    /**
     * A distance in metres as text: under 1000 as whole metres ("850m"), else in kilometres with
     * two decimals ("1.25km"). Text that is no number comes back as it is.
     */
    public static String mTokm(String metres) {
        double value;
        try {
            value = Double.parseDouble(metres);
        } catch (NumberFormatException | NullPointerException e) {
            return metres;
        }
        if (value < 1000) {
            return (int) value + "m";
        }
        return String.format(Locale.US, "%.2fkm", value / 1000);
    }
}
