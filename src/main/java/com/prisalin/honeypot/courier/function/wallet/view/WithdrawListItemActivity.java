/*
 * Shows the details of one withdrawal request passed in through Intent extras and lets the user
 * cancel it through the presenter. onCreateInitView sets the layout, binds the view fields and
 * registers for EventBus. onCreateInitViewWidget reads the extras into fields and fills the views
 * from them, and onCreateSetListener wires the back and cancel clicks. A cancel click calls the
 * presenter, which answers through deleteWithdrawSucceed or deleteWithdrawFail, and onDestroy
 * undoes the binding and the registration done at creation.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.wallet.bean.DeleteWithdraw;
import com.prisalin.honeypot.courier.function.wallet.presenter.WithdrawListItemPresenter;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IWithdrawListItemView;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.FloatUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>Title:WithdrawListItemActivity</p>
 * <p>Description:提现列表项详情界面</p>
 */
@CreatePresenter(WithdrawListItemPresenter.class)
public class WithdrawListItemActivity extends BaseActivity<WithdrawListItemPresenter> implements IWithdrawListItemView{
	/**
	 * These fields are package-private so the generated binder in this package can assign them.
	 * They stay null until ButterKnife.bind runs and become null again after unbind.
	 */
	ImageView ivBack;
	TextView tvTitle;
	TextView tvDescribe;
	TextView tvMoney;
	TextView tvExpressNumber;
	TextView tvApplicationDate;
	TextView tvTime;
	TextView tvState;
	TextView tvRemark;
	RelativeLayout rlConfirm;
	RelativeLayout rl_remark;
	TextView tv_shouxufei;
	TextView tv_daozhang_money;
	TextView tv_bankCardNum;
	TextView tv_phoneNum;
	TextView tv_withdraw_type;
	RelativeLayout rl_phone;
	RelativeLayout rl_cardNum;


	/** 标题文本*/
	private static final String MONEY_TITLE = "";
	private static final String EXPRESS_NUMBER_TITLE = "";
	private static final String APPLICATION_TIME_TITLE = "";
	private static final String TIME_TITLE = "";
	private static final String STATE_TITLE = "";
	private static final String REMARK_TITLE = "";
    private static final String WITHDRAW_ACCOUNT_TITLE = "";

    /** 金额*/
	private float money;
	/** 单号*/
	private String order;
	/** 申请时间*/
	private String applicationTime;
	/** 时间*/
	private String time;
	/** 状态*/
	private int state;
	/** 备注*/
	private String remark;
	/** 申请提现Id*/
	private long id;
	/** 账号*/
	private float account;

	/** 提现类型，4 时显示手机号和银行卡号*/
	private int watWithdrawPayType;
	private String watWithdrawPayTypeName;

	/**
	 * Shown only in the phone and bank-card rows, which are visible only when watWithdrawPayType
	 * is 4.
	 */
	private String bankCard;
	private String phoneNUm;
    /**
     * Read from the fee extra, with a default of 0. It is shown as an amount followed by 元 and is
     * subtracted from money to give the credited amount.
     */
    private float serviceFee;
    @Override
	public void onCreateInitView(Bundle savedInstanceState) {
		// The layout must be set before binding, because the binder looks views up in the
		// activity's content view.
		setContentView(R.layout.activity_withdraw_list_item);
		ButterKnife.bind(this);
		// Registered here and unregistered in onDestroy; onReceiveEvent is the subscriber method
		// for this activity.
		EventBusUtil.register(this);
	}

	@Override
	public void onCreateInitViewWidget() {
		Intent intent = getIntent();
		if (StringUtils.isObjectNotNull(intent)){
			// Missing extras fall back to defaults: id, money, state and the pay type become -1,
			// serviceFee becomes 0, and the string fields become null.
			id = intent.getLongExtra("id",-1);
			money = intent.getFloatExtra("money", -1);
			order = intent.getStringExtra("order");
			applicationTime = intent.getStringExtra("application_time");
			time = intent.getStringExtra("time");
			state = intent.getIntExtra("state",-1);
			remark = intent.getStringExtra("remark");

			watWithdrawPayType = intent.getIntExtra("WatWithdrawPayType",-1);
			watWithdrawPayTypeName = intent.getStringExtra("WatWithdrawPayTypeName");

			serviceFee = intent.getFloatExtra("提现费率",0);
			bankCard = intent.getStringExtra("提现银行卡号");
			phoneNUm = intent.getStringExtra("提现手机号");
		}

		if (state==1){
			rlConfirm.setVisibility(View.GONE);
		}else {
			rlConfirm.setVisibility(View.GONE);
		}

		// Type 4 shows the phone and bank-card rows. Any other value, including the -1 default,
		// hides them, although their text is still set below.
		if (watWithdrawPayType ==4){
			rl_phone.setVisibility(View.VISIBLE);
			rl_cardNum.setVisibility(View.VISIBLE);
		}else {
			rl_phone.setVisibility(View.GONE);
			rl_cardNum.setVisibility(View.GONE);
		}
		tv_withdraw_type.setText(watWithdrawPayTypeName);

		tv_shouxufei.setText(FloatUtil.decimalFormat(serviceFee)+"元");

		tv_bankCardNum.setText(bankCard);

		tv_phoneNum.setText(phoneNUm);

        // The credited amount is money minus serviceFee. With money 100 and serviceFee 2, it shows
        // the formatted value of 98 followed by 元.
        tv_daozhang_money.setText(FloatUtil.decimalFormat(money-serviceFee)+"元");

		tvMoney.setText(FloatUtil.decimalFormat(money)+"元");

		// An empty order and the literal text "null" both show as blank; any other value is shown
		// as it is.
		if (StringUtils.isStringEmpty(order)
                || TextUtils.equals("null", order)) {
            tvExpressNumber.setText("");
        } else {
            tvExpressNumber.setText(order + "");
        }

		tvApplicationDate.setText( DateTimeUtils.getDateTransform1(applicationTime) + "");
		tvTime.setText(DateTimeUtils.getDateTransform1(time) + "");

        // States 1 and 2 show the pending text in blue, and state 5 shows the credited text in
        // yellow; both cases hide the remark row. Every other value, including the -1 default,
        // shows the failed-and-returned text in red with the remark row visible and red remark
        // text.
        switch (state) {
            case 1:
            case 2:
                rl_remark.setVisibility(View.GONE);
                tvState.setText("审核中");
                tvState.setTextColor(getResources().getColor(R.color.common_text1_global_blue));
                break;
            case 5:
                rl_remark.setVisibility(View.GONE);
                tvState.setText("已到账");
                tvState.setTextColor(getResources().getColor(R.color.common_text1_global_yellow));
                break;
            default:
                rl_remark.setVisibility(View.VISIBLE);
                tvState.setText("提现失败（已退回）");
                tvState.setTextColor(getResources().getColor(R.color.common_text1_global_red));
                tvRemark.setTextColor(getResources().getColor(R.color.common_text1_global_red));
                break;
        }
		// The remark text is set only when StringUtils reports it as present; otherwise the row
		// keeps the layout's own text.
		if (StringUtils.isStringNotNull(remark)){
			tvRemark.setText(remark + "");
		}

	}

	@Override
	public void onResumeLoadData() {

	}

	@Override
	public void onCreateSetListener() {
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The wait dialog is shown only when a presenter exists. The presenter's answer arrives in
		// deleteWithdrawSucceed or deleteWithdrawFail, and both of them dismiss the dialog.
		rlConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtils.isObjectNotNull(mPresenter)){
					waiteDialog.show();
					mPresenter.deleteWithdraw(id);
				}
			}
		});
	}

	@Override
	public void deleteWithdrawSucceed(DeleteWithdraw deleteWithdraw) {
		waiteDialog.dismiss();
		if (StringUtils.isObjectNotNull(deleteWithdraw)){
			if (deleteWithdraw.success){
				ToastUtil.showShort(WithdrawListItemActivity.this,"取消提现申请成功！");
				EventBusUtil.post(new EventMessage<>(1058,""));
				finish();
			}
		}
	}

	@Override
	public void deleteWithdrawFail(String msg) {
		waiteDialog.dismiss();
		ToastUtil.showShort(WithdrawListItemActivity.this,msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
		EventBusUtil.unregister(this);
	}

	/**
	 * Runs on the main thread for any posted EventMessage. Its body is empty, so events delivered
	 * here change nothing on this screen.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveEvent(EventMessage eventMessage) {
	}
}
