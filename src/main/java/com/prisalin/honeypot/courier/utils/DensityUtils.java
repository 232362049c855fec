/*
 * Converts dp to whole pixels with the screen's density.
 */
package com.prisalin.honeypot.courier.utils;

import android.content.Context;

/**
 * dp / px conversion.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 to round: 3dp at density 1.5 is 4.5, giving 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
