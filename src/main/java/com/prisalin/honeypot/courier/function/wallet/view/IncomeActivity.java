/*
 * Shows the withdrawable wallet amount and offers four rows: contract signing, withdrawal, balance
 * and withdrawal records. The amount first comes from the cached user details read in
 * onCreateInitViewWidget. onResumeLoadData asks the presenter to reload the details, and the
 * result arrives in myUserDetails. The contract and withdraw rows branch on whether the user has a
 * bank card number, which the code treats as already signed.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.wallet.presenter.IncomePresenter;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IIncomeView;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.FloatUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

/**
 * 可提现金额页面
 */

@CreatePresenter(IncomePresenter.class)
public class IncomeActivity extends BaseActivity<IncomePresenter> implements IIncomeView {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    TextView tvAccountMoneyTitle;
    TextView tvMoney;
    RelativeLayout rlWithdraw;
    RelativeLayout rlBalance;
    RelativeLayout rlRecord;
    RelativeLayout rlContract;


    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_income);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        //用户信息
        userDetails = UserInfoUtil.getUserDetail();
        // With no cached user the method returns early and userDetails stays null. The contract
        // and withdraw click handlers do nothing while it is null.
        if (!StringUtils.isObjectNotNull(userDetails)) {
            return;
        }
        // A positive frozen amount is subtracted, so a wallet of 100 with 30 frozen shows 70. A
        // zero or negative frozen amount leaves the wallet figure as is.
        if (userDetails.getFrozenWalletMoney() > 0) {
            tvMoney.setText(FloatUtil.decimalFormat(userDetails.getWallet() - userDetails.getFrozenWalletMoney()));
        } else {
            tvMoney.setText(FloatUtil.decimalFormat(userDetails.getWallet()));
        }
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> finish());
        rlContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isObjectNotNull(userDetails)) return;
                // An empty bank card number opens the contract screen; otherwise a toast says the
                // contract is already signed.
                if (StringUtils.isStringEmpty(userDetails.getBankCardNumber())) {
                    startActivity(new Intent(IncomeActivity.this, ToContractActivity.class));
                } else {
                    ToastUtil.showShort(IncomeActivity.this, "您已签约");
                }
            }
        });
        rlWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isObjectNotNull(userDetails)) return;
                // Without a bank card number, a confirm dialog appears whose confirm action opens
                // the contract screen. The withdraw screen opens only when a card number is
                // present.
                if (StringUtils.isStringEmpty(userDetails.getBankCardNumber())) {
                    BaseRunnable runnable = new BaseRunnable() {
                        @Override
                        public void confirm() {
                            super.confirm();
                            startActivity(new Intent(IncomeActivity.this, ToContractActivity.class));
                        }
                    };
                    DialogUtils.createHintDialogConfirm(IncomeActivity.this, runnable,
                            "未签约提醒", "您还未签约，请先进行签约再提现");
                } else {
                    startActivity(new Intent(IncomeActivity.this, ToWithdrawActivity.class));
                }

            }
        });
        rlBalance.setOnClickListener(v -> {
            startActivity(new Intent(this, ToBalanceActivity.class));
        });
        rlRecord.setOnClickListener(v -> {
            startActivity(new Intent(this, WithdrawListActivity.class));
        });


    }

    @Override
    public void onResumeLoadData() {
        // The presenter reports back in myUserDetails or myUserDetailsFail. Nothing is requested
        // while mPresenter is null.
        if (StringUtils.isObjectNotNull(mPresenter)) {
            mPresenter.loadUserDetailsData();
        }

    }

    @Override
    public void myUserDetails(UserDetails userDetails) {
        // A null result is ignored, and the amount already shown stays on screen.
        if (!StringUtils.isObjectNotNull(userDetails)) {
            return;
        }
        // The field is refreshed from UserInfoUtil's cached details, not from the parameter, while
        // the amount below is computed from the parameter. The click handlers read the field.
        this.userDetails = UserInfoUtil.getUserDetail();

        // Same rule as in onCreateInitViewWidget: the frozen amount is subtracted only when it is
        // above zero.
        if (userDetails.getFrozenWalletMoney() > 0) {
            tvMoney.setText(FloatUtil.decimalFormat(userDetails.getWallet() - userDetails.getFrozenWalletMoney()));
        } else {
            tvMoney.setText(FloatUtil.decimalFormat(userDetails.getWallet()));
        }
    }

    @Override
    public void myUserDetailsFail(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Read by the contract and withdraw click handlers, which return early while it is null.
     */
    private UserDetails userDetails;
}
