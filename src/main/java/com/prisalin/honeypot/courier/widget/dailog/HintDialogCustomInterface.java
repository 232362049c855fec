/*
 * Two-button prompt on dialog_hint_base with a title, content and confirm label supplied by the
 * caller. Confirm and cancel both go to one CallBackInterface with an empty string, after the
 * dialog closes.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.runnable.CallBackInterface;

public class HintDialogCustomInterface extends BaseDialog {

	public static final String THIS_FILE = "HintDialog";
	public String value = null;
	private String title;
	private String content;
	private CallBackInterface confirmRunnable;
	private String confirmName;

	/**
	 * The button label comes between title and content in the parameters, unlike the field order,
	 * so callers passing three strings must keep that order.
	 */
	public HintDialogCustomInterface(Context context, CallBackInterface confirmRunnable, String title, String confirmName, String content) {
		super(context);
		this.confirmRunnable = confirmRunnable;
        this.title = title;
        this.content = content;
        this.confirmName = confirmName;
	}

	@Override
	public void initView() {
        setContentView(R.layout.dialog_hint_base);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        Button bt_confirm = findViewById(R.id.bt_confirm);
        bt_confirm.setText(confirmName);
        bt_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.confirm("");
            }
        });
        // The cancel label is left as the layout sets it.
        Button bt_delete = findViewById(R.id.bt_delete);
        bt_delete.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.cancel("");
            }
        });
	}

}
