/*
 * Drives each wallet screen of the courier app under Robolectric, starting from a freshly
 * logged-in courier on the My tab, and checks both what the screens show and what the Backend
 * records. Every test sets money fields on the courier's Backend account, then opens the wallet
 * through wallet(), which waits until the app has loaded those values. From there the tests tap
 * through to the income, signing, withdrawal, transfer, recharge, record and detail screens.
 * Helpers walk view trees to read dialogs, turn month pickers and find tab lists. Amounts are
 * compared as formatted strings, such as "79.50", and Backend values with a tolerance.
 */
package com.prisalin.honeypot.courier.function.wallet;

import static com.prisalin.honeypot.courier.AppRun.click;
import static com.prisalin.honeypot.courier.AppRun.idleUntil;
import static com.prisalin.honeypot.courier.AppRun.next;
import static com.prisalin.honeypot.courier.AppRun.settle;
import static com.prisalin.honeypot.courier.AppRun.text;
import static com.prisalin.honeypot.courier.AppRun.toast;
import static com.prisalin.honeypot.courier.AppRun.toasted;
import static com.prisalin.honeypot.courier.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prisalin.honeypot.courier.AppRun;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.wallet.view.AllMoneyDetailsFragment;
import com.prisalin.honeypot.courier.function.wallet.view.ConsumeMoneyDetailsFragment;
import com.prisalin.honeypot.courier.function.wallet.view.ContractResultActivity;
import com.prisalin.honeypot.courier.function.wallet.view.DetailActivity;
import com.prisalin.honeypot.courier.function.wallet.view.IncomeActivity;
import com.prisalin.honeypot.courier.function.wallet.view.IncomeMoneyDetailsFragment;
import com.prisalin.honeypot.courier.function.wallet.view.PayPrivacyAgreementActivity;
import com.prisalin.honeypot.courier.function.wallet.view.RechargeActivity;
import com.prisalin.honeypot.courier.function.wallet.view.RechargeFailedActivity;
import com.prisalin.honeypot.courier.function.wallet.view.RechargeStep2Activity;
import com.prisalin.honeypot.courier.function.wallet.view.RechargeSuccessActivity;
import com.prisalin.honeypot.courier.function.wallet.view.ToBalanceActivity;
import com.prisalin.honeypot.courier.function.wallet.view.ToContractActivity;
import com.prisalin.honeypot.courier.function.wallet.view.ToWithdrawActivity;
import com.prisalin.honeypot.courier.function.wallet.view.WalletActivity;
import com.prisalin.honeypot.courier.function.wallet.view.WithdrawListActivity;
import com.prisalin.honeypot.courier.function.wallet.view.WithdrawListItemActivity;
import com.prisalin.honeypot.courier.function.wallet.view.WithdrawResultActivity;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.identifyingcode.IdentifyingCode;
import com.prisalin.honeypot.courier.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Backend;
import standin.Wallet;

/** The wallet jobs, each from the app's start (login, the My tab, 我的钱包) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * The bank's reserved phone used both by signing and by signedIncome, which sets it on the
     * account directly.
     */
    private static final String RESERVED_PHONE = "13900001111";

    private Backend backend;
    private Backend.Account courier;
    private Activity main;
    /** A card no other courier signed: the stand-in serves every test of the run. */
    private String card;

    @Before
    public void start() {
        AppRun.newProcess();
        backend = AppRun.backend();
        // A new courier per test, so money fields and signing state start untouched.
        main = AppRun.loginAsNewCourier(true);
        courier = AppRun.courier();
        // The contract screen shows this ID number, and wallet() waits until the loaded user
        // detail carries it.
        courier.idNumber = "110101199003071234";
        // Built from the courier's phone without its first three characters, so each new courier
        // gets a different card; a card another account signed would be refused.
        card = "62220" + courier.phoneNumber.substring(3) + "123456";
    }

    /** The My tab's 我的钱包 row; waits until the wallet has the details the stand-in holds. */
    private Activity wallet() {
        click(main, R.id.ll_my);
        Activity wallet = open(main, R.id.rl_wallet, WalletActivity.class);
        // The wallet shows the balance with two decimals: 23.5 becomes "23.50".
        String balance = String.format("%.2f", courier.accountBalance);
        // The wait also covers the user detail cached by UserInfoUtil, because later screens read
        // income and the ID number from it; the account's wallet is narrowed to float before the
        // equality test.
        assertTrue(idleUntil(() -> balance.equals(text(wallet, R.id.tv_money)) && UserInfoUtil.getUserDetail() != null
                && UserInfoUtil.getUserDetail().getWallet() == (float) courier.wallet
                && courier.idNumber.equals(UserInfoUtil.getUserDetail().getIdCardNumber())));
        return wallet;
    }

    private Activity signedIncome() {
        // Setting the card on the Backend account before wallet() loads the details makes the app
        // treat the courier as already signed.
        courier.bankCardNumber = card;
        courier.reservedPhoneNumber = RESERVED_PHONE;
        return open(wallet(), R.id.rl_income, IncomeActivity.class);
    }

    private static Activity open(Activity from, int id, Class<?> expected) {
        click(from, id);
        // next() gives the activity the click started; checking its class catches a tap that led
        // somewhere else.
        Activity opened = next(from);
        assertEquals(expected, opened.getClass());
        return opened;
    }

    /** Every text the latest dialog shows, joined. */
    private static String dialogText() {
        StringBuilder out = new StringBuilder();
        // The '|' after each text keeps neighbouring texts apart, so contains() cannot match
        // across two of them.
        for (TextView t : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            out.append(t.getText()).append('|');
        }
        return out.toString();
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Pre-order, depth first: the root before its children, and children in index order, so
        // the pickers come out in layout order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Opens the month picker, turns its year and month wheels and confirms. */
    private static void pickMonth(Activity screen, int opener, YearMonth month) {
        click(screen, opener);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheel 0 is taken as the year and wheel 1 as the month, by their order in the layout.
        List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class);
        turn(wheels.get(0), month.getYear());
        turn(wheels.get(1), month.getMonthValue());
        // Only the button labelled "确定" is clicked; any other button in the picker is left alone.
        for (Button button : views(picker.getWindow().getDecorView(), Button.class)) {
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        // The month choice starts loading; idling the main looper lets the confirm's posted work
        // run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        // NumberPicker.setValue does not notify the listener, so the test calls it with the old
        // and new values as a user's scroll would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** Scrolls the list to its end and pulls it up, as a finger would, to load the next page. */
    private static void pullUp(ListView list) {
        // Selecting the last row puts the list at its end; the pull is applied to the list's
        // parent, the container that handles the pull.
        list.setSelection(list.getCount() - 1);
        AppRun.pull((View) list.getParent(), false);
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row view for the position (no view to reuse), so its texts can be read
        // even if the row is off screen.
        return list.getAdapter().getView(position, null, list);
    }

    // ---- 1 the wallet ----

    @Test
    public void walletShowsBalanceAndSignedStateAndLeadsOn() {
        courier.accountBalance = 23.5;
        Activity wallet = wallet();
        // A courier created in start() already reads as signed on the wallet screen.
        assertEquals(wallet.getString(R.string.account_status_already), text(wallet, R.id.tv_account_status));

        open(wallet, R.id.rl_income, IncomeActivity.class);
        open(wallet, R.id.tv_rechargeable, RechargeActivity.class);
        // The detail screen repeats the balance with two decimals.
        assertEquals("23.50", text(open(wallet, R.id.tv_detail, DetailActivity.class), R.id.tv_money));
        click(wallet, R.id.rl_invoicing);
        assertEquals(wallet.getString(R.string.function_not_finish), toast());
    }

    // ---- 2 income ----

    @Test
    public void incomeShowsWhatCanBeWithdrawnAndAsksToSignFirst() {
        courier.wallet = 100;
        courier.frozenWalletMoney = 20.5;
        Activity income = open(wallet(), R.id.rl_income, IncomeActivity.class);
        // What can be withdrawn is income minus frozen money: 100 − 20.5 = 79.50.
        assertEquals("79.50", text(income, R.id.tv_money));

        click(income, R.id.rl_withdraw);
        assertTrue(dialogText().contains("未签约提醒"));
        // An unsigned courier who taps withdraw gets the reminder dialog, whose confirm leads to
        // signing.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        assertEquals(ToContractActivity.class, next(income).getClass());
    }

    // ---- 3 sign a bank card ----

    @Test
    public void signingACardBindsItAndIncomeSaysSigned() {
        Activity wallet = wallet();
        Activity contract = open(open(wallet, R.id.rl_income, IncomeActivity.class), R.id.rl_contract,
                ToContractActivity.class);
        assertEquals("张三", text(contract, R.id.tv_name));
        assertEquals(courier.idNumber, text(contract, R.id.tv_idCardNum));
        type(contract, R.id.et_bankCardNum, card);
        type(contract, R.id.et_phoneNum, RESERVED_PHONE);
        click(contract, R.id.tv_submit);

        Activity result = next(contract);
        assertEquals(ContractResultActivity.class, result.getClass());
        assertEquals("签约成功", text(result, R.id.tv_contract_result));
        // Signing writes the card and reserved phone onto the Backend account.
        assertEquals(card, courier.bankCardNumber);
        assertEquals(RESERVED_PHONE, courier.reservedPhoneNumber);

        Activity income = open(wallet, R.id.rl_income, IncomeActivity.class);
        // The income screen reloads the user detail; once it holds the card, tapping contract only
        // shows a toast.
        assertTrue(idleUntil(() -> card.equals(UserInfoUtil.getUserDetail().getBankCardNumber())));
        click(income, R.id.rl_contract);
        assertEquals("您已签约", toast());
    }

    @Test
    public void signingRefusesABadPhoneAndShowsWhyTheBankRefused() {
        // A second account with the same phone tail but a "137" prefix signs the same card first,
        // so the bank refuses this courier.
        Backend.Account other = backend.newAccount("137" + courier.phoneNumber.substring(3), "abc123");
        other.bankCardNumber = card;
        Activity contract = open(open(wallet(), R.id.rl_income, IncomeActivity.class), R.id.rl_contract,
                ToContractActivity.class);
        type(contract, R.id.et_bankCardNum, card);
        type(contract, R.id.et_phoneNum, "1390000");
        click(contract, R.id.tv_submit);
        // The phone is checked on the screen before anything is sent, so this refusal opens no
        // result screen.
        assertEquals("请输入正确手机号码！", toast());

        type(contract, R.id.et_phoneNum, RESERVED_PHONE);
        click(contract, R.id.tv_submit);
        Activity result = next(contract);
        assertEquals("签约失败", text(result, R.id.tv_contract_result));
        assertEquals("该银行卡已被其他账户签约", text(result, R.id.tv_2));
        // The refusal leaves the courier's card unset.
        assertEquals(null, courier.bankCardNumber);
    }

    // ---- 4 withdraw to the card ----

    private Activity withdrawScreen() {
        // 100 of income, nothing frozen and a signed card, so the withdrawal checks only depend on
        // the typed amount.
        courier.wallet = 100;
        return open(signedIncome(), R.id.rl_withdraw, ToWithdrawActivity.class);
    }

    /** The picture code's popup: types the code and confirms. */
    private static void enterCode(String code) {
        // The picture-code prompt is a PopupWindow, not a dialog, so it is read from the
        // application's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.et_identifying)).setText(code);
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withdrawingToTheCardIsRecordedAndItsResultShown() {
        Activity withdraw = withdrawScreen();
        assertEquals(card, text(withdraw, R.id.tv_bankCardNum));
        type(withdraw, R.id.ed_withdraw_max, "50");
        // The fee is shown as the amount is typed: 50 gives a fee of 0.30 and 49.70 paid out, a
        // rate of 0.6%.
        assertEquals("0.30元", text(withdraw, R.id.tv_shouxufei));
        assertEquals("49.70元", text(withdraw, R.id.tv_daozhang_money));
        click(withdraw, R.id.rl_confirm);
        // getCode() reads the code that the picture currently holds.
        enterCode(IdentifyingCode.getInstance().getCode());

        Activity result = next(withdraw);
        assertEquals(WithdrawResultActivity.class, result.getClass());
        assertEquals("50.00元", text(result, R.id.tv_withdraw_money));
        assertEquals(card, text(result, R.id.tv_bankCardNum));
        assertEquals("49.70元", text(result, R.id.tv_daozhang_money));
        assertTrue(text(result, R.id.tv_apply_time).startsWith(String.valueOf(YearMonth.now().getYear())));
        // The newest Backend withdrawal is the one this test made.
        Wallet.Withdrawal recorded = backend.withdrawals.get(backend.withdrawals.size() - 1);
        assertEquals(courier, recorded.account);
        // Withdrawal type 4 is the bank-card kind, which starts in review; the record test below
        // shows type 3 rows as already paid in.
        assertEquals(4, recorded.type);
        assertEquals(Wallet.REVIEWING, recorded.state);
        // The 50 is taken from income at once, leaving 50 of the 100.
        assertEquals(50.0, courier.wallet, 0.001);
    }

    @Test
    public void withdrawRefusals() {
        Activity withdraw = withdrawScreen();
        type(withdraw, R.id.ed_withdraw_max, "5");
        click(withdraw, R.id.rl_confirm);
        // Amounts are checked on the screen in order: 5 is under the minimum, then 100.01 is more
        // than the 100 that can be withdrawn.
        assertEquals("对不起，提现金额必须大于10元", toast());
        type(withdraw, R.id.ed_withdraw_max, "100.01");
        click(withdraw, R.id.rl_confirm);
        assertEquals("输入金额超过可提现金额！", toast());

        type(withdraw, R.id.ed_withdraw_max, "50");
        click(withdraw, R.id.rl_confirm);
        enterCode("1111"); // the picture code never holds a 1
        assertEquals("请输入正确的验证码！", toast());
        // meanwhile the operator froze part of the income: the stand-in refuses
        courier.frozenWalletMoney = 60;
        enterCode(IdentifyingCode.getInstance().getCode());
        // With 60 frozen only 40 can be withdrawn, less than 50, so the Backend refuses and the
        // app reports it in a dialog rather than a toast.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && dialogText().contains("可提现金额不足")));
        assertTrue(dialogText().contains("提现提醒"));
        // The refused withdrawal takes nothing and records nothing for this courier.
        assertEquals(100.0, courier.wallet, 0);
        assertTrue(backend.withdrawals.stream().noneMatch(w -> w.account == courier));

        // the WeChat row asks the real WeChat SDK, and WeChat is not installed here
        click(withdraw, R.id.rl_we_chat_pay);
        assertEquals("您手机尚未安装微信，请安装后再登录", toast());
    }

    // ---- 5 income into the balance ----

    @Test
    public void movingIncomeToTheBalanceShowsInTheBalance() {
        courier.wallet = 100;
        courier.accountBalance = 5;
        Activity toBalance = open(open(wallet(), R.id.rl_income, IncomeActivity.class), R.id.rl_balance,
                ToBalanceActivity.class);
        // The transfer screen starts from the whole income: 100.00.
        assertEquals("可转金额:100.00元", text(toBalance, R.id.tv_withdraw_all_title));
        type(toBalance, R.id.ed_withdraw_max, "30");
        click(toBalance, R.id.rl_confirm);
        assertTrue(toasted("提现到余额成功，请到提现记录中查看进度！"));
        // After moving 30, the screen reloads and offers 70.
        assertTrue(idleUntil(() -> "可转金额:70.00元".equals(text(toBalance, R.id.tv_withdraw_all_title))));
        // The balance goes from 5 to 35.
        assertEquals(35.0, courier.accountBalance, 0.001);

        // main is still on the My tab, so the wallet row opens a new wallet screen, which reloads
        // the balance.
        Activity wallet = open(main, R.id.rl_wallet, WalletActivity.class);
        assertTrue(idleUntil(() -> "35.00".equals(text(wallet, R.id.tv_money))));
    }

    @Test
    public void movingToTheBalanceRefusals() {
        courier.wallet = 800;
        Activity toBalance = open(open(wallet(), R.id.rl_income, IncomeActivity.class), R.id.rl_balance,
                ToBalanceActivity.class);
        // The screen checks in this order: an empty amount, over 1000 for one transfer, zero, and
        // more than the 800 that can be moved.
        click(toBalance, R.id.rl_confirm);
        assertEquals("请输入要转入的金额！", toast());
        type(toBalance, R.id.ed_withdraw_max, "1000.5");
        click(toBalance, R.id.rl_confirm);
        assertEquals("单笔最大金额为1000元", toast());
        type(toBalance, R.id.ed_withdraw_max, "0");
        click(toBalance, R.id.rl_confirm);
        assertEquals("对不起！转入金额必须大于零！", toast());
        type(toBalance, R.id.ed_withdraw_max, "800.01");
        click(toBalance, R.id.rl_confirm);
        assertEquals("输入金额超过可转金额！", toast());

        // meanwhile the operator froze part of the income: the stand-in refuses
        courier.frozenWalletMoney = 790;
        type(toBalance, R.id.ed_withdraw_max, "30");
        click(toBalance, R.id.rl_confirm);
        // With 790 frozen only 10 can be moved, so the Backend refuses 30.
        assertTrue(toasted("可提现金额不足"));
        assertEquals(800.0, courier.wallet, 0);
        // The refused transfer leaves income at 800 and the balance at 0.
        assertEquals(0.0, courier.accountBalance, 0);
    }

    // ---- 6 recharge ----

    @Test
    public void rechargeWithWeChatStaysUnpaidAndTheAgreementShows() {
        courier.accountBalance = 12;
        // the agreement unticked on an earlier visit: this visit's ticked box counts
        Activity earlier = open(wallet(), R.id.tv_rechargeable, RechargeActivity.class);
        // Unticking on an earlier visit tests that the state is not carried over.
        earlier.findViewById(R.id.cb_state).performClick();
        earlier.finish();
        Activity recharge = open(wallet(), R.id.tv_rechargeable, RechargeActivity.class);
        assertTrue(idleUntil(() -> "12.00".equals(text(recharge, R.id.tv_recharge))));

        Activity agreement = open(recharge, R.id.tv_pay_privacy_agreement, PayPrivacyAgreementActivity.class);
        assertEquals("充值协议", text(agreement, R.id.tv_title));
        // The agreement is a local HTML asset loaded into the WebView; the asset list check below
        // proves the file is packaged.
        assertEquals("file:///android_asset/web/充值协议.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        try {
            assertTrue(Arrays.asList(agreement.getAssets().list("web")).contains("充值协议.html"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }

        click(recharge, R.id.tv_3); // 50 元
        click(recharge, R.id.rl_we_chat_pay);
        click(recharge, R.id.rl_confirm);
        // the prepay order came back; WeChat is not installed here, so nothing is paid
        assertTrue(toasted("您手机尚未安装微信，请安装后再支付"));
        // No payment is made, so the balance stays at 12.
        assertEquals(12.0, courier.accountBalance, 0);
    }

    @Test
    public void rechargeWithAlipayStaysUnpaidAndShowsTheFailure() {
        courier.accountBalance = 12;
        Activity recharge = open(wallet(), R.id.tv_rechargeable, RechargeActivity.class);
        Activity step2 = open(recharge, R.id.rl_payCount_50, RechargeStep2Activity.class);
        // The chosen tile's amount is passed on to the second step.
        assertEquals("50", text(step2, R.id.tv_count));
        click(step2, R.id.rl_alipay);
        click(step2, R.id.tv_confirm_pay);

        // the order string came back and the real Alipay SDK answered without 9000
        Activity failed = next(step2);
        assertEquals(RechargeFailedActivity.class, failed.getClass());
        // The failure screen appears and the balance is unchanged.
        assertEquals(12.0, courier.accountBalance, 0);
        // "Continue" on the failure screen leads back to the recharge choices.
        open(failed, R.id.tv_continue, RechargeActivity.class);
    }

    @Test
    public void weChatsAnswerReachesTheSecondStepWhichShowsThePaidResult() {
        Activity recharge = open(wallet(), R.id.tv_rechargeable, RechargeActivity.class);
        Activity step2 = open(recharge, R.id.rl_payCount_10, RechargeStep2Activity.class);
        click(step2, R.id.tv_confirm_pay); // WeChat is the way chosen at first
        assertTrue(toasted("您手机尚未安装微信，请安装后再支付"));

        // WeChat's answer, played by the test: paid
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The test calls onResp directly, as WeChat would after a payment; ERR_OK sends the second
        // step on to the success screen.
        entry.onResp(paid);

        assertEquals(RechargeSuccessActivity.class, next(step2).getClass());
        // The entry activity finishes itself once it has handled the answer.
        assertTrue(entry.isFinishing());
    }

    // ---- 7 withdrawal records ----

    @Test
    public void withdrawalRecordsByMonthPagedWithTheirStatesAndDetails() {
        courier.wallet = 1000;
        courier.bankCardNumber = card;
        courier.reservedPhoneNumber = RESERVED_PHONE;
        // 19 type 3 withdrawals of 11, then a type 4 of 20 and a refused type 4 of 12: 21 records,
        // more than the first page of 20.
        for (int i = 0; i < 19; i++) {
            backend.withdraw(courier, 11, 3);
        }
        backend.withdraw(courier, 20, 4);
        Wallet.Withdrawal refused = backend.withdraw(courier, 12, 4);
        // Rejecting it with a remark makes it appear as failed and refunded, with that remark on
        // its detail screen.
        backend.reviewWithdrawal(refused, false, "银行卡信息有误");

        Activity list = open(open(wallet(), R.id.rl_income, IncomeActivity.class), R.id.rl_record,
                WithdrawListActivity.class);
        ListView rows = list.findViewById(R.id.lv_withdraw);
        YearMonth now = YearMonth.now();
        // The first page holds 20 rows, newest first.
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() == 20));
        assertEquals(now.getYear() + "年" + now.getMonthValue() + "月", text(list, R.id.tv_time));
        // Row 0 is the refused 12, row 1 the 20 still under review, row 2 one of the type 3
        // records, shown as paid in.
        assertEquals("-12.00元", text(row(rows, 0), R.id.tv_withdraw));
        assertEquals("提现失败（已退回）", text(row(rows, 0), R.id.tv_withdraw_state));
        assertEquals("审核中", text(row(rows, 1), R.id.tv_withdraw_state));
        assertEquals("已到账", text(row(rows, 2), R.id.tv_withdraw_state));

        pullUp(rows);
        // Pulling up loads the second page, which holds just the one oldest record.
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() == 21));

        // The previous month has no records, so the list empties and the empty hint shows; picking
        // this month again reloads the first 20.
        pickMonth(list, R.id.ll_time_pick, now.minusMonths(1));
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() == 0
                && list.findViewById(R.id.tv_waiting_empty_hint).getVisibility() == View.VISIBLE));
        pickMonth(list, R.id.ll_time_pick, now);
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() == 20));

        // Clicking row 0 opens the refused withdrawal's detail screen.
        rows.performItemClick(row(rows, 0), 0, 0);
        Activity item = next(list);
        assertEquals(WithdrawListItemActivity.class, item.getClass());
        assertEquals("12.00元", text(item, R.id.tv_money));
        // The fee follows the same 0.6% rule: 12 × 0.006 = 0.072, shown as 0.07, leaving 11.93.
        assertEquals("0.07元", text(item, R.id.tv_shouxufei));
        assertEquals("11.93元", text(item, R.id.tv_daozhang_money));
        assertEquals("银行卡", text(item, R.id.tv_withdraw_type));
        assertEquals(card, text(item, R.id.tv_bankCardNum));
        assertEquals("提现失败（已退回）", text(item, R.id.tv_state));
        assertEquals("银行卡信息有误", text(item, R.id.tv_remark));
    }

    // ---- 8 money details ----

    private static ListView list(Activity detail, Class<? extends Fragment> tab) {
        // All three tabs use the same list id, so the list is looked up inside the view of the
        // fragment with the wanted class; a tab whose view is not yet created is skipped.
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.lv_information_get_parcel);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static boolean shows(Activity detail, String income, int all, int incomes, int spendings) {
        // True only when the month's income text and the three tabs' row counts all match; the
        // month's spending is expected to be 0.00 in every call here.
        return income.equals(text(detail, R.id.tv_month_income)) && "0.00".equals(text(detail, R.id.tv_month_out))
                && list(detail, AllMoneyDetailsFragment.class).getAdapter().getCount() == all
                && list(detail, IncomeMoneyDetailsFragment.class).getAdapter().getCount() == incomes
                && list(detail, ConsumeMoneyDetailsFragment.class).getAdapter().getCount() == spendings;
    }

    @Test
    public void moneyDetailsShowTheMonthAndAnotherMonthReloadsAllThree() {
        courier.wallet = 100;
        // A type 3 withdrawal counts as income moved into the balance, so it appears in the All
        // and Income tabs but not in Consume.
        backend.withdraw(courier, 30, 3); // income into the balance: the stand-in records it
        Activity detail = open(wallet(), R.id.tv_detail, DetailActivity.class);

        // 30.00 of income with one row in All, one in Income and none in Consume.
        assertTrue(idleUntil(() -> shows(detail, "30.00", 1, 1, 0)));
        View first = row(list(detail, AllMoneyDetailsFragment.class), 0);
        assertEquals("收入转入", text(first, R.id.tvExpensesType));
        assertEquals("30.00", text(first, R.id.tvAmount));
        // The empty hint sits two levels above the Consume tab's list.
        View spending = (View) list(detail, ConsumeMoneyDetailsFragment.class).getParent().getParent();
        // no spending this month: its tab's answer shows the empty hint
        assertTrue(idleUntil(() -> spending.findViewById(R.id.search_empty).getVisibility() == View.VISIBLE));

        YearMonth now = YearMonth.now();
        // Another month reloads all three tabs at once: the income text and every list go to 0.00
        // and empty.
        pickMonth(detail, R.id.ll_select_date, now.minusMonths(1));
        assertTrue(idleUntil(() -> shows(detail, "0.00", 0, 0, 0)));
        assertEquals(now.minusMonths(1).getMonthValue() + "月", text(detail, R.id.tv_month));
        // the lists were emptied when the month was picked: their answers land before the next pick
        settle();
        pickMonth(detail, R.id.ll_select_date, now);
        assertTrue(idleUntil(() -> shows(detail, "30.00", 1, 1, 0)));

        // paged on to the second page, then opened again: the first page shows
        for (int i = 0; i < 20; i++) {
            // 20 more records give 21 this month, one more than a page.
            backend.withdraw(courier, 1, 3);
        }
        settle();
        Activity paged = open(wallet(), R.id.tv_detail, DetailActivity.class);
        ListView all = list(paged, AllMoneyDetailsFragment.class);
        assertTrue(idleUntil(() -> all.getAdapter().getCount() == 20));
        // Scrolling to row 19, the last of the first page, and pulling up loads row 21.
        all.setSelection(19);
        AppRun.pull((View) all.getParent(), false);
        assertTrue(idleUntil(() -> all.getAdapter().getCount() == 21));
        paged.finish();
        settle();
        Activity again = open(wallet(), R.id.tv_detail, DetailActivity.class);
        // A newly opened detail screen starts again at the first page of 20, whatever page the
        // previous screen reached.
        assertTrue(idleUntil(() -> list(again, AllMoneyDetailsFragment.class).getAdapter().getCount() == 20));
    }
}
