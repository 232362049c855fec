/*
 * Shows the courier's account balance and signing status, and links out to the withdraw, recharge
 * and detail screens. Each onResumeLoadData asks the presenter for user details, and myUserDetails
 * writes the formatted balance and the status text into the bound views. The detail screen is
 * handed whatever balance text is on screen at the time. Views are bound in onCreateInitView and
 * released in onDestroy.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.wallet.presenter.WalletPresenter;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IWalletView;
import com.prisalin.honeypot.courier.utils.FloatUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

/**
 * @ description 我的钱包
 */
@CreatePresenter(WalletPresenter.class)
public class WalletActivity extends BaseActivity<WalletPresenter> implements IWalletView {


    private static final String THIS_FILE = "WalletActivity";
    /**
     * 返回
     */
    ImageView      ivBack;
    /**
     * 标题
     */
    TextView       tvTitle;
    /**
     * 描述
     */
    TextView       tvDescribe;
    TextView       tvAccountMoneyTitle;
    /**
     * 账户余额
     */
    TextView       tvMoney;
    /**
     * 充值
     */
    RelativeLayout tvRechargeable;
    /**
     * 明细
     */
    RelativeLayout tvDetail;
    /**
     * 实名认证
     */
    RelativeLayout rlNameAuthentication;
    /**
     * 发票
     */
    RelativeLayout rlInvoicing;
    /**
     * 签约状态
     */
    TextView       tvAccountStatus;
    /**
     * 提现
     */
    RelativeLayout rlIncome;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onCreateSetListener() {

        //返回
        ivBack.setOnClickListener(v -> finish());
        //提现
        rlIncome.setOnClickListener(v -> {

            Intent intent = new Intent(WalletActivity.this, IncomeActivity.class);
            startActivity(intent);
        });
        //充值
        tvRechargeable.setOnClickListener(v -> {

            Intent intent = new Intent(WalletActivity.this, RechargeActivity.class);
            startActivity(intent);
        });
        //明细
        tvDetail.setOnClickListener(v -> {
            Intent intent = new Intent(WalletActivity.this, DetailActivity.class);
            // The balance is passed as the displayed text, not a number, so before details arrive
            // it carries the layout's initial text.
            intent.putExtra("money", tvMoney.getText().toString().trim());
            startActivity(intent);
        });
        //发票
        rlInvoicing.setOnClickListener(v -> {
            // Invoicing opens nothing and only shows the not-finished message.
            ToastUtil.showShort(this, R.string.function_not_finish);
        });

    }


    @Override
    public void myUserDetailsFail(String info) {

    }

    @Override
    public void myUserDetails(UserDetails userDetails) {
        if (StringUtils.isObjectNotNull(userDetails)) {

            // getAccountBalance goes through FloatUtil.decimalFormat before display, so the text
            // format is decided there.
            tvMoney.setText(FloatUtil.decimalFormat(userDetails.getAccountBalance()));


            // 11 is the only state shown as already signed; any other value, for example 10, shows
            // account_status_not.
            if (userDetails.getCourierState() == 11) {
                tvAccountStatus.setText(R.string.account_status_already);
            } else {
                tvAccountStatus.setText(R.string.account_status_not);
            }
        }
    }

    @Override
    public void onResumeLoadData() {
        // The null check skips the request when no presenter is attached, leaving the last shown
        // values in place.
        if (StringUtils.isObjectNotNull(mPresenter)) {
            mPresenter.loadUserDetailsData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
