/*
 * Builds a closable two-button prompt from caller-supplied text: a title, a message, an optional
 * secondary line and the labels of the left and right buttons. initView inflates
 * dialog_hint_with_x and binds them. The close icon only dismisses. The left button dismisses and
 * then calls cancel() on the delete callback, and the right button dismisses and then calls
 * confirm() on the confirm callback. Either callback may be null, in which case its button just
 * closes the dialog.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

/**
 * 带X 标题+底部两个按钮弹框
 */
public class HintPayDialog extends BaseDialog {
    public static final String THIS_FILE = "HintPayDialog";
    private String title;
    private String content;
    private String subContent;
    private String left, right;
    private BaseRunnable confirmRunnable;
    private BaseRunnable deleteRunnable;

    public String value = null;

    /**
     * Note the argument order: the left and right labels come before title, content and
     * subContent.
     */
    public HintPayDialog(Context context, BaseRunnable confirmRunnable, BaseRunnable deleteRunnable,
                         String left, String right, String title, String content,
                         String subContent) {
        super(context);
        this.confirmRunnable = confirmRunnable;
        this.deleteRunnable = deleteRunnable;
        this.title = title;
        this.content = content;
        this.subContent = subContent;
        this.left = left;
        this.right = right;
    }

    @Override
    public void initView() {
        //设置视图
        this.setContentView(R.layout.dialog_hint_with_x);
        //标题
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
        //消息
        TextView tvMsg = (TextView) findViewById(R.id.tv_content);
        tvMsg.setText(content);
        //消息
        TextView tvSubMsg = (TextView) findViewById(R.id.tv_subContent);
        // A null or empty subContent hides the line with GONE, so the layout collapses it instead
        // of leaving a blank gap.
        if (TextUtils.isEmpty(subContent)) {
            tvSubMsg.setVisibility(View.GONE);
        } else {
            tvSubMsg.setText(subContent);
            tvSubMsg.setVisibility(View.VISIBLE);
        }

        //X按钮
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        // The X closes the dialog without notifying either callback.
        ivClose.setOnClickListener(v -> dismiss());
        //取消按钮
        final TextView button_delete = (TextView) findViewById(R.id.bt_delete);
        button_delete.setText(left);
        button_delete.setOnClickListener(v -> {
            dismiss();
            if (deleteRunnable != null) {
                deleteRunnable.cancel();
            }
        });
        //确定按钮
        final TextView button_confirm = (TextView) findViewById(R.id.bt_confirm);
        button_confirm.setText(right);
        button_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.confirm();
            }
        });
    }
}
