/*
 * Checks the parcel query screen that Home's second tile opens and its separate search screen, on
 * parcels put into one locker on Backend. The tests cover the tab counts for waiting, overdue and
 * picked-up parcels, paging of the waiting list, search by waybill or phone fragment, and the row
 * actions: calling, recalling, changing the phone and resending the text. start gives each test a
 * new process, a logged-in courier and a locker. The helpers build parcels, wait for the tab
 * counts and find tab pages, rows and row views for the tests to tap.
 */
package com.prisalin.honeypot.courier.function.parcequery;

import static com.prisalin.honeypot.courier.AppRun.click;
import static com.prisalin.honeypot.courier.AppRun.idleUntil;
import static com.prisalin.honeypot.courier.AppRun.next;
import static com.prisalin.honeypot.courier.AppRun.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.parcequery.view.uiactivity.ParcelQueryActivity;
import com.prisalin.honeypot.courier.function.parcequery.view.uiactivity.SearchParcelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import standin.Backend;

/** The parcel query jobs (Home's "包裹查询" tile), on parcels that deliveries put on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ParcelQueryJobsTest {

    /**
     * Position of the tile in Home's grid, passed to AppRun.tile.
     */
    private static final int PARCEL_QUERY_TILE = 1;

    private Backend backend;
    private Activity main;
    private Backend.Account courier;
    private Backend.Locker locker;

    @Before
    public void start() {
        AppRun.newProcess();
        backend = AppRun.backend();
        main = AppRun.loginAsNewCourier(true);
        courier = AppRun.courier();
        // The 30 given here leaves room for the 21 parcels the paging test puts in.
        locker = backend.addLocker("包裹查询柜", 1, 1, 30);
    }

    /** A parcel a delivery put into a small box of the locker. */
    private Backend.Parcel delivered(String phone) {
        // The waybill is "YT" followed by a random number padded to ten digits; for example 12345
        // gives "YT0000012345".
        return backend.placeParcel(courier, locker, Backend.SMALL,
                "YT" + String.format("%010d", new Random().nextInt(1000000000)), phone, 3);
    }

    private void makeOverdue(Backend.Parcel parcel) {
        // Moves the deposit time back by the deposit period plus one minute, so the parcel counts
        // as overdue.
        parcel.depositTime -= backend.depositMillis + 60_000;
    }

    private static HashSet<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    /**
     * Reads the label of the tab at that index, which carries the tab's count in brackets.
     */
    private static String tab(Activity query, int index) {
        return ((TabLayout) query.findViewById(R.id.parceQuery_Tab)).getTabAt(index).getText().toString();
    }

    /** The waybill numbers the list's rows show. */
    private static List<String> waybills(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_express_number)).getText().toString());
        }
        return shown;
    }

    @Test
    public void tabsShowWaitingOverdueAndPickedUpParcelsWithTheirCounts() {
        // Four parcels give the tab counts 2, 1 and 1: two still waiting, one made overdue and one
        // taken out.
        Backend.Parcel first = delivered("13911112222");
        Backend.Parcel second = delivered("13911113333");
        Backend.Parcel late = delivered("13911114444");
        makeOverdue(late);
        Backend.Parcel taken = delivered("13911115555");
        backend.takeOut(taken);

        Activity query = tile(main, PARCEL_QUERY_TILE);
        assertEquals(ParcelQueryActivity.class, query.getClass());
        assertTrue(idleUntil(() -> tab(query, 0).equals("待取件(2)") && tab(query, 1).equals("滞留件(1)")
                && tab(query, 2).equals("已取件(1)")));
        // The waiting list's order is not checked, so it is compared as a set.
        assertEquals(set(second.expressNo, first.expressNo), new HashSet<>(waybills(query, R.id.lv_information_waiting)));
        assertEquals(Arrays.asList(late.expressNo), waybills(query, R.id.lv_information_retention));
        String overdueSince = ((TextView) row(query, R.id.lv_information_retention, late)
                .findViewById(R.id.tv_over_time)).getText().toString();
        // The overdue row shows a date and time down to the second after its label.
        assertTrue(overdueSince, overdueSince.matches("超时时间:  \\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(Arrays.asList(taken.expressNo), waybills(query, R.id.lv_information_get_parcel));

        // the receiver takes one out at the locker: it moves to "picked up"
        backend.takeOut(first);
        // The query is opened again to read the counts after the take-out.
        Activity again = tile(main, PARCEL_QUERY_TILE);
        assertTrue(idleUntil(() -> tab(again, 0).equals("待取件(1)") && tab(again, 2).equals("已取件(2)")));
        assertEquals(Arrays.asList(second.expressNo), waybills(again, R.id.lv_information_waiting));
    }

    @Test
    public void waitingListPagesTwentyAtATime() {
        // 21 parcels make one more than the first page of 20.
        for (int i = 0; i < 21; i++) {
            delivered("1391111" + String.format("%04d", i));
        }
        Activity query = tile(main, PARCEL_QUERY_TILE);
        ListView waiting = query.findViewById(R.id.lv_information_waiting);
        assertTrue(idleUntil(() -> tab(query, 0).equals("待取件(21)")));
        assertEquals(20, waiting.getAdapter().getCount());

        // Scrolls to the last of the 20 rows before the pull, so the next page is loaded.
        waiting.setSelection(19);
        AppRun.pull((View) waiting.getParent(), false);
        // The pull brings in the single remaining parcel, making 21 rows.
        assertTrue(idleUntil(() -> waiting.getAdapter().getCount() == 21));

        // the tab's search cancelled after paging shows the first page again
        assertTrue(page(query, R.id.lv_information_waiting).findViewById(R.id.tv_search_cancel).performClick());
        // Back to the first page of 20 rows.
        assertTrue(idleUntil(() -> waiting.getAdapter().getCount() == 20));
    }

    @Test
    public void searchFindsParcelsByAWaybillOrPhoneFragmentAndShowsTheEmptyState() {
        Backend.Parcel waiting = delivered("13922220001");
        Backend.Parcel late = delivered("13922220002");
        makeOverdue(late);
        Backend.Parcel taken = delivered("13922229999");
        backend.takeOut(taken);
        Activity query = tile(main, PARCEL_QUERY_TILE);
        click(query, R.id.rl_toSearch);
        Activity search = next(query);
        assertEquals(SearchParcelActivity.class, search.getClass());

        // Dropping the first three characters leaves part of the waybill, which matches only this
        // parcel.
        searchFor(search, waiting.expressNo.substring(3));
        assertTrue(idleUntil(() -> waybills(search, R.id.lv_information_waiting).equals(Arrays.asList(waiting.expressNo))));
        // A phone prefix that all three parcels share finds them in every state, all listed in the
        // search screen's one list.
        searchFor(search, "1392222");
        assertTrue(idleUntil(() -> new HashSet<>(waybills(search, R.id.lv_information_waiting))
                .equals(set(waiting.expressNo, late.expressNo, taken.expressNo))));
        // This fragment is in the phones ending 0001 and 0002 but not in 9999, so the picked-up
        // parcel drops out.
        searchFor(search, "2222000");
        assertTrue(idleUntil(() -> new HashSet<>(waybills(search, R.id.lv_information_waiting))
                .equals(set(waiting.expressNo, late.expressNo))));
        // A text that matches nothing shows the empty state and leaves the list with no rows.
        searchFor(search, "ZZ404");
        assertTrue(idleUntil(() -> search.findViewById(R.id.ll_search_empty).getVisibility() == View.VISIBLE));
        assertEquals(0, waybills(search, R.id.lv_information_waiting).size());
        // the keyboard's search key sends the text typed since, as the button does
        AppRun.type(search, R.id.et_search, waiting.expressNo.substring(3));
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search after the keyboard's search key lists only the waiting parcel.
        assertTrue(idleUntil(() -> waybills(search, R.id.lv_information_waiting).equals(Arrays.asList(waiting.expressNo))));

        // the search inside a tab
        View tab = page(query, R.id.lv_information_waiting);
        ((TextView) tab.findViewById(R.id.et_search_waiting)).setText("22229999");
        // The search in the waiting tab finds the picked-up parcel by a fragment of its phone and
        // lists it in that tab's list.
        assertTrue(tab.findViewById(R.id.tv_search).performClick());
        assertTrue(idleUntil(() -> waybills(query, R.id.lv_information_waiting).equals(Arrays.asList(taken.expressNo))));
    }

    private static void searchFor(Activity search, String text) {
        AppRun.type(search, R.id.et_search, text);
        click(search, R.id.tv_search_confirm);
    }

    /** The tab page (a fragment's view) that holds this list. */
    private static View page(Activity query, int listId) {
        // Returns the first child of the pager that holds the list; the error ends the test if
        // none does.
        ViewGroup pager = query.findViewById(R.id.parcel_viewpager_content);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(listId) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no tab holds that list");
    }

    /** The row of the list that shows this parcel. */
    private static View row(Activity activity, int listId, Backend.Parcel parcel) {
        // Throws if no row shows the parcel, which the reload wait in the phone-change test
        // catches.
        ListView list = activity.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (parcel.expressNo.equals(((TextView) row.findViewById(R.id.tv_express_number)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + parcel.expressNo);
    }

    private static void tap(View row, int id) {
        // performClick returns true only if the view has a click listener, so a view that does
        // nothing fails here; the idle then runs what the click posted.
        assertTrue(row.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity queryShowing(int waitingCount) {
        Activity query = tile(main, PARCEL_QUERY_TILE);
        // Waits until the waiting tab shows the expected count, so rows are in place before a test
        // taps them.
        assertTrue(idleUntil(() -> tab(query, 0).equals("待取件(" + waitingCount + ")")));
        return query;
    }

    @Test
    public void callingTheReceiverAsksForThePhonePermissionThenCalls() {
        Backend.Parcel parcel = delivered("13933334444");
        Activity query = queryShowing(1);

        // Tapping the receiver's phone first asks for CALL_PHONE; only after the grant is returned
        // does the call start.
        tap(row(query, R.id.lv_information_waiting, parcel), R.id.tv_phone_number);
        ShadowActivity.PermissionsRequest ask = shadowOf(query).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(ask.requestedPermissions));
        shadowOf(query.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        query.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        Intent call = shadowOf(query).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the receiver's number as a tel: address.
        assertEquals("tel:13933334444", call.getDataString());
    }

    @Test
    public void recallOpensTheBoxAndTheParcelLeavesTheWaitingList() {
        Backend.Parcel kept = delivered("13944440001");
        Backend.Parcel recalled = delivered("13944440002");
        Backend.Parcel gone = delivered("13944440003");
        Activity query = queryShowing(3);
        // the receiver took this one out while the list was open: the stand-in refuses its recall
        backend.takeOut(gone);
        // Recalling a parcel already taken out ends in a refusal toast after the confirm.
        tap(row(query, R.id.lv_information_waiting, gone), R.id.ll_back_parcel);
        AppRun.clickInDialog(R.id.bt_confirm);
        assertTrue(AppRun.toasted("包裹已取出"));

        tap(row(query, R.id.lv_information_waiting, recalled), R.id.ll_back_parcel);
        // Keeps the warning dialog so the wait below can tell it apart from the dialog that
        // follows.
        Dialog warning = AppRun.dialog();
        AppRun.clickInDialog(R.id.bt_confirm);
        // Waits for a different dialog that is showing, which reports the recall's result.
        assertTrue(idleUntil(() -> AppRun.dialog() != warning && AppRun.dialog().isShowing()));
        String opened = ((TextView) AppRun.dialog().findViewById(R.id.tv_content)).getText().toString();
        // The result names the parcel's box alias, and Backend shows that box as free.
        assertTrue(opened, opened.contains(recalled.box.alias + "格口已打开"));
        assertTrue(recalled.box.isFree());
        AppRun.clickInDialog(R.id.bt_confirm);
        // the list reloads 1.5 s after the recall
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // After the reload only the parcel not recalled is left waiting, and the tab count drops
        // to 1.
        assertTrue(idleUntil(() -> waybills(query, R.id.lv_information_waiting).equals(Arrays.asList(kept.expressNo))));
        assertEquals("待取件(1)", tab(query, 0));
    }

    @Test
    public void changingThePhoneRefusesABadNumberThenTheTextIsResentToTheNewOne() {
        Backend.Parcel parcel = delivered("13955550001");
        Activity query = queryShowing(1);

        tap(row(query, R.id.lv_information_waiting, parcel), R.id.iv_modification_phone);
        Dialog dialog = AppRun.dialog();
        ((TextView) dialog.findViewById(R.id.et_input_modify_phone)).setText("1395555");
        // A seven-digit number is refused with a toast, and the dialog stays open for another try.
        AppRun.clickInDialog(R.id.bt_confirm);
        assertEquals("请输入正确手机号码！", AppRun.toast());
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.et_input_modify_phone)).setText("13955559999");
        // A full number is accepted and saved as the parcel's phone on Backend.
        AppRun.clickInDialog(R.id.bt_confirm);
        assertTrue(AppRun.toasted("修改收件人手机号成功！"));
        assertEquals("13955559999", parcel.orderPhone);
        // the list reloads 1.5 s after the change, so the row may be gone for a moment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The row is looked up inside a try, since it may be missing while the list reloads; a
        // missing row counts as not yet done.
        assertTrue(idleUntil(() -> {
            try {
                return ((TextView) row(query, R.id.lv_information_waiting, parcel)
                        .findViewById(R.id.tv_phone_number)).getText().toString().equals("13955559999");
            } catch (AssertionError reloading) {
                return false;
            }
        }));

        // Resending sends a text to the new number, and the newest SMS log entry carries that
        // number and the parcel's waybill.
        tap(row(query, R.id.lv_information_waiting, parcel), R.id.ll_re_send_msg);
        AppRun.clickInDialog(R.id.bt_confirm);
        assertTrue(AppRun.toasted("重发短信成功！"));
        String text = backend.smsLog.get(backend.smsLog.size() - 1);
        assertTrue(text, text.startsWith("13955559999 ") && text.contains(parcel.expressNo));
    }

    @Test
    public void closingTheSearchLeavesTheWaitingTabsLoadingAlone() {
        Backend.Parcel parcel = delivered("13966660001");
        Activity query = queryShowing(1);
        click(query, R.id.rl_toSearch);
        // Builds and sets up the search screen from the intent the query started, so the test can
        // destroy it itself.
        ActivityController<SearchParcelActivity> search =
                Robolectric.buildActivity(SearchParcelActivity.class, shadowOf(query).getNextStartedActivity()).setup();

        ListView waiting = query.findViewById(R.id.lv_information_waiting);
        synchronized (backend) {
            // the stand-in holds its answer until the search is closed
            AppRun.pull((View) waiting.getParent(), true);
            // The search screen is destroyed while the list's request is still pending.
            search.pause().stop().destroy();
        }
        // The waiting list still fills with the parcel after the search screen is gone.
        assertTrue(idleUntil(() -> waybills(query, R.id.lv_information_waiting).equals(Arrays.asList(parcel.expressNo))));
    }
}
