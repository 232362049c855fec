/*
 * Single-button notice on dialog_hint_confirm showing a title and content supplied by the caller;
 * tapping the button closes it and then calls AbstractRunnable.confirm with an empty string.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.runnable.AbstractRunnable;

public class HintDialogCallBack extends BaseDialog {

	public static final String THIS_FILE = "HintDialog";
	public String value = null;
	private AbstractRunnable confirmRunnable;
	private String title;
	private String content;

	public HintDialogCallBack(Context context, AbstractRunnable confirmRunnable, String title, String content) {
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
        // A null runnable is allowed and just closes the dialog; no back-key handling is added
        // here, so back follows Dialog's default.
        bt_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.confirm("");
            }
        });
	}

}
