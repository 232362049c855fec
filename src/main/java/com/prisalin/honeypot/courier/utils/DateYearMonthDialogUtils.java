/*
 * Shows a platform DatePickerDialog preset to today's date and forwards the picked date to the
 * caller's OnSelectDateListener. selectData is static and reads none of the instance fields.
 */
package com.prisalin.honeypot.courier.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class DateYearMonthDialogUtils {

    private int year;
    private int month;
    public OnSelectDateListener onSelectDateListener;
    private OnChoiceDateListener onChoiceDateListener;

    public interface OnSelectDateListener {
        /**
         * 选择时间
         */
        void selectDate(DatePicker view, int year, int month, int dayOfMonth);
    }

    public interface OnChoiceDateListener {
        /**
         * Choice 时间 年月
         */
        void choiceDate(int year, int month);
    }

    public static void selectData(Context context, DateYearMonthDialogUtils.OnSelectDateListener listener) {
        Calendar currTime = Calendar.getInstance();
        int year = currTime.get(Calendar.YEAR);
        int month = currTime.get(Calendar.MONTH);
        int day = currTime.get(Calendar.DAY_OF_MONTH);

        // listener::selectDate fits DatePickerDialog.OnDateSetListener. The month handed back is
        // 0-based as in Calendar, so 0 means January.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, listener::selectDate, year, month, day);
        datePickerDialog.show();
    }
}
