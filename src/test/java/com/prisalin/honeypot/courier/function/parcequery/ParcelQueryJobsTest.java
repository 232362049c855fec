package com.prisalin.honeypot.courier.function.parcequery;

import static com.prisalin.honeypot.courier.AppRun.click;
import static com.prisalin.honeypot.courier.AppRun.idleUntil;
import static com.prisalin.honeypot.courier.AppRun.next;
import static com.prisalin.honeypot.courier.AppRun.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.parcequery.view.uiactivity.ParcelQueryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import standin.Backend;

/** The parcel query jobs (Home's "包裹查询" tile), on parcels that deliveries put on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ParcelQueryJobsTest {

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
        locker = backend.addLocker("包裹查询柜", 1, 1, 30);
    }

    /** A parcel a delivery put into a small box of the locker. */
    private Backend.Parcel delivered(String phone) {
        return backend.placeParcel(courier, locker, Backend.SMALL,
                "YT" + String.format("%010d", new Random().nextInt(1000000000)), phone, 3);
    }

    private void makeOverdue(Backend.Parcel parcel) {
        parcel.depositTime -= backend.depositMillis + 60_000;
    }

    private static HashSet<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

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
        assertEquals(set(second.expressNo, first.expressNo), new HashSet<>(waybills(query, R.id.lv_information_waiting)));
        assertEquals(Arrays.asList(late.expressNo), waybills(query, R.id.lv_information_retention));
        assertEquals(Arrays.asList(taken.expressNo), waybills(query, R.id.lv_information_get_parcel));

        // the receiver takes one out at the locker: it moves to "picked up"
        backend.takeOut(first);
        Activity again = tile(main, PARCEL_QUERY_TILE);
        assertTrue(idleUntil(() -> tab(again, 0).equals("待取件(1)") && tab(again, 2).equals("已取件(2)")));
        assertEquals(Arrays.asList(second.expressNo), waybills(again, R.id.lv_information_waiting));
    }
}
