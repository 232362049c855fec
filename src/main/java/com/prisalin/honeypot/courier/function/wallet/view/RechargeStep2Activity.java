/*
 * Second step of a recharge: it shows the amount passed in by the previous screen, lets the user
 * pick WeChat or Alipay, and starts payment through RechargePresenter. The confirm button asks the
 * presenter for a bill, and the presenter answers through the IRechargeView callbacks.
 * payBillResult hands a WeChat bill to PayUtil.weChatPay, whose outcome returns through
 * weChatPayResultListener registered on WXPayEntryActivity. AliPaySucceedCallBackSucceed runs
 * PayTask on a worker thread and posts the result to mHandler on the main thread. Both paths end
 * by opening RechargeSuccessActivity or RechargeFailedActivity, and payType, shared by the click
 * handlers, decides which path runs.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.wallet.bean.PayBillBean;
import com.prisalin.honeypot.courier.function.wallet.presenter.RechargePresenter;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IRechargeView;
import com.prisalin.honeypot.courier.utils.PayUtil;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.wxapi.WXPayEntryActivity;

@CreatePresenter(RechargePresenter.class)
public class RechargeStep2Activity extends BaseActivity<RechargePresenter> implements IRechargeView {
    /**
     * Tag for the message that carries the Alipay result string from the payment thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    ImageView ivBack;
    TextView tvDescribe;
    TextView tvCount;
    TextView tvConfirmPay;
    TextView tvRechargeClick;
    RelativeLayout rl_alipay;              // 支付宝支付
    RelativeLayout rl_we_chat_pay;         // 微信支付
    ImageView iv_we_chat_selector;         // 微信支付选择按钮
    ImageView iv_ali_selector;             // 支付宝支付选择按钮

    /**
     * Starts as WeChat and is changed only by the two row listeners, each of which flips it only
     * when the other method is current, so tapping the already selected row does nothing.
     */
    private int payType = 1;         // 1 微信支付  2 支付宝支付
    private String totalMoney;             // 充值金额
    private UserDetails userDetails;
    TextView tvTitle;


    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_paycount);
        ButterKnife.bind(this);
        // The extra key is spelled "toltalCount"; the launching screen must use the same key or
        // totalMoney is null.
        totalMoney = getIntent().getStringExtra("toltalCount");
        tvCount.setText(totalMoney);
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> finish());
        tvRechargeClick.setOnClickListener(v -> {
            startActivity(new Intent(this, PayPrivacyAgreementActivity.class));
        });

        tvConfirmPay.setOnClickListener(v -> {
            // The wait dialog is shown before the request and dismissed in the bill and error
            // callbacks.
            waiteDialog.show();
            // For WeChat the amount is multiplied by 100, so "50" is sent as "5000"; Alipay gets
            // the original string unchanged.
            if(payType == 1) {
                // 微信支付金额以分为单位
                mPresenter.getPayBill(String.valueOf(Integer.parseInt(totalMoney) * 100));
            } else {
                mPresenter.getAliPayBill(totalMoney);
            }
        });

        rl_alipay.setOnClickListener(view -> {
            // Both check icons are updated together so only one method ever appears selected.
            if (payType == 1 ) {
                payType = 2;
                iv_ali_selector.setImageResource(R.mipmap.icon_check_true);
                iv_we_chat_selector.setImageResource(R.mipmap.icon_check_false);
            }
        });

        rl_we_chat_pay.setOnClickListener(view -> {
            if (payType == 2) {
                payType = 1;
                iv_we_chat_selector.setImageResource(R.mipmap.icon_check_true);
                iv_ali_selector.setImageResource(R.mipmap.icon_check_false);
            }
        });
    }

    @Override
    public void payBillResult(PayBillBean payBillBean) {
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
        PayUtil.weChatPay(this, payBillBean);
    }

    @Override
    public void payBillError(String msg) {
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void paySucceedCallBackSucceed() {
        ToastUtil.showShort(RechargeStep2Activity.this,"支付成功！");
    }

    @Override
    public void AliPayBillError(String msg) {
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void AliPaySucceedCallBackSucceed(String order) {
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(RechargeStep2Activity.this);
            String result = alipay.pay(order, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // The activity cannot be touched from this thread, so the result string is handed to
            // mHandler.
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with no Looper argument during activity construction, so it runs on the main thread
     * and may start activities in handleMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // 支付宝返回结果中含 9000 视为支付成功
                    if (msg.obj.toString().contains("9000")) {
                        startActivity(new Intent(RechargeStep2Activity.this,RechargeSuccessActivity.class));
                    } else {
                        startActivity(new Intent(RechargeStep2Activity.this,RechargeFailedActivity.class));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Receives the WeChat outcome from WXPayEntryActivity: success opens the success screen and
     * notifies the presenter, failure shows a toast and opens the failure screen.
     */
    WXPayEntryActivity.PayWeChatResult weChatPayResultListener = (isSuccess, resp) -> {
        if (isSuccess) {
            startActivity(new Intent(this, RechargeSuccessActivity.class));
            mPresenter.paySucceedCallBack();
        } else {
            ToastUtil.showShort(this, "微信支付失败");
            startActivity(new Intent(this, RechargeFailedActivity.class));
        }
    };

    @Override
    public void onCreateInitViewWidget() {
        //设置微信支付状态回调
        WXPayEntryActivity.setToPayWeChatResult(weChatPayResultListener);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the bound views through
        // RechargeStep2Activity$$ViewBinder.unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void updateAccountInformation() {

    }
}
