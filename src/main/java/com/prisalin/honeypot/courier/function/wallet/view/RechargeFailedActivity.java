/*
 * Shows the payment-failed layout with two ways out. The back arrow closes this screen, and
 * continue opens a new RechargeActivity and then closes this one. The views are null until
 * onCreateInitView binds them, so the listeners can only be attached after that.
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

public class RechargeFailedActivity extends BaseActivity {

    ImageView ivBack;
    TextView tv_continue;

    @Override
    public void onCreateInitView(Bundle bundle) {
        setContentView(R.layout.activity_pay_fail);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener((v)->finish());
        tv_continue.setOnClickListener((v)->{
            // Calling finish after startActivity takes this screen off the back stack, so going
            // back from the new recharge screen skips it.
            Intent intent = new Intent(RechargeFailedActivity.this,RechargeActivity.class);
            startActivity(intent);
            finish();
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

    @Override
    public void onResumeLoadData() {

    }
}
