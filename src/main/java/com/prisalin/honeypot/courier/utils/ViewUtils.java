package com.prisalin.honeypot.courier.utils;

import android.view.View;

/**
 * View state helpers.
 */
public class ViewUtils {

    /**
     * Marks one tab selected and the other not (the tabs' selectors draw the state).
     */
    public static void setViewSelected(View selected, View unselected) {
        selected.setSelected(true);
        unselected.setSelected(false);
    }
}
