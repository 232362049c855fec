/*
 * A full-screen popup that offers two cancellation reasons and a cancel button, dimming the host
 * activity's window while it exists. Choosing the first reason passes "false" to the callback's
 * cancelClick, and the second passes "true". Either reason then dismisses the popup, while the
 * cancel button dismisses without calling back. The constructor runs initView before initListener,
 * because the listeners are attached to views found in initView. Each dismissal restores full
 * opacity through the dismiss listener.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;

public class DeliverCancelPW extends PopupWindow implements View.OnClickListener {
    private IPopupWindowEventCallBack iPopupWindowEventCallBack;
    private Context context;
    private Activity activity;
    private View view;
    private boolean hideSystemUI;
    private TextView bt_cancel;

    private TextView tv_reason1;
    private TextView tv_reason2;

    /**
     * The anchor view is only stored. The activity is required because the dimming changes its
     * window attributes.
     */
    public DeliverCancelPW(IPopupWindowEventCallBack iPopupWindowEventCallBack, View view, Context context, Activity activity) {
        super(context);
        this.iPopupWindowEventCallBack = iPopupWindowEventCallBack;
        this.view = view;
        this.context = context;
        this.activity = activity;
        initView();
        initListener();
    }


    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pw_deliver_cancel, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key events, such as back, away from the activity
        // underneath.
        setFocusable(true);
        setTouchable(true);
        setOnDismissListener(new poponDismissListener());
        setBackgroundDrawable(new BitmapDrawable());
        //控件初始化
        bt_cancel = (TextView) contentView.findViewById(R.id.bt_cancel);
        tv_reason1 = (TextView) contentView.findViewById(R.id.tv_reason1);
        tv_reason2 = (TextView) contentView.findViewById(R.id.tv_reason2);



        if (hideSystemUI) { // 隐藏弹出窗口之外的系统 UI，以确保弹出窗口上的内容
            setClippingEnabled(false);
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }
        //设置背景
        darkenBackground(0.5f);
    }

    private void initListener() {
        tv_reason1.setOnClickListener(this);
        tv_reason2.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);

    }

    //设置PopWindow背景向黑色过渡
    private void darkenBackground(Float bgcolor) {
        // Changes the alpha of the whole activity window: 0.5 makes it half transparent, and 1
        // restores it. The window must be re-set with setAttributes for the change to apply.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Closes the popup without notifying the callback.
            case R.id.bt_cancel: {
                dismiss();
             break;
            }
            case R.id.tv_reason1: {
                // Reports the first reason as the string "false" before closing.
                iPopupWindowEventCallBack.cancelClick("false");
                dismiss();
                break;
            }
            case R.id.tv_reason2: {
                iPopupWindowEventCallBack.cancelClick("true");
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs on every dismissal, including the three button paths, so the activity's alpha goes back
     * to 1.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            //在这边改变背景
            darkenBackground(1f);
        }
    }
}
