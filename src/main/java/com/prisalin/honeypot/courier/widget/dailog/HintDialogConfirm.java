/*
 * Single-button notice on dialog_hint_confirm with a title and content supplied by the caller;
 * tapping the button closes it and then calls the no-argument BaseRunnable.confirm.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

public class HintDialogConfirm extends BaseDialog {

	public static final String THIS_FILE = "HintDialog";
	public String value = null;
	private String title;
	private String content;
	private BaseRunnable confirmRunnable;

	public HintDialogConfirm(Context context, BaseRunnable confirmRunnable, String title, String content) {
		super(context);
		this.confirmRunnable = confirmRunnable;
        this.title = title;
        this.content = content;
	}

	@Override
	public void initView() {
        setContentView(R.layout.dialog_hint_confirm);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        TextView bt_confirm = findViewById(R.id.bt_confirm);
        // Dismiss runs first, so the dialog is already closing when the callback runs; a null
        // runnable just closes it.
        bt_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.confirm();
            }
        });
	}

}
