/*
 * Shows the personal data screen. Views are bound from activity_personal_data, the back icon
 * closes the screen, and tapping the company row opens PersonalCompanyActivity. The activity
 * registers for events when it creates its views and unregisters on destroy.
 */
package com.prisalin.honeypot.courier.function.personinformation.personaldata.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.personinformation.personaldata.presenter.PersonalDataPresenter;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * Description:   PersonalDataActivity</>
 */
@CreatePresenter(PersonalDataPresenter.class)
public class PersonalDataActivity extends BaseActivity<PersonalDataPresenter> {

	/**
	 * These fields are package-private so PersonalDataActivity$$ViewBinder can assign them; they
	 * are null until ButterKnife.bind runs.
	 */
	ImageView ivBack;
	TextView tvTitle;
	TextView tvDescribe;
	ImageView ivUserHead;
	TextView tvUserName;
	TextView tvPhone;
	TextView tvPhoneDetail;
	RelativeLayout rlPhoneTitle;
	TextView tvCompany;
	ImageView ivCompanyClick;
	TextView tvCompanyDetail;
	RelativeLayout rlCompanyTitle;
	TextView tvAuthentication;
	TextView ivAuthenticationClick;
	RelativeLayout rlNameTitle;

	@Override
	public void onCreateInitView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_personal_data);
		// Binding must follow setContentView, since the views are looked up in the content just
		// set.
		ButterKnife.bind(this);
		EventBusUtil.register(this);
	}

	@Override
	public void onCreateInitViewWidget() {

	}

	@Override
	public void onCreateSetListener() {
		ivBack.setOnClickListener((view) -> finish());

		// Listens on the whole company row, not only the arrow icon, and starts
		// PersonalCompanyActivity without extras.
		rlCompanyTitle.setOnClickListener((view) -> startActivity(new Intent(PersonalDataActivity.this, PersonalCompanyActivity.class)));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the bound views and stops events reaching the destroyed activity.
		ButterKnife.unbind(this);
		EventBusUtil.unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveEvent(EventMessage eventMessage) {
	}

	@Override
	public void onResumeLoadData() {

	}
}
