/*
 * Asks for a new phone number. initView inflates dialog_modify_phone. The cancel button dismisses
 * and calls cancel() on the delete callback. The confirm button checks the entered text with
 * RegularUtils.isPhoneNumber before handing it to confirmValue() on the confirm callback. The
 * typed text is also kept in the public value field.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.utils.baseutils.RegularUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

public class ModifyPhoneDialog extends BaseDialog {
    public static final String THIS_FILE = "NumberPickerExpress";
    private BaseRunnable confirmRunnable;
    private BaseRunnable deleteRunnable;
    public Context context;
    private String content;

    public String value = null;
    private EditText editTextInputModifyPhone;

    public ModifyPhoneDialog(Context context, BaseRunnable confirmRunnable, BaseRunnable deleteRunnable) {
        super(context);
        this.confirmRunnable = confirmRunnable;
        this.deleteRunnable = deleteRunnable;
        this.context = context;

    }

    @Override
    public void initView() {
        //设置视图
        this.setContentView(R.layout.dialog_modify_phone);

        //输入框
        editTextInputModifyPhone = (EditText) findViewById(R.id.et_input_modify_phone);

        //取消按钮
        final TextView button_delete = (TextView) findViewById(R.id.bt_delete);
        button_delete.setOnClickListener(v -> {
            // Cancel closes the dialog first, so the callback runs after the dialog is gone.
            dismiss();
            if (deleteRunnable != null) {
                deleteRunnable.cancel();
            }
        });

        //确定按钮
        final TextView button_confirm = (TextView) findViewById(R.id.bt_confirm);
        button_confirm.setOnClickListener(v -> {
            // Validation runs only when a confirm callback exists; with a null callback the button
            // does nothing. An invalid number shows a toast and keeps the dialog open for
            // correction, while a valid one dismisses the dialog before confirmValue runs.
            if (confirmRunnable != null) {
                value = editTextInputModifyPhone.getText().toString();
                boolean isPhoneRight = RegularUtils.isPhoneNumber(context, value);
                if (!isPhoneRight) {
                    ToastUtil.showShort(context, "请输入正确手机号码！");
                } else {
                    dismiss();
                    confirmRunnable.confirmValue(value);
                }
            }
        });


    }
}
