package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

/**
 * Two-button question: confirm calls confirmRunnable.confirm, cancel calls
 * cancelRunnable.cancel. Either button closes the dialog first; back closes it with no callback.
 */
public class HintDialog extends BaseDialog {

    private String title;
    private String content;
    private BaseRunnable confirmRunnable;
    private BaseRunnable cancelRunnable;

    public HintDialog(Context context, BaseRunnable confirmRunnable, BaseRunnable cancelRunnable, String title, String content) {
        super(context);
        this.confirmRunnable = confirmRunnable;
        this.cancelRunnable = cancelRunnable;
        this.title = title;
        this.content = content;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_hint_base);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        TextView bt_delete = findViewById(R.id.bt_delete);
        bt_delete.setOnClickListener(v -> {
            dismiss();
            if (cancelRunnable != null) {
                cancelRunnable.cancel();
            }
        });
        TextView bt_confirm = findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.confirm();
            }
        });
    }

}
