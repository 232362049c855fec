/*
 * Drives a courier's collection of senders' orders under Robolectric, starting from Home's 收件
 * button and running against the Backend. Each test logs in a new courier and places orders on a
 * locker that start() adds and closeScreens() removes. The hub is opened only after the orders
 * exist, because its lists load when it opens. The hub and search screens are built with
 * ActivityController and kept in opened. This lets scanned() pause, stop, restart and resume them
 * around a zxing result, and lets closeScreens() destroy them. Rows are bound straight from each
 * list's adapter, and assertions check both what the screens show and the order fields the backend
 * changed.
 */
package com.prisalin.honeypot.courier.function.collectexpress;

import static com.prisalin.honeypot.courier.AppRun.dialog;
import static com.prisalin.honeypot.courier.AppRun.idleUntil;
import static com.prisalin.honeypot.courier.AppRun.text;
import static com.prisalin.honeypot.courier.AppRun.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.collectexpress.view.CollectExpressActivity;
import com.prisalin.honeypot.courier.function.collectexpress.view.ExpressDetailActivity;
import com.prisalin.honeypot.courier.function.collectexpress.view.GetCollectExpressFragment;
import com.prisalin.honeypot.courier.function.collectexpress.view.GetCollectExpressUnliquidatedFragment;
import com.prisalin.honeypot.courier.function.collectexpress.view.SearchCollectExpressActivity;
import com.prisalin.honeypot.courier.function.collectexpress.view.WaitingCollectExpressFragment;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.customcamera.ScanActivity;
import com.prisalin.honeypot.courier.widget.dailog.CollectExpressDialog;
import com.prisalin.honeypot.courier.widget.dailog.CourierReviewHintDialog;
import com.prisalin.honeypot.courier.widget.dailog.HintDialogBase;
import com.prisalin.honeypot.courier.widget.dailog.HintDialogConfirm;
import com.prisalin.honeypot.courier.widget.dailog.PhoneDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.Backend;

/** Collecting senders' orders, each job from the app's start (Home's "收件") against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollectJobsTest {

    private Backend backend;
    private Backend.Account courier;
    private Backend.Locker locker;
    /**
     * Holds the controllers built by hub() and the search test; closeScreens destroys each one in
     * the order it was opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void start() {
        AppRun.newProcess();
        backend = AppRun.backend();
        // the senders use a locker of this run's own, so that its boxes are free for them
        locker = backend.addLocker("花园小区1号柜", 0, 0, 24);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Ends each screen's lifecycle before the locker is removed.
            c.pause().stop().destroy();
        }
        // As an @After step this runs after every test, whether it passed or failed.
        backend.removeLocker(locker);
    }

    /** Logs in a new courier; the orders placed before the hub opens are what its lists load. */
    private Activity home() {
        Activity main = AppRun.loginAsNewCourier(true);
        courier = AppRun.courier();
        // Only waits for the user detail to be loaded; no status needs to match here.
        assertTrue(idleUntil(() -> UserInfoUtil.getUserDetail() != null));
        AppRun.settle();
        return main;
    }

    private Backend.SendOrder order(String sender, String phone) {
        // Every order uses the same address, locker, SMALL size and price 12.5. The detail screen
        // reads the price back as 12.50.
        return backend.placeSendOrder(courier, sender, phone, "阳光小区3栋101", locker, Backend.SMALL, 12.5,
                "李四", "13900000000", "北京市海淀区中关村1号");
    }

    /** What the operator's records show for an order the courier has taken out and inspected. */
    private Backend.SendOrder collected(String sender, String phone) {
        Backend.SendOrder o = order(sender, phone);
        // 4 is the state that collecting leaves, as
        // collectOpensTheDoorAndDoneMovesTheOrderToCollected asserts.
        o.state = 4;
        o.takeTime = System.currentTimeMillis();
        // The box is emptied, as happens when the parcel is taken out.
        o.box.content = null;
        return o;
    }

    /** Home's "收件" opens the hub, which is kept to be driven through its life. */
    private ActivityController<CollectExpressActivity> hub(Activity main) {
        AppRun.click(main, R.id.rl_addressee);
        // Home starts the hub asynchronously, so the main looper is idled until the intent
        // appears.
        assertTrue(idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectExpressActivity.class.getName(), intent.getComponent().getClassName());
        // The hub is built from Home's own intent; setup() runs it through create, start and
        // resume, and the controller is kept so the test can drive its life.
        ActivityController<CollectExpressActivity> c = Robolectric.buildActivity(CollectExpressActivity.class, intent).setup();
        opened.add(c);
        return c;
    }

    private static View page(Activity hub, Class<? extends Fragment> page) {
        // Matches the fragment's exact class among those the hub's support manager holds, and
        // returns its view. A missing page fails the test.
        for (Fragment f : ((CollectExpressActivity) hub).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == page) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static ListView list(Activity hub, Class<? extends Fragment> page) {
        // Only the waiting page uses lv_information_waiting_parcel. The two other pages, and the
        // search screen, use lv_information_get_parcel.
        return page(hub, page).findViewById(page == WaitingCollectExpressFragment.class
                ? R.id.lv_information_waiting_parcel : R.id.lv_information_get_parcel);
    }

    /** Waits until the list shows n rows. */
    private static void rows(ListView list, int n) {
        // Polls until the adapter exists and its count equals n; on timeout, the message reports
        // the count that was shown.
        if (!idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == n)) {
            throw new AssertionError("rows: expected " + n + ", shown " + list.getAdapter().getCount());
        }
    }

    /** The row the list's adapter binds for this position, as the list would show it. */
    private static View row(ListView list, int position) {
        // Binds a fresh row with no convertView, so clicks on it run the adapter's listeners for
        // that position even if the list never laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String tab(Activity hub, int i) {
        TabLayout tabs = hub.findViewById(R.id.tabLayout);
        // The tab text carries the count, for example 待揽件(2).
        return String.valueOf(tabs.getTabAt(i).getText());
    }

    /** Waits for the latest dialog to be this one, showing. */
    private static Dialog shown(Class<? extends Dialog> kind) {
        // dialog() is read on each poll, so a dialog shown after the wait began still counts. The
        // class must match exactly, so a subclass does not satisfy the wait.
        assertTrue(idleUntil(() -> dialog() != null && dialog().getClass() == kind && dialog().isShowing()));
        return dialog();
    }

    private Backend.Account otherCourier() {
        // Eight random digits are zero-padded by %08d; for example, 42 gives 13600000042.
        String phone = "136" + String.format("%08d", new java.util.Random().nextInt(100000000));
        Backend.Account other = backend.newAccount(phone, "abc123");
        other.realNameStatus = 1;
        // The transfer tests succeed with an account set up like this. A phone for which no
        // account was made is refused.
        other.courierState = 11;
        return other;
    }

    /** The row's collect button, then the scanned locker code handed back. */
    private static void collect(ActivityController<? extends Activity> screen, ListView list, int position, String code) {
        // The state button starts the scan that scanned() then answers.
        row(list, position).findViewById(R.id.tv_collect_express_state).performClick();
        scanned(screen, code);
    }

    /** The row's transfer button and the phone typed into its dialog. */
    private static Dialog transfer(ListView list, int position, String phone) {
        row(list, position).findViewById(R.id.tv_collect_express_zhuan).performClick();
        Dialog phoneDialog = shown(PhoneDialog.class);
        ((TextView) phoneDialog.findViewById(R.id.et_input_modify_phone)).setText(phone);
        // The looper is idled so that the app's validation toast, or its request, has run before
        // the caller checks. The dialog is returned because a refused number leaves it open.
        phoneDialog.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return phoneDialog;
    }

    /**
     * The scan that the row's button started comes back as zxing's answer, after the hub came
     * back to the front (as on a phone: onRestart and onStart before the result, then onResume).
     */
    private static void scanned(ActivityController<? extends Activity> screen, String code) {
        Activity activity = screen.get();
        // The row's button started ScanActivity for a result with zxing's REQUEST_CODE; both are
        // checked before the answer is sent.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        screen.pause().stop();
        screen.restart();
        // The code is carried in the SCAN_RESULT extra, where zxing's IntentIntegrator reads a
        // result from. It is delivered between restart and resume, so the screen is started but
        // not yet resumed.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        screen.resume();
        // Lets the request triggered by the scan finish before the caller checks dialogs or order
        // states.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hubShowsTheCountsSwitchesPagesAndOpensSearch() {
        Activity main = home();
        order("王五", "13711112222");
        order("赵六", "13733334444");
        collected("钱七", "13755556666");
        // This gives two waiting orders and two collected ones, of which one is settled with 1.5.
        // The tabs below therefore expect 2, 2 and 1 unsettled.
        backend.settle(collected("孙八", "13777778888"), 1.5);

        Activity hub = hub(main).get();

        assertTrue(idleUntil(() -> tab(hub, 0).equals("待揽件(2)") && tab(hub, 1).equals("已揽件(2)")
                && tab(hub, 2).equals("未结算(1)")));
        ViewPager pager = hub.findViewById(R.id.parcel_viewpager_content);
        // a radio button's click checks it; the group's listener turns the page
        hub.findViewById(R.id.rb_get_collect).performClick();
        assertEquals(1, pager.getCurrentItem());
        hub.findViewById(R.id.rb_waiting_collect).performClick();
        assertEquals(0, pager.getCurrentItem());
        AppRun.click(hub, R.id.rl_toSearch);
        // The search screen is only started here; the search test builds and drives it.
        assertEquals(SearchCollectExpressActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectOpensTheDoorAndDoneMovesTheOrderToCollected() {
        Activity main = home();
        Backend.SendOrder o = order("王五", "13711112222");
        ActivityController<CollectExpressActivity> c = hub(main);
        Activity hub = c.get();
        ListView waiting = list(hub, WaitingCollectExpressFragment.class);
        rows(waiting, 1);
        // The row text is 寄件人： followed by name and phone with no separator.
        assertEquals("寄件人：王五13711112222", text(row(waiting, 0), R.id.tv_send_express));
        // no order under inspection: no prompt for one
        AppRun.settle();
        // This passes when no dialog is showing, or when the latest one is of another kind.
        assertFalse(dialog() instanceof HintDialogConfirm && dialog().isShowing());

        // The order's own locker code is scanned, so its door opens.
        collect(c, waiting, 0, locker.qrUrl);

        Dialog door = shown(CollectExpressDialog.class);
        // While the door dialog shows, the order is in state 13; confirming moves it to 4.
        assertEquals(13, o.state);
        assertEquals("柜门" + o.box.alias + "已打开，请取件！", text(door.getWindow().getDecorView(), R.id.tv_title));
        door.findViewById(R.id.bt_confirm).performClick();

        assertTrue(toasted("揽件成功！"));
        assertEquals(4, o.state);
        rows(waiting, 0);
        rows(list(hub, GetCollectExpressFragment.class), 1);
        // The unsettled tab counts the newly collected order too, since it has not been settled.
        assertTrue(idleUntil(() -> tab(hub, 0).equals("待揽件(0)") && tab(hub, 1).equals("已揽件(1)")
                && tab(hub, 2).equals("未结算(1)")));
    }

    @Test
    public void anOrderLeftUnderInspectionIsOfferedAgainAndCollected() {
        Activity main = home();
        Backend.SendOrder o = order("王五", "13711112222");
        // its door was opened and the courier left before answering the inspection
        o.state = 13;
        ActivityController<CollectExpressActivity> c = hub(main);

        // On opening, the hub itself offers the order in state 13, naming its locker and box
        // alias.
        Dialog prompt = shown(HintDialogConfirm.class);
        assertEquals("有正在揽件包裹！", text(prompt.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("请注意在" + locker.name + "的" + o.box.alias + "格口有待揽件的包裹",
                text(prompt.getWindow().getDecorView(), R.id.tv_content));
        prompt.findViewById(R.id.bt_confirm).performClick();
        // Confirming the prompt starts a scan, and the same locker code reopens that door.
        scanned(c, locker.qrUrl);

        Dialog door = shown(CollectExpressDialog.class);
        assertEquals("柜门" + o.box.alias + "已打开，请取件！", text(door.getWindow().getDecorView(), R.id.tv_title));
        door.findViewById(R.id.bt_confirm).performClick();
        assertTrue(toasted("揽件成功！"));
        assertEquals(4, o.state);
        rows(list(c.get(), GetCollectExpressFragment.class), 1);
        assertTrue(idleUntil(() -> tab(c.get(), 1).equals("已揽件(1)")));
    }

    /** The finger pulls the page's list up from its last row. */
    private static void loadMore(Activity hub, Class<? extends Fragment> page) {
        ListView list = list(hub, page);
        // Moves to the last row and scrolls far past it, idling after each step so the list's
        // scroll callbacks run.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollListBy(10000);
        shadowOf(Looper.getMainLooper()).idle();
        // The pull with false is the load-more step; the refresh step in the list test passes
        // true.
        AppRun.pull(page(hub, page).findViewById(R.id.refresh_view), false);
    }

    @Test
    public void listsShowTheEmptyHintRefreshLoadMoreAndStartAgainFromTheirFirstPage() {
        Activity main = home();
        Activity hub = hub(main).get();
        List<Class<? extends Fragment>> pages = List.of(WaitingCollectExpressFragment.class,
                GetCollectExpressFragment.class, GetCollectExpressUnliquidatedFragment.class);
        View hint = page(hub, WaitingCollectExpressFragment.class).findViewById(R.id.tv_waiting_empty_hint);
        // Before any order exists, the waiting page shows its empty hint.
        assertTrue(idleUntil(() -> hint.getVisibility() == View.VISIBLE));

        for (int i = 1; i <= 21; i++) {
            // This makes 21 of each kind, one more than the 20 rows a page shows. %02d gives
            // phones 13700000001 to 13700000021.
            order("寄件人" + i, "137000000" + String.format("%02d", i));
            collected("揽收人" + i, "135000000" + String.format("%02d", i));
        }
        for (Class<? extends Fragment> page : pages) {
            // A refresh on each page loads its first 20 rows.
            AppRun.pull(page(hub, page).findViewById(R.id.refresh_view), true);
            rows(list(hub, page), 20);
        }
        assertEquals(View.INVISIBLE, hint.getVisibility());
        // Rows are newest first, so sender 21 leads the list, and its name and phone run together
        // as 寄件人21 and 13700000021.
        assertEquals("寄件人：寄件人2113700000021", text(row(list(hub, WaitingCollectExpressFragment.class), 0), R.id.tv_send_express));
        // The tabs count all 21 orders even though only 20 rows show. The unsettled tab counts the
        // 21 collected orders, none of them settled.
        assertTrue(idleUntil(() -> tab(hub, 0).equals("待揽件(21)") && tab(hub, 1).equals("已揽件(21)")
                && tab(hub, 2).equals("未结算(21)")));

        for (Class<? extends Fragment> page : pages) {
            // Load-more brings the 21st row, and sender 1 is then last, at position 20.
            loadMore(hub, page);
            rows(list(hub, page), 21);
        }
        assertEquals("寄件人：寄件人113700000001", text(row(list(hub, WaitingCollectExpressFragment.class), 20), R.id.tv_send_express));

        // back to Home and in again: each list starts from its first page
        AppRun.click(hub, R.id.rl_back);
        assertTrue(hub.isFinishing());
        // The new hub shows 20 rows again, not 21.
        Activity again = hub(main).get();
        for (Class<? extends Fragment> page : pages) {
            rows(list(again, page), 20);
        }
    }

    @Test
    public void refusingSendsTheChosenOrTypedReason() {
        Activity main = home();
        Backend.SendOrder first = order("王五", "13711112222");
        Backend.SendOrder second = order("赵六", "13733334444");
        ActivityController<CollectExpressActivity> c = hub(main);
        ListView waiting = list(c.get(), WaitingCollectExpressFragment.class);
        rows(waiting, 2);

        // Rows are newest first, so row 1 is the first order placed.
        collect(c, waiting, 1, locker.qrUrl);
        shown(CollectExpressDialog.class).findViewById(R.id.bt_delete).performClick();
        Dialog reasons = shown(CourierReviewHintDialog.class);
        ListView choices = reasons.findViewById(R.id.lv_courier_review);
        // Choice 1's text, 寄送地址不可到达, is what the backend stores as the reason; the order goes to
        // state 7.
        choices.performItemClick(row(choices, 1), 1, 1);
        reasons.findViewById(R.id.bt_confirm).performClick();
        assertTrue(toasted("揽件取消！"));
        assertEquals(7, first.state);
        assertEquals("寄送地址不可到达", first.reason);
        rows(waiting, 1);

        collect(c, waiting, 0, locker.qrUrl);
        shown(CollectExpressDialog.class).findViewById(R.id.bt_delete).performClick();
        reasons = shown(CourierReviewHintDialog.class);
        // Confirming with no choice and no text is refused by a toast; the typed text is then sent
        // as the reason.
        reasons.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请选择或输入取消原因！", AppRun.toast());
        ((TextView) reasons.findViewById(R.id.et_input_text)).setText("包裹破损");
        reasons.findViewById(R.id.bt_confirm).performClick();
        assertTrue(idleUntil(() -> second.state == 7));
        assertEquals("包裹破损", second.reason);
        rows(waiting, 0);
    }

    @Test
    public void transferHandsTheOrderToTheCourierWithThatPhone() {
        Activity main = home();
        Backend.Account other = otherCourier();
        Backend.SendOrder o = order("王五", "13711112222");
        ListView waiting = list(hub(main).get(), WaitingCollectExpressFragment.class);
        rows(waiting, 1);

        // A seven-digit number is refused in the app itself: the dialog stays open and the order
        // keeps its courier.
        Dialog phoneDialog = transfer(waiting, 0, "1380013");
        assertEquals("请输入正确手机号码！", AppRun.toast());
        assertTrue(phoneDialog.isShowing());
        assertEquals(courier, o.courier);

        ((TextView) phoneDialog.findViewById(R.id.et_input_modify_phone)).setText(other.phoneNumber);
        // The other account's phone hands the order over, and it leaves this courier's waiting
        // list.
        phoneDialog.findViewById(R.id.bt_confirm).performClick();
        assertTrue(toasted("转单成功！"));
        assertEquals(other, o.courier);
        rows(waiting, 0);
    }

    @Test
    public void collectedListOpensDetailsAndReturnsAnOrder() {
        Activity main = home();
        Backend.SendOrder settled = collected("孙八", "13777778888");
        settled.mailNo = "YT0001";
        backend.settle(settled, 1.5);
        Backend.SendOrder open = collected("钱七", "13755556666");
        open.itemType = "衣物";
        Activity hub = hub(main).get();
        ListView got = list(hub, GetCollectExpressFragment.class);
        // Row 0 is the open order, placed later; row 1 is the settled one.
        rows(got, 2);

        row(got, 0).findViewById(R.id.tv_collect_express_detail).performClick();
        Activity detail = AppRun.start(shadowOf(hub).getNextStartedActivity());
        assertEquals(ExpressDetailActivity.class, detail.getClass());
        View d = detail.getWindow().getDecorView();
        assertEquals(String.valueOf(open.orderId), text(d, R.id.tv_order_num));
        assertEquals(open.box.alias, text(d, R.id.tv_box));
        assertEquals("钱七", text(d, R.id.tv_send_name));
        assertEquals("阳光小区3栋101", text(d, R.id.tv_send_address));
        assertEquals("衣物", text(d, R.id.tv_type));
        // The price of 12.5 is shown with two decimals.
        assertEquals("12.50", text(d, R.id.tv_send_money));
        assertEquals("未结算", text(d, R.id.tv_money_state));
        // The open order has no mailNo and shows 暂无 there; the settled order shows YT0001.
        assertEquals("暂无", text(d, R.id.tv_express_title));

        row(got, 1).findViewById(R.id.tv_collect_express_detail).performClick();
        d = AppRun.start(shadowOf(hub).getNextStartedActivity()).getWindow().getDecorView();
        assertEquals("已结算", text(d, R.id.tv_money_state));
        // 11.00 matches the 12.5 price less the 1.5 given to settle.
        assertEquals("11.00", text(d, R.id.tv_settlement_money));
        assertEquals("YT0001", text(d, R.id.tv_express_title));

        row(got, 0).findViewById(R.id.tv_collect_express_back).performClick();
        // Returning the open order sets state 9 and leaves only the settled order in the list.
        assertTrue(idleUntil(() -> open.state == 9));
        rows(got, 1);
        assertEquals("寄件人：孙八13777778888", text(row(got, 0), R.id.tv_send_express));
    }

    @Test
    public void unsettledListHoldsOnlyOpenOrdersAndReturnsOne() {
        Activity main = home();
        backend.settle(collected("孙八", "13777778888"), 1.5);
        Backend.SendOrder open = collected("钱七", "13755556666");
        Activity hub = hub(main).get();
        ListView unsettled = list(hub, GetCollectExpressUnliquidatedFragment.class);
        // Only the unsettled order appears here; the settled one is left out.
        rows(unsettled, 1);
        assertEquals("寄件人：钱七13755556666", text(row(unsettled, 0), R.id.tv_send_express));

        row(unsettled, 0).findViewById(R.id.tv_collect_express_back).performClick();
        rows(unsettled, 0);
        assertEquals(9, open.state);
        assertEquals(View.VISIBLE, page(hub, GetCollectExpressUnliquidatedFragment.class)
                .findViewById(R.id.tv_waiting_empty_hint).getVisibility());
        // After the return, the empty hint shows and the tab count drops to 0.
        assertTrue(idleUntil(() -> tab(hub, 2).equals("未结算(0)")));
    }

    @Test
    public void searchFindsByNameOrPhoneAndCollectsAndTransfersThere() {
        Activity main = home();
        Backend.Account other = otherCourier();
        Backend.SendOrder wang = order("王五", "13711112222");
        Backend.SendOrder zhao = order("赵六", "13733334444");
        collected("王小二", "13755556666");
        Activity hub = hub(main).get();
        AppRun.click(hub, R.id.rl_toSearch);
        ActivityController<SearchCollectExpressActivity> c =
                Robolectric.buildActivity(SearchCollectExpressActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        opened.add(c);
        Activity search = c.get();
        ListView found = search.findViewById(R.id.lv_information_get_parcel);

        AppRun.type(search, R.id.et_search, "王");
        AppRun.click(search, R.id.tv_search_confirm);
        // 王 matches both 王五 and 王小二 by name. One row shows a transfer button and the other a
        // detail button.
        rows(found, 2);
        assertEquals(View.VISIBLE, row(found, 1).findViewById(R.id.tv_collect_express_zhuan).getVisibility());
        assertTrue(row(found, 0).findViewById(R.id.tv_collect_express_detail) != null);

        // 3333 matches only 赵六's phone, 13733334444.
        AppRun.type(search, R.id.et_search, "3333");
        AppRun.click(search, R.id.tv_search_confirm);
        rows(found, 1);
        collect(c, found, 0, locker.qrUrl);
        shown(CollectExpressDialog.class).findViewById(R.id.bt_confirm).performClick();
        assertTrue(toasted("揽件成功！"));
        assertEquals(4, zhao.state);
        // The same search still finds one row, which now has a detail button because the order has
        // been collected.
        assertTrue(idleUntil(() -> found.getAdapter().getCount() == 1
                && row(found, 0).findViewById(R.id.tv_collect_express_detail) != null));

        AppRun.type(search, R.id.et_search, "王五");
        AppRun.click(search, R.id.tv_search_confirm);
        rows(found, 1);
        transfer(found, 0, other.phoneNumber);
        assertTrue(toasted("转单成功！"));
        assertEquals(other, wang.courier);
        // After the transfer, the order leaves this courier's results.
        rows(found, 0);
    }

    @Test
    public void theStandInsRefusalsReachTheirDialogs() {
        Activity main = home();
        Backend.SendOrder o = order("王五", "13711112222");
        Backend.SendOrder gone = order("赵六", "13733334444");
        backend.settle(collected("孙八", "13777778888"), 1.5);
        ActivityController<CollectExpressActivity> c = hub(main);
        ListView waiting = list(c.get(), WaitingCollectExpressFragment.class);
        rows(waiting, 2);

        // a locker code of another locker: the door stays shut, the stand-in says why
        collect(c, waiting, 1, backend.lockers.get(0).qrUrl);
        View failed = shown(HintDialogBase.class).getWindow().getDecorView();
        assertEquals("揽件失败", text(failed, R.id.tv_title));
        // The failure dialog names this test's locker, and the order stays in state 3.
        assertEquals("扫描的柜机不是订单所在的柜机，请扫描" + locker.name + "的二维码", text(failed, R.id.tv_content));
        assertEquals(3, o.state);
        failed.findViewById(R.id.bt_confirm).performClick();

        // an order the operator gave to someone else meanwhile: an error answer
        gone.courier = otherCourier();
        collect(c, waiting, 0, locker.qrUrl);
        View notHis = shown(HintDialogBase.class).getWindow().getDecorView();
        assertEquals("订单不存在", text(notHis, R.id.tv_content));
        assertEquals(3, gone.state);
        notHis.findViewById(R.id.bt_confirm).performClick();

        // Row 1 is still o. No account was made for this phone, so the backend refuses it, and o
        // keeps its courier.
        transfer(waiting, 1, "13912345678");
        View refused = shown(HintDialogBase.class).getWindow().getDecorView();
        assertEquals("转单失败", text(refused, R.id.tv_title));
        assertEquals("该手机号不是已认证的快递员", text(refused, R.id.tv_content));
        assertEquals(courier, o.courier);

        ListView got = list(c.get(), GetCollectExpressFragment.class);
        rows(got, 1);
        row(got, 0).findViewById(R.id.tv_collect_express_back).performClick();
        // Returning an order that has been settled is refused with a toast.
        assertTrue(toasted("订单已结算，不能退件"));
    }
}
