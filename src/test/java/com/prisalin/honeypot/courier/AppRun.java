package com.prisalin.honeypot.courier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.prisalin.honeypot.courier.utils.savedata.SharedPreferencesHelper;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a phone starts it: the Application from the manifest (Robolectric makes it),
 * then the launcher activity that the manifest names. Each test starts as a new process would:
 * the app's cached preferences are dropped, so only what the test itself stored is there.
 */
public final class AppRun {

    private AppRun() {
    }

    public static void newProcess() {
        // answers still on their way to the last test's screens land there, not in this test's store
        settle();
        try {
            Field instance = SharedPreferencesHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            // FileProvider keeps the roots it resolved (the last test's app directories)
            Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The stand-in backend that the app's base URLs name (pom.xml, surefire's properties). */
    public static Backend backend() {
        return Backend.get();
    }

    /**
     * A courier whose account the stand-in holds (authenticated: real name and courier review
     * passed), logged in through the login screen from the app's start; returns the main screen.
     */
    public static Activity loginAsNewCourier(boolean authenticated) {
        return login(newCourier(authenticated));
    }

    /** A courier's account on the stand-in (password abc123), not yet logged in. */
    public static Backend.Account newCourier(boolean authenticated) {
        String phone = "138" + String.format("%08d", new java.util.Random().nextInt(100000000));
        Backend.Account account = backend().newAccount(phone, "abc123");
        if (authenticated) {
            account.realNameStatus = 1;
            account.courierState = 11;
            account.realName = "张三";
        }
        return account;
    }

    /** Logs the courier in through the login screen from the app's start; returns the main screen. */
    public static Activity login(Backend.Account account) {
        Activity login = launchAgreed();
        type(login, com.prisalin.honeypot.courier.R.id.et_user_name, account.phoneNumber);
        type(login, com.prisalin.honeypot.courier.R.id.et_password, "abc123");
        click(login, com.prisalin.honeypot.courier.R.id.iv_agree);
        click(login, com.prisalin.honeypot.courier.R.id.bt_login);
        return next(login);
    }

    /** The account of the courier logged in last. */
    public static Backend.Account courier() {
        return backend().account(com.prisalin.honeypot.courier.utils.UserInfoUtil.getUserInfo().getPhoneNumber());
    }

    /** Consent given earlier: the launcher routes to the next screen, which is started. */
    public static Activity launchAgreed() {
        SharedPreferencesHelper.getInstance().put("is_agree", "1");
        return next(launch());
    }

    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper and the app's own threads run until the condition holds (10 s at most). */
    public static boolean idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** Lets answers that are already on their way reach the app (half a second). */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen that this one opens, and starts it. */
    public static Activity next(Activity from) {
        if (!idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen; last toast: " + toast());
        }
        return start(shadowOf(from).getNextStartedActivity());
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (!view.performClick()) {
            throw new AssertionError("nothing listens to " + activity.getResources().getResourceEntryName(id));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says this. */
    public static boolean toasted(String text) {
        return idleUntil(() -> text.equals(toast()));
    }

    /** Taps the tile at this position of Home's grid, once Home holds the courier's details; returns the screen it opens. */
    public static Activity tile(Activity main, int position) {
        if (!idleUntil(() -> UserInfoUtil.getUserDetail() != null)) {
            throw new AssertionError("Home got no courier details");
        }
        GridView grid = main.findViewById(com.prisalin.honeypot.courier.R.id.grid_view);
        grid.performItemClick(null, position, position);
        return next(main);
    }

    /** Hands zxing's answer (the scanned text) to the activity whose scan is open, as zxing does. */
    public static void scanned(Activity activity, String text) {
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        if (scan == null || scan.requestCode != IntentIntegrator.REQUEST_CODE) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started no scan");
        }
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of a view of the screen, row or dialog. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The text of the dialog shown last, if it is one of the app's notices. */
    public static String notice() {
        TextView content = dialog() == null ? null : dialog().findViewById(com.prisalin.honeypot.courier.R.id.tv_content);
        return content == null || !dialog().isShowing() ? "" : content.getText().toString();
    }

    /** Taps a view of the dialog shown last (its confirm button, say). */
    public static void clickInDialog(int id) {
        if (!dialog().findViewById(id).performClick()) {
            throw new AssertionError("nothing listens in the dialog");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a pull-to-refresh layout down (refresh) or up (load more) with a finger, as far as it goes. */
    public static void pull(View layout, boolean down) {
        // a second later than anything before: the layout has closed its last head or foot
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        float from = layout.getHeight() / 2f;
        float to = down ? from + 4000 : from - 4000;
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
