// Stand-in for com.jyn.vcview.VerificationCodeView (a verification code input view), which no
// Maven registry serves. A plain working replacement: one numeric EditText inside a LinearLayout.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input for a 6-digit verification code. Every change is reported through
 * {@link OnCodeFinishListener#onTextChange}, and {@link OnCodeFinishListener#onComplete} follows
 * each time the text reaches the full length.
 */
public class VerificationCodeView extends LinearLayout {

    private static final int CODE_LENGTH = 6;

    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setGravity(Gravity.CENTER);
        editText.setSingleLine(true);
        editText.setHint("请输入" + CODE_LENGTH + "位验证码");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onCodeFinishListener == null) {
                    return;
                }
                String code = s.toString();
                onCodeFinishListener.onTextChange(VerificationCodeView.this, code);
                if (code.length() == CODE_LENGTH) {
                    onCodeFinishListener.onComplete(VerificationCodeView.this, code);
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    /**
     * Receives the code as it is typed and once it is complete.
     */
    public interface OnCodeFinishListener {

        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }
}
