/*
 * Runs the settings screen: it shows the app version and WeChat bind state, opens other screens
 * from its rows, logs the user out, and drives a WeChat bind. onCreateInitView binds the views and
 * registers for events, onCreateInitViewWidget fills in the labels, onCreateSetListener wires the
 * clicks and the WeChat login callback, and onResumeLoadData reloads the user details that the
 * bind row checks. The login callback builds weChatBean and asks the presenter to bind.
 * weChatSucceed then branches on the result type, and for type 3 it resends with clearOldAccount
 * true after the user confirms. onDestroy undoes the bindings and clears the static callback.
 */
package com.prisalin.honeypot.courier.function.setting.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatBean;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatInfo;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatResult;
import com.prisalin.honeypot.courier.function.login.view.activityui.AgreementActivity;
import com.prisalin.honeypot.courier.function.login.view.activityui.LoginActivity;
import com.prisalin.honeypot.courier.function.personinformation.modifymobile.view.ModifyMobileActivity;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.view.ModifyPasswordActivity;
import com.prisalin.honeypot.courier.function.setting.presenter.SettingPresenter;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.UserStateUtil;
import com.prisalin.honeypot.courier.utils.VersionUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;
import com.prisalin.honeypot.courier.wxapi.WXEntryActivity;
import com.prisalin.honeypot.courier.wxapi.WeChatUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * description:设置中心
 * <p/>
 * ================================================
 */
@CreatePresenter(SettingPresenter.class)
public class SettingActivity extends BaseActivity<SettingPresenter> implements ISettingView {

    private static final String THIS_FILE = "SettingActivity";
    /**
     * These fields are package-private so the view binder can assign them, and they are null after
     * unbind.
     */
    ImageView            ivBack;
    TextView             tvTitle;
    TextView             tvDescribe;
    RelativeLayout       rlModificationPassword;
    RelativeLayout       rlModificationPhone;
    RelativeLayout       rlService;
    RelativeLayout       rlCloseAccount;
    RelativeLayout       rlLoginOut;
    TextView             tvVersion;
    RelativeLayout       rlBindWeChat;
    TextView             weChatAccount;
    RelativeLayout       rlSuggest;
    /**
     * Refreshed in onResumeLoadData and read when the bind row is tapped.
     */
    private UserDetails userDetails = null;
    private IWXAPI         wxAPI      = null;
    /**
     * Set by the WeChat login callback and reused by weChatSucceed, both for the saved info and
     * for the type 3 resend. It is null before any login result arrives.
     */
    private WeChatBean     weChatBean = null;//发给后台传的bean
    private WeChatInfo     weChatInfo;

    @Override
    public void onCreateInitView(Bundle bundle) {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        tvVersion.setText("版本号:" + VersionUtils.getVersionName(this));
        //微信
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        weChatInfo = UserInfoUtil.getWeChatInfo();
        // There are three label states: unbound when no info is stored, a generic bound text when
        // the stored info has no nickname, and the nickname otherwise.
        if (StringUtils.isObjectEmpty(weChatInfo)) {
            weChatAccount.setText("未绑定微信");
        } else {
            if (StringUtils.isObjectEmpty(weChatInfo.nickname)) {
                weChatAccount.setText("已绑定微信");
            } else {
                weChatAccount.setText(weChatInfo.nickname);
            }
        }
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(view -> finish());
        rlSuggest.setOnClickListener(view -> startActivity(new Intent(this, SuggestActivity.class)));
        rlModificationPassword.setOnClickListener(view -> {
            Intent intent = new Intent(this, ModifyPasswordActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        rlModificationPhone.setOnClickListener(view -> startActivity(new Intent(this, ModifyMobileActivity.class)));
        // Clears the stored user data before opening login, then posts event 1036 to the bus and
        // closes this screen.
        rlLoginOut.setOnClickListener(view -> {
            UserInfoUtil.clearAllUserInfo();
            startActivity(new Intent(this, LoginActivity.class));
            EventBusUtil.post(new EventMessage<>(1036, ""));
            finish();
        });
        rlService.setOnClickListener(view -> startActivity(new Intent(this, AgreementActivity.class)));
        rlCloseAccount.setOnClickListener(view -> ToastUtil.showShort(this, "此功能正在路上！"));
        rlBindWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole bind flow needs isAuthentication to pass. An unbound user with WeChat
                // installed gets a confirm dialog, a bound user gets a toast, and if WeChat is not
                // installed no dialog is shown here.
                if (UserStateUtil.isAuthentication(SettingActivity.this, userDetails)) {
                    //判断用户是否已经绑定微信
                    if (StringUtils.isObjectEmpty(userDetails.getTmcWeixinInfo())) {
                        if (WeChatUtils.isWXAppInstalled(SettingActivity.this, wxAPI)) {
                            DialogUtils.createHintDialog00(SettingActivity.this, new BaseRunnable() {
                                @Override
                                public void confirm() {
                                    super.confirm();
                                    // Confirming sends an auth request with the user info scope,
                                    // and the reply comes back through the callback set on
                                    // WXEntryActivity below.
                                    SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo";
                                    req.state = "wechat_sdk_demo_test";
                                    wxAPI.sendReq(req);
                                }
                            }, new BaseRunnable(), "小蜜提醒", "亲，你还没有绑定微信哦");
                        }
                    } else {
                        ToastUtil.showShort(SettingActivity.this, "亲，你已经绑定微信！");
                    }
                }
            }
        });
        //微信登录结果回调
        WXEntryActivity.setLoginWeChatResult((type, code, openId, nickName, sex, language, city, province, country, headImageUrl, unionId) -> {
            // When type is false the callback returns without a request. Otherwise sex is sent as
            // text through sex + "" so that SettingModel can parse it back into an int.
            if (!type) {
                return;
            }
            // Kept so that a later type 3 result can resend the same details with clearOldAccount
            // true.
            weChatBean = new WeChatBean(openId, nickName, sex, province, city,
                country, headImageUrl, unionId, false);
            mPresenter.getWeChatResult(openId, nickName, sex + "", province, city,
                country, headImageUrl, unionId, false + "");
        });
    }


    /**
     * Event 1052 closes this screen, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (1052 == message.getCode()) {
            finish();
        }
    }

    /**
     * Reloading the user details on each resume keeps the bind check current after the user
     * returns from another screen.
     */
    @Override
    public void onResumeLoadData() {
        //获取用户信息
        userDetails = UserInfoUtil.getUserDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void weChatSucceed(WeChatResult weChatResult) {
        // Type 1 saves the info and shows the nickname, types 2 and 4 show the server's reason in
        // a plain dialog, and type 3 asks for confirmation and then resends. Any other type does
        // nothing.
        if (weChatResult.result.type == 1) {
            //绑定成功
            WeChatInfo weChatInfo = new WeChatInfo(weChatBean.nickName, weChatBean.headImgUrl, weChatBean.sex, weChatBean.country, weChatBean.province);
            // The saved info comes from weChatBean, the local login details, and not from the
            // server result. This local variable shadows the field of the same name, which keeps
            // its startup value.
            UserInfoUtil.saveWeChatInfo(weChatInfo);
            weChatAccount.setText(weChatInfo.nickname);
            ToastUtil.showShort(this, "亲，绑定微信成功！");
        } else if (weChatResult.result.type == 2) {
            DialogUtils.createHintDialogConfirmNotCallBack(this, "小蜜提醒", weChatResult.result.reason);
        } else if (weChatResult.result.type == 3) {
            //确认后清除旧账号重新绑定
            DialogUtils.createHintDialog01(this, new BaseRunnable() {
                @Override
                public void confirm() {
                    super.confirm();
                    // weChatBean is null only when no login result has arrived, and in that case
                    // confirming does nothing.
                    if (StringUtils.isObjectNotNull(weChatBean)) {
                        mPresenter.getWeChatResult(weChatBean.openId, weChatBean.nickName, weChatBean.sex + "",
                            weChatBean.province, weChatBean.city,
                            weChatBean.country, weChatBean.headImgUrl, weChatBean.unionId, true + "");
                    }
                }
            }, new BaseRunnable(), "小蜜提醒", weChatResult.result.reason, "确定");
        } else if (weChatResult.result.type == 4) {
            DialogUtils.createHintDialogConfirmNotCallBack(this, "小蜜提醒", weChatResult.result.reason);
        }
    }

    @Override
    public void weChatFail(String failString) {
        // Any failure resets the label to unbound, even when the account was bound before.
        weChatAccount.setText("未绑定微信");
        ToastUtil.showShort(this, failString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
        // Clearing the static login callback stops WXEntryActivity from calling into this
        // destroyed activity.
        WXEntryActivity.setLoginWeChatResult(null);
    }
}
