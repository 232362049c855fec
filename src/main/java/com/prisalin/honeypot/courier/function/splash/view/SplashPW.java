/*
 * Shows a full-screen popup on the launch screen that asks the user to accept the agreements, with
 * cancel and confirm buttons and links to the privacy and service agreement screens. The
 * constructor stores the callback and host activity, then initView inflates the layout, wires the
 * four text views and dims the host activity window to half opacity. Dismissing the popup runs the
 * inner dismiss listener, which sets the window back to full opacity. Confirm reports agreeClick
 * and then dismisses, while cancel only reports cancelClick and leaves the popup on screen.
 */
package com.prisalin.honeypot.courier.function.splash.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.login.view.activityui.AgreementActivity;
import com.prisalin.honeypot.courier.function.login.view.activityui.PrivacyAgreementActivity;

/**
 * @Description: 启动页协议弹窗
 */
public class SplashPW extends PopupWindow implements View.OnClickListener {
    private View view;
    private Context context;
    /**
     * Needed because the dimming changes the attributes of the activity's window, not the popup's
     * own window.
     */
    private Activity activity;


    /**
     * Receives the user's choice: cancelClick from the cancel button and agreeClick from the
     * confirm button.
     */
    private ISplashPWEventCallBack iPopupWindowEventCallBack;
    private boolean hideSystemUI;
    private TextView tv_cancel, tv_confirm, tv_private, tv_service;

    public SplashPW(
            ISplashPWEventCallBack iPopupWindowEventCallBack, View view, Context
            context,Activity activity) {
        super(context);
        this.iPopupWindowEventCallBack = iPopupWindowEventCallBack;
        this.view = view;
        this.context = context;
        this.activity=activity;
        // initView reads context, activity and the callback, so it has to run after the
        // assignments above.
        initView();
        initListener();
    }

    private void initListener() {
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_splash_pw, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so key events such as Back stay with the activity window; touchable so
        // the buttons get taps; outside touches do not dismiss it, so the user has to pick one of
        // the buttons.
        this.setFocusable(false);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        // Without this listener the activity window would stay at half opacity after the popup
        // closes.
        this.setOnDismissListener(new poponDismissListener());
        this.setBackgroundDrawable(new BitmapDrawable());
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_private = view.findViewById(R.id.tv_private);
        tv_service = view.findViewById(R.id.tv_service);

        // Only notifies the callback; the popup stays shown.
        tv_cancel.setOnClickListener(view1 -> iPopupWindowEventCallBack.cancelClick());
        // The callback runs while the popup is still shown; dismiss() then fires the dismiss
        // listener, which restores the window alpha.
        tv_confirm.setOnClickListener(view1 -> {
            iPopupWindowEventCallBack.agreeClick();
            dismiss();
        });
        // Opens the agreement screen on top; the popup is not dismissed, so the user returns to
        // the same choice afterwards.
        tv_private.setOnClickListener(view1 -> {
            context.startActivity(new Intent(context, PrivacyAgreementActivity.class));
        });
        tv_service.setOnClickListener(view1 -> {
            context.startActivity(new Intent(context, AgreementActivity.class));
        });

        if (hideSystemUI) {
            /*将虚拟按键去除*/
            this.setClippingEnabled(false);
            view.setSystemUiVisibility(3846);
        }
        // The dimming happens at construction time, so the host window darkens as soon as the
        // popup object is created, even before it is shown.
        darkenBackground(0.5f);

    }

    /**
     * 更改背景透明度
     *
     * @param bgAlpha
     */
    private void darkenBackground(Float bgAlpha) {
        // alpha applies to the whole activity window, for example 0.5 makes it half transparent
        // and 1 restores it. The changed params take effect only when written back with
        // setAttributes. A null Float would throw when it is unboxed into lp.alpha.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Maps each of the four view ids to the same action that its lambda in initView performs; any
     * other id does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                iPopupWindowEventCallBack.cancelClick();
                break;
            case R.id.tv_confirm:
                iPopupWindowEventCallBack.agreeClick();
                dismiss();
                break;
            case R.id.tv_private:
                context.startActivity(new Intent(context, PrivacyAgreementActivity.class));
                break;
            case R.id.tv_service:
                context.startActivity(new Intent(context, AgreementActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Non-static inner class, so it can call darkenBackground on the enclosing popup.
     */
    class poponDismissListener implements OnDismissListener {

        @Override
        public void onDismiss() {
            darkenBackground(1f);
        }

    }
}
