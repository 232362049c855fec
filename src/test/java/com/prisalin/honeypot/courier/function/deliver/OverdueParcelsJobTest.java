/*
 * Tests the one-key renewal of a locker's overdue parcels. start adds a locker with 30 small
 * boxes, and overdue places parcels aged past the deposit limit. overdueList walks from Home
 * through the deliver screen's overdue dialog to SingleMachineRetentionActivity at a chosen
 * balance. The tests then renew everything at once and check the Backend's balance, its last pay
 * record and which parcels are still overdue, or check that too little balance leads to
 * RechargeActivity.
 */
package com.prisalin.honeypot.courier.function.deliver;

import static com.prisalin.honeypot.courier.AppRun.click;
import static com.prisalin.honeypot.courier.AppRun.idleUntil;
import static com.prisalin.honeypot.courier.AppRun.next;
import static com.prisalin.honeypot.courier.AppRun.notice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.deliver.view.DeliverNewActivity;
import com.prisalin.honeypot.courier.function.deliver.view.SingleMachineRetentionActivity;
import com.prisalin.honeypot.courier.function.wallet.view.RechargeActivity;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

import standin.Backend;

/** A locker's overdue parcels and their one-key renewal, from the deliver screen's overdue dialog. */
@RunWith(RobolectricTestRunner.class)
public class OverdueParcelsJobTest {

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
        // 30 small boxes leave room for the 22 parcels of the paging test.
        locker = backend.addLocker("超时柜", 1, 1, 30);
    }

    /** A parcel a delivery put into a small box, lying there longer than the stand-in's deposit time. */
    private Backend.Parcel overdue(Backend.Locker in) {
        // A random waybill keeps one test's parcels from sharing a number; nextInt gives up to
        // nine digits, which are zero-padded to ten.
        Backend.Parcel parcel = backend.placeParcel(courier, in, Backend.SMALL,
                "ZT" + String.format("%010d", new Random().nextInt(1000000000)), "13977770000", 4);
        // Sitting one minute past the deposit limit makes Backend.isOverdue true.
        parcel.depositTime -= backend.depositMillis + 60_000;
        return parcel;
    }

    /** Home's scan with the locker's code handed in, the deliver screen's overdue dialog confirmed. */
    private Activity overdueList(double balance) {
        courier.accountBalance = balance;
        // The camera permission lets Home's scan start.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(idleUntil(() -> UserInfoUtil.getUserDetail() != null));
        click(main, R.id.rl_deliver);
        AppRun.scanned(main, locker.qrUrl);
        Activity deliver = next(main);
        assertEquals(DeliverNewActivity.class, deliver.getClass());
        assertTrue(idleUntil(() -> notice().startsWith("注意：有")));
        // Waits until the loaded user detail carries the balance set above, so the renewal works
        // from it.
        assertTrue(idleUntil(() -> UserInfoUtil.getUserDetail().getAccountBalance() == balance));
        // Confirming the overdue dialog opens the retention list.
        AppRun.clickInDialog(R.id.bt_confirm);
        Activity retention = next(deliver);
        assertEquals(SingleMachineRetentionActivity.class, retention.getClass());
        return retention;
    }

    @Test
    public void theLockersOverdueParcelsPageAndAreRenewedFromTheBalance() {
        // 21 overdue parcels are one more than a page of 20.
        for (int i = 0; i < 21; i++) {
            overdue(locker);
        }
        // fresh is not aged, so it must stay out of the renewal.
        Backend.Parcel fresh = backend.placeParcel(courier, locker, Backend.SMALL, "ZT0000000001", "13977770001", 4);
        // A second locker with one small box holds an overdue parcel that renewing this locker
        // must leave alone.
        Backend.Locker other = backend.addLocker("别的超时柜", 0, 0, 1);
        Backend.Parcel elsewhere = overdue(other);

        Activity retention = overdueList(20);
        ListView list = retention.findViewById(R.id.lv_information_retention);
        assertTrue(idleUntil(() -> list.getAdapter().getCount() == 20));
        // Selecting the last of the 20 rows and pulling up loads the second page with the 21st.
        list.setSelection(19);
        AppRun.pull((View) list.getParent(), false);
        assertTrue(idleUntil(() -> list.getAdapter().getCount() == 21));

        click(retention, R.id.tv_xuyue);
        // 21 parcels cost 16.8, which is 0.80 each.
        assertEquals("您一共有21个包裹一键续期，总计收费16.8元，是否确定一键续期", notice());
        AppRun.clickInDialog(R.id.bt_confirm);
        assertTrue(idleUntil(() -> notice().equals("续期成功了哦，请您联系用户及时取回包裹！")));
        // 20 − 16.8 = 3.2.
        assertEquals(3.2, courier.accountBalance, 0.001);
        // The renewal writes a pay record whose expensesType is 11.
        assertEquals(11, backend.payRecords.get(backend.payRecords.size() - 1).expensesType);
        assertTrue(noneOverdue());
        assertTrue(backend.isOverdue(elsewhere));
        assertFalse(backend.isOverdue(fresh));
        // Confirming the success dialog closes the retention screen.
        AppRun.clickInDialog(R.id.bt_confirm);
        assertTrue(retention.isFinishing());
    }

    @Test
    public void tooLittleBalanceLeadsToRecharge() {
        // One overdue parcel at 0.80 costs more than the balance of 0.5.
        Backend.Parcel late = overdue(locker);
        Activity retention = overdueList(0.5);
        ListView list = retention.findViewById(R.id.lv_information_retention);
        assertTrue(idleUntil(() -> list.getAdapter().getCount() == 1));

        click(retention, R.id.tv_xuyue);
        assertEquals("您的可用余额不足，请再充值后再进行一键续期的功能！", notice());
        AppRun.clickInDialog(R.id.bt_confirm);
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(retention).getNextStartedActivity().getComponent().getClassName());
        // Nothing was renewed and nothing was charged.
        assertTrue(backend.isOverdue(late));
        assertEquals(0.5, courier.accountBalance, 0.001);
    }

    /** Whether none of the courier's parcels in the locker is overdue any more. */
    private boolean noneOverdue() {
        for (Backend.Parcel p : backend.parcels) {
            // Compares by reference, so only this courier's parcels in this locker count.
            if (p.courier == courier && p.locker == locker && backend.isOverdue(p)) {
                return false;
            }
        }
        return true;
    }
}
