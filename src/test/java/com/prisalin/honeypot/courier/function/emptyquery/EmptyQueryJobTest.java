/*
 * Checks the empty-box query screen that Home's first tile opens. One test checks that a locker's
 * row shows its free boxes of each size and that the row's rent button starts the price screen
 * with that locker's data. The other checks that the empty hint shows when the courier may use no
 * locker. start gives each test a new process, its Backend and a logged-in courier, so lockers and
 * parcels are added to that Backend before the tile is tapped.
 */
package com.prisalin.honeypot.courier.function.emptyquery;

import static com.prisalin.honeypot.courier.AppRun.idleUntil;
import static com.prisalin.honeypot.courier.AppRun.text;
import static com.prisalin.honeypot.courier.AppRun.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.emptyquery.view.EmptyQueryActivity;
import com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity.LockerPriceActivity;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/** The empty-box query (Home's "空箱查询" tile), as the stand-in counts the boxes. */
@RunWith(RobolectricTestRunner.class)
public class EmptyQueryJobTest {

    /**
     * Position of the tile in Home's grid, passed to AppRun.tile.
     */
    private static final int EMPTY_QUERY_TILE = 0;

    private Backend backend;
    private Activity main;

    @Before
    public void start() {
        AppRun.newProcess();
        backend = AppRun.backend();
        main = AppRun.loginAsNewCourier(true);
    }

    /** The row that shows this locker, once the list holds it. */
    private static View row(Activity empty, Backend.Locker locker) {
        ListView list = empty.findViewById(R.id.lv_empty_query);
        // A one-element array lets the lambda hand the matching row back, since a lambda cannot
        // assign a local variable.
        View[] found = new View[1];
        // The list may still be loading when this is called, so idleUntil reruns the scan until
        // some row's machine name equals the locker's name; the assert fails if none ever does.
        assertTrue(idleUntil(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // getView with a null convertView builds a new row for each position, and only the
                // matching one is kept.
                View row = list.getAdapter().getView(i, null, list);
                if (text(row, R.id.tv_machine_name).equals(locker.name)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    @Test
    public void lockersShowTheirFreeBoxesAndRentOpensThePrices() {
        // The row is expected below to show 2, 3 and 3: the third count falls from 4 to 3 because
        // the next line puts a SMALL parcel into one of those boxes.
        Backend.Locker locker = backend.addLocker("空箱柜", 2, 3, 4);
        backend.placeParcel(AppRun.courier(), locker, Backend.SMALL, "EMS1234567890", "13966660000", 17);

        Activity empty = tile(main, EMPTY_QUERY_TILE);
        assertEquals(EmptyQueryActivity.class, empty.getClass());
        View row = row(empty, locker);
        assertEquals(locker.displayNo, text(row, R.id.tv_device_no));
        assertEquals("2", text(row, R.id.tv_large_number));
        assertEquals("3", text(row, R.id.tv_medium_number));
        assertEquals("3", text(row, R.id.tv_little_number));
        // The hint stays hidden while the list holds at least one locker.
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.tv_empty_hint).getVisibility());

        assertTrue(row.findViewById(R.id.tv_rent).performClick());
        // Runs the work the click posted to the main looper, so the started intent can be read
        // next.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rent = shadowOf(empty).getNextStartedActivity();
        assertEquals(LockerPriceActivity.class.getName(), rent.getComponent().getClassName());
        assertEquals(locker.name, rent.getStringExtra("deviceName"));
        // The id is cast to int to compare with getIntExtra, whose -1 default makes a missing
        // extra fail the assertion.
        assertEquals((int) locker.id, rent.getIntExtra("deviceId", -1));
        assertEquals(locker.displayNo, rent.getStringExtra("deviceNo"));
        assertEquals(2, rent.getIntExtra("largeNo", -1));
        assertEquals(3, rent.getIntExtra("mediumNo", -1));
        assertEquals(3, rent.getIntExtra("smallNo", -1));
    }

    @Test
    public void theEmptyHintShowsWhenTheCourierMayUseNoLocker() {
        // Waits until Home holds the courier's details, so the state change below comes after that
        // load.
        assertTrue(idleUntil(() -> UserInfoUtil.getUserDetail() != null));
        // the operator withdrew the courier's review after Home had loaded the courier
        AppRun.courier().courierState = 7;

        // The tile is tapped only after courierState was changed, so the query runs against the
        // changed account.
        Activity empty = tile(main, EMPTY_QUERY_TILE);
        assertTrue(idleUntil(() -> empty.findViewById(R.id.tv_empty_hint).getVisibility() == View.VISIBLE));
        // With the hint shown, the list holds no rows.
        assertEquals(0, ((ListView) empty.findViewById(R.id.lv_empty_query)).getAdapter().getCount());
    }
}
