/*
 * Template base activity that fixes the startup order for scanner screens. onCreate applies the
 * status bar style, stores the activity reference, creates a shared waiting dialog, and then calls
 * the four abstract init hooks in sequence. onResume calls the reload hook each time the screen
 * returns, and the dialog is dismissed on destroy.
 */
package com.prisalin.honeypot.courier.widget.yddevicescan;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.utils.DialogUtils;

public abstract class BaseObjectScannerActivity extends AppCompatActivity {

    protected final String TAG = getClass().getName();
    public Activity mActivity;
    protected boolean useThemeStatusBarColor = false;
    protected boolean useStatusBarColor = true;
    public Dialog waiteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the subclass hooks, so the two status bar flags take effect only if
        // they are set in field initializers, not in onCreateInitView.
        setStatusBar();
        mActivity = this;
        // The dialog is created before the hooks, so subclasses can already use it in
        // onCreateLoadData.
        waiteDialog = DialogUtils.createWaiteDialog(this);
        onCreateInitView(savedInstanceState);
        onCreateInitViewWidget();
        onCreateSetListener();
        onCreateLoadData();
    }

    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // On Lollipop and later the layout extends under a status bar colored with the title
            // color or left transparent; older versions get the translucent status flag instead.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (useThemeStatusBarColor) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.bg_title));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

        } else {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (useStatusBarColor) {
                // This call replaces the flags set above, dropping LAYOUT_STABLE and switching to
                // dark status bar icons for a light background.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeLoadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving its window.
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
    }

    public abstract void onCreateInitView(Bundle savedInstanceState);

    public abstract void onCreateInitViewWidget();

    public abstract void onCreateSetListener();

    public abstract void onCreateLoadData();

    public abstract void onResumeLoadData();
}
