package com.prisalin.honeypot.courier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the stand-in backend, then the
 * app as a phone does, and prints each screen it reaches, following the screens that the app itself opens, for a few
 * seconds. Not one of the tests: the build's test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppRun.backend();
        Activity screen = AppRun.launch();
        print(screen);
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            Activity current = screen;
            AppRun.idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null || shownPopup() != null);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                screen = AppRun.start(next);
                print(screen);
            } else if (shownPopup() != null) {
                System.out.println("  popup: " + texts(shownPopup().getContentView()));
                return;
            }
        }
    }

    private static PopupWindow shownPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName() + " "
                + texts(activity.getWindow().getDecorView()));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
