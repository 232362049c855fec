/*
 * Offers a fixed set of three choices on a scrolling wheel. initView fills list with "6", "14" and
 * "30", copies them into valueStr, loads them into a non-wrapping NumberPickerView with indexes 0
 * to 2, and wires the buttons. The scroll listener keeps the public value field matching the
 * wheel. Confirm passes that string to value() on the confirm callback, and cancel calls run() on
 * the delete callback. setNumberPickerDividerColor separately recolors a platform NumberPicker's
 * divider through reflection.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.NumberPicker;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.numberpicker.NumberPickerView;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class NumberPickerRentTime extends BaseDialog {
    public static final String THIS_FILE = "NumberPickerExpress";
    private BaseRunnable confirmRunnable;
    private BaseRunnable deleteRunnable;
    private NumberPickerView numberPickerView;
    private String content;
    //取色值色
    private static final String SELECTION_COLOR = "#d3d3d3";
    //设置分割线
    private static final String SELECTION_DIVIDER = "mSelectionDivider";

    private String[] valueStr;
    public String value = null;
    /**
     * Source of the wheel's choices; it is filled in initView.
     */
    private ArrayList<String> list = new ArrayList<>();

    public NumberPickerRentTime(Context context, BaseRunnable confirmRunnable, BaseRunnable deleteRunnable) {
        super(context);
        this.confirmRunnable = confirmRunnable;
        this.deleteRunnable = deleteRunnable;

    }

    @Override
    public void initView() {
        //设置视图
        this.setContentView(R.layout.dialog_number_picker_rent_time);
        //定义numberpicker
        numberPickerView = (NumberPickerView) findViewById(R.id.number_picker);
        //取消按钮
        final Button bt_delete = (Button) findViewById(R.id.bt_delete);
        //确定按钮
        final Button bt_confirm = (Button) findViewById(R.id.bt_confirm);

        list.add("6");
        list.add("14");
        list.add("30");

        bt_delete.setOnClickListener(v -> {
            dismiss();
            if (deleteRunnable != null) {
                deleteRunnable.run();
            }
        });
        //确定
        bt_confirm.setOnClickListener(v -> {
            // When value is still empty, the selection is read from the wheel. A user who confirms
            // without scrolling gets index 0, so "6" is sent; after a scroll to index 2, the
            // listener has already stored "30".
            dismiss();
            if (confirmRunnable != null) {
                if (StringUtils.isStringEmpty(value))
                    if (valueStr != null) {
                        value = valueStr[numberPickerView.getValue()];
                    }
                confirmRunnable.value(value);
            }
        });

        //可以先将要使用的内容放到String数组中，然后javabean中使用String[]接收
        valueStr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            valueStr[i] = list.get(i);
        }
        //设置要显示的数据
        numberPickerView.setDisplayedValues(valueStr);
        //最小值
        numberPickerView.setMinValue(0);
        //最大值
        numberPickerView.setMaxValue(valueStr.length - 1);
        //去除屏幕近大远小的效果
        numberPickerView.setFadingEdgeLength(0);

        //禁止循环滚动
        numberPickerView.setWrapSelectorWheel(false);
        //滚动监听
        numberPickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            //由于点击事件不会获取滚动选中的值，所以在此监听获取选中的值
            value = valueStr[newVal];
        });
    }


    public void setNumberPickerDividerColor(NumberPicker picker) {
        // Finds NumberPicker's declared field named by SELECTION_DIVIDER, makes it accessible and
        // sets it to a ColorDrawable of SELECTION_COLOR. Only the first match is touched, and a
        // failure is logged rather than thrown.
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
