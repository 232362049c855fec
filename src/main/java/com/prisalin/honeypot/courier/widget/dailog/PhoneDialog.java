/*
 * Asks for a phone number while showing a caller-supplied message. It reuses dialog_modify_phone,
 * writes content into tv_content and a fixed warning into tv_phone_hint, then wires the buttons.
 * Cancel dismisses and calls cancel() on the delete callback. Confirm validates the text with
 * RegularUtils.isPhoneNumber and, only when the check passes, dismisses and calls value() on the
 * confirm callback. The entered text is also stored in the public value field.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.utils.baseutils.RegularUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

public class PhoneDialog extends BaseDialog {
    public static final String THIS_FILE = "NumberPickerExpress";
    private BaseRunnable confirmRunnable;
    private BaseRunnable deleteRunnable;
    public Context context;
    private String content;

    public String value = null;

    public PhoneDialog(Context context, BaseRunnable confirmRunnable, BaseRunnable deleteRunnable, String content) {
        super(context);
        this.confirmRunnable = confirmRunnable;
        this.deleteRunnable = deleteRunnable;
        this.context = context;
        this.content = content;
    }

    @Override
    public void initView() {
        //设置视图
        this.setContentView(R.layout.dialog_modify_phone);
        EditText editText = (EditText) findViewById(R.id.et_input_modify_phone);
        TextView textView = (TextView) findViewById(R.id.tv_content);

        TextView textViewHint = (TextView) findViewById(R.id.tv_phone_hint);
        textViewHint.setText("您正在进行转单操作！请输入正确的手机号码！！！");
        textView.setText(content);

        //取消按钮
        final TextView button_delete = (TextView) findViewById(R.id.bt_delete);
        button_delete.setOnClickListener(v -> {
            dismiss();
            if (deleteRunnable != null) {
                deleteRunnable.cancel();
            }
        });

        //确定按钮
        final TextView button_confirm = (TextView) findViewById(R.id.bt_confirm);
        // With a null confirm callback the button does nothing. A failed check shows a toast and
        // leaves the dialog open, so the user can retry without reopening it.
        button_confirm.setOnClickListener(v -> {
            if (confirmRunnable != null) {
                value = editText.getText().toString();
                boolean isPhoneRight = RegularUtils.isPhoneNumber(context, value);
                if (!isPhoneRight) {
                    ToastUtil.showShort(context, "请输入正确手机号码！");
                } else {
                    dismiss();
                    confirmRunnable.value(value);
                }
            }
        });


    }
}
