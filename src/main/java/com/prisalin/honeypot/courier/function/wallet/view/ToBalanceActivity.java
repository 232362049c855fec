/*
 * Moves money from the wallet's available funds into the account balance. The title shows the
 * available amount, which is wallet minus frozen money when frozen money is positive. It is read
 * first from UserInfoUtil and refreshed through myUserDetails after each successful transfer. The
 * amount field is normalised as the user types, and the confirm row checks it against the 1000
 * limit, zero and the available amount before calling ToBalancePresenter.toBalance. The presenter
 * replies through withdrawSucceed or withdrawFail, and both dismiss the wait dialog shown on
 * confirm.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawReturn;
import com.prisalin.honeypot.courier.function.wallet.presenter.ToBalancePresenter;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IToBalanceView;
import com.prisalin.honeypot.courier.utils.FloatUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

/**
 * 转入余额界面
 */
@CreatePresenter(ToBalancePresenter.class)
public class ToBalanceActivity extends BaseActivity<ToBalancePresenter> implements IToBalanceView {
    private static final String THIS_FILE = "ToBalanceActivity";

    ImageView ivBack;

    TextView tvTitle;

    TextView tvDescribe;

    TextView tvWithdrawTitle01;

    EditText edWithdrawMax;

    RelativeLayout rlWithdrawMax;

    TextView tvWithdrawAllTitle;
    TextView tvWithdrawAll;
    RelativeLayout rlWithdrawAll;

    RelativeLayout rlConfirm;

    /**
     * Null until onCreateInitViewWidget reads the cached details, and replaced by each presenter
     * reply; every use checks it first.
     */
    private UserDetails userDetails = null;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tobalance);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        userDetails = UserInfoUtil.getUserDetail();
        if (StringUtils.isObjectNotNull(userDetails)) {
            // Frozen money is subtracted only when positive: a wallet of 120.5 with 20 frozen
            // shows the formatted value of 100.5, while 0 frozen shows the full wallet.
            if (userDetails.getFrozenWalletMoney() > 0) {
                tvWithdrawAllTitle.setText(StringValue.MONEY_ALL_TITLE + FloatUtil.decimalFormat(userDetails.getWallet() - userDetails.getFrozenWalletMoney()) + StringValue.MONEY);
            } else {
                tvWithdrawAllTitle.setText(StringValue.MONEY_ALL_TITLE + FloatUtil.decimalFormat(userDetails.getWallet()) + StringValue.MONEY);
            }
        }
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> finish());

        tvWithdrawAll.setOnClickListener(v -> {
            if (StringUtils.isObjectNotNull(userDetails)) {
                // The available amount decides what happens: above 1000 gives the limit toast,
                // zero or less gives the minimum toast, and anything else is written into the
                // field. For example, 1500 available only shows the toast, while 300 fills in 300.
                if (userDetails.getWallet() - userDetails.getFrozenWalletMoney() > StringValue.MONEY_WITHDRAW_THOUSAND_TITLE) {
                    ToastUtil.showShort(ToBalanceActivity.this, StringValue.MONEY_MAX_TITLE);
                } else if (userDetails.getWallet() - userDetails.getFrozenWalletMoney() <= 0) {
                    ToastUtil.showShort(ToBalanceActivity.this, StringValue.MONEY_MIN_TITLE);
                } else {
                    edWithdrawMax.setText(String.valueOf(FloatUtil.decimalFormat(userDetails.getWallet() - userDetails.getFrozenWalletMoney())));
                }
            }
        });

        edWithdrawMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 小数点后最多保留两位
                if (s.toString().contains(StringValue.STRING_SPOT)) {
                    // For "12.345" the length is 6 and the dot is at index 2, so 6 - 1 - 2 = 3
                    // digits follow it, which is more than 2, and the text is cut at index 2 + 3
                    // to "12.34".
                    if (s.length() - 1 - s.toString().indexOf(StringValue.STRING_SPOT) > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(StringValue.STRING_SPOT) + 3);
                        edWithdrawMax.setText(s);
                        // setText leaves the cursor elsewhere, so it is moved back to the end of
                        // the shortened text.
                        edWithdrawMax.setSelection(s.length());
                    }
                }

                // 只输入小数点时前面补 0
                if (StringValue.STRING_SPOT.equals(s.toString().trim())) {
                    // A lone "." becomes "0.", and the cursor is placed after the dot at position
                    // 2.
                    s = "0" + s;
                    edWithdrawMax.setText(s);
                    edWithdrawMax.setSelection(2);
                }

                // 以 0 开头且后面不是小数点时只保留 0
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // The second character always exists here because the length is above 1; "05"
                    // is cut back to "0", while "0.5" is kept.
                    if (!StringValue.STRING_SPOT.equals(s.toString().substring(1, 2))) {
                        edWithdrawMax.setText(s.subSequence(0, 1));
                        edWithdrawMax.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rlConfirm.setOnClickListener(v -> {
            // The checks run in order and the first failure shows its toast and returns: empty
            // input, more than 1000, zero or less, then more than the available amount.
            String money = edWithdrawMax.getText().toString();
            if (StringUtils.isStringEmpty(money)) {
                ToastUtil.showShort(this, StringValue.MONEY_EMPTY_TITLE);
                return;
            }
            if (Float.valueOf(money) > StringValue.MONEY_WITHDRAW_THOUSAND_TITLE) {
                ToastUtil.showShort(ToBalanceActivity.this, StringValue.MONEY_MAX_TITLE);
                return;
            }
            if (Float.valueOf(money) <= 0) {
                ToastUtil.showShort(ToBalanceActivity.this, StringValue.MONEY_MIN_TITLE);
                return;
            }
            // The available amount is passed through decimalFormat before the comparison, so the
            // input is measured against the same formatted figure shown in the title; this check
            // is skipped while userDetails is null.
            if (StringUtils.isObjectNotNull(userDetails) && Float.parseFloat(money) > Float.parseFloat(FloatUtil.decimalFormat(userDetails.getWallet() - userDetails.getFrozenWalletMoney()))) {
                ToastUtil.showShort(ToBalanceActivity.this, StringValue.MONEY_WITHDRAW_MAX_TITLE);
                return;
            }
            // The dialog stays up until the presenter calls withdrawSucceed or withdrawFail.
            waiteDialog.show();
            mPresenter.toBalance(money, StringValue.PAY_TYPE, "");
        });
    }

    @Override
    public void withdrawSucceed(WithdrawReturn withdrawReturn) {
        waiteDialog.dismiss();
        // On a non-null reply the field is cleared and fresh details are requested; they arrive in
        // myUserDetails and update the available amount.
        if (StringUtils.isObjectNotNull(withdrawReturn)) {
            ToastUtil.showShort(ToBalanceActivity.this, "提现到余额成功，请到提现记录中查看进度！");
            edWithdrawMax.setText("");
            mPresenter.loadUserDetailsData();
        }
    }

    @Override
    public void withdrawFail(String errorMsg) {
        waiteDialog.dismiss();
        if (StringUtils.isStringNotNull(errorMsg)) {
            ToastUtil.showShort(ToBalanceActivity.this, errorMsg);
        }
    }

    @Override
    public void myUserDetails(UserDetails details) {
        // The details are stored even when null, which makes the later userDetails checks skip
        // their work; the title is rebuilt with the same rule as in onCreateInitViewWidget.
        userDetails = details;
        if (StringUtils.isObjectNotNull(details)) {
            if (details.getFrozenWalletMoney() > 0) {
                tvWithdrawAllTitle.setText(StringValue.MONEY_ALL_TITLE + FloatUtil.decimalFormat(details.getWallet() - details.getFrozenWalletMoney()) + StringValue.MONEY);
            } else {
                tvWithdrawAllTitle.setText(StringValue.MONEY_ALL_TITLE + FloatUtil.decimalFormat(details.getWallet()) + StringValue.MONEY);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResumeLoadData() {

    }



    /**
     * 内部类
     * 属性定义类
     */
    private static class StringValue {
        /**
         * PAY_TYPE is passed to toBalance on every confirm. MONEY_WITHDRAW_THOUSAND_TITLE is the
         * per-transfer limit that both the fill-all button and the confirm row compare against.
         * STRING_SPOT is the decimal point that the text watcher searches for.
         */
        static final int PAY_TYPE = 3;
        static final int MONEY_WITHDRAW_THOUSAND_TITLE = 1000;

        static final String MONEY = "元";
        static final String MONEY_ALL_TITLE = "可转金额:";
        static final String MONEY_EMPTY_TITLE = "请输入要转入的金额！";
        static final String MONEY_MAX_TITLE = "单笔最大金额为1000元";
        static final String MONEY_MIN_TITLE = "对不起！转入金额必须大于零！";
        static final String MONEY_WITHDRAW_MAX_TITLE = "输入金额超过可转金额！";

        static final String STRING_SPOT = ".";
    }
}
