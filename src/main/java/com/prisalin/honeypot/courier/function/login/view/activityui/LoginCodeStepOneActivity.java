/*
 * Runs the first step of SMS-code login. The user enters a phone number, accepts the privacy
 * agreement and taps login, which asks LoginCodePresenter to send a code. Results come back
 * through the ILoginCodeView callbacks. A successful send opens LoginWithCodeActivity with the
 * returned token and the trimmed phone number. The agreement flag is shared by the image toggle,
 * the checkbox and the login check. onCreateSetListener uses views bound in onCreateInitView, so
 * it must run after it.
 */
package com.prisalin.honeypot.courier.function.login.view.activityui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.login.bean.LoginCodeReturnBean;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.function.login.presenter.LoginCodePresenter;
import com.prisalin.honeypot.courier.function.login.view.iview.ILoginCodeView;
import com.prisalin.honeypot.courier.function.mainui.MainActivity;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.RegularUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

/**
 * @Description 输入手机号登录页
 */
@CreatePresenter(LoginCodePresenter.class)
public class LoginCodeStepOneActivity extends BaseActivity<LoginCodePresenter> implements ILoginCodeView {


    /**
     * These fields are package-private so the generated binder can assign them. They are null
     * before ButterKnife.bind and again after the unbind in onDestroy.
     */
    RadioButton rbAccountLogin;
    RadioButton rbMessageLogin;
    RadioGroup rgLoginType;
    ImageView ivUser;
    ImageView ivDelete;
    EditText etUserName;
    RelativeLayout rlInputPhoneNumber;
    ImageView ivPassword;
    EditText etPassword;
    RelativeLayout rlInputPassword;
    TextView tvSendVerification;
    EditText etVerificationCode;
    RelativeLayout rlInputVerificationCode;
    TextView tvRegisterNow;
    TextView tvForgetPassword;
    Button btLogin;
    View line1;
    TextView tvThirdPartyLogin;
    View line2;
    ImageView ivWeChatLanding;
    RelativeLayout rlWeChat;
    TextView tvUserPrivacyAgreement;
    CheckBox cbState;
    RelativeLayout rlWeChatLogin;
    ImageView ivAgree;
    TextView tv_service;
    TextView tv_toPwLogin;

    /**
     * SDK handle, created and registered with the app id in onCreateInitView.
     */
    private IWXAPI wxAPI = null;

    /**
     * Read again from etUserName at each send and in loginSuccess, not kept in sync while the user
     * types.
     */
    private String phoneNumber;
    /**
     * Written only in loginSuccess, from etPassword, and then passed to UserInfoUtil.saveUserInfo.
     */
    private String password;


    /**
     * 是否同意了用户隐私协议
     */
    private boolean isCheckedUserPrivacyAgreement = false;


    /**
     * setContentView must come before ButterKnife.bind, because bind looks the ids up in the
     * inflated view tree and throws if one is missing.
     */
    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_input_phonenum);
        ButterKnife.bind(this);

        //实例化
        wxAPI = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
        //将应用的appId注册到微信
        wxAPI.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }


    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onCreateSetListener() {
        // Switching mode swaps which input row is visible: the password row for account login, the
        // code row for message login. After either branch exactly one of the two rows is shown.
        // Any other id falls to the empty default and changes nothing.
        rgLoginType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_account_login: {
                    setUnderLinerColor(true);
                    rlInputPassword.setVisibility(View.VISIBLE);
                    rlInputVerificationCode.setVisibility(View.GONE);
                    break;
                }
                case R.id.rb_message_login: {
                    setUnderLinerColor(false);
                    rlInputVerificationCode.setVisibility(View.VISIBLE);
                    rlInputPassword.setVisibility(View.GONE);
                    break;
                }
                default:

            }
        });

        // Flips the flag and swaps the check image, so two taps return to the starting state.
        // cbState writes the same flag, and neither widget updates the other, so whichever was
        // touched last decides.
        ivAgree.setOnClickListener(v -> {
            if (isCheckedUserPrivacyAgreement) {
                ivAgree.setImageResource(R.mipmap.icon_check_false);
                isCheckedUserPrivacyAgreement = false;
            } else {
                ivAgree.setImageResource(R.mipmap.icon_check_true);
                isCheckedUserPrivacyAgreement = true;
            }
        });

        //登录点击事件
        btLogin.setOnClickListener(v -> {
            // The checks run in order and stop at the first one that fails: an empty phone number,
            // then the format test in RegularUtils, then the agreement flag. For example, a valid
            // number with the agreement unticked shows only the agreement toast and sends nothing.
            String phone = etUserName.getText().toString();
            rgLoginType.getCheckedRadioButtonId();
            if (StringUtils.isStringEmpty(phone)) {
                ToastUtil.showShort(LoginCodeStepOneActivity.this, "请输入手机号码！");
                return;
            }
            if (!RegularUtils.isPhoneNumber(getApplicationContext(), phone)) {
                ToastUtil.showShort(LoginCodeStepOneActivity.this, "请输入正确手机号码！");
                return;
            }

            if (!isCheckedUserPrivacyAgreement) {
                ToastUtil.showShort(LoginCodeStepOneActivity.this, "请阅读用户隐私协议并同意！");
                return;
            }

            // The wait dialog is shown only after all checks pass, and codeSendSuccess or
            // codeSendFailure dismisses it. This handler always requests an SMS code, whichever
            // radio button is checked.
            waiteDialog.show();
            //短信登录
            phoneNumber = etUserName.getText().toString();
            mPresenter.sendMessageCode(phoneNumber);
        });


        // Opens LoginActivity in place of this screen; finish keeps this screen off the back
        // stack.
        tv_toPwLogin.setOnClickListener(view -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });


        // Sends a code without the login button's empty, format and agreement checks and without
        // showing the wait dialog. A success still goes through codeSendSuccess, which opens the
        // code screen.
        tvSendVerification.setOnClickListener(v -> {
            //发送验证码
            phoneNumber = etUserName.getText().toString();
            mPresenter.sendMessageCode(phoneNumber);
        });

        // The registration, privacy and agreement screens open on top of this one without
        // finishing it, so back returns here.
        tvRegisterNow.setOnClickListener(v -> startActivity(new Intent(LoginCodeStepOneActivity.this, RegisterActivity.class)));

        tvUserPrivacyAgreement.setOnClickListener(v -> startActivity(new Intent(LoginCodeStepOneActivity.this, PrivacyAgreementActivity.class)));

        tv_service.setOnClickListener(view ->
                startActivity(new Intent(LoginCodeStepOneActivity.this, AgreementActivity.class)));


        // Overwrites the same flag that the ivAgree toggle uses, so the checkbox state and the
        // check image can disagree.
        cbState.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            isCheckedUserPrivacyAgreement = isChecked;

        });
    }


    /**
     * 切换密码和验证码登录时修改下划线颜色
     */
    private void setUnderLinerColor(Boolean isPasswordLogin) {
        // true gives rbMessageLogin the blue color and rbAccountLogin the black one; false swaps
        // them.
        if (isPasswordLogin) {
            //密码登录
            rbMessageLogin.setTextColor(getResources().getColor(R.color.text_blue_color));
            rbAccountLogin.setTextColor(getResources().getColor(R.color.text_black_color));
        } else {
            //短信登录
            rbAccountLogin.setTextColor(getResources().getColor(R.color.text_blue_color));
            rbMessageLogin.setTextColor(getResources().getColor(R.color.text_black_color));
        }
    }

    /**
     * Rejects a null or unsuccessful result with a toast. It then reads both inputs from the views
     * again and stops with a toast if StringUtils.isStringNotNull rejects either one. The user
     * info is saved and MainActivity opened only when etPassword also holds text.
     */
    @Override
    public void loginSuccess(LoginReturn loginReturn) {
        waiteDialog.dismiss();
        if (loginReturn == null || !loginReturn.success) {
            ToastUtil.showShort(LoginCodeStepOneActivity.this, "登录失败");
            return;
        }
        phoneNumber = etUserName.getText().toString();
        password = etPassword.getText().toString();
        if (!StringUtils.isStringNotNull(phoneNumber) || !StringUtils.isStringNotNull(password)) {
            ToastUtil.showShort(LoginCodeStepOneActivity.this, "请输入用户名或者密码！");
            return;
        }
        // The login data is stored together with the typed credentials before navigating. finish
        // removes this screen, so back from MainActivity does not return to login.
        UserInfoUtil.saveUserInfo(loginReturn, phoneNumber, password);
        Intent intent = new Intent(LoginCodeStepOneActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The dialog is null-checked here, unlike in the other callbacks.
     */
    @Override
    public void loginFailure(String errorMessage) {
        ToastUtil.showShort(LoginCodeStepOneActivity.this, errorMessage);
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
    }

    /**
     * Passes the server token as "codeToken" and the trimmed phone number as "phone".
     * LoginWithCodeActivity reads these exact keys, so renaming either side breaks the handoff.
     * This screen is not finished, so back from the code screen returns here.
     */
    @Override
    public void codeSendSuccess(LoginCodeReturnBean loginCodeReturnBean) {
        waiteDialog.dismiss();
        Intent intent1 = new Intent(this, LoginWithCodeActivity.class);
        intent1.putExtra("codeToken", loginCodeReturnBean.result);
        intent1.putExtra("phone", etUserName.getText().toString().trim());
        startActivity(intent1);
    }

    /**
     * Closes the dialog opened by the login button and shows the presenter's error text as is.
     */
    @Override
    public void codeSendFailure(String errorMsg) {
        waiteDialog.dismiss();
        ToastUtil.showShort(LoginCodeStepOneActivity.this, errorMsg);
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Closes a wait dialog that is still showing when the screen leaves the foreground, for
     * example while a send request has not yet answered.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
    }


    /**
     * Clears the view fields set by the generated binder once the base class has finished its own
     * teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
