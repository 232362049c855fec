/*
 * Shows a title and a message with a cancel button and a confirm button whose label the caller
 * supplies, inflated from dialog_hint_recharge. Cancel only dismisses. Confirm dismisses and then
 * calls confirm() on the callback when one is given.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

public class RechargeDialog extends BaseDialog {
    public static final String THIS_FILE = "HintDialog";
    private String title;
    private String content;
    private String confirmContent;
    private BaseRunnable confirmRunnable;

    public String value = null;

    /**
     * The argument order is title, confirm label, then message, which differs from the field
     * order.
     */
    public RechargeDialog(Context context, BaseRunnable confirmRunnable,
                          String title, String confirmContent,String content) {
        super(context);
        this.confirmRunnable = confirmRunnable;
        this.title = title;
        this.content = content;
        this.confirmContent = confirmContent;
    }

    @Override
    public void initView() {
        //设置视图
        this.setContentView(R.layout.dialog_hint_recharge);
        //标题
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
        //消息
        TextView tvMsg = (TextView) findViewById(R.id.tv_content);
        tvMsg.setText(content);

        //按钮
        final Button bt_cancel = (Button) findViewById(R.id.bt_delete);
        //按钮
        final Button bt_confirm = (Button) findViewById(R.id.bt_confirm);
        // The label comes from confirmContent and replaces whatever text the layout gives the
        // button.
        bt_confirm.setText(confirmContent);

        // Cancel reports nothing to the caller; only confirm triggers the callback.
        bt_cancel.setOnClickListener(v -> dismiss());
        bt_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.confirm();
            }
        });
    }
}
