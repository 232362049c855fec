/*
 * Checks the main screen after a login: switching tabs, Home's courier details and banner, the
 * counts on the Home tiles, the tiles' navigation for couriers with and without real-name
 * authentication, and the scan flow that leads to delivery. start gives each test a new process
 * and its Backend. The helpers find fragments, tap grid tiles, read the next started activity and
 * hand a scan result to main's onActivityResult. Results are read from the views, the saved
 * UserDetail, ShadowDialog and the activities main starts.
 */
package com.prisalin.honeypot.courier.function.mainui;

import static com.prisalin.honeypot.courier.AppRun.click;
import static com.prisalin.honeypot.courier.AppRun.idleUntil;
import static com.prisalin.honeypot.courier.AppRun.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.authentication.view.RealAuthenticationActivity;
import com.prisalin.honeypot.courier.function.collectexpress.view.CollectExpressActivity;
import com.prisalin.honeypot.courier.function.deliver.view.DeliverNewActivity;
import com.prisalin.honeypot.courier.function.homepage.view.uifragment.HomeFragment;
import com.prisalin.honeypot.courier.function.myinformation.view.MyFragment;
import com.prisalin.honeypot.courier.function.parcequery.view.uiactivity.ParcelQueryActivity;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.customcamera.ScanActivity;
import com.prisalin.honeypot.courier.widget.dailog.UpdateAppDialog;
import com.xyzlf.autoplay.viewpager.CustomerBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;

/** The main shell and its Home tab, from a login against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private Backend backend;

    @Before
    public void start() {
        AppRun.newProcess();
        backend = AppRun.backend();
    }

    /**
     * Returns the first fragment of the given type held by main's support fragment manager, or
     * null if it holds none.
     */
    private static Fragment shown(Activity main, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /** Waits until Home has the courier's details from GetMyUserDetails. */
    private static void detailsArrived() {
        // Also matches the phone number, so only details for the current courier count.
        assertTrue(idleUntil(() -> UserInfoUtil.getUserDetail() != null
                && AppRun.courier().phoneNumber.equals(UserInfoUtil.getUserDetail().getPhoneNumber())));
    }

    /** Glide lives as long as the process: a new one, with nothing kept from earlier tests. */
    private static void freshGlide() throws Exception {
        // Clears Glide's static instance by reflection, so the next Glide.get builds a new one.
        Field instance = Glide.class.getDeclaredField("glide");
        instance.setAccessible(true);
        instance.set(null, null);
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        // The disk cache is cleared on a separate thread, since Glide refuses to clear it on the
        // main thread; join waits until it is empty.
        Thread clear = new Thread(glide::clearDiskCache);
        clear.start();
        clear.join();
    }

    private static void tapTile(Activity main, int position) {
        GridView grid = main.findViewById(R.id.grid_view);
        // The position is passed as both the position and the id, and the idle runs the work the
        // click posted.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity from) {
        // Reading the next started activity removes it from the queue, so each call sees only what
        // was started after the previous call; null when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void scanned(Activity main, String text) {
        // Hands main a scan result as the scanner would return it: the scanner's request code,
        // RESULT_OK and the text under the scan-result extra.
        shadowOf(main).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchBetweenHomeAndMy() {
        Activity main = AppRun.loginAsNewCourier(true);
        detailsArrived();
        // the app is as new as the stand-in's latest release: no update is offered
        AppRun.settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        assertFalse(shown(main, HomeFragment.class).isHidden());

        // The My tab hides Home and shows My; the Home tab reverses that.
        click(main, R.id.ll_my);
        assertTrue(shown(main, HomeFragment.class).isHidden());
        assertFalse(shown(main, MyFragment.class).isHidden());

        click(main, R.id.ll_hone);
        assertFalse(shown(main, HomeFragment.class).isHidden());
        assertTrue(shown(main, MyFragment.class).isHidden());
    }

    @Test
    public void homeSavesTheDetailsAndTurnsTheStandInBanner() throws Exception {
        freshGlide();
        // Counts the files served so far, so only files fetched after this login are checked
        // below.
        int served = backend.filesServed.size();
        Activity main = AppRun.loginAsNewCourier(true);
        detailsArrived();
        assertEquals("张三", UserInfoUtil.getUserDetail().getRealName());

        CustomerBanner banner = main.findViewById(R.id.banner);
        // The banner has one page for each image Backend offers.
        assertTrue(idleUntil(() -> banner.getAdapter() != null
                && banner.getAdapter().getCount() == backend.bannerImages.size()));
        // the page shows the image that Glide fetched from the page's filePath on the stand-in
        ImageView first = banner.getChildAt(0).findViewById(R.id.iv_viewpage_1);
        assertTrue(idleUntil(() -> first.getDrawable() instanceof GlideBitmapDrawable));
        // Checks only the part of filesServed added since the login.
        assertTrue(backend.filesServed.subList(served, backend.filesServed.size()).contains("banner/1.png"));
        int page = banner.getCurrentItem();
        // Three seconds of auto-play move the banner off its current page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(page, banner.getCurrentItem());
    }

    @Test
    public void bannerFallsBackToTheAppsOwnPagesWhenTheCallFails() {
        // Keeps a copy of Backend's banner images and empties the list; the finally block puts
        // them back.
        List<byte[]> pages = new ArrayList<>(backend.bannerImages);
        backend.bannerImages.clear();
        try {
            Activity main = AppRun.loginAsNewCourier(true);
            CustomerBanner banner = main.findViewById(R.id.banner);
            // With no images from Backend, the banner shows three pages of its own.
            assertTrue(idleUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3));
            ImageView first = banner.getChildAt(0).findViewById(R.id.iv_viewpage_1);
            // The first page's image comes from the app's own mipmap resource.
            assertEquals(R.mipmap.ic_carousel_item_01_bg, shadowOf(first.getDrawable()).getCreatedFromResId());
        } finally {
            backend.bannerImages.addAll(pages);
        }
    }

    @Test
    public void countsComeFromTheStandInAndCapAt999() {
        Backend.Account courier = AppRun.newCourier(true);
        // The locker name carries the courier's id so it cannot clash with another locker on
        // Backend.
        Backend.Locker big = backend.addLocker("大柜" + courier.userId, 0, 3, 1001);
        // 1001 parcels in one locker are meant to push the waiting count past what the tile shows
        // as a number.
        for (int i = 0; i < 1001; i++) {
            backend.placeParcel(courier, big, Backend.SMALL, "SF" + i, "13700000000", 1);
        }
        // Moves the last parcel's deposit time back by the deposit period plus one minute, which
        // makes it overdue.
        backend.parcels.get(backend.parcels.size() - 1).depositTime -= backend.depositMillis + 60_000;
        backend.takeOut(backend.parcels.get(backend.parcels.size() - 2));
        // Three send orders are placed and the last one is set to state 7; the express-await count
        // is expected to be 2.
        for (int i = 0; i < 3; i++) {
            backend.placeSendOrder(courier, "李四", "13600000000", big.address, big, Backend.MEDIUM, big.fees[Backend.MEDIUM], "王五", "13500000000", "北京");
        }
        backend.sendOrders.get(backend.sendOrders.size() - 1).state = 7;

        Activity main = AppRun.login(courier);

        assertTrue(idleUntil(() -> "2".equals(text(main, R.id.tv_express_await_number))));
        assertEquals("1", text(main, R.id.tv_back_number));
        assertTrue(idleUntil(() -> "1".equals(text(main, R.id.tv_user_overtime_number))));
        // The waiting tile shows the thousand_up text instead of a number.
        assertEquals(main.getString(R.string.thousand_up), text(main, R.id.tv_await_number));
    }

    @Test
    public void anAuthenticatedCourierOpensTheTilesAndCollect() {
        Activity main = AppRun.loginAsNewCourier(true);
        detailsArrived();

        // Tile 1 opens the parcel query, and the collect button opens collection.
        tapTile(main, 1);
        assertEquals(ParcelQueryActivity.class.getName(), started(main));
        click(main, R.id.rl_addressee);
        assertEquals(CollectExpressActivity.class.getName(), started(main));
        // Tile 4 shows the register_succeed text as a toast and starts nothing.
        tapTile(main, 4);
        assertEquals(main.getString(R.string.register_succeed), AppRun.toast());
        assertNull(started(main));
    }

    @Test
    public void anUnauthenticatedCourierIsSentToRealNameAuthentication() {
        Activity main = AppRun.loginAsNewCourier(false);
        detailsArrived();

        // For a courier without authentication, tile 0 shows a dialog instead of starting a
        // screen, and its confirm button opens real-name authentication.
        tapTile(main, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还没有进行实名认证请进行实名认证之后进行下一步操作",
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertNull(started(main));
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertEquals(RealAuthenticationActivity.class.getName(), started(main));

        // Delivery for this courier asks for no permission and starts nothing.
        click(main, R.id.rl_deliver);
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertNull(started(main));
    }

    @Test
    public void scanningALockerAsksTheCameraThenOpensDeliverForIt() {
        Activity main = AppRun.loginAsNewCourier(true);
        detailsArrived();

        // Empties the queue of screens already started for a result, so the reads below see only
        // what the deliver click starts.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // the screens started before this one
        }
        click(main, R.id.rl_deliver);
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, ask.requestedPermissions);
        // Robolectric records the permission request as a started activity with the
        // request-permissions action, and the next assert shows nothing else was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // Grants the camera and returns the result to main, as the platform would after the user
        // allowed it.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        // The scanner is started with the request code that scanned later uses to return its
        // result.
        assertEquals(IntentIntegrator.REQUEST_CODE, capture.requestCode);
        assertEquals(ScanActivity.class.getName(), capture.intent.getComponent().getClassName());

        // The first locker's QR text is what a scan of that locker would return, and Deliver
        // receives it as the deviceId extra.
        String qr = backend.lockers.get(0).qrUrl;
        scanned(main, qr);
        Intent deliver = shadowOf(main).getNextStartedActivity();
        assertEquals(DeliverNewActivity.class.getName(), deliver.getComponent().getClassName());
        assertEquals(qr, deliver.getStringExtra("deviceId"));
    }

    @Test
    public void theAppDownloadAndOfficialAccountCodesAreRefused() {
        Activity main = AppRun.loginAsNewCourier(true);
        detailsArrived();

        // Two kinds of scanned text are refused, each with its own toast, and neither starts a
        // screen.
        scanned(main, "http://www.vendor.example/app-download.html");
        assertEquals("亲，二维码开小差了，请联系客服哦！", AppRun.toast());
        scanned(main, "http://weixin.qq.com/r/EXAMPLE_ACCOUNT_ID");
        assertEquals("亲，这个是蜜罐智能柜公众号二维码哦！", AppRun.toast());
        assertNull(started(main));
    }
}
