/*
 * Base for waiting dialogs using the WaitDialog style. Subclasses fill the content in initView,
 * after which the window is centred on screen and taps outside no longer close it.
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

public abstract class BaseWaitDialog extends Dialog {

    public Context context;
    public Fragment fragment;

    public BaseWaitDialog(Context context) {
        super(context, R.style.WaitDialog);
        this.context = context;
    }

    public BaseWaitDialog(Context context, Fragment fragment) {
        super(context, R.style.WaitDialog);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        Window window = this.getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Only the gravity changes; lp is written back unmodified, so no offset applies,
            // unlike in BaseDialog.
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
        }
        this.setCanceledOnTouchOutside(false);
    }

    public abstract void initView();
}
