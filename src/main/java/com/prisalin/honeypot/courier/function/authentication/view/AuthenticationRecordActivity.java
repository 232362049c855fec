/*
 * Screen that shows the status of a courier's real-name check and work-card check, read from two
 * int extras on the launching Intent. Views must be bound in onCreateInitView before the other
 * hooks touch them. The back icon and the confirm area both just finish the activity.
 */
package com.prisalin.honeypot.courier.function.authentication.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;

/**
 * @class describe 身份鉴定记录
 */

public class AuthenticationRecordActivity extends BaseActivity {

    /**
     * Package-private so the generated binder in this package can assign these fields.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvDescribe;
    TextView tvRealName;
    TextView tvRealNameState;
    TextView tvCourier;
    TextView tvCourierState;
    RelativeLayout rlConfirm;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authentication_record);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        Intent intent = getIntent();
        // A missing extra gives -1, which falls into the waiting branch below.
        int courierState = intent.getIntExtra("courierState", -1);
        int realNameStatus = intent.getIntExtra("realNameStatus", -1);
        // Only the value 1 shows success. For example, 0, 2 or a missing extra (-1) all show
        // waiting_check.
        if (realNameStatus == 1) {
            tvRealNameState.setText(R.string.real_name_succeed);
        } else {
            tvRealNameState.setText(R.string.waiting_check);
        }

        // Only 11 counts as registered. Every other courierState value shows waiting_check.
        if (courierState == 11) {
            tvCourierState.setText(R.string.register_succeed_);
        } else {
            tvCourierState.setText(R.string.waiting_check);
        }
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> finish());
        rlConfirm.setOnClickListener(v -> finish());
    }

    /**
     * Left empty, so any data a Loader delivers is ignored.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {

    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
