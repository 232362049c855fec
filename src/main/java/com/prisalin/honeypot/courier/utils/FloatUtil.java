/*
 * Formats a float with exactly two decimals, so 3.1f gives "3.10". US symbols keep the decimal
 * separator a '.' whatever the device locale.
 */
package com.prisalin.honeypot.courier.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FloatUtil {

    /**
     * 功能     ：float 保留2位小数
     */
    public static String decimalFormat(float number) {
        DecimalFormat df = new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.US));

        return df.format(number);

    }
}
