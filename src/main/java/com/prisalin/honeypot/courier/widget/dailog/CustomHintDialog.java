/*
 * Two-button prompt built on dialog_hint_base with a title, content and confirm label supplied by
 * the caller. The cancel control calls deleteRunnable.cancel and the confirm control calls
 * confirmRunnable.confirm, each after closing the dialog.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

public class CustomHintDialog extends BaseDialog {

	public static final String THIS_FILE = "HintDialog";
	public String value = null;
	private String title;
	private String content;
	private String buttonConfirmString;
	private BaseRunnable confirmRunnable;
	private BaseRunnable deleteRunnable;

	public CustomHintDialog(Context context, BaseRunnable confirmRunnable, BaseRunnable deleteRunnable, String title, String content, String buttonConfirmString) {
		super(context);
		this.confirmRunnable = confirmRunnable;
		this.deleteRunnable = deleteRunnable;
        this.title = title;
        this.content = content;
        this.buttonConfirmString = buttonConfirmString;
	}

	@Override
	public void initView() {
        setContentView(R.layout.dialog_hint_base);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        // The buttons are looked up as TextView, so the layout's controls only need to be TextView
        // or a subclass.
        TextView bt_delete = findViewById(R.id.bt_delete);
        bt_delete.setOnClickListener(v -> {
            dismiss();
            if (deleteRunnable != null) {
                deleteRunnable.cancel();
                dismiss();
            }
        });
        TextView bt_confirm = findViewById(R.id.bt_confirm);
        // Only the confirm label is set from the constructor; the cancel label comes from the
        // layout.
        bt_confirm.setText(buttonConfirmString);
        bt_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.confirm();
                dismiss();
            }
        });
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the dialog without calling either runnable, and the key is still passed on
        // to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            this.dismiss();
        }

        return super.onKeyDown(keyCode, event);
    }
}
