/*
 * Runs the courier app's food-delivery screen (TakeOutActivity, opened from a Home tile) under
 * Robolectric against a Backend account whose balance is set to 20 before each test. One test
 * walks the successful path in order: scan the locker QR code, scan a waybill to fill the
 * receiver's phone, pick a medium box, then confirm. The other checks the refusals that confirm
 * gives, one per missing or bad input. A delivery that goes through is read back from the
 * Backend's parcels and the courier's balance. Every confirm tap waits out the button's two-second
 * throttle first, so the tests take wall-clock time.
 */
package com.prisalin.honeypot.courier.function.takeout;

import static com.prisalin.honeypot.courier.AppRun.click;
import static com.prisalin.honeypot.courier.AppRun.idleUntil;
import static com.prisalin.honeypot.courier.AppRun.notice;
import static com.prisalin.honeypot.courier.AppRun.scanned;
import static com.prisalin.honeypot.courier.AppRun.text;
import static com.prisalin.honeypot.courier.AppRun.tile;
import static com.prisalin.honeypot.courier.AppRun.toasted;
import static com.prisalin.honeypot.courier.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.takeout.view.TakeOutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/** Food delivery into a locker (Home's "送餐服务" tile), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TakeOutJobsTest {

    /**
     * Position handed to AppRun.tile on the Home screen; the first test asserts it opens
     * TakeOutActivity.
     */
    private static final int TAKE_OUT_TILE = 3;

    private Backend backend;
    private Activity main;
    private Backend.Account courier;

    @Before
    public void start() {
        // Each test begins from a fresh app process, then logs in as a courier the Backend has
        // just created.
        AppRun.newProcess();
        backend = AppRun.backend();
        main = AppRun.loginAsNewCourier(true);
        courier = AppRun.courier();
        // A known starting balance, so the first test can expect exactly 19.0 after one delivery
        // and the second can lower it below what a delivery needs.
        courier.accountBalance = 20;
    }

    /** Scans the locker's QR code on the screen and waits for its boxes. */
    private static void scanLocker(Activity takeOut, Backend.Locker locker) {
        // The QR row must be tapped before scanned() delivers the code, so the scan result goes to
        // this field.
        click(takeOut, R.id.rl_input_step_qr);
        scanned(takeOut, locker.qrUrl);
        // The field switches from the scanned URL to the locker's displayNo once the app has
        // looked the locker up, so waiting for it also waits for the box counts.
        assertTrue(idleUntil(() -> text(takeOut, R.id.et_input_step_qr).equals(locker.displayNo)));
    }

    /** The confirm button lets one tap through every two seconds (of the wall clock). */
    private static void confirm(Activity takeOut) {
        try {
            // 2100 ms is just over the two-second window, so this tap is not swallowed even when
            // the previous confirm came moments ago.
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test rather than tapping too early.
            throw new AssertionError(e);
        }
        click(takeOut, R.id.bt_deliver_confirm);
    }

    @Test
    public void foodDeliveryPlacesTheParcelInTheChosenBoxAndShowsItsDoor() {
        // Right after the scan, this locker shows 0 free public large boxes and 1 free medium box.
        Backend.Locker locker = backend.addLocker("送餐柜", 1, 1, 2);
        // The parcel is registered with the receiver's phone, so when its express number is
        // scanned below the app can look the phone up.
        Backend.Parcel seen = backend.placeParcel(courier, locker, Backend.LARGE, "JD0012345678", "13988880001", 16);
        Activity takeOut = tile(main, TAKE_OUT_TILE);
        assertEquals(TakeOutActivity.class, takeOut.getClass());
        scanLocker(takeOut, locker);
        assertEquals("公用：0", text(takeOut, R.id.tv_publicBox_big));
        assertEquals("公用：1", text(takeOut, R.id.tv_publicBox_mid));

        // the receiver's phone from a scanned waybill that the stand-in knows
        shadowOf(takeOut.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Tapping the express-number row opens the camera scan, which is why CAMERA is granted
        // just before.
        click(takeOut, R.id.rl_express_number);
        scanned(takeOut, seen.expressNo);
        // The phone field being filled shows the waybill lookup answered with the parcel's
        // receiver.
        assertTrue(idleUntil(() -> text(takeOut, R.id.et_phone_number).equals("13988880001")));

        click(takeOut, R.id.ll_box_mid);
        // Reached with the locker, the medium box and a valid phone all set, so none of the
        // refusals in the next test applies.
        confirm(takeOut);
        assertTrue(idleUntil(() -> notice().startsWith("请注意为你打开")));
        // The newest entry in backend.parcels is the one this delivery created.
        Backend.Parcel placed = backend.parcels.get(backend.parcels.size() - 1);
        assertEquals("请注意为你打开" + placed.box.alias + "格口", notice());
        // The delivery gets its own number of "SC" followed by nine digits; the failure message
        // shows the actual value.
        assertTrue(placed.expressNo, placed.expressNo.matches("SC\\d{9}"));
        assertEquals(Backend.MEDIUM, placed.box.doorType);
        assertEquals("13988880001", placed.orderPhone);
        // One delivery costs the courier 1: the balance goes from 20 to 19.
        assertEquals(19.0, courier.accountBalance, 0.001);
        // The medium count drops from 1 to 0, so the screen reloads the locker's boxes after the
        // delivery.
        assertEquals("公用：0", text(takeOut, R.id.tv_publicBox_mid));
    }

    @Test
    public void foodDeliveryRefusesNoLockerNoBoxABadPhoneAndTooLittleBalance() {
        // a locker scanned on an earlier screen is not this screen's locker
        Activity earlier = tile(main, TAKE_OUT_TILE);
        // The locker is scanned on a screen that is then finished, so the new screen must not
        // inherit it.
        scanLocker(earlier, backend.addLocker("送餐旧柜", 1, 1, 1));
        earlier.finish();
        Activity takeOut = tile(main, TAKE_OUT_TILE);
        // With no locker scanned, confirm stops at the first check.
        confirm(takeOut);
        assertEquals("请扫描站点二维码！", AppRun.toast());

        // no small box is free here, so none is chosen for the courier
        Backend.Locker locker = backend.addLocker("送餐满柜", 1, 1, 0);
        // A locker whose small boxes are all taken: the screen preselects no box type, so confirm
        // stops at the box-type check.
        scanLocker(takeOut, locker);
        confirm(takeOut);
        assertEquals("请选择格口类型！", AppRun.toast());

        // Once a large box is chosen, a seven-digit phone is the next thing confirm rejects.
        click(takeOut, R.id.ll_box_big);
        type(takeOut, R.id.et_phone_number, "1398888");
        confirm(takeOut);
        assertEquals("请输入正确手机号码！", AppRun.toast());

        // With a valid phone and a balance of 1, the only thing left to fail is the balance.
        courier.accountBalance = 1;
        type(takeOut, R.id.et_phone_number, "13988880002");
        confirm(takeOut);
        // toasted() is used here instead of toast(), presumably because the refusal comes after a
        // round trip to the Backend.
        assertTrue(toasted("投递失败！余额不足，请充值"));
        // The failed delivery leaves the large box free.
        assertTrue(locker.firstFree(Backend.LARGE) != null);
    }
}
