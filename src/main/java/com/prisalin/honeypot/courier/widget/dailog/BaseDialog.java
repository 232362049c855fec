/*
 * Base for the app's prompt dialogs. Subclasses build their content in initView, and this class
 * places the window near the top of the screen, horizontally centred, and stops taps outside from
 * closing it.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.utils.DensityUtils;

public abstract class BaseDialog extends Dialog {
    private static final int DIALOG_HEIGHT = 200;// dp
    public Context context;
    public Fragment fragment;

    public BaseDialog(Context context) {
        super(context, R.style.DeleteSetDialog);
        this.context = context;
    }

    public BaseDialog(Context context, Fragment fragment) {
        super(context, R.style.DeleteSetDialog);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs from onCreate, on first show, after the subclass constructor has stored
        // its fields and before the window attributes are set.
        initView();
        Window window = this.getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // With TOP gravity, y is the offset down from the top edge, taken from DIALOG_HEIGHT
            // in dp and turned into pixels.
            lp.y = DensityUtils.dp2px(context, DIALOG_HEIGHT);
            window.setAttributes(lp);
        }
        this.setCanceledOnTouchOutside(false);
    }

    public abstract void initView();

}
