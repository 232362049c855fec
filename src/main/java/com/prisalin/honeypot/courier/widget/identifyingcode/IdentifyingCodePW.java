/*
 * Shows a full-screen popup with a generated verification image and lets the user proceed only
 * when the typed text matches that image's code. Construction inflates the layout, draws the first
 * image and dims the host activity's window. Tapping the image regenerates both picture and
 * expected code, and the confirm button compares the two ignoring case. On a match the popup
 * dismisses itself and then calls the supplied callback, while the dismiss listener restores the
 * window's opacity whichever way the popup closes.
 */
package com.prisalin.honeypot.courier.widget.identifyingcode;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

public class IdentifyingCodePW extends PopupWindow {
    private View view;
    private Context context;
    private Activity activity;
    private ImageView iv_identifying;
    private EditText et_identifying;
    private TextView tv_confirm;
    /**
     * Expected answer, stored lower-cased so the comparison ignores case, and replaced each time
     * the image is regenerated.
     */
    private String realCode;
    private IPopupWindowEventCallBack iPopupWindowEventCallBack;
    private boolean hideSystemUI;


    public IdentifyingCodePW(View view, Context context, Activity activity, IPopupWindowEventCallBack ipopupwindow) {
        super(context);
        this.view = view;
        this.context = context;
        // activity must be set before initView runs, because initView calls darkenBackground,
        // which reads activity's window.
        this.activity = activity;
        this.iPopupWindowEventCallBack = ipopupwindow;
        initView();
        initListener();
    }

    private void initListener() {

    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pw_identifyingcode, null);
        //设置弹出窗体的View
        this.setContentView(contentView);
        //设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // Outside touches, together with the non-null background set below, let the popup close
        // without confirming; that path still goes through poponDismissListener and restores
        // opacity.
        this.setOutsideTouchable(true);
        this.setOnDismissListener(new poponDismissListener());
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        iv_identifying = (ImageView) contentView.findViewById(R.id.iv_identifying);
        et_identifying = (EditText) contentView.findViewById(R.id.et_identifying);
        tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);

        iv_identifying.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
        realCode = IdentifyingCode.getInstance().getCode().toLowerCase();
        darkenBackground(0.5f);
        iv_identifying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_identifying.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
                // Reads the code again after drawing the new bitmap, in the same order as the
                // initial setup.
                realCode = IdentifyingCode.getInstance().getCode().toLowerCase();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sides are lower-cased, so an expected "ab3x" accepts "AB3X"; on a mismatch
                // the toast leaves the popup open for another attempt and the callback is not
                // called.
                if (!TextUtils.equals(realCode, et_identifying.getText().toString().toLowerCase())) {
                    ToastUtil.showShort(context, "请输入正确的验证码！");
                    return;
                }
                // Dismissing triggers onDismiss, which puts the window opacity back to 1 before
                // the callback does its work.
                IdentifyingCodePW.this.dismiss();
                iPopupWindowEventCallBack.click();
            }
        });

        if (hideSystemUI) {
            this.setClippingEnabled(false);
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    //设置蒙版
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Sets the activity window's own alpha: 0.5f makes it half transparent while the popup is
        // shown, and 1f from onDismiss makes it opaque again.
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    //popupwindow消失监听
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            darkenBackground(1f);
        }

    }
}
