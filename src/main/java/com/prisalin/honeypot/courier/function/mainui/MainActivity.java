/*
 * Main courier screen with two tabs, home and "my", shown as fragments in one container, and the
 * place where update prompts and scan results are handled. At startup the presenter fetches
 * version info and answers through loadAppInformationSuccess, which may show an update dialog that
 * requests storage permission and starts the download service. On each resume the presenter may
 * silently log in again. EventBus messages with either of two codes close the screen, and scanner
 * results either end the screen with a toast or open the delivery screen for a device id.
 */
package com.prisalin.honeypot.courier.function.mainui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.deliver.view.DeliverNewActivity;
import com.prisalin.honeypot.courier.function.homepage.view.uifragment.HomeFragment;
import com.prisalin.honeypot.courier.function.login.bean.VersionInfoBean;
import com.prisalin.honeypot.courier.function.myinformation.view.MyFragment;
import com.prisalin.honeypot.courier.function.updateapp.DownloadAppService;
import com.prisalin.honeypot.courier.globalclass.ParameterManger;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.VersionUtils;
import com.prisalin.honeypot.courier.utils.ViewUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(MainPresenter.class)
public class MainActivity extends BaseActivity<MainPresenter> implements View.OnClickListener, IMainActivityView {

    private static final String THIS_FILE = "MainActivity";
    FrameLayout flContent;
    LinearLayout llHone;
    LinearLayout llMy;

    private FragmentManager fragmentManager = null;
    private FragmentTransaction transaction;
    private HomeFragment mainFragment = null;
    private MyFragment myFragment = null;
    private Dialog dialog = null;

    /**
     * Starts as an empty placeholder Fragment and is replaced by the home fragment in
     * onCreateLoadData, before any tab switch can compare against it.
     */
    private Fragment mContent = new Fragment();

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();

        // 加载App安装包信息
        if (StringUtils.isObjectNotNull(mPresenter)) mPresenter.getVersionInfo(VersionUtils.getVersionCode(this) + "");
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        // ButterKnife.bind runs after setContentView because the required views must already be
        // inflated, or binding fails.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {

        flContent.setOnClickListener(this);
        llHone.setOnClickListener(this);
        llMy.setOnClickListener(this);

        // The EventBus registration made here is paired with the unregister in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateLoadData() {
        super.onCreateLoadData();
        ViewUtils.setViewSelected(llHone, llMy);
        
        fragmentManager = getSupportFragmentManager();
        mainFragment = new HomeFragment();
        myFragment = new MyFragment();

        // Only the home fragment is added at startup. The "my" fragment is created here but added
        // to the container on its first selection in switchContent.
        mContent = mainFragment;
        fragmentManager.beginTransaction().add(R.id.fl_content, mContent).commit();
    }

    @Override
    public void onCreateSetListener() {
    }

    @Override
    public void onResumeLoadData() {
        //自动登录
        if (StringUtils.isObjectNotNull(mPresenter)) {
            mPresenter.updateUserInfo();
        }
    }

    @Override
    public void loadAppInformationSuccess(VersionInfoBean bean) {
        // The dialog is built only for a non-null bean whose data reports an update, and it reads
        // getData() without its own null check.
        if (StringUtils.isNotNull(bean) && bean.getData().isUpdate()) {
            //创建 确定取消和Dialog事件
            BaseRunnable okRunnable = new BaseRunnable() {
                @Override
                public void confirm() {
                    super.confirm();
                    /**1、动态获取内存读取权限，如果获取成功就下载文件。
                     2、获取失败 提示用户需要到系统设置里面设置 存储权限才能操作app*/
                    XXPermissions.with(MainActivity.this)
                            .permission("android.permission.READ_EXTERNAL_STORAGE")
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        // 开启service到后台下载
                                        Intent downLoadIntent = new Intent(MainActivity.this, DownloadAppService.class);
                                        downLoadIntent.putExtra(ParameterManger.URL, bean.getData().getAndroidApkUrl());
                                        startService(downLoadIntent);

                                        dialogDismiss();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never == true marks a permanent denial. The hint dialog's
                                    // confirm action opens this app's details page in system
                                    // settings, built from a "package:" URI, so storage access can
                                    // be enabled there.
                                    if (never) {//永久拒绝 提示用户需要到系统设置里面设置 存储权限才能更新app
                                        DialogUtils.createHintDialog01(MainActivity.this,
                                                new BaseRunnable() {
                                                    @Override
                                                    public void confirm() {
                                                        super.confirm();
                                                        //去系统设置里面设置权限
                                                        Uri uri = Uri.parse("package:" + getPackageName());
                                                        Intent settingIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                                                        startActivity(settingIntent);
                                                    }
                                                },
                                                new BaseRunnable(), "小蜜提醒", "为了保证您的正常使用下载更新功能，蜜罐管家将获取您的存储权限", "去设置");
                                    }
                                }
                            });
                }
            };

            BaseRunnable noRunnable = new BaseRunnable() {
                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            
            // 截取更新内容
            String realUpdateContent = bean.getData().getUpdateContent();
            // Turns the '|'-separated update notes into a numbered list. For example, "a|b|c"
            // becomes "1、a\n2、b\n3、c", and text without '|' becomes "1、text". Null or empty
            // content is passed on unchanged.
            if (!TextUtils.isEmpty(realUpdateContent)) {
                if (realUpdateContent.contains("|")) {
                    // The pipe is escaped because split takes a regex, where a bare '|' would
                    // match the empty string. split also drops trailing empty parts, so "a|b|"
                    // yields two entries.
                    String[] splitArray = realUpdateContent.split("\\|");
                    for (int i = 0; i < splitArray.length; i++) {
                        String data = splitArray[i];
                        
                        if (i == 0) {
                            realUpdateContent = (1 + i) + "、" + data;
                        } else {
                            realUpdateContent += ("\n" + (1 + i) + "、" + data);
                        }
                    }
                } else {
                    realUpdateContent = "1、" + realUpdateContent;
                }
            }

            // Closes a dialog still on screen before the field is overwritten, so it is not left
            // without a reference.
            dialogDismiss();
            //弹出版本更新dialog
            dialog = DialogUtils.createUpdateAppDialog(MainActivity.this, okRunnable, noRunnable, "更新提示", bean.getData().getAndroidVersionName(), realUpdateContent, bean.getData().isForceUpdate());
            dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // 收到这两类事件时关闭主界面
        if (1036 == eventMessage.getCode()) {
            finish();
        } else if (1050 == eventMessage.getCode()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_hone:
                switchContent(mainFragment);
                ViewUtils.setViewSelected(llHone, llMy);
                break;
            case R.id.ll_my:
                switchContent(myFragment);
                ViewUtils.setViewSelected(llMy, llHone);
                break;
        }
    }

    /**
     * Hides the current fragment instead of replacing it, so each tab keeps its state. The target
     * is added only on its first selection and shown on later ones. Selecting the tab already
     * shown does nothing. This needs fragmentManager, which is set in onCreateLoadData.
     */
    private void switchContent(Fragment to) {
        if (mContent != to) {
            transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {  // 先判断是否被add过
                transaction.hide(mContent).add(R.id.fl_content, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;
        }
    }

    /**
     * The reference is cleared only when the dialog was showing. A dialog that is no longer
     * visible keeps its reference until a later dialog replaces it.
     */
    public void dialogDismiss() {
        //每次弹出新的dialog前 把之前存在的dialog取消掉
        if (StringUtils.isNotNull(dialog)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //离开页面时关闭正在显示的提示框
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);

        dialogDismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent2) {
        // IntentIntegrator returns null for request codes that are not its own scan request, so
        // other results are skipped here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent2);
        if (result != null) {
            String contents = result.getContents();
            if (!StringUtils.isStringEmpty(contents)) {
                // 扫到应用下载页二维码
                if ("http://www.vendor.example/app-download.html".equals(contents)) {
                    ToastUtil.showShort(this, "亲，二维码开小差了，请联系客服哦！");
                    finish();
                    return;
                }

                // 扫到公众号二维码
                if ("http://weixin.qq.com/r/EXAMPLE_ACCOUNT_ID".equals(contents)) {
                    ToastUtil.showShort(this, "亲，这个是蜜罐智能柜公众号二维码哦！");
                    finish();
                    return;
                }

                // Any other non-empty scan result is taken as a device id and passed to
                // DeliverNewActivity under "deviceId".
                Intent intent = new Intent(MainActivity.this, DeliverNewActivity.class);
                intent.putExtra("deviceId", contents);
                startActivity(intent);
            }
        }
    }
}
