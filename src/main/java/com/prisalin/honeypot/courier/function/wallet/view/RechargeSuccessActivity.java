/*
 * Shows the screen seen after a successful recharge, with three exits: back closes it, continue
 * opens RechargeActivity for another recharge, and back-home opens MainActivity. Views are bound
 * in onCreateInitView and released in onDestroy.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.function.mainui.MainActivity;

public class RechargeSuccessActivity extends BaseActivity {
    ImageView ivBack;
    TextView tv_continue;
    TextView tv_back_home;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> finish());
        // Each forward button finishes this screen after starting the next one, so pressing back
        // from there does not return to the success page.
        tv_continue.setOnClickListener(view -> {
            startActivity(new Intent(this, RechargeActivity.class));
            finish();
        });
        tv_back_home.setOnClickListener(view -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onResumeLoadData() {

    }
}
