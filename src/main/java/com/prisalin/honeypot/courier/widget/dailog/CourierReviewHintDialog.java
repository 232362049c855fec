/*
 * Asks the courier for a cancellation reason, either by picking one of six fixed reasons in a list
 * or by typing one. Picking a list item clears the typed text, and clicking or typing into the
 * input clears the list selection, so the two sources replace each other. Submit passes the
 * selected bean's contractNumber, or else the typed text, to confirmRunnable.value and closes.
 * With neither, it shows a toast and stays open.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.collectexpress.adapter.CourierReviewAdapter;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerBean;
import com.prisalin.honeypot.courier.utils.DensityUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.util.ArrayList;
import java.util.List;

public class CourierReviewHintDialog extends Dialog {

	/**
	 * Offset from the top of the screen in dp, smaller than BaseDialog's, applied by this class
	 * itself because it does not extend BaseDialog.
	 */
	private static final int DIALOG_HEIGHT = 100;// dp
	public static final String THIS_FILE = "HintDialog";
	public String value = null;
	private BaseRunnable confirmRunnable;
    public Context context;
    private EditText editTextInputText;//输入框
    private List<LockerBean> dataList = new ArrayList<>();
    private CourierReviewAdapter adapter = null;//适配器

    /**
     * Extends Dialog directly with the default theme, so layout and window placement are done in
     * onCreate here rather than through initView.
     */
    public CourierReviewHintDialog(Context context, BaseRunnable confirmRunnable) {
		super(context);
		this.confirmRunnable = confirmRunnable;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = this.getWindow();
		if (null != window) {
			WindowManager.LayoutParams lp = window.getAttributes();
			window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			lp.y = DensityUtils.dp2px(context, DIALOG_HEIGHT);
			window.setAttributes(lp);
		}
		this.setCanceledOnTouchOutside(false);
		setContentView(R.layout.dialog_courier_review);

        ListView listView = findViewById(R.id.lv_courier_review);
        Button bt_confirm = findViewById(R.id.bt_confirm);
        editTextInputText = findViewById(R.id.et_input_text);

        //往集合里添加数据
        LockerBean courierReviewBean1 = new LockerBean(false, "0", "1", "物品超重");
        LockerBean courierReviewBean2 = new LockerBean(false, "1", "1", "寄送地址不可到达");
        LockerBean courierReviewBean3 = new LockerBean(false, "2", "1", "物品是违禁品");
        LockerBean courierReviewBean4 = new LockerBean(false, "3", "1", "客户因个人要求取消");
        LockerBean courierReviewBean5 = new LockerBean(false, "4", "1", "格口无快递");
        LockerBean courierReviewBean6 = new LockerBean(false, "5", "1", "包装不合格");
        dataList.add(courierReviewBean1);
        dataList.add(courierReviewBean2);
        dataList.add(courierReviewBean3);
        dataList.add(courierReviewBean4);
        dataList.add(courierReviewBean5);
        dataList.add(courierReviewBean6);
        //new一个适配器，并绑定数据
        adapter = new CourierReviewAdapter(context, dataList);
        //将适配器绑定给listview
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter gets the position for its own display, while the isSelect flags set in
            // the loop are what submit reads; only the tapped row ends up true.
            adapter.setSelectedItem(position);//将当前选择位置传给适配器
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isSelect=i == position;
                // Clearing the input on an item tap keeps a typed reason from staying pending next
                // to the chosen one.
                editTextInputText.setText("");
            }
            adapter.notifyDataSetChanged();
        });
        // 当点击了输入框时将所有选择变为false，并改UI
        editTextInputText.setOnClickListener(v -> {
            // Touching the input drops any list choice even before anything is typed.
            for (LockerBean bean:dataList){
                bean.isSelect=false;
            }
            adapter.notifyDataSetChanged();
        });
        // 当输入框不为空时也将所有选择变为false
        editTextInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (StringUtils.isStringNotNull(str)) {
                    for (LockerBean bean:dataList){
                        bean.isSelect=false;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        //点击提交按钮
        bt_confirm.setOnClickListener(v -> {
            String contentString = editTextInputText.getText().toString();
            boolean isSelectOrInput = false;
            if (confirmRunnable != null) {
                // Every selected bean is reported; after item taps at most one is selected, so
                // value is called once.
                for (LockerBean bean:dataList){
                    if (bean.isSelect){
                        isSelectOrInput = true;
                        confirmRunnable.value(bean.contractNumber);
                    }
                }
                // Typed text is sent only when no list reason was sent, so a list choice wins over
                // text.
                if (!isSelectOrInput&&!StringUtils.isStringEmpty(contentString)){
                    confirmRunnable.value(contentString);
                }
            }
            // With an empty input and no sent reason, the dialog stays open and a toast asks for a
            // reason; otherwise it closes.
            if (StringUtils.isStringEmpty(contentString)&&!isSelectOrInput){
                ToastUtil.showShort(context,"请选择或输入取消原因！");
            }else{
                dismiss();
            }
        });
	}

}
