/*
 * Runs the second step of SMS-code login. It shows the phone number from the first step, runs a
 * 60-second resend countdown, and logs in as soon as the code view reports a full code. The
 * "phone" and "codeToken" extras are read in onCreateInitViewWidget. A successful resend replaces
 * codeToken, so login always sends the latest token. Apart from the listener registration, which
 * is undone right after, only the timer's onFinish makes the resend text clickable.
 */
package com.prisalin.honeypot.courier.function.login.view.activityui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jyn.vcview.VerificationCodeView;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.login.bean.LoginCodeReturnBean;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.function.login.presenter.LoginCodePresenter;
import com.prisalin.honeypot.courier.function.login.view.iview.ILoginCodeView;
import com.prisalin.honeypot.courier.function.mainui.MainActivity;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

/**
 * @Description 登录页
 */
@CreatePresenter(LoginCodePresenter.class)
public class LoginWithCodeActivity extends BaseActivity<LoginCodePresenter> implements ILoginCodeView {
    /**
     * These fields are package-private so the generated binder can assign them.
     */
    TextView tv_phoneNum;
    ImageView iv_back;
    TextView tv_getCode;
    TextView tv_time;
    VerificationCodeView codeView;

    /**
     * The current countdown. It is replaced on each successful resend and cancelled in onDestroy
     * so that its callbacks stop touching views.
     */
    MyCountDownTimer myCountDownTimer;

    private String phoneNumber;


    /**
     * Starts as the extra passed from the first step and is overwritten by codeSendSuccess.
     */
    private String codeToken;


    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_with_code);
        ButterKnife.bind(this);
    }

    /**
     * Uses the views bound in onCreateInitView, so it must run after that method. If an extra is
     * missing, the field stays null and tv_phoneNum shows empty text.
     */
    @Override
    public void onCreateInitViewWidget() {
        phoneNumber = getIntent().getStringExtra("phone");
        codeToken = getIntent().getStringExtra("codeToken");

        tv_phoneNum.setText(phoneNumber);

        // 60 * 1000 ms with a 1000 ms interval counts down for one minute with a tick about once a
        // second.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.start();

        tv_getCode.setClickable(false);

    }


    @Override
    public void onCreateSetListener() {

        iv_back.setOnClickListener(v -> {
            finish();
        });

        // setOnClickListener makes a view clickable, which is why clickability is switched off
        // again on the next line until the countdown ends.
        tv_getCode.setOnClickListener(v -> {
            mPresenter.sendMessageCode(phoneNumber);
        });
        tv_getCode.setClickable(false);


        // onComplete fires once the code view is full. It shows the wait dialog and logs in with
        // the phone number, the typed code and the current token. onTextChange does nothing, so
        // partial input sends nothing.
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                waiteDialog.show();
                mPresenter.login(phoneNumber, content, codeToken);
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });

    }

    @Override
    public void onResumeLoadData() {


    }

    /**
     * The timer is cancelled before super.onDestroy, so no tick runs against a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Saves an empty password because this path has none. If StringUtils.isStringNotNull rejects
     * phoneNumber, it returns with no toast and stays on this screen.
     */
    @Override
    public void loginSuccess(LoginReturn loginReturn) {
        waiteDialog.dismiss();
        if (loginReturn == null || !loginReturn.success) {
            ToastUtil.showShort(LoginWithCodeActivity.this, "登录失败");
            return;
        }
        if (!StringUtils.isStringNotNull(phoneNumber)) {
            return;
        }
        UserInfoUtil.saveUserInfo(loginReturn, phoneNumber, "");
        Intent intent = new Intent(LoginWithCodeActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFailure(String errorMessage) {
        ToastUtil.showShort(LoginWithCodeActivity.this, errorMessage);
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
    }

    /**
     * Cancels the old timer before starting a new one, so two timers never write tv_time at once.
     * It also shows the countdown, stores the new token, and disables and greys out the resend
     * text.
     */
    @Override
    public void codeSendSuccess(LoginCodeReturnBean loginCodeReturnBean) {
        //验证码发送成功
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);

        myCountDownTimer.start();

        tv_time.setVisibility(View.VISIBLE);

        codeToken = loginCodeReturnBean.result;
        tv_getCode.setClickable(false);
        tv_getCode.setTextColor(Color.parseColor("#999999"));
    }


    /**
     * Left empty, so after a failed resend the finished-countdown state remains and resend stays
     * clickable.
     */
    @Override
    public void codeSendFailure(String errorMsg) {

    }


    /**
     * An inner class so it can reach the outer activity's views; it holds a reference to the
     * activity until it is cancelled or finishes.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Integer division truncates, so for example 59800 ms left shows "59s".
         */
        @Override

        public void onTick(long millisUntilFinished) {

            tv_time.setText((millisUntilFinished / 1000) + "s");

        }

        /**
         * Hides the countdown, gives the resend text its active color and makes it clickable
         * again.
         */
        @Override

        public void onFinish() {

            tv_time.setVisibility(View.GONE);
            tv_getCode.setTextColor(Color.parseColor("#0A84FF"));
            tv_getCode.setClickable(true);

        }

    }

}
