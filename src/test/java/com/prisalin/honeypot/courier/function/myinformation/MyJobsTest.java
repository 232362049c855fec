/*
 * Checks the My tab and the screens it opens: the courier's name, phone and balance shown on the
 * tab, the wallet, personal-data and settings screens it starts, and the company screen reached
 * from personal data. start gives each test a new process, and each test logs in a new courier
 * first.
 */
package com.prisalin.honeypot.courier.function.myinformation;

import static com.prisalin.honeypot.courier.AppRun.click;
import static com.prisalin.honeypot.courier.AppRun.idleUntil;
import static com.prisalin.honeypot.courier.AppRun.next;
import static com.prisalin.honeypot.courier.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.personinformation.personaldata.view.PersonalCompanyActivity;
import com.prisalin.honeypot.courier.function.personinformation.personaldata.view.PersonalDataActivity;
import com.prisalin.honeypot.courier.function.setting.view.SettingActivity;
import com.prisalin.honeypot.courier.function.wallet.view.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The My tab and the personal data screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    @Before
    public void start() {
        AppRun.newProcess();
    }

    /**
     * Clicks the view and returns the class name of the activity it started; reading it removes it
     * from the queue, so the next call sees only its own screen.
     */
    private static String opened(Activity from, int id) {
        click(from, id);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myTabShowsTheDetailsAndOpensWalletPersonalDataAndSettings() {
        Activity main = AppRun.loginAsNewCourier(true);
        // The balance is changed on Backend after login and is expected to show with two decimals,
        // as "12.50元".
        AppRun.courier().accountBalance = 12.5;

        click(main, R.id.ll_my);
        // Waits until the tab shows the courier's phone, since the details load after the tab
        // opens.
        assertTrue(idleUntil(() -> AppRun.courier().phoneNumber.equals(text(main, R.id.tv_phone))));
        assertEquals("张三", text(main, R.id.tv_real_name));
        assertEquals("12.50元", text(main, R.id.tv_account_balance));

        assertEquals(WalletActivity.class.getName(), opened(main, R.id.rl_wallet));
        assertEquals(PersonalDataActivity.class.getName(), opened(main, R.id.rl_personal_data));
        assertEquals(SettingActivity.class.getName(), opened(main, R.id.rl_setting));
    }

    @Test
    public void personalDataOpensTheCompanyScreen() {
        Activity main = AppRun.loginAsNewCourier(true);
        click(main, R.id.ll_my);
        click(main, R.id.rl_personal_data);
        Activity personal = next(main);
        assertEquals(PersonalDataActivity.class, personal.getClass());

        click(personal, R.id.rl_company_title);
        Activity company = next(personal);
        assertEquals(PersonalCompanyActivity.class, company.getClass());
        // The company screen's grid has seven entries.
        assertEquals(7, ((GridView) company.findViewById(R.id.grid_view)).getAdapter().getCount());
        click(company, R.id.iv_back);
        // The back button finishes the company screen.
        assertTrue(company.isFinishing());
    }
}
