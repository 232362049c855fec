/*
 * Shows the login screen, checks the phone number together with either a password or a
 * verification code, and hands login and code requests to the LoginPresenter. Results come back
 * through loginSuccess and loginFailure. onCreateSetListener uses the views bound in
 * onCreateInitView, so it must run after it. The agreement flag is shared: the image toggle and
 * the checkbox both write it, and the login button reads it. The wait dialog shown for a login
 * attempt is dismissed on either result and on pause. A successful login saves the user info,
 * opens MainActivity and finishes this screen.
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

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.function.login.presenter.LoginPresenter;
import com.prisalin.honeypot.courier.function.login.view.iview.ILoginView;
import com.prisalin.honeypot.courier.function.mainui.MainActivity;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.view.ModifyPasswordActivity;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.RegularUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

/**
 * 登录页界面
 *
 */
@CreatePresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {

    private static final String THIS_FILE = "LoginActivity";
    /**
     * Created in onCreateInitView; the WeChat login click calls sendReq on it.
     */
    private IWXAPI wxAPI = null;

    //账号密码登陆类型
    RadioButton rbAccountLogin;
    //验证码登陆类型
    RadioButton rbMessageLogin;
    //登陆方式的RadioGroup
    RadioGroup rgLoginType;
    //手机账户前面的icon
    ImageView ivUser;
    //清除输入
    ImageView ivDelete;
    //手机号码输入框
    EditText etUserName;
    //输入电话号码的RelativeLayout
    RelativeLayout rlInputPhoneNumber;
    //密码前面的icon
    ImageView ivPassword;
    //密码
    EditText etPassword;
    //输入密码的RelativeLayout
    RelativeLayout rlInputPassword;
    //发送短信验证码
    TextView tvSendVerification;
    //验证码
    EditText etVerificationCode;
    //输入验证码的RelativeLayout
    RelativeLayout rlInputVerificationCode;
    //立即注册
    TextView tvRegisterNow;
    //忘记密码
    TextView tvForgetPassword;
    //登录按钮
    Button btLogin;
    //第一条登录分割线
    View line1;
    //第三方登录
    TextView tvThirdPartyLogin;
    //第二条登录分割线
    View line2;
    //微信登录
    ImageView ivWeChatLanding;
    RelativeLayout rlWeChat;
    //用户隐私协议
    TextView tvUserPrivacyAgreement;
    //阅读隐私协议
    CheckBox cbState;
    /**
     * Clicking this layout, not ivWeChatLanding, sends the WeChat authorization request.
     */
    RelativeLayout rlWeChatLogin;
    /**
     * Clicking it flips isCheckedUserPrivacyAgreement and swaps its icon to match the new value.
     */
    ImageView ivAgree;
    /**
     * Opens the service agreement screen.
     */
    TextView tv_service;
    // 验证码登陆
    TextView tv_toCodeLogin;

    //手机号
    private String phoneNumber;
    //密码
    private String password;

    //用户是否阅读隐私协议
    private boolean isCheckedUserPrivacyAgreement = false;

    /**
     * setContentView must come before ButterKnife.bind, because binding looks up every required
     * view in the inflated layout and fails if one is missing. The WeChat API is created and
     * registered with the same app id string.
     */
    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onCreateSetListener() {
        /*
        切换登录界面
         */
        rgLoginType.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the two radio ids change the form. Account login shows the password row and
            // hides the code row; message login does the reverse, so after either change just one
            // input row is visible.
            switch (checkedId) {
                case R.id.rb_account_login:
                    //设置下滑线的颜色
                    setUnderLinerColor(true);
                    //密码登陆
                    rlInputPassword.setVisibility(View.VISIBLE);
                    rlInputVerificationCode.setVisibility(View.GONE);
                    break;
                case R.id.rb_message_login:
                    setUnderLinerColor(false);
                    //验证码登陆
                    rlInputVerificationCode.setVisibility(View.VISIBLE);
                    rlInputPassword.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });

        //隐私协议阅读
        ivAgree.setOnClickListener(v -> {
            // The icon is chosen from the old value. For example, false shows icon_check_true and
            // sets the flag to true.
            if (isCheckedUserPrivacyAgreement) {
                ivAgree.setImageResource(R.mipmap.icon_check_false);
                isCheckedUserPrivacyAgreement = false;
            } else {
                ivAgree.setImageResource(R.mipmap.icon_check_true);
                isCheckedUserPrivacyAgreement = true;
            }
        });

        //登入
        btLogin.setOnClickListener((view) -> {
                    String pNumber = etUserName.getText().toString();
                    String pWorld;
                    // The second credential depends on the checked radio: the password text for
                    // rb_account_login, otherwise the verification code. Message login therefore
                    // sends the code in the password argument.
                    if (rgLoginType.getCheckedRadioButtonId() == R.id.rb_account_login) {
                        pWorld = etPassword.getText().toString();
                    } else {
                        pWorld = etVerificationCode.getText().toString();
                    }

                    // The checks run in order and stop at the first failure, showing one toast:
                    // empty number, bad number format, empty password or code, then agreement not
                    // accepted. For example, a valid number with an empty code field shows the
                    // password toast and sends nothing.
                    if (StringUtils.isStringEmpty(pNumber)) {
                        //手机号码不能为空
                        ToastUtil.showShort(LoginActivity.this, "请输入手机号码！");
                        return;
                    }
                    if (!RegularUtils.isPhoneNumber(getApplicationContext(), pNumber)) {
                        //输入手机号码格式错误
                        ToastUtil.showShort(LoginActivity.this, "请输入正确手机号码！");
                        return;
                    }
                    if (StringUtils.isStringEmpty(pWorld)) {
                        //密码不能为空
                        ToastUtil.showShort(LoginActivity.this, "请输入正确密码！");
                        return;
                    }
                    if (!isCheckedUserPrivacyAgreement) {
                        //请先阅读用户隐私协议后同意
                        ToastUtil.showShort(LoginActivity.this, "请阅读用户隐私协议并同意！");
                        return;
                    }
                    // The dialog opens only after every check passes; loginSuccess, loginFailure
                    // or onPause closes it.
                    waiteDialog.show();
                    //登录
                    mPresenter.login(pNumber, pWorld);
                }
        );

        //发送短信验证码
        tvSendVerification.setOnClickListener(view -> {
                    // Stores the typed number in phoneNumber and passes it to the presenter
                    // exactly as typed.
                    phoneNumber = etUserName.getText().toString();
                    mPresenter.sendMessageCode(phoneNumber);
                }
        );

        // 验证码登陆
        tv_toCodeLogin.setOnClickListener(v -> {
            // finish removes this screen, so going back from the code-login screen does not return
            // here.
            startActivity(new Intent(this, LoginCodeStepOneActivity.class));
            finish();
        });

        //立即注册
        tvRegisterNow.setOnClickListener(view ->
                {
                    // Unlike the code-login switch, this leaves the login screen on the back
                    // stack.
                    startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                }
        );

        //忘记密码
        tvForgetPassword.setOnClickListener(view ->

                startActivity(new Intent(LoginActivity.this,ModifyPasswordActivity.class))
        );

        //微信登录
        rlWeChatLogin.setOnClickListener(v -> {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // sendReq hands the request to WeChat through wxAPI; nothing in this activity waits
            // for the result or reads it.
            wxAPI.sendReq(req);
        });

        //用户隐私协议
        tvUserPrivacyAgreement.setOnClickListener(view ->

                startActivity(new Intent(LoginActivity.this, PrivacyAgreementActivity.class))
        );

        //服务协议
        tv_service.setOnClickListener(v -> startActivity(new Intent(LoginActivity.this, AgreementActivity.class)));

        //用户隐私协议点击
        cbState.setOnCheckedChangeListener((buttonView, isChecked) -> isCheckedUserPrivacyAgreement = isChecked);
    }

    @Override
    public void onResumeLoadData() {

    }

    /**
     * 设置下滑线颜色
     *
     * @param status 状态  true 是账号登陆  false 是验证码登陆
     */
    private void setUnderLinerColor(Boolean status) {
        // true paints rbMessageLogin in text_blue_color and rbAccountLogin in text_black_color,
        // and false swaps the two colors, so the two radios always differ.
        if (status) {
            rbMessageLogin.setTextColor(getResources().getColor(R.color.text_blue_color));
            rbAccountLogin.setTextColor(getResources().getColor(R.color.text_black_color));
        } else {
            rbAccountLogin.setTextColor(getResources().getColor(R.color.text_blue_color));
            rbMessageLogin.setTextColor(getResources().getColor(R.color.text_black_color));
        }
    }


    @Override
    public void loginSuccess(LoginReturn data) {
        // The dialog is dismissed before the result is checked, so it closes on both outcomes.
        waiteDialog.dismiss();
        // A null data or a false success falls through to the generic failure toast.
        if (data != null && data.success) {
            // Both values are read again from the inputs, not taken from what was sent to the
            // presenter. If either is empty, a toast asks for them and the screen stays open.
            phoneNumber = etUserName.getText().toString();
            password = etPassword.getText().toString();
            if (StringUtils.isStringNotNull(phoneNumber) && StringUtils.isStringNotNull(password)) {
                // The user info is saved before MainActivity starts, and finish then takes the
                // login screen off the back stack.
                UserInfoUtil.saveUserInfo(data, phoneNumber, password);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            } else {
                ToastUtil.showShort(this, "请输入用户名或者密码！");
            }
            return;
        }
        ToastUtil.showShort(this, "登录失败");
    }

    @Override
    public void loginFailure(String msg) {
        ToastUtil.showShort(this, msg);
        // The message is shown as given, and the dialog is dismissed only if it exists.
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from staying up while the activity is out of the
        // foreground, for example after it opens another screen.
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind runs after super.onDestroy and nulls every bound view field, so no callback
        // arriving later may touch those fields.
        ButterKnife.unbind(this);
    }
}
