/*
 * Displays the outcome of a withdrawal from values passed as Intent extras and offers two ways to
 * close the screen. The layout is set and bound in onCreateInitView, and the views are filled in
 * onCreateInitViewWidget. The back icon and the submit text both just finish the activity, and
 * onDestroy unbinds the views.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.FloatUtil;

/**
 * <p>Title:WithdrawResultActivity</p>
 * <p>Description:提现结果</p>
 */
public class WithdrawResultActivity extends BaseActivity{
	ImageView ivBack;
	RelativeLayout rlBack;
	TextView tvTitle;
	TextView tvDescribe;
	TextView tv_bankCardNum;
	TextView tv_apply_time;
	TextView tv_daozhang_money;
	TextView tv_withdraw_money;
	TextView tv_submit;
	ImageView iv_result;

	@Override
	public void onCreateInitView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_withdraw_result);
		ButterKnife.bind(this);
	}

	@Override
	public void onCreateInitViewWidget() {
		tv_bankCardNum.setText(getIntent().getStringExtra("bankcard"));

		// The credited-amount extra is shown unchanged, while the withdrawal amount below is
		// parsed and reformatted.
		tv_daozhang_money.setText(getIntent().getStringExtra("到账金额"));

		// The amount extra must be numeric text: "50" is parsed to 50f and shown formatted with 元
		// appended. Missing or non-numeric text makes Float.parseFloat throw.
		tv_withdraw_money.setText(FloatUtil.decimalFormat(Float.parseFloat(getIntent().getStringExtra("提现金额")))+"元");

		// The application-time extra must be a decimal long, which DateTimeUtils turns into the
		// displayed date-time. Long.parseLong throws on missing or non-numeric text.
		tv_apply_time.setText(DateTimeUtils.getTodayDateTimeymdhms(Long.parseLong(getIntent().getStringExtra("申请时间"))));
	}

	@Override
	public void onResumeLoadData() {

	}

	@Override
	public void onCreateSetListener() {
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//返回
				finish();
			}
		});

		tv_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//关闭提交
				finish();
			}
		});

	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}
}
