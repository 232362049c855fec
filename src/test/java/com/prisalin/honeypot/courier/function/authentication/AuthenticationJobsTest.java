/*
 * Drives the courier's real-name and courier authentication end to end under Robolectric, reaching
 * every screen through Home's grid tiles. Each test calls AppRun.newProcess(), logs in a new
 * courier against the Backend, and waits until Home's cached user detail matches the account's
 * realNameStatus and courierState. A test that edits those fields on the account must call
 * restart() before the tiles reflect the change. The camera is simulated by writing a JPEG to the
 * capture intent's output Uri and answering RESULT_OK. Assertions read what the backend recorded:
 * statuses, names, photo addresses and stored objects.
 */
package com.prisalin.honeypot.courier.function.authentication;

import static com.prisalin.honeypot.courier.AppRun.click;
import static com.prisalin.honeypot.courier.AppRun.next;
import static com.prisalin.honeypot.courier.AppRun.toast;
import static com.prisalin.honeypot.courier.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.authentication.view.AuthenticationRecordActivity;
import com.prisalin.honeypot.courier.function.authentication.view.AuthenticationSucceedActivity;
import com.prisalin.honeypot.courier.function.authentication.view.CardAuthenticationActivity;
import com.prisalin.honeypot.courier.function.authentication.view.IdentityAuthenticationActivity;
import com.prisalin.honeypot.courier.function.authentication.view.RealAuthenticationActivity;
import com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity.RentActivity;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;

import standin.Backend;

/** The courier's real-name and courier authentication, from Home's tiles, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationJobsTest {

    /**
     * The real-name screen accepts this value; realNameInputRefusals uses the same digits with a
     * different last character and expects a refusal.
     */
    private static final String ID_NUMBER = "11010519491231002X";

    private Backend backend;
    /**
     * The backend's record of the logged-in courier. Tests set its statuses directly and then call
     * restart() so that Home loads them.
     */
    private Backend.Account courier;
    /**
     * The Home screen that tile() clicks on. restart() replaces it, so nothing should keep an
     * older reference.
     */
    private Activity main;

    @Before
    public void start() {
        AppRun.newProcess();
        // These permissions are granted before any screen opens, so the camera and storage checks
        // pass when the photo steps run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = AppRun.backend();
        main = AppRun.loginAsNewCourier(false);
        courier = AppRun.courier();
        // Tile clicks route by the statuses Home has loaded, so every test waits here before its
        // first click.
        homeKnows();
    }

    /** Waits until Home holds the states that the stand-in reports for the courier. */
    private void homeKnows() {
        // Both statuses are compared with the account, not only checked for presence. After a test
        // edits the account and restarts, the wait therefore lasts until Home holds the edited
        // values, not the earlier ones.
        assertTrue(AppRun.idleUntil(() -> UserInfoUtil.getUserDetail() != null
                && UserInfoUtil.getUserDetail().getRealNameStatus() == courier.realNameStatus
                && UserInfoUtil.getUserDetail().getCourierState() == courier.courierState));
        AppRun.settle();
    }

    /** The app started again (saved login): Home reads the courier's states anew. */
    private void restart() {
        // With the saved login, launch() opens Home again; next() takes the screen it starts, and
        // that screen becomes main.
        main = next(AppRun.launch());
        homeKnows();
    }

    /**
     * Clicks a grid cell by position, passing the position as the id too. In these tests, 2 leads
     * toward RentActivity and 4 to the authentication screens.
     */
    private void tile(int position) {
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, position, position);
    }

    /**
     * Takes the next screen started from "from" and fails the test unless it is exactly the
     * expected class.
     */
    private static <T extends Activity> Activity opened(Activity from, Class<T> expected) {
        Activity screen = next(from);
        assertEquals(expected, screen.getClass());
        return screen;
    }

    /** The notice UserStateUtil shows: says this; its button is pressed. */
    private static void confirmNotice(String says) {
        // Only the latest dialog is read, so this must follow straight after the action that shows
        // the notice; an older dialog would fail the isShowing or text check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(says, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.bt_confirm).performClick();
    }

    /** The camera is the device: it writes its picture where the capture intent says, and answers. */
    private static void takePicture(Activity screen, int photoId) throws IOException {
        click(screen, photoId);
        // The app's capture request is taken from the for-result queue.
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        // The same intent is also drained from the plain started-activities queue, so a later
        // next() or opened() does not return the camera intent.
        shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri uri = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64 by 48 grey bitmap, compressed to JPEG at quality 90, is the picture the app will
        // read back.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (OutputStream out = screen.getContentResolver().openOutputStream(uri)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries an empty Intent, so the app must read the picture from the Uri it
        // passed in EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // uploaded to the host the signature named, then shown
        assertTrue("no preview; last toast: " + toast(),
                AppRun.idleUntil(() -> ((ImageView) screen.findViewById(photoId)).getDrawable() != null));
    }

    /** The registration screen holds the company list (CourierCompany/GetSelectListAsync). */
    private static boolean companiesLoaded(Activity card) {
        try {
            // companyList is private, so it is read by reflection. If the field is renamed, this
            // throws AssertionError at once instead of letting the wait time out.
            java.lang.reflect.Field list = CardAuthenticationActivity.class.getDeclaredField("companyList");
            list.setAccessible(true);
            return list.get(card) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Activity realNameScreenFromTheRentTile() {
        tile(2);
        // A new courier's tile 2 first shows this notice; confirming it opens the real-name
        // screen.
        confirmNotice("您还没有进行实名认证请进行实名认证之后进行下一步操作");
        return opened(main, RealAuthenticationActivity.class);
    }

    /** Name and ID number, then the three photos, then confirm; returns the screen the app opens. */
    private Activity submitRealName(Activity real) throws IOException {
        type(real, R.id.et_input_real_name, "李四");
        type(real, R.id.et_input_id_number, ID_NUMBER);
        click(real, R.id.rl_confirm);
        Activity photos = opened(real, IdentityAuthenticationActivity.class);
        // The count of stored objects is taken before the photos, so the check below demands
        // exactly three new uploads, whatever the backend held already.
        int stored = backend.objects.size();
        takePicture(photos, R.id.iv_hold_photo);
        takePicture(photos, R.id.iv_hold_front_photo);
        takePicture(photos, R.id.iv_hold_reverse_photo);
        assertEquals(stored + 3, backend.objects.size());
        click(photos, R.id.iv_confirm);
        // The screen that opens depends on the courier's other state, so callers assert which one
        // it is.
        return next(photos);
    }

    @Test
    public void realNameUploadsThreePhotosAndWaitsForReview() throws IOException {
        Activity after = submitRealName(realNameScreenFromTheRentTile());

        // not yet a courier: the app goes on to the courier registration
        assertEquals(CardAuthenticationActivity.class, after.getClass());
        // The backend holds 3 after submission; the record test shows 等待审核 for this value.
        assertEquals(3, courier.realNameStatus);
        assertEquals("李四", courier.realName);
        assertEquals(ID_NUMBER, courier.idNumber);
        for (String address : new String[]{courier.idHandheldView, courier.idCardFrontView, courier.idCardRearView}) {
            // Keeps the part after "/oss/", which is 5 characters long. For example, an address
            // ending in /oss/idcard/a.png gives the key idcard/a.png, which must exist in
            // backend.objects.
            String key = address.substring(address.indexOf("/oss/") + 5);
            assertTrue(key, key.startsWith("idcard/") && key.endsWith(".png"));
            assertNotNull(backend.objects.get(key));
        }
    }

    @Test
    public void courierRegistrationPicksTheCompanyAndWaitsForReview() {
        // Real-name is marked as submitted, and restart() makes Home see it before tile 4 is
        // clicked.
        courier.realNameStatus = 3;
        restart();
        tile(4);
        Activity card = opened(main, CardAuthenticationActivity.class);
        click(card, R.id.rl_confirm);
        // Confirming with no company chosen is refused by a toast.
        assertEquals("请选择快递公司！", toast());
        // The company picker needs companyList, so the click waits until the list has loaded.
        assertTrue(AppRun.idleUntil(() -> companiesLoaded(card)));
        click(card, R.id.rl_express_company);
        // The dialog's preselected choice is confirmed; the test expects it to be the backend's
        // first company.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        String company = backend.companies.values().iterator().next();
        assertEquals(company, ((TextView) card.findViewById(R.id.tv_input_express_company)).getText().toString());
        click(card, R.id.rl_confirm);
        assertEquals("请输入工牌号！", toast());
        type(card, R.id.et_input_card, "SF10086");
        click(card, R.id.rl_confirm);

        Activity succeed = opened(card, AuthenticationSucceedActivity.class);
        assertTrue(card.isFinishing());
        // The backend records courierState 6 for the submitted registration.
        assertEquals(6, courier.courierState);
        assertEquals(company, courier.courierCompany);
        assertEquals("SF10086", courier.courierCard);
        click(succeed, R.id.bt_back_home);
        assertTrue(succeed.isFinishing());
    }

    @Test
    public void recordShowsTheReviewAndTheTilesFollowIt() {
        courier.realNameStatus = 3;
        courier.courierState = 6;
        // With both statuses set to their submitted values, the record screen shows 等待审核 twice.
        restart();
        tile(4);
        Activity record = opened(main, AuthenticationRecordActivity.class);
        assertEquals("等待审核", ((TextView) record.findViewById(R.id.tv_real_name_state)).getText().toString());
        assertEquals("等待审核", ((TextView) record.findViewById(R.id.tv_courier_state)).getText().toString());
        tile(2);
        confirmNotice("您的认证资料上传成功!请耐心等待审核通过！");
        // While real-name is under review, tile 2 shows only the notice and starts no screen.
        assertNull(shadowOf(main).peekNextStartedActivity());

        backend.reviewRealName(courier, true);
        // Each backend review changes the account only, so Home is restarted to reload it.
        restart();
        tile(4);
        record = opened(main, AuthenticationRecordActivity.class);
        assertEquals("实名认证成功", ((TextView) record.findViewById(R.id.tv_real_name_state)).getText().toString());
        assertEquals("等待审核", ((TextView) record.findViewById(R.id.tv_courier_state)).getText().toString());

        backend.reviewCourier(courier, true);
        restart();
        tile(4);
        // With both reviews passed, tile 4 only shows a toast; tile 2 now opens renting.
        assertEquals("您已完成认证", toast());
        tile(2);
        opened(main, RentActivity.class);
    }

    @Test
    public void refusedReviewsLeadBackToTheirRequests() throws IOException {
        courier.realNameStatus = 3;
        courier.courierState = 6;
        // A refused real-name review makes tile 2 offer the real-name screen again.
        backend.reviewRealName(courier, false);
        restart();
        tile(2);
        confirmNotice("您的身份证认证被拒绝！请检查上传资料或者联系客服！");
        // sent again while the courier registration waits: the app shows the record
        Activity record = submitRealName(opened(main, RealAuthenticationActivity.class));
        // Resubmitting while the courier registration is still waiting lands on the record screen
        // rather than the registration.
        assertEquals(AuthenticationRecordActivity.class, record.getClass());
        assertEquals(3, courier.realNameStatus);

        backend.reviewRealName(courier, true);
        // Real-name passes while the courier review is refused, so tile 2 leads back to the
        // registration.
        backend.reviewCourier(courier, false);
        restart();
        tile(2);
        confirmNotice("您的快递员认证被拒绝！请检查上传资料或者联系客服！");
        opened(main, CardAuthenticationActivity.class);
    }

    @Test
    public void realNameInputRefusals() {
        Activity real = realNameScreenFromTheRentTile();
        // A name in Latin letters is refused; the toast asks for Chinese characters.
        type(real, R.id.et_input_real_name, "Li Si");
        type(real, R.id.et_input_id_number, ID_NUMBER);
        click(real, R.id.rl_confirm);
        assertEquals("请输入中文正确真实姓名！", toast());
        type(real, R.id.et_input_real_name, "李四");
        // This differs from ID_NUMBER only in its last character, and the app refuses it.
        type(real, R.id.et_input_id_number, "110105194912310021");
        click(real, R.id.rl_confirm);
        assertEquals("请输入正确身份证号！", toast());
        // Neither refusal starts a screen.
        assertNull(shadowOf(real).peekNextStartedActivity());

        type(real, R.id.et_input_id_number, ID_NUMBER);
        click(real, R.id.rl_confirm);
        Activity photos = opened(real, IdentityAuthenticationActivity.class);
        // Confirming without photos is refused, and the account's realNameStatus stays 0.
        click(photos, R.id.iv_confirm);
        assertEquals("请拍摄照片！", toast());
        assertEquals(0, courier.realNameStatus);
    }
}
