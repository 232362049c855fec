/*
 * Drives the courier app's deliver flow end to end under Robolectric. Each test logs in a new
 * courier, scans a locker's code from Home, picks a box size and fills the scanner screen. It then
 * checks both the screens shown and the Backend's state: free boxes, parcels, balance and company
 * codes. Helpers supply the outside world: handScan answers a scan intent, the OCR engine's failed
 * start means waybills and phones are typed, and resume replays a screen coming back to the front.
 * The Backend object and the courier account are shared, and tests edit them directly between
 * steps to set up each case.
 */
package com.prisalin.honeypot.courier.function.deliver;

import static com.prisalin.honeypot.courier.AppRun.click;
import static com.prisalin.honeypot.courier.AppRun.idleUntil;
import static com.prisalin.honeypot.courier.AppRun.next;
import static com.prisalin.honeypot.courier.AppRun.text;
import static com.prisalin.honeypot.courier.AppRun.toast;
import static com.prisalin.honeypot.courier.AppRun.toasted;
import static com.prisalin.honeypot.courier.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenbelix.sdk.ScanMainActivity;
import com.pelrofen.expressscanner.PreviewActivityAuto;
import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.alipay.view.AlipayCloseActivity;
import com.prisalin.honeypot.courier.function.alipay.view.AlipayOpenActivity;
import com.prisalin.honeypot.courier.function.alipay.view.SetPayTypeActivity;
import com.prisalin.honeypot.courier.function.deliver.view.AddSMSActivity;
import com.prisalin.honeypot.courier.function.deliver.view.DeliverCancelActivity;
import com.prisalin.honeypot.courier.function.deliver.view.DeliverNewActivity;
import com.prisalin.honeypot.courier.function.deliver.view.DeliverResultFaildActivity;
import com.prisalin.honeypot.courier.function.deliver.view.DeliverResultSuccessActivity;
import com.prisalin.honeypot.courier.function.mainui.MainActivity;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.customcamera.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import standin.Backend;

/**
 * Delivering a parcel into a locker, each job from the app's start: login, Home's scan of the
 * locker's code, DeliverNewActivity, the scanner screen, the door's result, the companies and the
 * pay type, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliverJobsTest {

    /**
     * The Backend of the fresh process; tests set and read its doorsOpen flag, lockers, parcels
     * and accounts directly.
     */
    private Backend backend;
    /**
     * The Home screen returned by the login, the screen openLocker clicks from.
     */
    private Activity main;
    /**
     * The logged-in courier's account; changing accountBalance or companyCodes here changes what
     * the app loads next.
     */
    private Backend.Account courier;
    /** This run's own locker: one large, two medium and three small boxes. */
    private Backend.Locker locker;

    @Before
    public void start() {
        // newProcess runs before backend() so that app and Backend state from a previous test does
        // not carry over.
        AppRun.newProcess();
        backend = AppRun.backend();
        // Set here and again in doorsOpenAgain, because two tests switch it off to reach the
        // failed-door screen.
        backend.doorsOpen = true;
        // The locker is added before login, so it already exists when Home's scan looks it up by
        // qrUrl.
        locker = backend.addLocker("测试柜", 1, 2, 3);
        main = AppRun.loginAsNewCourier(true);
        courier = AppRun.courier();
        // 10 covers any single box (large 1.50, medium 1.00, small 0.80), so deliveries go through
        // unless a test lowers it.
        courier.accountBalance = 10;
        // Camera and storage permissions are granted up front, so the scan and OCR screens start
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone's back camera
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registering a back camera at id 0 gives the scanning screens a camera to open under
        // Robolectric.
        ShadowCamera.addCameraInfo(0, back);
    }

    /** The doors open again for whatever runs next on the shared stand-in. */
    @After
    public void doorsOpenAgain() {
        backend.doorsOpen = true;
    }

    // ---- job 1: the locker ----

    @Test
    public void lockerShowsFreeBoxesFeesBalanceAndRaisesItsOverdueParcels() {
        // This parcel takes one of the three small boxes, so two stay free, as tv_small_gongyong
        // shows.
        Backend.Parcel old = backend.placeParcel(courier, locker, Backend.SMALL, "YT0000000001", "13900000001", 3);
        // Moving the deposit time back by the deposit limit plus one minute makes the parcel
        // overdue, which is what raises the dialog.
        old.depositTime -= backend.depositMillis + 60_000;

        Activity deliver = openLocker(locker.qrUrl);

        assertEquals("公用：1", text(deliver, R.id.tv_big_gongyong));
        assertEquals("公用：2", text(deliver, R.id.tv_mid_gongyong));
        assertEquals("公用：2", text(deliver, R.id.tv_small_gongyong));
        assertEquals("（￥1.50）", text(deliver, R.id.tv_big_price));
        assertEquals("（￥1.00）", text(deliver, R.id.tv_mid_price));
        assertEquals("（￥0.80）", text(deliver, R.id.tv_small_price));
        // The balance shows with two decimals: 10 becomes "10.00".
        assertEquals("10.00", text(deliver, R.id.tv_money));
        assertEquals(View.VISIBLE, deliver.findViewById(R.id.ll_common).getVisibility());
        assertTrue(dialogShows("注意：有1个包裹超时必须撤回才能进行下一步的操作！"));
    }

    @Test
    public void aCodeThatIsNoLockerGetsTheServersMessage() {
        // lockerByQr finds no locker for this code, so openLocker skips its wait for prices and
        // balance.
        Activity deliver = openLocker("http://qr.example/not-a-locker");
        assertTrue(dialogShows("该二维码不是柜机二维码"));
        confirmDialog();
        // Confirming the server's message closes the deliver screen.
        assertTrue(deliver.isFinishing());
    }

    // ---- job 2: choose a box and deliver ----

    @Test
    public void scannedWaybillFindsItsReceiverAndTheParcelGoesIntoASmallBox() {
        // Placing and then taking out a parcel leaves a record that ties this waybill to its phone
        // and to company code 1, which the scanner screen fills in after the scan.
        Backend.Parcel seen = backend.placeParcel(courier, locker, Backend.MEDIUM, "SF1234567890", "13912345678", 1);
        backend.takeOut(seen);
        Activity paa = scanner(openLocker(locker.qrUrl), R.id.rl_small);

        // The tap starts a scan intent, which handScan answers with the waybill.
        click(paa, R.id.iv_scan_express);
        handScan(paa, "SF1234567890");
        // The phone is filled in after a server lookup, so the test idles until it appears.
        assertTrue(idleUntil(() -> "13912345678".equals(text(paa, R.id.et_phone_number))));
        assertEquals("顺丰速运", text(paa, R.id.emsNameTex));
        click(paa, R.id.tv_confirm);
        Activity result = next(paa);

        assertEquals(DeliverResultSuccessActivity.class, result.getClass());
        Backend.Parcel placed = lastParcel();
        assertEquals("SF1234567890", placed.expressNo);
        assertEquals(locker, placed.locker);
        assertEquals(Backend.SMALL, placed.box.doorType);
        assertEquals(1, placed.companyCode);
        assertEquals(placed.box.alias + "格口", text(result, R.id.tv_gekou));
        // The small box costs 0.80, taken from the balance of 10: 10 − 0.80 = 9.2.
        assertEquals(9.2, courier.accountBalance, 1e-9);

        click(result, R.id.tv_confirm);
        assertTrue(toasted("投递成功"));
        assertTrue(result.isFinishing());
        // After the confirm, the box holds this parcel.
        assertEquals(placed, placed.box.content);
    }

    @Test
    public void scannerRefusesMissingOrBadWaybillPhoneAndCompany() {
        Activity paa = scanner(openLocker(locker.qrUrl), R.id.rl_mid);
        // This is the screen's first tap, so no 2 s wait is needed; later taps go through
        // confirmSays.
        click(paa, R.id.tv_confirm);
        assertEquals("请扫描或者手动输入运单号！", toast());
        // "12345" is refused as an invalid waybill before the phone is checked at all.
        type(paa, R.id.ed_express_number, "12345");
        confirmSays(paa, "请扫描或者手动输入正确运单号！！");
        type(paa, R.id.ed_express_number, "YT2024000001");
        confirmSays(paa, "请扫描或者手动输入手机号！");
        type(paa, R.id.et_phone_number, "1391234");
        confirmSays(paa, "请输入正确手机号码！");
        type(paa, R.id.et_phone_number, "13912345678");
        confirmSays(paa, "请选择快递公司！");
        // No delivery happened, so both medium boxes are still free.
        assertEquals(2, locker.free(Backend.MEDIUM));
    }

    @Test
    public void noFreeBoxOrTooLittleBalanceStopsTheDelivery() {
        // A second account, whose number the clock makes unique, fills boxes without touching this
        // courier's parcels or balance.
        Backend.Account other = backend.newAccount("137" + System.nanoTime() % 100000000L, "x");
        // The locker's only large box is taken.
        backend.placeParcel(other, locker, Backend.LARGE, "ZT0000000001", "13900000002", 4);
        // 0.9 lies between the small price of 0.80 and the medium price of 1.00.
        courier.accountBalance = 0.9;
        Activity deliver = openLocker(locker.qrUrl);

        // no large box is free: the tap does nothing
        click(deliver, R.id.rl_big);
        assertNull(shadowOf(deliver).peekNextStartedActivity());
        // the medium box costs 1.00: the app's pay dialog
        click(deliver, R.id.rl_mid);
        assertTrue(dialogShows("邀请开通免密支付"));
        assertNull(shadowOf(deliver).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        // the small box (0.80) opens the scanner; meanwhile the small boxes fill up
        Activity paa = scanner(deliver, R.id.rl_small);
        // The three small boxes fill after the scanner has opened, so only the server's check at
        // confirm time can catch it.
        for (int i = 0; i < 3; i++) {
            backend.placeParcel(other, locker, Backend.SMALL, "ZT000000001" + i, "13900000002", 4);
        }
        ((Switch) paa.findViewById(R.id.matchingSwitch)).setChecked(false);
        type(paa, R.id.ed_express_number, "YT2024000002");
        type(paa, R.id.et_phone_number, "13912345678");
        click(paa, R.id.tv_confirm);
        assertTrue(toasted("该柜机没有空闲的小格口"));

        // a box is free again, but the balance is gone: the server refuses and the app offers to pay
        backend.takeOut(lastParcel());
        courier.accountBalance = 0;
        // confirmAgain waits out the 2 s guard since the last tap.
        confirmAgain(paa);
        assertTrue(dialogShows("邀请开通免密支付"));
        // The refused delivery left the freed box empty.
        assertEquals(1, locker.free(Backend.SMALL));
    }

    // ---- job 3: the door's result ----

    @Test
    public void theCountDownConfirmsTheDeliveryByItself() {
        Activity result = deliverTyped(scanner(openLocker(locker.qrUrl), R.id.rl_small), "YT2024000003");
        assertEquals(DeliverResultSuccessActivity.class, result.getClass());

        // Idling the main looper for 31 s of its clock runs the result screen's count-down to its
        // end, which confirms the delivery without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

        assertTrue(toasted("投递成功"));
        assertTrue(result.isFinishing());
        // One small box is now in use, leaving 2 of 3.
        assertEquals(2, locker.free(Backend.SMALL));
    }

    @Test
    public void cancelOnTheSuccessScreenFreesTheBoxAndRefunds() {
        Activity result = deliverTyped(scanner(openLocker(locker.qrUrl), R.id.rl_small), "YT2024000004");
        String alias = lastParcel().box.alias;
        // 0.80 has been charged before the cancel.
        assertEquals(9.2, courier.accountBalance, 1e-9);

        click(result, R.id.tv_cancel);
        Activity cancelled = next(result);

        assertEquals(DeliverCancelActivity.class, cancelled.getClass());
        assertEquals(alias + "柜门已打开，请取出包裹后关门", text(cancelled, R.id.tv_gekou));
        // The cancel empties the box and refunds the charge: all 3 small boxes are free and the
        // balance is back at 10.
        assertEquals(3, locker.free(Backend.SMALL));
        assertEquals(10.0, courier.accountBalance, 1e-9);
        click(cancelled, R.id.tv_back_home);
        assertEquals(MainActivity.class, next(cancelled).getClass());

        // the cancel stopped the count-down: the cancelled delivery is not confirmed after it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // settle lets any leftover work run before the balance and toast are checked.
        AppRun.settle();
        assertEquals(10.0, courier.accountBalance, 1e-9);
        // This toast would mean the count-down still tried to confirm the cancelled delivery.
        assertFalse("投递记录不存在或已完成".equals(toast()));
    }

    @Test
    public void aDoorThatDidNotOpenIsOpenedAgainAndConfirmed() {
        // With the doors shut, the server reports the door as unopened and the app shows the
        // failed screen.
        backend.doorsOpen = false;
        Activity failed = deliverTyped(scanner(openLocker(locker.qrUrl), R.id.rl_small), "YT2024000005");
        assertEquals(DeliverResultFaildActivity.class, failed.getClass());
        assertEquals(lastParcel().box.alias + "格口", text(failed, R.id.tv_gekou));

        // Back is held by a dialog until the courier picks an outcome, so the screen stays open.
        failed.onBackPressed();
        assertTrue(dialogShows("投递未完成，请根据投递情况，选择相应按钮，完成投递操作！"));
        assertFalse(failed.isFinishing());

        // The first retry runs with the doors still shut and fails; the second, after doorsOpen is
        // set, succeeds.
        click(failed, R.id.tv_door_unopen);
        confirmDialog();
        assertTrue(toasted("柜门未能打开"));
        backend.doorsOpen = true;
        click(failed, R.id.tv_door_unopen);
        confirmDialog();
        assertTrue(toasted("开门成功"));

        // Confirming keeps the parcel in the box, so 2 of 3 small boxes stay free.
        click(failed, R.id.tv_deliverSuccess);
        assertTrue(toasted("投递成功"));
        assertTrue(failed.isFinishing());
        assertEquals(2, locker.free(Backend.SMALL));
    }

    @Test
    public void aDoorThatDidNotOpenIsCancelledWithItsReason() {
        backend.doorsOpen = false;
        Activity failed = deliverTyped(scanner(openLocker(locker.qrUrl), R.id.rl_big), "YT2024000006");

        click(failed, R.id.tv_cancel);
        // The cancel tap shows its reasons in a popup window rather than a dialog, so the popup is
        // read from the application's shadow.
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(reasons.isShowing());
        assertTrue(reasons.getContentView().findViewById(R.id.tv_reason1).performClick());
        Activity cancelled = next(failed);

        assertEquals(DeliverCancelActivity.class, cancelled.getClass());
        assertEquals(1, locker.free(Backend.LARGE));
        // The only large box is free again, and the 1.50 charge is refunded, bringing the balance
        // back to 10.
        assertEquals(10.0, courier.accountBalance, 1e-9);
    }

    // ---- job 4: courier companies ----

    @Test
    public void companiesAddedThroughThePickerAreListedAndDeliveredFor() {
        // The courier starts with company code 1 only, so the picker lists that company plus its
        // add row.
        courier.companyCodes.add(1);
        Activity paa = scanner(openLocker(locker.qrUrl), R.id.rl_small);

        click(paa, R.id.selectEEMSRel);
        ListView picker = picker();
        assertEquals("[顺丰速运, 添加快递公司]", names(picker));
        // Position 1 is the add row here, and it opens AddSMSActivity.
        picker.performItemClick(null, 1, 1);
        Activity add = next(paa);
        assertEquals(AddSMSActivity.class, add.getClass());
        ListView all = add.findViewById(R.id.addSMSLv);
        // The add screen lists every company the Backend knows.
        assertEquals(backend.companies.size(), all.getAdapter().getCount());
        // The second row of the full list is the company with code 2, as companyCodes then reads
        // [1, 2].
        all.performItemClick(null, 1, 1); // 申通快递
        click(add, R.id.saveBut);
        assertTrue(toasted("快递公司添加成功"));
        // Result code 3 is handed back to the scanner screen through receiveResult, so the screen
        // reloads its list.
        assertEquals(3, shadowOf(add).getResultCode());
        assertEquals("[1, 2]", courier.companyCodes.toString());

        shadowOf(paa).receiveResult(add.getIntent(), 3, null);
        click(paa, R.id.selectEEMSRel);
        picker = picker();
        assertEquals("[顺丰速运, 申通快递, 添加快递公司]", names(picker));
        // Position 1 is now the newly added company.
        picker.performItemClick(null, 1, 1);
        assertEquals("申通快递", text(paa, R.id.emsNameTex));
        type(paa, R.id.ed_express_number, "ST2024000001");
        type(paa, R.id.et_phone_number, "13912345678");
        click(paa, R.id.tv_confirm);
        // Only the parcel's company code is checked, so the result screen is not inspected.
        next(paa);
        assertEquals(2, lastParcel().companyCode);
    }

    // ---- job 5: the pay type ----

    @Test
    public void alipayIsChosenOnlyOnceSignedAndThenTheBalanceIsNotCharged() {
        Activity deliver = openLocker(locker.qrUrl);
        click(deliver, R.id.tv_changePayType);
        Activity payType = next(deliver);
        assertEquals(SetPayTypeActivity.class, payType.getClass());
        // settle lets the pay-type screen finish loading before the tap.
        AppRun.settle();
        click(payType, R.id.rl_payType_ali);
        // Alipay is refused until the account's withholding agreement is signed.
        assertEquals("请开通支付宝免密之后再选择", toast());

        click(payType, R.id.ivOpen);
        Activity open = next(payType);
        assertEquals(AlipayOpenActivity.class, open.getClass());
        // the sign request is answered and handed to the real Alipay SDK, which signs nothing here
        click(open, R.id.tv_submit);
        // Waits for the wait dialog to close; the submit button then stays visible and the account
        // stays unsigned.
        assertTrue(idleUntil(() -> !waiting()));
        assertEquals(View.VISIBLE, open.findViewById(R.id.tv_submit).getVisibility());
        assertFalse(courier.aliWithHoldingPaySigned);

        // signing happens in the Alipay app, which is not here: the run signs in its stead
        courier.aliWithHoldingPaySigned = true;
        resume(open);
        assertTrue(idleUntil(() -> open.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE));
        click(open, R.id.ll_toCloseAlipay);
        assertEquals(AlipayCloseActivity.class, next(open).getClass());

        resume(payType);
        assertTrue(idleUntil(() -> payType.findViewById(R.id.iv_aliSelect).getVisibility() == View.VISIBLE));
        click(payType, R.id.rl_payType_ali);
        assertTrue(toasted("设置成功"));
        // payType is 1 once Alipay is chosen.
        assertEquals(1, courier.payType);

        // A zero balance would block a balance-paid box, so the success below shows the Alipay
        // path is used.
        courier.accountBalance = 0;
        resume(deliver);
        assertTrue(idleUntil(() -> deliver.findViewById(R.id.tv_alipay).getVisibility() == View.VISIBLE));
        // The balance row is hidden once Alipay is the pay type.
        assertEquals(View.GONE, deliver.findViewById(R.id.ll_common).getVisibility());
        Activity result = deliverTyped(scanner(deliver, R.id.rl_small), "YT2024000007");
        assertEquals(DeliverResultSuccessActivity.class, result.getClass());
        // The balance is untouched at 0.
        assertEquals(0.0, courier.accountBalance, 1e-9);
    }

    // ---- job 6: scan a phone number ----

    @Test
    public void phoneScanReadsNoNumberAndTheCourierTypesIt() {
        Activity paa = scanner(openLocker(locker.qrUrl), R.id.rl_small);
        // ScanMainActivity opens and finishes at once without a number, so the phone field stays
        // empty.
        click(paa, R.id.iv_scan_phoneNum);
        Activity ocr = next(paa);
        assertEquals(ScanMainActivity.class, ocr.getClass());
        assertTrue(ocr.isFinishing());
        assertEquals("", text(paa, R.id.et_phone_number));

        Activity result = deliverTyped(paa, "YT2024000008");
        assertEquals(DeliverResultSuccessActivity.class, result.getClass());
        // The parcel carries the phone that deliverTyped typed.
        assertEquals("13912345678", lastParcel().orderPhone);
    }

    // ---- helpers ----

    /** Home's scan button, with zxing's answer handed in; returns the screen MainActivity opens. */
    private Activity openLocker(String code) {
        // Waits for the user details that login loads; settle then drains other pending work
        // before the tap.
        assertTrue(idleUntil(() -> UserInfoUtil.getUserDetail() != null));
        AppRun.settle();
        click(main, R.id.rl_deliver);
        handScan(main, code);
        Activity deliver = next(main);
        assertEquals(DeliverNewActivity.class, deliver.getClass());
        // Only a real locker code loads prices and balance; any other code ends on a server
        // message.
        if (AppRun.backend().lockerByQr(code) != null) {
            // the prices show once the locker's boxes have come, the balance once the details have
            String balance = String.format("%.2f", courier.accountBalance);
            assertTrue(idleUntil(() -> !text(deliver, R.id.tv_small_price).isEmpty()
                    && balance.equals(text(deliver, R.id.tv_money))));
        }
        return deliver;
    }

    /** A size on DeliverNewActivity opens the scanner; its OCR engine refuses the app key. */
    private static Activity scanner(Activity deliver, int size) {
        click(deliver, size);
        Activity paa = next(deliver);
        assertEquals(PreviewActivityAuto.class, paa.getClass());
        // the model was copied out of the assets for the OCR engine, whose app-key check refuses
        assertTrue(new File(paa.getIntent().getStringExtra(PreviewActivityAuto.EXTRA_KEY_MODEL_PATH)).isFile());
        // The OCR engine refuses the app key and shows this dialog, so tests type the waybill and
        // phone instead of reading them.
        assertTrue(dialogShows("初始化失败"));
        return paa;
    }

    /** A typed waybill and phone, no company matching, confirmed; returns the result screen. */
    private static Activity deliverTyped(Activity paa, String waybill) {
        ((Switch) paa.findViewById(R.id.matchingSwitch)).setChecked(false);
        type(paa, R.id.ed_express_number, waybill);
        type(paa, R.id.et_phone_number, "13912345678");
        click(paa, R.id.tv_confirm);
        return next(paa);
    }

    /** zxing's answer to the scan this screen started last. */
    private static void handScan(Activity activity, String text) {
        // getNextStartedActivity removes the intent it returns, so each call answers a different
        // started screen in order.
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The result arrives as RESULT_OK with the text under SCAN_RESULT, the extra the screen
        // reads.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    /** The scanner's confirm after its 2 s guard has passed; the toast it gives. */
    private static void confirmSays(Activity paa, String expected) {
        confirmAgain(paa);
        // toasted is tried first; if it misses, assertEquals against toast() fails with the actual
        // text in its message.
        if (!toasted(expected)) {
            assertEquals(expected, toast());
        }
    }

    /** The scanner's confirm ignores a tap within 2 s (of the wall clock) of the last one. */
    private static void confirmAgain(Activity paa) {
        try {
            // A real sleep is needed because the guard measures wall-clock time, which idling the
            // looper does not move; 2100 ms leaves 100 ms beyond the 2 s.
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            // An interruption fails the test rather than tapping early.
            throw new AssertionError(e);
        }
        click(paa, R.id.tv_confirm);
    }

    private Backend.Parcel lastParcel() {
        // Relies on the newest delivery being the last entry of backend.parcels.
        return backend.parcels.get(backend.parcels.size() - 1);
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // performClick returns true only when a click listener ran, so a dead confirm button fails
        // here; idle then runs what the click posted.
        assertTrue(dialog.findViewById(R.id.bt_confirm).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean dialogShows(String text) {
        // The check runs through idleUntil, so a dialog that shows up after background work is
        // still found.
        return idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
        });
    }

    private static boolean shows(View view, String text) {
        // The match is on the whole text, so a TextView that holds more than the expected string
        // does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first through the children and stops at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app's wait dialog (the latest dialog) is up. */
    private static boolean waiting() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // True for any showing latest dialog, so it means waiting only when no other dialog is up.
        return dialog != null && dialog.isShowing();
    }

    /** The company picker that the scanner screen shows. */
    private static ListView picker() {
        assertTrue(idleUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Checks for selectSMSLv so that a different popup is not taken for the picker.
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.selectSMSLv) != null;
        }));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.selectSMSLv);
    }

    private static String names(ListView list) {
        StringBuilder names = new StringBuilder("[");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build each row afresh, so rows are read without
            // being laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            // Rows are joined like a List's toString, e.g. "[a, b]", so tests compare a single
            // string.
            names.append(i == 0 ? "" : ", ").append(((TextView) row.findViewById(R.id.smsNameTex)).getText());
        }
        return names.append("]").toString();
    }

    /** The screen comes back to the front (the one above it closed). */
    private static void resume(Activity activity) {
        // Pausing and then resuming replays the screen coming back to the front, so its onResume
        // reloads.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }
}
