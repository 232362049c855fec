/*
 * Compound view that shows an express number and a phone number in editable fields, with clear and
 * confirm buttons. It inflates its own layout, callers fill the fields through setExpressAndPhone,
 * and a host registers an OnHeaderViewClickListener to hear confirm clicks.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

public class OcrResultView extends LinearLayout {

    private TextView tv_clear;
    private TextView tv_confirm;
    private EditText ed_express_number;
    private EditText et_phone_number;

    /**
     * All three constructors call init, so the view works whether it is built in code or inflated
     * from XML.
     */
    public OcrResultView(Context context) {
        super(context);
        init(context);
    }

    public OcrResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OcrResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 初始化控件
     * @param context
     */
    private void init(final Context context) {
        // Inflating with this as the root attaches the layout's children to this LinearLayout,
        // which the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.ocr_result_layout, this);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        ed_express_number = (EditText) findViewById(R.id.ed_express_number);
        et_phone_number = (EditText) findViewById(R.id.et_phone_number);

        tv_clear.setOnClickListener(view -> {
            ToastUtil.showShort(context,"清空");
        });

        // With no listener registered, a confirm click does nothing.
        tv_confirm.setOnClickListener(view->{
            if(onHeaderViewClickListener!=null)
            onHeaderViewClickListener.onConfirmClickListener();
        });

    }

    /**
     * 设置快递单号 和 手机号
     * @param expressNumber
     * @param phoneNumber
     */
    public void setExpressAndPhone(String expressNumber,String phoneNumber){
        // Replaces the current text of both fields, including anything the user typed.
        ed_express_number.setText(expressNumber);
        et_phone_number.setText(phoneNumber);
    }

    private OnHeaderViewClickListener onHeaderViewClickListener;

    public void setOnHeaderViewClickListener(OnHeaderViewClickListener onHeaderViewClickListener) {
        this.onHeaderViewClickListener = onHeaderViewClickListener;
    }

    public interface OnHeaderViewClickListener{
        void onClearClickListener();
        void onConfirmClickListener();
    }
}
