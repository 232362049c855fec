/*
 * Launches the app through AppRun.launch and checks the consent popup on the first screen and
 * where it leads. consentPopup reads the latest popup window Robolectric recorded and counts it
 * only while it is showing. Confirm stores is_agree as "1" and starts LoginActivity. Cancel ends
 * the process with status 0, and once is_agree holds "1" launch starts Login with no popup.
 */
package com.prisalin.honeypot.courier.function.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.login.view.activityui.LoginActivity;
import com.prisalin.honeypot.courier.utils.savedata.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

/**
 * The start job: the launcher activity found through the manifest, the consent popup, and the
 * routing after it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Before
    public void newProcess() {
        AppRun.newProcess();
    }

    private PopupWindow consentPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A dismissed popup also yields null, so idleUntil waits for one actually on screen.
        return popup != null && popup.isShowing() ? popup : null;
    }

    @Test
    public void firstLaunchAsksConsentThenConfirmStoresItAndOpensLogin() throws Exception {
        Activity splash = AppRun.launch();
        assertTrue(AppRun.idleUntil(() -> consentPopup() != null));
        PopupWindow popup = consentPopup();
        // Nothing starts before the user answers the popup.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        popup.getContentView().findViewById(R.id.tv_confirm).performClick();

        assertEquals("1", SharedPreferencesHelper.getInstance().getSharedPreference("is_agree", ""));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancelLeavesTheApp() throws Exception {
        AppRun.launch();
        assertTrue(AppRun.idleUntil(() -> consentPopup() != null));
        PopupWindow popup = consentPopup();
        // The replacement manager turns System.exit into a SecurityException and records the
        // status, so the test process keeps running after cancel.
        SecurityManager previous = System.getSecurityManager();
        Integer[] exitStatus = new Integer[1];
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission check keeps the rest of the test working under this
            // manager.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            popup.getContentView().findViewById(R.id.tv_cancel).performClick();
        } catch (SecurityException expected) {
            // the app asked the process to end
        } finally {
            // Restored in finally so later tests run under the previous manager.
            System.setSecurityManager(previous);
        }
        // Exit was asked with status 0, and consent was never stored.
        assertEquals(Integer.valueOf(0), exitStatus[0]);
        assertEquals("", SharedPreferencesHelper.getInstance().getSharedPreference("is_agree", ""));
    }

    @Test
    public void laterLaunchGoesStraightToLogin() throws Exception {
        // Storing consent before launch makes this run behave as if an earlier launch had been
        // confirmed.
        SharedPreferencesHelper.getInstance().put("is_agree", "1");
        Activity splash = AppRun.launch();

        assertTrue(AppRun.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertNull(consentPopup());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
