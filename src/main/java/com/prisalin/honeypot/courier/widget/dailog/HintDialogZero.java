/*
 * Shows a single-button notice. The constructor stores a title, a message and a MyRunnable
 * callback, and initView inflates dialog_hint_01, fills the two text views and wires the confirm
 * button. Pressing confirm closes the dialog first and then fires the callback, so the callback
 * runs with the dialog already dismissed.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.runnable.MyRunnable;

public class HintDialogZero extends BaseDialog {
    public static final String THIS_FILE = "HintDialog";
    private String title;
    private String content;
    private MyRunnable confirmRunnable;

    public String value = null;

    public HintDialogZero(Context context, MyRunnable confirmRunnable,
                          String title, String content) {
        super(context);
        this.confirmRunnable = confirmRunnable;
        this.title = title;
        this.content = content;
    }

    @Override
    public void initView() {
        //设置视图
        this.setContentView(R.layout.dialog_hint_01);
        //标题
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
        //消息
        TextView tvMsg = (TextView) findViewById(R.id.tv_content);
        tvMsg.setText(content);

        //按钮
        final Button bt_confirm = (Button) findViewById(R.id.bt_confirm);
        // The callback is optional; with a null MyRunnable the button only dismisses.
        bt_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.confirm();
            }
        });
    }

}
