/*
 * Shows the status of the real-name check and of the courier registration, both passed in through
 * the launching intent. onCreateInitView sets a full-screen window, inflates the record layout and
 * binds the views. onCreateInitViewWidget then maps the two integer extras to status text.
 * onCreateSetListener makes both the back icon and the confirm row close the screen.
 */
package com.prisalin.honeypot.courier.function.authentication.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;

/**
 *    desc   : 认证记录
 */
public class AuthenicationRecordActivity extends BaseActivity {


  @Bind(R.id.iv_back)
  ImageView ivBack;
  @Bind(R.id.rl_back)
  RelativeLayout rlBack;
  @Bind(R.id.tv_title)
  TextView tvTitle;
  @Bind(R.id.tv_describe)
  TextView tvDescribe;
  @Bind(R.id.tv_real_name)
  TextView tvRealName;
  @Bind(R.id.tv_real_name_state)
  TextView tvRealNameState;
  @Bind(R.id.tv_courier)
  TextView tvCourier;
  @Bind(R.id.tv_courier_state)
  TextView tvCourierState;
  @Bind(R.id.rl_confirm)
  RelativeLayout rlConfirm;


  @Override
  public void onResumeLoadData() {

  }

  @Override
  public void onCreateInitView(Bundle savedInstanceState) {
    // Hides the status bar for this screen.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_authentication_record);
    ButterKnife.bind(this);
  }

  @Override
  public void onCreateInitViewWidget() {
    Intent intent = getIntent();
    // getIntExtra returns -1 when an extra is missing, which lands in the waiting branch below.
    int isCourierState = intent.getIntExtra("courierState", -1);
    int isRealName = intent.getIntExtra("realNameStatus", -1);
    // Only 1 counts as verified; for example, 0 or a missing extra (-1) both show the
    // waiting-for-review text.
    if (isRealName == 1) {
      tvRealNameState.setText("实名通过");
    } else {
      tvRealNameState.setText("等待审核");
    }
    // Only 11 shows registration success; any other value, such as 10 or -1, shows
    // waiting-for-review.
    if (isCourierState == 11) {
      tvCourierState.setText("注册成功");
    } else {
      tvCourierState.setText("等待审核");
    }
  }

  @Override
  public void onCreateSetListener() {
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Confirm does nothing beyond closing the screen, the same as the back icon.
    rlConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

  }

  @Override
  public void onLoadFinished(@NonNull Loader loader, Object data) {

  }


}
