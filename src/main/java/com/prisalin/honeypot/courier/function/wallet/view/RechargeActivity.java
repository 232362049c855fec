/*
 * Runs the wallet top-up screen: it shows the account balance, takes an amount from a number input
 * or from four preset rows, and asks RechargePresenter for a WeChat Pay order. Results come back
 * through the IRechargeView callbacks. payBillResult hands the order to PayUtil, payBillError
 * shows the message, and a WeChat success reported to the listener goes on to the presenter.
 * totalMoney is the shared state that the input listener, the preset clicks, the confirm button
 * and the success callback all read or write. The views are null until onCreateInitView binds
 * them, so the widget and listener setup must run after it.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.wallet.bean.PayBillBean;
import com.prisalin.honeypot.courier.function.wallet.presenter.RechargePresenter;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IRechargeView;
import com.prisalin.honeypot.courier.utils.CallPhoneUtils;
import com.prisalin.honeypot.courier.utils.PayUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.numberpicker.CustomNumberView;
import com.prisalin.honeypot.courier.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;

/***
 *充值
 *
 */
@CreatePresenter(RechargePresenter.class)
public class RechargeActivity extends BaseActivity<RechargePresenter> implements IRechargeView,View.OnClickListener{

    /**
     * This is refreshed from UserInfoUtil during widget setup and on each updateAccountInformation
     * call. When it is null, the balance views are left as they are.
     */
    private UserDetails userDetails;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    CustomNumberView tvCustomNumber;
    TextView tvRechargeTitle;
    TextView tvRecharge;
    ImageView ivWeChatHead;
    RelativeLayout rlWeChatPay;
    ImageView ivAliPayHead;
    RelativeLayout rlAliPay;
    RelativeLayout rlConfirm;
    ImageView ivWeChatSelector;
    ImageView ivAliPaySelector;
    RelativeLayout rlPayCount10;
    RelativeLayout rlPayCount50;
    RelativeLayout rlPayCount80;
    RelativeLayout rlPayCount300;
    TextView tvPayPrivacyAgreement;
    CheckBox cbState;
    TextView customerService;

    /**
     * The amount is held as a digit string, e.g. "50". The confirm button first checks this with
     * StringUtils.isStringEmpty and rejects the tap if no amount is set.
     */
    public String totalMoney = null;
    private static final String THIS_FILE = "RechargeActivity";

    private boolean isCheck = true;
    /**
     * Because this is static, one value is shared by every instance of this screen and outlives
     * each of them. It starts at 0, which matches neither type constant.
     */
    private static int payType;
    private static final int WE_CHAT_TYPE = 1;
    private static final int ALI_PAY_TYPE = 2;

    @Override
    public void onCreateInitView(Bundle bundle) {
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        //设置微信支付状态回调
        WXPayEntryActivity.setToPayWeChatResult(weChatPayResultListener);
        userDetails = UserInfoUtil.getUserDetail();
        if (userDetails != null) {
            // This first text shows the raw balance with a currency prefix.
            // updateAccountInformation later overwrites it with a two-decimal value that has no
            // prefix.
            tvRecharge.setText("¥ " + userDetails.getAccountBalance());
        }
    }

    @Override
    public void onCreateSetListener() {
        // TotalNumber replaces totalMoney on every change, so whichever action came last, typing
        // or a preset click, decides the amount.
        tvCustomNumber.setOnNumberListener((num,TotalNumber,Unit)->{
            //记录输入的充值金额
            totalMoney = TotalNumber;
        });

        //返回
        ivBack.setOnClickListener(v->{
            finish();
        });

        //选择微信支付
        rlWeChatPay.setOnClickListener(v->{
            ivWeChatSelector.setSelected(true);
            ivAliPaySelector.setSelected(false);
            payType = WE_CHAT_TYPE;
        });

        //支付宝支付
        rlAliPay.setOnClickListener(v->{
            ivWeChatSelector.setSelected(false);
            ivAliPaySelector.setSelected(true);
            payType = ALI_PAY_TYPE;
        });

        //确认支付
        rlConfirm.setOnClickListener(v->{

            if (StringUtils.isStringEmpty(totalMoney)) {
                ToastUtil.showShort(this,"请选择充值金额！");
                return;
            }

            // isCheck starts true, so this passes until the box is unchecked. Each instance of
            // this screen keeps its own value.
            if (!isCheck) {
                ToastUtil.showShort(this,"请阅读并同意充值协议！");
                return;
            }
            //仅处理微信支付，选择支付宝时不做处理
            if (ivWeChatSelector.isSelected()) {
                // The wait dialog stays up until payBillResult or payBillError dismisses it.
                waiteDialog.show();
                // The amount is scaled by 100 before it is sent, e.g. "50" becomes "5000". Because
                // of parseInt, totalMoney has to hold a whole number here.
                mPresenter.getPayBill(String.valueOf(Integer.parseInt(totalMoney) * 100));
            } else if (!ivAliPaySelector.isSelected()) {
                ToastUtil.showShort(this,"请选择支付类型！");
            }
        });

        //CheckBox 状态监听
        cbState.setOnCheckedChangeListener((buttonView, isChecked) -> isCheck = isChecked);

        //充值协议
        tvPayPrivacyAgreement.setOnClickListener(v-> startActivity(new Intent(RechargeActivity.this,PayPrivacyAgreementActivity.class)));

        //联系客服
        customerService.setOnClickListener(v->  CallPhoneUtils.callPhone(RechargeActivity.this,"4000000000"));

        rlPayCount10.setOnClickListener(this);
        rlPayCount50.setOnClickListener(this);
        rlPayCount80.setOnClickListener(this);
        rlPayCount300.setOnClickListener(this);
    }

    /**
     * 微信支付状态监听
     */
    WXPayEntryActivity.PayWeChatResult weChatPayResultListener = (isSucceed, resp) -> {
        if (isSucceed) {
            mPresenter.paySucceedCallBack();
        } else {
            ToastUtil.showShort(RechargeActivity.this,"微信支付失败");
        }
    };

    /**
     * 获取支付订单成功后拉起微信支付
     */
    @Override
    public void payBillResult(PayBillBean payBillBean) {
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }

        PayUtil.weChatPay(this,payBillBean);
    }

    /***
     * 获取支付订单失败
     */
    @Override
    public void payBillError(String msg) {
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
        ToastUtil.showShort(RechargeActivity.this,msg);
    }

    @Override
    public void AliPayBillError(String msg) {

    }

    /**
     * 支付成功后返回的
     */
    @Override
    public void paySucceedCallBackSucceed() {
        //清空充值金额
        ToastUtil.showShort(RechargeActivity.this,"支付成功！");
        // With the amount cleared, the next confirm tap shows the choose-amount toast until a new
        // amount is typed or picked.
        totalMoney = null;
    }

    @Override
    public void AliPaySucceedCallBackSucceed(String order) {

    }

    /**
     * 更新账户信息
     */
    @Override
    public void updateAccountInformation() {
        userDetails = UserInfoUtil.getUserDetail();
        if (userDetails != null) {
            // For example, 5.5 formats as "5.50" and 0 as "0.00". The trailing 0 before the point
            // keeps at least one integer digit.
            DecimalFormat df=new DecimalFormat("##0.00");
            String accountBalance = df.format(userDetails.getAccountBalance());
            tvRecharge.setText("" + accountBalance);
            // The regex masks each character that has at least three word characters before it and
            // four after it, e.g. "12345678901" becomes "123****8901".
            tvRechargeTitle.setText("账户" + userDetails.getPhoneNumber().replaceAll("(?<=[\\w]{3})\\w(?=[\\w]{4})","*") + "余额");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mPresenter != null){
            // This requests user details on every resume, not only the first, and is skipped while
            // no presenter exists.
            mPresenter.loadUserDetailsData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy. From then on, every bound view field is null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_payCount_10:
                // Each preset sets totalMoney before calling startIntent, because startIntent
                // reads the field rather than its argument.
                totalMoney = "10";
                startIntent("10");
                break;
            case R.id.rl_payCount_50:
                totalMoney = "50";
                startIntent("50");
                break;
            case R.id.rl_payCount_80:
                totalMoney = "80";
                startIntent("80");
                break;
            case R.id.rl_payCount_300:
                totalMoney = "300";
                startIntent("300");
                break;
            default:
                break;
        }
    }

    public void startIntent(String toltalCount){
        Intent rechargeStep2 = new Intent(this,RechargeStep2Activity.class);
        // The extra takes the value of totalMoney, not toltalCount, so callers must set the field
        // before calling this.
        rechargeStep2.putExtra("toltalCount",totalMoney);
        startActivity(rechargeStep2);
    }
}
