/*
 * Single-button notice on dialog_hint_confirm with a title and content supplied by the caller; the
 * button closes the dialog and then calls CallBackConfirmInterface.confirm with an empty string.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.runnable.CallBackConfirmInterface;

public class HintDialogConfirmInterface extends BaseDialog {

	public static final String THIS_FILE = "HintDialog";
	public String value = null;
	private String title;
	private String content;
	private CallBackConfirmInterface confirmRunnable;

	/**
	 * Same layout and flow as HintDialogConfirm; only the callback type and its string argument
	 * differ.
	 */
	public HintDialogConfirmInterface(Context context, CallBackConfirmInterface confirmRunnable, String title, String content) {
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
        // A null callback is allowed; the button then only closes the dialog.
        bt_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.confirm("");
            }
        });
	}

}
