/*
 * Shows a toast with the application context at once when the caller is on the main thread, and
 * otherwise posts the same call to a Handler bound to the main looper. The short and long variants
 * only pick the duration; the resource-id variant resolves the string first.
 */
package com.prisalin.honeypot.courier.utils.baseutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts, shown on the main thread whichever thread asks.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(Context context, String message, int duration) {
        // The posted lambda captures only this application context, never the caller's context.
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, message, duration).show();
        } else {
            // A background thread cannot show a toast itself, so the call runs later on the main
            // thread.
            MAIN.post(() -> Toast.makeText(app, message, duration).show());
        }
    }

    public static void showShort(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }
}
