/*
 * Two-button prompt on dialog_hint_base with a title and content supplied by the caller. It
 * reports the choice through one CallBackInterface: cancel for the delete button and confirm for
 * the confirm button, each passed an empty string after the dialog closes.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.runnable.CallBackInterface;

public class HintDialogBaseInterface extends BaseDialog {

	public static final String THIS_FILE = "HintDialog";
	private String title;
	private String content;
	private CallBackInterface confirmRunnable;

	public HintDialogBaseInterface(Context context, String title, String content, CallBackInterface confirmRunnable) {
		super(context);
		this.confirmRunnable = confirmRunnable;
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
        // Both labels come from the layout; the controls are looked up as Button here, whereas
        // CustomHintDialog reads the same ids as TextView.
        Button bt_confirm = findViewById(R.id.bt_confirm);
        Button bt_delete = findViewById(R.id.bt_delete);
        bt_delete.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.cancel("");
            }
        });
        bt_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.confirm("");
            }
        });

	}

}
