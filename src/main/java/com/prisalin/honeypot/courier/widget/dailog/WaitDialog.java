/*
 * A waiting dialog whose initView only inflates dialog_wait. Both constructors pass their
 * arguments straight to BaseWaitDialog, one of them with a Fragment.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.prisalin.honeypot.courier.R;

/**
 * 自定义Dialog
 */
public class WaitDialog extends BaseWaitDialog {
    public WaitDialog(Context context) {
        super(context);
    }
    public WaitDialog(Context context, Fragment fragment) {
        super(context,fragment);
    }
    @Override
    public void initView() {
        this.setContentView(R.layout.dialog_wait);
    }
}
