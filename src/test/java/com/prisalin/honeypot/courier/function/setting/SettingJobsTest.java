/*
 * Checks the Settings screen and the screens it opens. settings() logs in, waits until
 * UserInfoUtil holds a user detail, taps My and then Settings, and records the courier's phone,
 * which the password and feedback tests type or compare later. open() clicks a view and asserts
 * the class of the activity it starts. Each test begins with AppRun.newProcess; the Backend's
 * smsLog and feedback list show what the app sent.
 */
package com.prisalin.honeypot.courier.function.setting;

import static com.prisalin.honeypot.courier.AppRun.click;
import static com.prisalin.honeypot.courier.AppRun.idleUntil;
import static com.prisalin.honeypot.courier.AppRun.next;
import static com.prisalin.honeypot.courier.AppRun.text;
import static com.prisalin.honeypot.courier.AppRun.toast;
import static com.prisalin.honeypot.courier.AppRun.toasted;
import static com.prisalin.honeypot.courier.AppRun.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.login.view.activityui.AgreementActivity;
import com.prisalin.honeypot.courier.function.login.view.activityui.LoginActivity;
import com.prisalin.honeypot.courier.function.mainui.MainActivity;
import com.prisalin.honeypot.courier.function.personinformation.modifymobile.view.ModifyMobileActivity;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.view.ModifyPasswordActivity;
import com.prisalin.honeypot.courier.function.setting.view.SettingActivity;
import com.prisalin.honeypot.courier.function.setting.view.SuggestActivity;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.dailog.HintDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;

/** Settings and feedback, reached through the My tab after a login against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    private Backend backend;
    private Activity main;
    /**
     * Set only inside settings(), so it is valid only after that call.
     */
    private String phone;

    @Before
    public void start() {
        AppRun.newProcess();
        backend = AppRun.backend();
    }

    /** Logs in, waits for Home to save the courier's details, then opens Settings from My. */
    private Activity settings() {
        main = AppRun.loginAsNewCourier(true);
        phone = AppRun.courier().phoneNumber;
        // Settings opens only after a detail is stored; the logout test later checks that it was
        // cleared.
        assertTrue(idleUntil(() -> UserInfoUtil.getUserDetail() != null));
        click(main, R.id.ll_my);
        click(main, R.id.rl_setting);
        Activity settings = next(main);
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    /**
     * Clicks the view, takes the activity started from it and asserts its class; the caller gets
     * that activity for further steps.
     */
    private static Activity open(Activity from, int id, Class<?> expected) {
        click(from, id);
        Activity opened = next(from);
        assertEquals(expected, opened.getClass());
        return opened;
    }

    @Test
    public void settingsShowTheVersionTheTermsAndTheMobileScreen() {
        Activity settings = settings();
        // Matched exactly, so a change to the version label fails this line.
        assertEquals("版本号:1.0", text(settings, R.id.tv_version));

        open(settings, R.id.rl_service, AgreementActivity.class);
        // The terms screen stays open; the next click still goes to Settings, which starts the
        // mobile screen.
        Activity mobile = open(settings, R.id.rl_modification_phone, ModifyMobileActivity.class);
        click(mobile, R.id.iv_back);
        assertTrue(mobile.isFinishing());
    }

    @Test
    public void logOutClearsTheSavedUserOpensLoginAndClosesMain() {
        Activity settings = settings();

        // Logout must clear the saved login and the detail and finish both Settings and Main.
        open(settings, R.id.rl_login_out, LoginActivity.class);

        assertNull(UserInfoUtil.getUserInfo());
        assertNull(UserInfoUtil.getUserDetail());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void changingThePasswordLogsOutAndTheNewOneLogsIn() {
        Activity settings = settings();
        Activity modify = open(settings, R.id.rl_modification_password, ModifyPasswordActivity.class);
        // Settings passes type 1, and the code request shows in smsLog as the phone followed by "
        // type 1 ".
        assertEquals(1, modify.getIntent().getIntExtra("type", -1));
        type(modify, R.id.et_input_phone_number, phone);
        click(modify, R.id.iv_input_step_qr);
        assertTrue(idleUntil(() -> backend.smsLog.stream().anyMatch(l -> l.startsWith(phone + " type 1 "))));
        AppRun.settle();
        // lastCode gives the latest code sent to this phone.
        type(modify, R.id.et_input_verification_code, backend.lastCode(phone));
        type(modify, R.id.et_input_new_password, "new789");
        type(modify, R.id.et_input_new_password_again, "new789");
        click(modify, R.id.rl_confirm);

        // A successful change opens Login and finishes Main and Settings, like logout does.
        Activity login = next(modify);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("修改密码成功！", toast());
        assertNull(UserInfoUtil.getUserInfo());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());

        type(login, R.id.et_user_name, phone);
        type(login, R.id.et_password, "new789");
        // The agreement box must be ticked before the login with the new password reaches Main.
        click(login, R.id.iv_agree);
        click(login, R.id.bt_login);
        assertEquals(MainActivity.class, next(login).getClass());
    }

    @Test
    public void bindingWeChatWithoutWeChatInstalledSendsNothing() {
        Activity settings = settings();
        assertEquals("未绑定微信", text(settings, R.id.we_chat_account));

        click(settings, R.id.rl_bind_we_chat);

        assertEquals("您手机尚未安装微信，请安装后再登录", toast());
        // With WeChat absent only the toast appears: no HintDialog and no started activity.
        assertFalse(ShadowDialog.getLatestDialog() instanceof HintDialog);
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void feedbackIsSentOnlyWhenGivenAndAtMost500Characters() {
        Activity suggest = open(settings(), R.id.rl_suggest, SuggestActivity.class);
        // Size before any submit, so the last check can prove exactly one entry was added.
        int kept = backend.feedback.size();

        click(suggest, R.id.tv_submit);
        assertEquals("请输入需要反馈的内容", toast());

        type(suggest, R.id.et_suggest, "柜门有时打不开");
        // The counter shows typed characters over 500: the 7 characters give "7/500".
        assertEquals("7/500", text(suggest, R.id.tv_contentCount));
        click(suggest, R.id.tv_submit);
        assertTrue(toasted("您的反馈已提交成功"));
        // Each stored entry is the phone and then the text.
        assertArrayEquals(new String[]{phone, "柜门有时打不开"}, backend.feedback.get(backend.feedback.size() - 1));

        // 501 characters give a typing toast, and the submit is refused, so the list grows by only
        // the one earlier entry.
        type(suggest, R.id.et_suggest, "长".repeat(501));
        assertEquals("最多可输入500字哦", toast());
        click(suggest, R.id.tv_submit);
        assertTrue(toasted("反馈内容不能超过500字"));
        assertEquals(kept + 1, backend.feedback.size());
    }
}
