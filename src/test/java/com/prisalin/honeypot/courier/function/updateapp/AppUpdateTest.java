/*
 * Checks the app's self-update from the moment of login: when the Backend advertises a newer
 * version, an UpdateAppDialog appears with the version and numbered release notes. Confirming asks
 * for storage permissions; granting them starts DownloadAppService. The service posts a progress
 * notification, saves the downloaded bytes under external storage and then starts an install
 * activity through a content URI. The test sets the Backend's release fields before logging in,
 * and the @After method resets them.
 */
package com.prisalin.honeypot.courier.function.updateapp;

import static com.prisalin.honeypot.courier.AppRun.idleUntil;
import static com.prisalin.honeypot.courier.AppRun.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.dailog.UpdateAppDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import standin.Backend;

/** The app's own update: offered on start when the stand-in holds a newer release, downloaded from it. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private Backend backend;

    @Before
    public void start() {
        AppRun.newProcess();
        backend = AppRun.backend();
    }

    @After
    public void currentReleaseAgain() {
        // Puts the release fields back to version code 1, name "1.0", no notes and an empty apk,
        // undoing what the test set on the Backend.
        backend.latestVersionCode = 1;
        backend.latestVersionName = "1.0";
        backend.latestVersionNotes = "";
        backend.latestApk = new byte[0];
    }

    @Test
    public void aNewerReleaseIsOfferedDownloadedFromTheStandInAndOfferedForInstall() throws Exception {
        // Adding nanoTime makes the content unique to this run, so a file left on disk by an
        // earlier run cannot satisfy the final byte comparison.
        byte[] apk = ("apk of 2.0.0 " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        backend.latestVersionCode = 2;
        backend.latestVersionName = "2.0.0";
        backend.latestVersionNotes = "扫码更快|修复已知问题";
        backend.latestApk = apk;

        Activity main = AppRun.loginAsNewCourier(true);
        // The dialog comes after the version check answers, so the test waits until the latest
        // dialog is an UpdateAppDialog that is showing.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V 2.0.0", text(dialog, R.id.tv_version));
        // The notes are split at each '|' and numbered: "扫码更快|修复已知问题" becomes "1、扫码更快" and
        // "2、修复已知问题" on two lines.
        assertEquals("1、扫码更快\n2、修复已知问题", text(dialog, R.id.tv_content));

        // Confirming does not download straight away; it first asks for the two storage
        // permissions read back below.
        dialog.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(storage, ask.requestedPermissions);
        shadowOf(main.getApplication()).grantPermissions(storage);
        // Robolectric does not answer permission requests itself, so the test grants them and then
        // feeds the result back using the request's own code.
        main.onRequestPermissionsResult(ask.requestCode, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // With the permissions granted, the activity starts DownloadAppService; the recorded
        // intent is replayed below to run the service.
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(DownloadAppService.class.getName(), start.getComponent().getClassName());
        // Robolectric keeps one queue of started activities for the whole application, so it is
        // drained here; the next entry read through the service's shadow is then the install
        // intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens and the permission prompt started so far
        }
        // Runs onCreate and then onStartCommand with flags 0 and start id 1.
        DownloadAppService service = Robolectric.buildService(DownloadAppService.class, start)
                .create().startCommand(0, 1).get();
        // The first notification posted is the download's progress notification.
        Notification progress = shadowOf(service.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        // Android 12 and later refuse a PendingIntent without a mutability flag (Robolectric lets it pass)
        assertTrue(shadowOf(progress.contentIntent).isImmutable());
        // The download runs asynchronously; the install intent appears only after the bytes are
        // saved.
        assertTrue(idleUntil(() -> shadowOf(service).peekNextStartedActivity() != null));
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI comes from a content provider whose authority is the app's package name, not
        // from a plain file URI.
        assertEquals("com.prisalin.honeypot.courier", install.getData().getAuthority());
        assertEquals("下载完成！", AppRun.toast());
        // the provider's path "honeypot/" is that folder of the external storage
        assertEquals("/honeypot/蜜罐管家.apk", install.getData().getPath());
        File saved = new File(Environment.getExternalStorageDirectory(), "honeypot/蜜罐管家.apk");
        // The saved file holds exactly the bytes the Backend served.
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }
}
