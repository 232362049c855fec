/*
 * Screen for changing a password with a phone number, a verification code and a new password typed
 * twice. Clicks arrive in onViewClicked. The send-code branch starts a 60-second countdown on the
 * send-code control and asks the presenter to send a code. The confirm branch checks every field
 * in order, shows the wait dialog and asks the presenter to change the password. The presenter
 * answers through loginSuccess or loginFailure, which dismiss the dialog and report the outcome.
 * The type extra read at start-up decides whether a success also clears the stored user and opens
 * the login screen.
 */
package com.prisalin.honeypot.courier.function.personinformation.modifypassword.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.login.view.activityui.LoginActivity;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.bean.ModifyPasswordReturn;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.presenter.ModifyPasswordPresenter;
import com.prisalin.honeypot.courier.utils.RegexUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.RegularUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.countdowntimer.CountDownTimerUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

/**
 * 修改密码页面
 * <p>
 */
@CreatePresenter(ModifyPasswordPresenter.class)
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements IModifyPasswordView {
    /**
     * Key of the int extra read in onCreateInitViewWidget; a caller passes 1 to make a successful
     * change log the user out.
     */
    private static final String TYPE = "type";
    private static final String INPUT_PASSWORD = "请输入密码！";
    private static final String INPUT_PASSWORD_AGAIN = "请再次输入密码！";
    private static final String INPUT_VERIFICATION_CODE = "验证码不能为空！";
    private static final String MODIFY_PASSWORD_SUCCEED = "修改密码成功！";
    private static final String MODIFY_PASSWORD_FAIL = "修改密码失败！";
    private static final String PASSWORD_DIFF = "两次输入密码不一样！";
    /**
     * Message for the length rule in onViewClicked, which accepts 6 to 20 characters inclusive.
     */
    private static final String PASSWORD_LENGTH = "密码6位到20位之间！";
    /**
     * The view fields are package-private because the binder in this package assigns them
     * directly; making them private would stop it from compiling.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    /**
     * 请输入手机号码输入框
     */
    EditText etInputPhoneNumber;
    /**
     * 请输入手机号码的布局
     */
    RelativeLayout rlModificationPassword;
    /**
     * 验证码的输入框
     */
    EditText etInputVerificationCode;
    /**
     * 发送验证码按钮
     */
    TextView ivInputStepQr;
    ImageView tvNewPasswordTitle;
    /**
     * 新密码的输入框
     */
    EditText etInputNewPassword;
    RelativeLayout rlNewPassword;
    ImageView tvNewPasswordAgainTitle;
    EditText etInputNewPasswordAgain;
    RelativeLayout rlNewPasswordAgain;
    RelativeLayout rlConfirm;
    /**
     * 类型：为1时修改成功后清除用户信息并跳转登录页
     */
    private int type = -1;
    /**
     * 发送验证码按钮的倒计时
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        // The layout must be set before binding, because binding looks up each field's view in it.
        setContentView(R.layout.activity_modify_password);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1, so the logout path in loginSuccess runs only when a caller
            // passes 1.
            type = intent.getIntExtra(TYPE, -1);
        }
    }

    /**
     * A View holds one click listener, so the lambda set here replaces whatever listener ivBack
     * had before; either way a tap finishes the screen.
     */
    @Override
    public void onCreateSetListener() {
        //返回按钮的事件监听器
        ivBack.setOnClickListener(v -> finish());
    }

    public void onViewClicked(View view) {
        //获取输入的手机号码
        String phoneNumber = etInputPhoneNumber.getText().toString();
        // The phone number is read before the switch on every click, because both the send-code
        // and confirm branches check it.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_input_step_qr:
                if (RegularUtils.isPhoneNumber(getApplicationContext(), phoneNumber)) {
                    //开始计时
                    if (countDownTimerUtils != null) {
                        countDownTimerUtils.cancel();
                    }
                    // 60000 ms in total with 1000 ms ticks gives 60 ticks; any earlier timer is
                    // cancelled first so that two countdowns never drive the same view.
                    countDownTimerUtils = new CountDownTimerUtils(ivInputStepQr, 60000, 1000);
                    countDownTimerUtils.start();
                    //获取验证码
                    mPresenter.sendMessageCode(phoneNumber);
                } else {
                    ToastUtil.showShort(this, "请输入正确手机号码！");
                }
                break;
            // The checks run in a fixed order: phone, code present, password present, letter-digit
            // rule, repeat present, both equal, then length. The first failure shows its toast and
            // breaks out, so one tap shows one message.
            case R.id.rl_confirm:
                //对输入的手机号码的判断
                if (!RegularUtils.isPhoneNumber(getApplicationContext(), phoneNumber)) {
                    ToastUtil.showShort(this, "请输入正确手机号码！");
                    break;
                }
                //对输入的验证码的判断
                if ("".equals(etInputVerificationCode.getText().toString())) {
                    ToastUtil.showShort(this, INPUT_VERIFICATION_CODE);
                    break;
                }
                //对输入的密码的判断
                if ("".equals(etInputNewPassword.getText().toString())) {
                    ToastUtil.showShort(this, INPUT_PASSWORD);
                    break;
                }

                //对是否为字母和数字的判断
                if (!RegexUtil.isLetterDigit(etInputNewPassword.getText().toString())) {
                    ToastUtil.showShort(this, "密码数字和字母组合！");
                    break;
                }
                //再次确认输入密码不能为空的判断
                if ("".equals(etInputNewPasswordAgain.getText().toString())) {
                    ToastUtil.showShort(this, INPUT_PASSWORD_AGAIN);
                    break;
                }
                //两次输入密码是否一样的判断
                if (!etInputNewPassword.getText().toString().equals(etInputNewPasswordAgain.getText().toString())) {
                    ToastUtil.showShort(this, PASSWORD_DIFF);
                    break;
                }

                //密码6位到20位
                if (etInputNewPassword.getText().toString().length() < 6 || etInputNewPassword.getText().toString().length() > 20) {
                    // The length check comes after the equality check, so "abc12" typed twice
                    // passes every earlier check and is rejected only here, because 5 < 6.
                    ToastUtil.showShort(this, PASSWORD_LENGTH);
                    break;
                }
                //显示等待的框
                waiteDialog.show();
                // The dialog is shown before the request so that loginSuccess or loginFailure can
                // dismiss it; the fields are read again, so the values sent are those on screen at
                // the time of the tap.
                mPresenter.modifyPassword(phoneNumber, etInputNewPassword.getText().toString(), etInputVerificationCode.getText().toString());
                break;
            default:
                break;
        }

    }

    /**
     * 修改密码成功的后进行的操作
     *
     * @param modifyPasswordReturn
     */
    @Override
    public void loginSuccess(ModifyPasswordReturn modifyPasswordReturn) {
        // The isShowing check keeps this from dismissing a dialog that is already closed.
        if (waiteDialog.isShowing()) {
            waiteDialog.dismiss();
        }
        // A null result or a success of false counts as failure and leaves the screen open for
        // another try; only a successful result finishes it.
        if (null != modifyPasswordReturn && modifyPasswordReturn.success) {
            ToastUtil.showShort(ModifyPasswordActivity.this, MODIFY_PASSWORD_SUCCEED);
            // With type 1 the stored user is cleared and the login screen opened before this
            // screen finishes, then two event codes are posted to subscribers.
            if (type == 1) {
                //清空用户信息
                UserInfoUtil.clearAllUserInfo();
                Intent intent1 = new Intent(ModifyPasswordActivity.this, LoginActivity.class);
                startActivity(intent1);

                //发送事件消息
                EventBusUtil.post(new EventMessage<>(1050, ""));
                EventBusUtil.post(new EventMessage<>(1052, ""));
            }
            finish();
        } else {
            ToastUtil.showShort(ModifyPasswordActivity.this, MODIFY_PASSWORD_FAIL);
        }
    }

    @Override
    public void loginFailure(String errorMsg) {
        if (waiteDialog.isShowing()) {
            waiteDialog.dismiss();
        }
        // The error message is appended right after the fixed text; a null errorMsg appears as the
        // text null.
        ToastUtil.showShort(ModifyPasswordActivity.this, MODIFY_PASSWORD_FAIL + errorMsg);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The countdown is cancelled here so that it stops running against the send-code view once
        // the screen is destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }

        ButterKnife.unbind(this);
    }
}
