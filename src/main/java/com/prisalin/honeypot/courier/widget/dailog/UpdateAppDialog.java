/*
 * Presents an update notice with a title, a version and release text from the caller, in two modes
 * chosen by isForce. In forced mode only the force button is visible and the back key is
 * swallowed, so neither back nor the hidden buttons close the dialog; the force button dismisses
 * and calls confirm(). In normal mode the cancel button dismisses and calls cancel(), and the
 * confirm button calls confirm() without dismissing.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

/**
 * 版本更新弹框，支持强制升级
 */
public class UpdateAppDialog extends BaseDialog {
    public static final String THIS_FILE = "HintDialog";
    private String title;
    private String version;
    private String content;
    private BaseRunnable confirmRunnable;
    private BaseRunnable deleteRunnable;
    private boolean isForce;//是否强制升级

    public String value = null;

    public UpdateAppDialog(Context context, BaseRunnable confirmRunnable, BaseRunnable deleteRunnable,
                           String title, String version, String content, boolean isForce) {
        super(context);
        this.confirmRunnable = confirmRunnable;
        this.deleteRunnable = deleteRunnable;
        this.title = title;
        this.version = version;
        this.content = content;
        this.isForce = isForce;
    }

    @Override
    public void initView() {
        //设置视图
        this.setContentView(R.layout.dialog_upate_app);
        //标题
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
        //版本号
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        // The version is shown with a "V " prefix, so "2.1" appears as "V 2.1".
        tvVersion.setText("V "+version);
        //消息
        TextView tvMsg = (TextView) findViewById(R.id.tv_content);
        tvMsg.setText(content);
        //取消按钮
        final Button button_delete = (Button) findViewById(R.id.bt_delete);
        //确定按钮
        final Button button_confirm = (Button) findViewById(R.id.bt_confirm);
        //强制升级按钮
        final Button button_confirm_force = (Button) findViewById(R.id.bt_confirm_force);

        // INVISIBLE, rather than GONE, hides a button but keeps its space, so the layout does not
        // shift between modes.
        if(isForce){
            button_confirm_force.setVisibility(View.VISIBLE);
            button_confirm.setVisibility(View.INVISIBLE);
            button_delete.setVisibility(View.INVISIBLE);
        }else{
            button_confirm_force.setVisibility(View.INVISIBLE);
            button_confirm.setVisibility(View.VISIBLE);
            button_delete.setVisibility(View.VISIBLE);
        }

        //强制升级
        button_confirm_force.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.confirm();
            }
        });
        button_delete.setOnClickListener(v -> {
            dismiss();
            if (deleteRunnable != null) {
                deleteRunnable.cancel();
            }
        });
        // Unlike the other two buttons, this one does not dismiss, so the dialog stays open after
        // confirm() runs.
        button_confirm.setOnClickListener(v -> {
            if (confirmRunnable != null) {
                confirmRunnable.confirm();
            }

        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed when isForce is true, returning true without passing the event on.
        // Every other key, and back in normal mode, goes to the default handling.
        switch(event.getKeyCode()){
            //强制升级时拦截返回键
            case KeyEvent.KEYCODE_BACK:
                if(isForce){
                    return true;
                }else{
                    return super.dispatchKeyEvent(event);
                }
            default:
                return super.dispatchKeyEvent(event);
        }
    }
}
