package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;

/**
 * Single-button notice for callers that need no answer; the button only closes it.
 */
public class HintDialogConfirmNotCallBack extends BaseDialog {

    private String title;
    private String content;

    public HintDialogConfirmNotCallBack(Context context, String title, String content) {
        super(context);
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
        bt_confirm.setOnClickListener(v -> dismiss());
    }

}
