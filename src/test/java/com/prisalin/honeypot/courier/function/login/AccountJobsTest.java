/*
 * Runs each account job from the app's launch: registering with an SMS code, logging in with a
 * password or an SMS code, resetting a forgotten password, reopening with a saved login, and the
 * terms and privacy pages. start gives each test a new process, its Backend and a random phone
 * number, so every test works on a fresh account. register is the usual first step and returns the
 * login screen it lands on, which loginWithPassword then fills. Results are read from toasts, the
 * next started activity, the saved UserInfo and token, and Backend's accounts and SMS log.
 */
package com.prisalin.honeypot.courier.function.login;

import static com.prisalin.honeypot.courier.AppRun.click;
import static com.prisalin.honeypot.courier.AppRun.next;
import static com.prisalin.honeypot.courier.AppRun.toast;
import static com.prisalin.honeypot.courier.AppRun.toasted;
import static com.prisalin.honeypot.courier.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.jyn.vcview.VerificationCodeView;
import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.function.login.view.activityui.AgreementActivity;
import com.prisalin.honeypot.courier.function.login.view.activityui.LoginActivity;
import com.prisalin.honeypot.courier.function.login.view.activityui.LoginCodeStepOneActivity;
import com.prisalin.honeypot.courier.function.login.view.activityui.LoginWithCodeActivity;
import com.prisalin.honeypot.courier.function.login.view.activityui.PrivacyAgreementActivity;
import com.prisalin.honeypot.courier.function.login.view.activityui.RegisterActivity;
import com.prisalin.honeypot.courier.function.mainui.MainActivity;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.view.ModifyPasswordActivity;
import com.prisalin.honeypot.courier.utils.TokenUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.savedata.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import standin.Backend;

/** The account jobs, each from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Backend backend;
    private String phone;

    @Before
    public void start() {
        AppRun.newProcess();
        backend = AppRun.backend();
        // Builds an 11-digit number from a random 8-digit suffix padded with zeros; for example
        // nextInt giving 42 yields "13900000042". That passes the app's phone check, which refuses
        // "12345" below.
        phone = "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** Registers through RegisterActivity, from the login screen; returns the login screen it opens. */
    private Activity register(Activity login, String password) {
        // The steps must keep this order: the code is requested, then Backend is polled until it
        // has recorded one for this phone, and only then is that code typed in.
        Activity register = openFrom(login, R.id.tv_register_now, RegisterActivity.class);
        type(register, R.id.take_in_et_phone_number, phone);
        click(register, R.id.iv_input_phone_qr);
        assertTrue(AppRun.idleUntil(() -> backend.lastCode(phone) != null));
        // Lets the remaining work from the code request finish before the form is filled in.
        AppRun.settle();
        type(register, R.id.et_input_phone_verification_code, backend.lastCode(phone));
        type(register, R.id.et_user_password, password);
        type(register, R.id.et_user_password_again, password);
        // Ticks the agreement box, which login refuses to proceed without, as
        // passwordLoginRefusals shows.
        click(register, R.id.iv_agree);
        click(register, R.id.rl_confirm_register);
        // The activity register starts after success is the login screen, and the success toast is
        // checked after it opens.
        Activity back = next(register);
        assertEquals("注册成功！", toast());
        return back;
    }

    /**
     * Clicks the view, takes the activity that click started and fails unless it is of the
     * expected class.
     */
    private static Activity openFrom(Activity from, int id, Class<?> expected) {
        click(from, id);
        Activity opened = next(from);
        assertEquals(expected, opened.getClass());
        return opened;
    }

    /**
     * Returns the same login screen, so a caller can either call next on it to get what a
     * successful login opened or read the toast of a refusal.
     */
    private Activity loginWithPassword(Activity login, String password) {
        type(login, R.id.et_user_name, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.iv_agree);
        click(login, R.id.bt_login);
        return login;
    }

    @Test
    public void registerCreatesTheAccountAndReturnsToLogin() {
        Activity login = AppRun.launchAgreed();
        assertEquals(LoginActivity.class, login.getClass());

        Activity back = register(login, "abc123");

        assertEquals(LoginActivity.class, back.getClass());
        assertNotNull(backend.account(phone));
    }

    @Test
    public void registerRefusesBadInput() {
        // Each click stops at the first bad field, so the toasts come in the order of the checks:
        // phone format, then code, then matching passwords.
        Activity register = openFrom(AppRun.launchAgreed(), R.id.tv_register_now, RegisterActivity.class);
        type(register, R.id.take_in_et_phone_number, "12345");
        click(register, R.id.rl_confirm_register);
        assertEquals("请输入正确手机号码！", toast());

        type(register, R.id.take_in_et_phone_number, phone);
        click(register, R.id.rl_confirm_register);
        assertEquals("请输入验证码！", toast());

        type(register, R.id.et_input_phone_verification_code, "123456");
        type(register, R.id.et_user_password, "abc123");
        type(register, R.id.et_user_password_again, "abc124");
        click(register, R.id.rl_confirm_register);
        assertEquals("两次密码输入不一致！", toast());
        // No account exists for the phone after all three refusals.
        assertEquals(null, backend.account(phone));
    }

    @Test
    public void passwordLoginSavesTheLoginAndOpensMain() {
        Activity login = register(AppRun.launchAgreed(), "abc123");

        Activity main = next(loginWithPassword(login, "abc123"));

        assertEquals(MainActivity.class, main.getClass());
        UserInfo saved = UserInfoUtil.getUserInfo();
        assertEquals(phone, saved.getPhoneNumber());
        String token = TokenUtil.getInstance().getAccessToken();
        // The token TokenUtil holds is expected to differ from the accessToken saved in UserInfo.
        assertNotEquals(token, saved.getAccessToken());
        // later calls carry the token: the home screen's details call is answered for this user
        assertTrue(AppRun.idleUntil(() -> UserInfoUtil.getUserDetail() != null
                && phone.equals(UserInfoUtil.getUserDetail().getPhoneNumber())));
    }

    @Test
    public void passwordLoginRefusals() {
        Activity login = register(AppRun.launchAgreed(), "abc123");
        // Clicking before typing anything shows the refusals in order: phone, password, agreement,
        // and finally the wrong password, which Backend refuses.
        click(login, R.id.bt_login);
        assertEquals("请输入手机号码！", toast());
        type(login, R.id.et_user_name, phone);
        click(login, R.id.bt_login);
        assertEquals("请输入正确密码！", toast());
        type(login, R.id.et_password, "abc999");
        click(login, R.id.bt_login);
        assertEquals("请阅读用户隐私协议并同意！", toast());

        click(login, R.id.iv_agree);
        click(login, R.id.bt_login);
        assertTrue(toasted("用户名或密码错误"));
        // A refused login saves no UserInfo.
        assertEquals(null, UserInfoUtil.getUserInfo());
    }

    @Test
    public void smsCodeLoginOpensMain() {
        Activity login = register(AppRun.launchAgreed(), "abc123");
        Activity stepOne = openFrom(login, R.id.tv_toCodeLogin, LoginCodeStepOneActivity.class);
        type(stepOne, R.id.et_user_name, phone);
        click(stepOne, R.id.iv_agree);
        click(stepOne, R.id.bt_login);
        Activity withCode = next(stepOne);
        assertEquals(LoginWithCodeActivity.class, withCode.getClass());
        // Keeps the count-down text so a later change in it can be detected.
        String firstTime = ((android.widget.TextView) withCode.findViewById(R.id.tv_time)).getText().toString();

        // Picks a code that differs from the one Backend sent: "111111" if the real code is
        // "000000", otherwise "000000".
        codeInput(withCode).setText("000000".equals(backend.lastCode(phone)) ? "111111" : "000000");
        assertTrue(toasted("验证码错误"));
        // Three seconds on the main looper move the count-down, so tv_time no longer shows its
        // first text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(firstTime, ((android.widget.TextView) withCode.findViewById(R.id.tv_time)).getText().toString());
        // the resend stays shut while the count-down runs
        assertTrue(!withCode.findViewById(R.id.tv_getCode).isClickable());

        // Typing the right code into the same view completes the login without another tap.
        codeInput(withCode).setText(backend.lastCode(phone));
        assertEquals(MainActivity.class, next(withCode).getClass());
        assertEquals(phone, UserInfoUtil.getUserInfo().getPhoneNumber());
    }

    /**
     * The code is typed into the first child of the VerificationCodeView, cast to EditText.
     */
    private static EditText codeInput(Activity withCode) {
        VerificationCodeView view = withCode.findViewById(R.id.codeView);
        return (EditText) view.getChildAt(0);
    }

    @Test
    public void forgottenPasswordSetsTheNewOneForLogin() {
        Activity login = register(AppRun.launchAgreed(), "abc123");
        Activity modify = openFrom(login, R.id.tv_forget_password, ModifyPasswordActivity.class);
        type(modify, R.id.et_input_phone_number, phone);
        click(modify, R.id.iv_input_step_qr);
        // The code request is recognized by an SMS log entry that starts with the phone followed
        // by " type 1 ".
        assertTrue(AppRun.idleUntil(() -> backend.smsLog.stream().anyMatch(l -> l.startsWith(phone + " type 1 "))));
        AppRun.settle();
        type(modify, R.id.et_input_verification_code, backend.lastCode(phone));
        type(modify, R.id.et_input_new_password, "new456");
        type(modify, R.id.et_input_new_password_again, "new456");
        click(modify, R.id.rl_confirm);
        assertTrue(toasted("修改密码成功！"));

        // The old password is refused after the change.
        loginWithPassword(login, "abc123");
        assertTrue(toasted("用户名或密码错误"));
        // Only the password is retyped; the phone and the agreement tick are still on the form.
        type(login, R.id.et_password, "new456");
        click(login, R.id.bt_login);
        assertEquals(MainActivity.class, next(login).getClass());
    }

    @Test
    public void savedLoginGoesToMainAndAnOldOneIsRenewed() {
        register(AppRun.launchAgreed(), "abc123");
        // Logs in again in a new process, so a saved login exists for the next launch.
        AppRun.newProcess();
        Activity login = AppRun.launchAgreed();
        next(loginWithPassword(login, "abc123"));
        UserInfo saved = UserInfoUtil.getUserInfo();
        // Saves the same login with its last field set to 13 hours ago (13 × 3600 × 1000 =
        // 46,800,000 ms before now), so the next launch takes it as an old login.
        UserInfoUtil.refreshUserInfo(new UserInfo(saved.userId, saved.phoneNumber, saved.passWord,
                saved.accessToken, saved.encryptedAccessToken, saved.expireInSeconds,
                System.currentTimeMillis() - 13 * 3600 * 1000L));
        String oldToken = TokenUtil.getInstance().getAccessToken();

        AppRun.newProcess();
        // Gets the preferences helper in the new process before the app is launched.
        SharedPreferencesHelper.getInstance();
        Activity main = AppRun.next(AppRun.launch());

        assertEquals(MainActivity.class, main.getClass());
        // A changed access token shows that the old login was renewed.
        assertTrue(AppRun.idleUntil(() -> !oldToken.equals(TokenUtil.getInstance().getAccessToken())));

        // a renewal that the server refuses still lets Home load the courier's details
        saved = UserInfoUtil.getUserInfo();
        // Saves the old login with "wrong1" as its password, so Backend refuses the renewal.
        UserInfoUtil.refreshUserInfo(new UserInfo(saved.userId, saved.phoneNumber, "wrong1",
                saved.accessToken, saved.encryptedAccessToken, saved.expireInSeconds,
                System.currentTimeMillis() - 13 * 3600 * 1000L));
        // Removing the saved details means Home must fetch them again for the wait below to pass.
        SharedPreferencesHelper.getInstance().remove("UserDetails");
        AppRun.newProcess();
        SharedPreferencesHelper.getInstance();
        AppRun.next(AppRun.launch());
        assertTrue(AppRun.idleUntil(() -> UserInfoUtil.getUserDetail() != null));
    }

    @Test
    public void termsAndPrivacyPagesOpenAndWeChatLoginNeedsWeChat() throws Exception {
        Activity login = AppRun.launchAgreed();
        Activity terms = openFrom(login, R.id.tv_service, AgreementActivity.class);
        String url = shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl();
        // The terms page is a local HTML file in the app's assets.
        assertEquals("file:///android_asset/web/用户使用条款.html", url);
        // The file the terms page loads is present in the assets' web folder.
        assertTrue(Arrays.asList(terms.getAssets().list("web")).contains("用户使用条款.html"));

        Activity privacy = openFrom(login, R.id.tv_user_privacy_agreement, PrivacyAgreementActivity.class);
        // The privacy page, unlike the terms page, loads a remote https address.
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("https://"));

        // WeChat is not installed here: the real SDK sends nothing and the login screen stays
        click(login, R.id.rl_we_chat_login);
        // After the third-party login button is tapped, no activity is started and the login
        // screen is not finishing.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
        assertTrue(!login.isFinishing());
    }
}
