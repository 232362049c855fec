/*
 * Splash screen that decides where the app goes next. On create it reads the stored phone number,
 * access token and consent flag. On every resume it asks the presenter to refresh a stale login.
 * It also hands a thread pool a task that waits sleepTime milliseconds, then opens login or the
 * main screen if consent was given, or else shows the consent popup. The popup's agree button
 * stores consent and routes the same way, while its cancel button and the back key end the
 * process. Update records from the presenter can raise an update dialog, and failures travel over
 * EventBus to a toast.
 */
package com.prisalin.honeypot.courier.function.splash.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.baseclass.basepresenter.IBasePresenter;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.function.login.view.activityui.LoginActivity;
import com.prisalin.honeypot.courier.function.mainui.MainActivity;
import com.prisalin.honeypot.courier.function.splash.model.AppInformationBean;
import com.prisalin.honeypot.courier.function.splash.presenter.SplashPresenter;
import com.prisalin.honeypot.courier.function.updateapp.DownloadAppService;
import com.prisalin.honeypot.courier.globalclass.ParameterManger;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.ThreadPoolManager;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.VersionUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.utils.savedata.SharedPreferencesHelper;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;
import com.prisalin.honeypot.courier.widget.yddevicescan.DeviceType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(SplashPresenter.class)
public class SplashActivity extends BaseActivity<SplashPresenter> implements ISplashView, ISplashPWEventCallBack {
    private static final String THIS_FILE = "SplashActivity";

    TextView tvCopy;
    RelativeLayout rlSplash;

    /**
     * Delay in milliseconds before routing: 1200 means the splash shows for about 1.2 seconds.
     */
    private static int SLEEP_UPDATE_TIME = 1200;
    private int sleepTime = SLEEP_UPDATE_TIME;
    private DeviceType mDevType = DeviceType.getType();
    /**
     * Both stay empty when no user is stored; empty phone and token together send the user to
     * login.
     */
    private String phoneNumber = "";
    private String accessToken = "";
    private Dialog dialog = null;
    /**
     * Kept so onDestroy can hand the latest task back to the pool for removal.
     */
    private Runnable runnable = null;

    SplashPW splashPW = null;
    /**
     * Only the value 1, written by agreeClick, counts as consent; the default empty string shows
     * the popup.
     */
    private String isAgree = "";


    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        IBasePresenter presenter = mPresenter;
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        // Registration is needed for onReceiveEvent and is undone in onDestroy.
        EventBusUtil.register(this);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onCreateSetListener() {
    }

    @Override
    public void onCreateLoadData() {
        super.onCreateLoadData();
        UserInfo userInfo = UserInfoUtil.getUserInfo();
        if (StringUtils.isObjectNotNull(userInfo)) {
            phoneNumber = userInfo.getPhoneNumber();
            accessToken = userInfo.getAccessToken();
        }
        // Defaults to an empty string when consent was never stored.
        isAgree = (String) SharedPreferencesHelper.getInstance().getSharedPreference("is_agree", "");
        Log.e("devlog", "onCreateLoadData: " + isAgree);
    }

    @Override
    public void onResumeLoadData() {
        if (StringUtils.isObjectNotNull(mPresenter)) {
            mPresenter.updateUserInfo();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        int code = message.getCode();
        // 500 is the code loadDataFailure posts with, not an HTTP status.
        if (500 == code) {
            String toastStr = (String) message.getData();
            ToastUtil.showShort(this, toastStr);
        }
    }


    @Override
    public void loadDataFailure(String msg) {
        // Posting instead of toasting directly puts the toast on the main thread, since the
        // subscriber runs in MAIN mode.
        EventMessage<String> eventMessage = new EventMessage<>(500, msg);
        EventBusUtil.post(eventMessage);
    }

    /**
     * 版本升级弹框
     */
    @Override
    public void loadAppInformationSuccess(AppInformationBean appInformationBean) {
        if (null != appInformationBean) {
            // Example: server versionCode 12 against installed 11 with a stored token shows the
            // dialog; an equal version or an empty token shows nothing. A non-numeric versionCode
            // throws here.
            if (Integer.parseInt(appInformationBean.versionCode) > VersionUtils.getVersionCode(this)
                    && !StringUtils.isStringEmpty(accessToken)) {
                dialog = DialogUtils.createUpdateAppDialog(this, new BaseRunnable() {

                    @Override
                    public void confirm() {
                        super.confirm();
                        // The download URL from the update record goes to DownloadAppService as an
                        // extra.
                        Intent downloadAppIntent = new Intent(mActivity, DownloadAppService.class);
                        downloadAppIntent.putExtra(ParameterManger.URL,appInformationBean.url);
                        startService(downloadAppIntent);
                    }
                }, new BaseRunnable() {

                    @Override
                    public void cancel() {
                        super.cancel();
                    }
                }, "更新提示", appInformationBean.versionName, appInformationBean.versionContent, appInformationBean.isForce);
                // Kept in the field so onPause and onDestroy can dismiss it.
                dialog.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new task is built on each resume and runs on a pool thread, so the sleep does not
        // block the UI.
        runnable = () -> {
            SystemClock.sleep(sleepTime);
            // Skips routing if the activity began finishing during the wait.
            if (isFinishing()) {
                return;
            }
            // 判断是否同意和免责声明
            if(TextUtils.equals(isAgree,"1")){
                // Login opens only when both values are empty; for example, an empty phone with a
                // non-empty token still opens the main screen.
                if ("".equals(phoneNumber) && "".equals(accessToken)) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }else{
                // The popup is a UI object, so it is created on the main thread. Finishing is
                // checked again because the activity may end before this runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        splashPW = new SplashPW(SplashActivity.this,
                                getWindow().getDecorView(),SplashActivity.this,SplashActivity.this);

                        splashPW.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);
                    }
                });
            }


        };
        ThreadPoolManager.getInstance().execute(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The update dialog is closed whenever the screen leaves the foreground.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
        ThreadPoolManager.getInstance().remove(runnable);
        if(StringUtils.isObjectNotNull(dialog) && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void cancelClick() {
        // Declining ends the whole process at once.
        System.exit(0);
    }

    @Override
    public void agreeClick() {
        // Storing 1 makes the next launch skip the popup and route directly.
        SharedPreferencesHelper.getInstance().put("is_agree", "1");
        if ("".equals(phoneNumber) && "".equals(accessToken)) {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While the consent popup is up, back acts like declining and ends the process.
        if(splashPW!= null && splashPW.isShowing()){
            System.exit(0);
        }else{
            super.onBackPressed();
        }
    }
    /**
     * Applies the given alpha to the whole window and turns on dimming behind it; setAttributes
     * makes the change take effect.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;   //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
