/*
 * Launches the ISCardScanActivity scan screen to read a phone number and passes results to a
 * PhoneNumberListenerResult. useCamareSdk first installs a static result listener on
 * ISCardScanActivity and then starts the activity. When the scan screen builds its preview, the
 * listener inflates a custom overlay with a close button and a torch toggle. The scan activity and
 * torch view are kept in static fields, and clearOnDestroy clears them when that activity is
 * destroyed. Because the listener and fields are static, a new scan replaces the previous scan's
 * listener and state.
 */
package com.prisalin.honeypot.courier.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelrofen.exp.sdk.ISCardScanActivity;
import com.prisalin.honeypot.courier.R;

public class HeHeOcrUtil {
    private static final String THIS_FILE = "HeHeOcrUtil";

    /**
     * Static state shared by every scan. isFlight holds the torch state of the current scan.
     */
    static Activity mActivity;
    static ImageView camera_flash_id;
    static boolean isFlight;
    //打开扫描界面识别手机号
    public static void useCamareSdk(Activity activity , boolean isPrivew , PhoneNumberListenerResult phoneNumberListenerResult) {
        ISCardScanActivity.setListener(new ISCardScanActivity.OnCardResultListener() {
            @Override
            public void updatePreviewUICallBack(final Activity activity, RelativeLayout previewuiLayout, final Camera camera) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                // Inflated with a null parent, then added to the preview layout with wrap_content
                // size and centred horizontally.
                View  view=activity.getLayoutInflater().inflate(R.layout.camera, null);
                ImageView camera_close_id=view.findViewById(R.id.camera_close_id);
                camera_close_id.setOnClickListener(v -> {
                    activity.finish();
                });
                camera_flash_id=view.findViewById(R.id.camera_flash_id);
                // Reset for each preview, so the icon starts in the off state and the first tap
                // turns the torch on.
                isFlight=false;
                camera_flash_id.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_cui_flash));
                camera_flash_id.setOnClickListener(v -> {
                    // The icon, the camera call and isFlight change together, so they stay in step
                    // as long as only this button switches the torch.
                    if (isFlight) {
                        camera_flash_id.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_cui_flash));
                        ISCardScanActivity.turnLightOff(camera);
                        isFlight=false;
                    } else {
                        camera_flash_id.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_cui_flash_close));
                        ISCardScanActivity.turnLightOn(camera);
                        isFlight=true;
                    }
                });
                previewuiLayout.addView(view, layoutParams);
                // Recorded before clearOnDestroy so the destroy hook can compare against it. A
                // later scan that overwrites mActivity keeps the old hook from clearing the newer
                // state.
                mActivity=activity;
                clearOnDestroy(activity);
            }

            @Override
            public void resultErrorCallBack(int resultCode) {
                // Errors report an empty number together with the SDK's code.
                phoneNumberListenerResult.phoneNumber("",resultCode);
            }

            @Override
            public void resultSuccessCallback(String resultText, String imageName) {
            }

            @Override
            public void resultSuccessKeepPreviewCallback(String resultText, String imageName, int resultCode) {
                // Only resultCode 1 is forwarded, and other codes from this callback are dropped.
                if (resultCode==1){
                    phoneNumberListenerResult.phoneNumber(resultText,resultCode);
                }
            }
        });

        // The extras configure the scan screen. isPrivew becomes the keep-preview flag, and
        // EXTRA_KEY_SHOW_CLOSE is false because updatePreviewUICallBack adds its own close button.
        Intent intent = new Intent(activity, ISCardScanActivity.class);
        //应用申请的key
        intent.putExtra("EXTRA_KEY_APP_KEY", "YOUR_APP_KEY");
        //设置持续对焦
        intent.putExtra("EXTRA_KEY_BOOL_CONTIUE_AUTOFOCUS", true);
        //识别成功后是否保持预览界面
        intent.putExtra("EXTRA_KEY_BOOL_KEEP_PREVIEW", isPrivew);
        //设置预览界面的高度
        intent.putExtra("EXTRA_KEY_PREVIEW_HEIGHT", 55f);
        //设置预览框左边到屏幕的距离
        intent.putExtra("EXTRA_KEY_PREVIEW_MATCH_LEFT", 12f);
        //设置预览框顶部的位置
        intent.putExtra("EXTRA_KEY_PREVIEW_MATCH_TOP", 150f);
        //设置预览界面是否显示关闭按钮，如果不显示提供view添加
        intent.putExtra("EXTRA_KEY_SHOW_CLOSE", false);
        //设置匹配成功时，预览框的颜色
        intent.putExtra("EXTRA_KEY_COLOR_MATCH", 0xff2a7df3);
        //设置普通状态下，预览框的颜色
        intent.putExtra("EXTRA_KEY_COLOR_NORMAL", 0xff01d2ff);
        activity.startActivity(intent);
    }

    /**
     * Registers on the Application because the scan activity is started through an Intent and
     * never held here before its preview callback. Every event except destruction is ignored.
     */
    private static void clearOnDestroy(final Activity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {}
            @Override
            public void onActivityStarted(Activity a) {}
            @Override
            public void onActivityResumed(Activity a) {}
            @Override
            public void onActivityPaused(Activity a) {}
            @Override
            public void onActivityStopped(Activity a) {}
            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override
            public void onActivityDestroyed(Activity a) {
                // Destruction of other activities is ignored. Once its own activity goes, the hook
                // unregisters itself, so it runs at most once.
                if (a == activity) {
                    // Clears the fields only if no newer scan has replaced mActivity, so a stale
                    // hook never wipes a live scan's state.
                    if (mActivity == activity) {
                        mActivity = null;
                        camera_flash_id = null;
                    }
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }


    /**
     * Receives the recognised text, or "" on error, together with the SDK result code.
     */
    public interface PhoneNumberListenerResult {

        void phoneNumber(String phoneNumber,int code);
    }




}
