/*
 * Shown once a locker door has opened for a pickup. The title argument is placed into a fixed
 * heading, the body lists fixed instructions, and two buttons either reject or complete the pickup
 * through the BaseRunnable callbacks. The back key is swallowed and outside taps are off, so only
 * the buttons close it.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

public class CollectExpressDialog extends BaseDialog {

	public static final String THIS_FILE = "HintDialog";
	public String value = null;
	private String title;
	private String content;
	private BaseRunnable confirmRunnable;
	private BaseRunnable deleteRunnable;

	public CollectExpressDialog(Context context, BaseRunnable confirmRunnable, BaseRunnable deleteRunnable, String title, String content) {
		super(context);
		this.confirmRunnable = confirmRunnable;
		this.deleteRunnable = deleteRunnable;
        this.title = title;
        this.content = content;
	}

	@Override
	public void initView() {
        setContentView(R.layout.dialog_collect_express);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("柜门"+title+"已打开，请取件！");
        TextView tv_content = findViewById(R.id.tv_content);
        SpannableString text = new SpannableString("1、取件后请验视包裹\n" +
                "2、验视完毕，请关闭柜门，并点击“揽件完成”\n" +
                "3、如果包裹有问题，点击拒绝揽件并将包裹放回原格口");
        tv_content.setText(text);
        // Tapping the instructions hands the stored content string to confirmRunnable.value
        // without closing the dialog.
        tv_content.setOnClickListener(v -> {
            if (confirmRunnable!=null){
                confirmRunnable.value(content);
            }
        });
        Button bt_delete = findViewById(R.id.bt_delete);
        bt_delete.setText("拒绝揽件");
        // Both buttons dismiss first and then notify, so the callback runs with the dialog already
        // closing; a null runnable just closes it.
        bt_delete.setOnClickListener(v -> {
            dismiss();
            if (deleteRunnable != null) {
                deleteRunnable.cancel();
            }
        });
        Button bt_confirm = findViewById(R.id.bt_confirm);
        bt_confirm.setText("揽件完成");
        bt_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.confirm();
            }
        });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		/** 屏蔽back键的back功能 */
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the back press, so the dialog stays open.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
