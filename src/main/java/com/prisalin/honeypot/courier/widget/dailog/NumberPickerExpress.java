/*
 * Lets the user pick one company from a scrolling wheel. initView copies each company entry's text
 * into valueStr, loads the array into a non-wrapping NumberPickerView spanning indexes 0 to size
 * minus one, and wires the buttons. The scroll listener keeps the public value field in step with
 * the wheel. Confirm passes the chosen text to numberExpress() on the confirm callback, and cancel
 * calls run() on the delete callback. setNumberPickerDividerColor is a separate helper that
 * recolors a platform NumberPicker's divider through reflection.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.NumberPicker;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.authentication.bean.CompanyListBean;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.numberpicker.NumberPickerView;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class NumberPickerExpress extends BaseDialog {
    public static final String THIS_FILE = "NumberPickerExpress";
    private BaseRunnable confirmRunnable;
    private BaseRunnable deleteRunnable;
    private NumberPickerView numberPicker;
    private String content;
    //取色值色
    private static final String SELECTION_COLOR = "#d3d3d3";
    //设置分割线
    private static final String SELECTION_DIVIDER = "mSelectionDivider";

    private String[] valueStr;
    public String value = null;
    private ArrayList<CompanyListBean.ResultInfo> companyList;

    public NumberPickerExpress(Context context, BaseRunnable confirmRunnable, BaseRunnable deleteRunnable, ArrayList<CompanyListBean.ResultInfo> companyList) {
        super(context);
        this.confirmRunnable = confirmRunnable;
        this.deleteRunnable = deleteRunnable;
        this.companyList = companyList;

    }

    @Override
    public void initView() {
        //设置视图
        this.setContentView(R.layout.dialog_number_picker_express);
        //定义numberpicker
        numberPicker = (NumberPickerView) findViewById(R.id.number_picker);
        //取消按钮
        final Button bt_delete = (Button) findViewById(R.id.bt_delete);
        //确定按钮
        final Button bt_confirm = (Button) findViewById(R.id.bt_confirm);

        bt_delete.setOnClickListener(v -> {
            dismiss();
            if (deleteRunnable != null) {
                deleteRunnable.run();
            }
        });
        //确定
        bt_confirm.setOnClickListener(v -> {
            // When StringUtils reports value as empty, confirm reads the wheel position instead,
            // which covers a user who accepts the first entry without scrolling: with three
            // companies and no scroll, getValue() is 0 and valueStr[0] is sent. Once the listener
            // has stored a value, that stored value is sent instead.
            dismiss();
            if (confirmRunnable != null) {
                if (StringUtils.isStringEmpty(value))
                    if (valueStr != null) {
                        value = valueStr[numberPicker.getValue()];
                    }
                confirmRunnable.numberExpress(value);

            }
        });

        //可以先将要使用的内容放到String数组中，然后javabean中使用String[]接收
        valueStr = new String[companyList.size()];
        for (int i = 0; i < companyList.size(); i++) {
            valueStr[i] = companyList.get(i).text;
        }
        //设置要显示的数据
        numberPicker.setDisplayedValues(valueStr);
        //最小值
        numberPicker.setMinValue(0);
        //最大值
        numberPicker.setMaxValue(valueStr.length - 1);
        //去除屏幕近大远小的效果
        numberPicker.setFadingEdgeLength(0);

        //禁止循环滚动
        numberPicker.setWrapSelectorWheel(false);
        //滚动监听
        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            //由于点击事件不会获取滚动选中的值，所以在此监听获取选中的值
            value = valueStr[newVal];
        });
    }

    public void setNumberPickerDividerColor(NumberPicker picker) {
        // Scans NumberPicker's declared fields for the one named by SELECTION_DIVIDER, makes it
        // accessible and replaces it with a ColorDrawable of SELECTION_COLOR. The loop stops at
        // the first match, and a failed set is only logged.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (SELECTION_DIVIDER.equals(pf.getName())) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(SELECTION_COLOR));
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException | IllegalAccessException | Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
