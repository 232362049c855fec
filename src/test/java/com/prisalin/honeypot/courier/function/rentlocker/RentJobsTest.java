/*
 * Drives the locker-renting screens under Robolectric against the Backend object. Each test logs
 * in a new courier, opens the rent hub from Home's grid, picks a locker on the hub's first list to
 * reach its price screen, presses + on size rows, picks a day option and confirms. It then checks
 * the Backend's balance, free-box counts and contracts. The helpers chain in that order: openHub
 * feeds openPrices, which waits for the three price rows before add can press them. Lockers and
 * contracts live on the Backend and are changed directly, so giveBack ends this courier's
 * contracts after each test.
 */
package com.prisalin.honeypot.courier.function.rentlocker;

import static com.prisalin.honeypot.courier.AppRun.click;
import static com.prisalin.honeypot.courier.AppRun.next;
import static com.prisalin.honeypot.courier.AppRun.text;
import static com.prisalin.honeypot.courier.AppRun.toast;
import static com.prisalin.honeypot.courier.AppRun.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity.LockerPriceActivity;
import com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity.RentActivity;
import com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity.RentLockInformationActivity;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import standin.Backend;

/** Renting boxes on a locker, from Home's "租用格口" tile, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RentJobsTest {

    /**
     * Set in start from AppRun; tests read and write its lockers and contracts directly to arrange
     * each case and to check what the app did.
     */
    private Backend backend;
    /**
     * Matched by reference (==) in giveBack and rentRefusals, and tests set its accountBalance
     * directly before renting.
     */
    private Backend.Account courier;
    private Activity main;

    @Before
    public void start() {
        AppRun.newProcess();
        backend = AppRun.backend();
        main = AppRun.loginAsNewCourier(true);
        courier = AppRun.courier();
        // assertTrue fails setup when idleUntil reports that Home never stored a user detail with
        // courier state 11.
        assertTrue(AppRun.idleUntil(() -> UserInfoUtil.getUserDetail() != null
                && UserInfoUtil.getUserDetail().getCourierState() == 11));
    }

    /** The boxes this test rented go back to the locker, for the tests that follow. */
    @After
    public void giveBack() {
        for (Backend.Contract contract : backend.contracts) {
            if (contract.courier == courier) {
                // An endTime one millisecond in the past marks the contract ended, the same way
                // the expiry step in the rent test does.
                contract.endTime = System.currentTimeMillis() - 1;
                // Clearing rentedBy on each box of the contract hands the box back.
                contract.boxes.forEach(box -> box.rentedBy = null);
            }
        }
    }

    /** A locker with a free large and a free small box (other tests' parcels may fill some). */
    private Backend.Locker lockerWithFreeBoxes() {
        // Takes the first locker, in Backend order, with both sizes free; if none qualifies the
        // AssertionError fails the test at once.
        return backend.lockers.stream()
                .filter(l -> l.free(Backend.LARGE) > 0 && l.free(Backend.SMALL) > 0)
                .findFirst().orElseThrow(AssertionError::new);
    }

    /** Home's tile (position 2) opens the rent hub. */
    private Activity openHub() {
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, 2, 2);
        // next(main) is the activity started by the tile click; the class check proves position 2
        // is the rent hub.
        Activity hub = next(main);
        assertEquals(RentActivity.class, hub.getClass());
        return hub;
    }

    /** The list's row at this position, as its adapter makes it. */
    private static View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // Passing null asks the adapter for a new view, so the row shows the adapter's data at the
        // moment of the call, and clicks on it go to whatever listeners the adapter set.
        return list.getAdapter().getView(position, null, list);
    }

    private static int count(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        // Returns 0 while the list has no adapter yet, so idleUntil can poll it before data
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The hub's first tab lists the lockers; a row's rent button opens the price screen for it. */
    private Activity openPrices(Activity hub, Backend.Locker locker) {
        // Rows are taken to follow backend.lockers order; the name check below confirms the row at
        // this index is the locker.
        int index = backend.lockers.indexOf(locker);
        // Waits until every locker has a row, so index is in range for row().
        assertTrue(AppRun.idleUntil(() -> count(hub, R.id.lv_common_machine) == backend.lockers.size()));
        View row = row(hub, R.id.lv_common_machine, index);
        assertEquals(locker.name, text(row, R.id.tv_machine_name));
        // Both counts are compared as strings, so 3 free boxes must show as "3".
        assertEquals(String.valueOf(locker.free(Backend.LARGE)), text(row, R.id.tv_large_number));
        assertEquals(String.valueOf(locker.free(Backend.SMALL)), text(row, R.id.tv_little_number));
        row.findViewById(R.id.tv_rent).performClick();
        Activity prices = next(hub);
        assertEquals(LockerPriceActivity.class, prices.getClass());
        // Three rows: small, medium and large at positions 0 to 2, as add relies on.
        assertTrue(AppRun.idleUntil(() -> count(prices, R.id.lv_rent_locker) == 3));
        return prices;
    }

    /** Presses + on the price screen's row: 0 small, 1 medium, 2 large. */
    private static void add(Activity prices, int position, int times) {
        for (int i = 0; i < times; i++) {
            // Each press builds the row again through row(), so it acts on a view made from the
            // adapter's current state.
            row(prices, R.id.lv_rent_locker, position).findViewById(R.id.tv_number_add).performClick();
        }
    }

    @Test
    public void hubListsTheLockersAndOpensTheirPrices() {
        // Index 1 checks the row mapping beyond the first position.
        Backend.Locker locker = backend.lockers.get(1);
        Activity prices = openPrices(openHub(), locker);

        assertEquals(locker.name, ((TextView) prices.findViewById(R.id.tv_machine_name)).getText().toString());
        // The row shows ￥ then the price as a float, so a price of 5 reads "￥5.0".
        assertEquals("￥" + (float) locker.contractPrices[Backend.SMALL], text(row(prices, R.id.lv_rent_locker, 0), R.id.tv_price));
        assertEquals("￥" + (float) locker.contractPrices[Backend.LARGE], text(row(prices, R.id.lv_rent_locker, 2), R.id.tv_price));
    }

    @Test
    public void rentTakesTheTotalFromTheBalanceAndListsTheContractWithItsDoors() {
        // Setting the balance fixes the start point for the deduction checked below.
        courier.accountBalance = 200;
        Backend.Locker locker = lockerWithFreeBoxes();
        int freeLarge = locker.free(Backend.LARGE);
        Activity prices = openPrices(openHub(), locker);
        add(prices, 2, 1);
        add(prices, 0, 1);
        click(prices, R.id.ll_rent_day14);
        // Total is (large price + small price) × 14; prices 3 and 2 give 70, shown as "¥ 70.0" (a
        // different sign, with a space, than the rows use).
        double total = (locker.contractPrices[Backend.LARGE] + locker.contractPrices[Backend.SMALL]) * 14;
        assertEquals("¥ " + (float) total, ((TextView) prices.findViewById(R.id.tv_total_money)).getText().toString());

        click(prices, R.id.take_in_rl_deliver_confirm);

        assertTrue(toasted("租用格口成功！"));
        assertTrue(prices.isFinishing());
        // The balance drops by exactly the total, with 0.001 allowed for double rounding.
        assertEquals(200 - total, courier.accountBalance, 0.001);
        // One + on the large row means exactly one fewer large box is free.
        assertEquals(freeLarge - 1, locker.free(Backend.LARGE));

        // the hub's second tab lists the contract; its row opens the doors
        Activity hub = openHub();
        // The second list holds this courier's contracts; the new courier has only the one just
        // made.
        assertTrue(AppRun.idleUntil(() -> count(hub, R.id.lv_rent_machine_order) == 1));
        View contract = row(hub, R.id.lv_rent_machine_order, 0);
        assertEquals(locker.name, text(contract, R.id.tv_machine_name));
        // One large and one small box, matching the two + presses.
        assertEquals("1", text(contract, R.id.tv_large_number));
        assertEquals("1", text(contract, R.id.tv_little_number));
        contract.findViewById(R.id.ll_title).performClick();
        Activity doors = next(hub);
        assertEquals(RentLockInformationActivity.class, doors.getClass());
        // One door row per rented box; row 0 is the large box, still shown idle.
        assertEquals(2, count(doors, R.id.lv_rent_locker_information));
        View door = row(doors, R.id.lv_rent_locker_information, 0);
        assertEquals("大", text(door, R.id.tv_locker_style));
        assertEquals("空闲中", text(door, R.id.tv_locker_state));

        // once the contract has ended, its row says so and the boxes are free again
        backend.contracts.get(backend.contracts.size() - 1).endTime = System.currentTimeMillis() - 1;
        Activity later = openHub();
        assertTrue(AppRun.idleUntil(() -> count(later, R.id.lv_rent_machine_order) == 1));
        row(later, R.id.lv_rent_machine_order, 0).findViewById(R.id.ll_title).performClick();
        // Tapping an ended contract only toasts: no activity starts, and the large box counts as
        // free again with no release call from the app.
        assertEquals("订单已经失效！", toast());
        assertNull(shadowOf(later).peekNextStartedActivity());
        assertEquals(freeLarge, locker.free(Backend.LARGE));
    }

    @Test
    public void pricesAddUpInALanguageThatWritesADecimalComma() {
        Locale before = Locale.getDefault();
        // The German locale writes decimals with a comma, while Float's toString in the expected
        // text always uses a dot, so the screen's total must match the dot form.
        Locale.setDefault(Locale.GERMANY);
        try {
            Backend.Locker locker = lockerWithFreeBoxes();
            Activity prices = openPrices(openHub(), locker);
            add(prices, 0, 1);
            click(prices, R.id.ll_rent_day6);
            assertEquals("¥ " + (float) (locker.contractPrices[Backend.SMALL] * 6), text(prices, R.id.tv_total_money));
        } finally {
            // Restored in finally so a failure does not leave later tests in the German locale.
            Locale.setDefault(before);
        }
    }

    @Test
    public void rentRefusals() {
        // A balance of 1 sits below the total chosen later, as the refusal check shows.
        courier.accountBalance = 1;
        Backend.Locker locker = lockerWithFreeBoxes();
        Activity prices = openPrices(openHub(), locker);

        // Confirming with nothing chosen reports the missing days first; the box count is only
        // checked once a day option is set.
        click(prices, R.id.take_in_rl_deliver_confirm);
        assertEquals("请选择租用天数！", toast());
        click(prices, R.id.ll_rent_day6);
        click(prices, R.id.take_in_rl_deliver_confirm);
        assertEquals("请选择格口数量！", toast());

        // no more boxes than are free
        int free = locker.free(Backend.LARGE);
        // One press more than there are free large boxes; the shown number stops at free.
        add(prices, 2, free + 1);
        assertEquals(String.valueOf(free), text(row(prices, R.id.lv_rent_locker, 2), R.id.tv_number));

        // the balance does not cover the total: the stand-in refuses and nothing is rented
        click(prices, R.id.take_in_rl_deliver_confirm);
        assertTrue(toasted("余额不足，请充值"));
        assertFalse(prices.isFinishing());
        // On refusal nothing changes: balance still 1, free count unchanged and no contract for
        // this courier.
        assertEquals(1, courier.accountBalance, 0.001);
        assertEquals(free, locker.free(Backend.LARGE));
        assertTrue(backend.contracts.stream().noneMatch(c -> c.courier == courier));
    }
}
