/*
 * Runs the registration screen. It collects a phone number, an SMS verification code, a password
 * typed twice and consent to the privacy agreement, checks them locally, then asks the presenter
 * to send the code or to register. Results come back through loginSuccess and loginFailure, which
 * dismiss the waiting dialog shown before register is called. On success the returned object is
 * saved under "Code", LoginActivity opens and this screen finishes. A single countdown timer on
 * the send-code view is shared by the send-code handler and onDestroy.
 */
package com.prisalin.honeypot.courier.function.login.view.activityui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseTopHeadActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.login.bean.RegisterReturn;
import com.prisalin.honeypot.courier.function.login.presenter.RegisterPresenter;
import com.prisalin.honeypot.courier.function.login.view.iview.IRegisterView;
import com.prisalin.honeypot.courier.utils.RegexUtil;
import com.prisalin.honeypot.courier.utils.baseutils.RegularUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.utils.savedata.SharedPreferencesHelper;
import com.prisalin.honeypot.courier.widget.countdowntimer.CountDownTimerUtils;

/**
 * @function 注册
 */
@CreatePresenter(RegisterPresenter.class)
public class RegisterActivity extends BaseTopHeadActivity<RegisterPresenter> implements IRegisterView {

    /**
     * 第一个参数：millisInFuture 计时的总时间（在英文里解释是未来的意思）
     * 第二个参数：countDownInterval 计时的时间间隔
     */
    private static final int MILLIS_IN_FUTURE = 60 * 1000;
    /**
     * Both values are handed to CountDownTimerUtils: 60 * 1000 = 60000 ms in total with 1000 ms
     * steps gives a one-minute countdown in one-second steps.
     */
    private static final int COUNT_DOWN_INTERVAL = 1000;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    ImageView ivPhoneLogo;
    ImageView ivDelete;
    EditText etPhoneNumber;
    EditText etInputPhoneVerificationCode;
    /**
     * Despite its name this is a TextView, and it acts as the send-code button; the countdown
     * timer is given this same view.
     */
    TextView ivInputPhoneQr;
    ImageView ivUserPassword;
    EditText etUserPassword;
    TextView tvRegisterClick;
    RelativeLayout rlConfirmRegister;
    EditText etUserPasswordAgain;
    ImageView ivAgree;
    TextView tvUserPrivacyAgreement;
    /**
     * 是否同意了【用户隐私协议】
     */
    private boolean isCheckedUserPrivacyAgreement = false;
    /**
     * Null until the first valid send-code tap. Each later tap cancels the old timer before
     * replacing it, and onDestroy cancels whatever is still held.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        // An empty phone number shows the first toast and a number that fails isPhoneNumber shows
        // the second. Either way the handler returns before any timer starts or any code request
        // is sent.
        ivInputPhoneQr.setOnClickListener(v -> {
            String phone = etPhoneNumber.getText().toString();
            if (StringUtils.isStringEmpty(phone)) {
                ToastUtil.showShort(this, "请输入手机号码！");
                return;
            } else if (!RegularUtils.isPhoneNumber(getApplicationContext(), phone)) {
                ToastUtil.showShort(this, "请输入正确手机号码！");
                return;
            }
            // Cancelling first keeps two countdowns from driving ivInputPhoneQr at once when the
            // user taps again.
            if (countDownTimerUtils != null) {
                countDownTimerUtils.cancel();
            }
            countDownTimerUtils = new CountDownTimerUtils(ivInputPhoneQr, MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
            countDownTimerUtils.start();
            mPresenter.sendMessageCode(phone);
        });
        //注册
        rlConfirmRegister.setOnClickListener(v -> {
            // The checks run top to bottom and only the first failing one shows its toast. For
            // example, a 21-character letter-and-digit password typed the same twice passes every
            // earlier check and is rejected at the length test, since 21 > 20.
            String phone = etPhoneNumber.getText().toString();
            String password = etUserPassword.getText().toString();
            String passwordAgain = etUserPasswordAgain.getText().toString();
            String messageCode = etInputPhoneVerificationCode.getText().toString();
            if (!RegularUtils.isPhoneNumber(getApplicationContext(), phone)) {
                ToastUtil.showShort(this, "请输入正确手机号码！");
                return;
            } else if (StringUtils.isStringEmpty(messageCode)) {
                ToastUtil.showShort(this, "请输入验证码！");
                return;
            } else if (StringUtils.isStringEmpty(password)) {
                ToastUtil.showShort(this, "密码不能为空！");
                return;
            } else if (StringUtils.isStringEmpty(passwordAgain)) {
                ToastUtil.showShort(this, "请再一次输入密码！");
                return;
            } else if (!RegexUtil.isLetterDigit(password)) {
                ToastUtil.showShort(this, "密码数字和字母组合！");
                return;
            } else if (!password.equals(passwordAgain)) {
                ToastUtil.showShort(this, "两次密码输入不一致！");
                return;
            } else if (password.length() < 6 || password.length() > 20) {
                ToastUtil.showShort(this, "密码6位到20位之间！");
                return;
            } else if (!isCheckedUserPrivacyAgreement) {
                ToastUtil.showShort(this, "请阅读用户隐私协议并同意！");
                return;
            }
            // The dialog stays up until the presenter answers through loginSuccess or
            // loginFailure, which both dismiss it.
            waiteDialog.show();
            mPresenter.register(phone, password, messageCode);
        });
        //同意协议点击
        ivAgree.setOnClickListener(v -> {
            // The flag and the check icon change together so the icon always shows the stored
            // state. The flag starts false, so the first tap marks the agreement as accepted.
            if (isCheckedUserPrivacyAgreement) {
                ivAgree.setImageResource(R.mipmap.icon_check_false);
                isCheckedUserPrivacyAgreement = false;
            } else {
                ivAgree.setImageResource(R.mipmap.icon_check_true);
                isCheckedUserPrivacyAgreement = true;
            }
        });

        //【用户隐私协议】点击
        tvUserPrivacyAgreement.setOnClickListener(view -> {
            startActivity(new Intent(RegisterActivity.this, PrivacyAgreementActivity.class));
        });

        tvRegisterClick.setOnClickListener(v -> {
            startActivity(new Intent(RegisterActivity.this, AgreementActivity.class));
        });
    }

    @Override
    public void onCreateInitViewWidget() {
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void loginSuccess(RegisterReturn registerReturn) {
        // The dialog is dismissed whatever the result. A null result, or one whose success is
        // false, then does nothing more: no toast and no navigation.
        if (null != waiteDialog) {
            waiteDialog.dismiss();
        }

        // 若返回success为true，则注册成功
        if (null != registerReturn && registerReturn.success) {
            ToastUtil.showShort(this, "注册成功！");
            // Stores the whole RegisterReturn under the key "Code" in the shared preferences
            // singleton before LoginActivity is opened and this screen finishes.
            SharedPreferencesHelper.getInstance().put("Code", registerReturn);
            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
            finish();
        }


    }

    @Override
    public void loginFailure(String errorMsg) {
        // The message from the presenter is shown as given, then the waiting dialog is closed.
        ToastUtil.showShort(this, errorMsg);
        if (null != waiteDialog) {
            waiteDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before the screen is torn down, so the timer stops updating
        // ivInputPhoneQr once the activity is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
