package com.prisalin.honeypot.courier.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dialog with wheels for year, month, day and, when shown, hour and minute. Only times between
 * the start and end given to the constructor can be picked; confirm hands the choice to the
 * ResultHandler as "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final TextView[] units = new TextView[FIELDS.length];
    private final Dialog dialog;
    private boolean isLoop = true;

    /**
     * @param startTime earliest time that can be picked, "yyyy-MM-dd HH:mm"
     * @param endTime   latest time that can be picked, "yyyy-MM-dd HH:mm"
     */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startTime, String endTime) {
        this.handler = resultHandler;
        startCalendar.setTimeInMillis(parse(startTime));
        endCalendar.setTimeInMillis(parse(endTime));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            pickers[i] = new NumberPicker(context);
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            units[i] = new TextView(context);
            units[i].setText(UNITS[i]);
            wheels.addView(units[i]);
        }
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
        });
    }

    /**
     * Shows or hides the hour and minute wheels; hidden ones keep their value.
     */
    public void showSpecificTime(boolean show) {
        for (int i = 3; i < FIELDS.length; i++) {
            pickers[i].setVisibility(show ? View.VISIBLE : View.GONE);
            units[i].setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        refresh();
    }

    /**
     * Opens the dialog on the given time, "yyyy-MM-dd HH:mm" or just "yyyy-MM-dd"; a time outside
     * the range is moved to its nearest end.
     */
    public void show(String time) {
        selected.setTimeInMillis(parse(time));
        refresh();
        dialog.show();
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        int calendarValue = field == Calendar.MONTH ? value - 1 : value;
        if (field == Calendar.DAY_OF_MONTH) {
            selected.set(field, calendarValue);
        } else {
            // Keeps 31 January from rolling over into March when the month becomes February.
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, calendarValue);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    /**
     * Clamps the selection into the range, then sets each wheel's bounds: a wheel is limited by
     * the start (or end) only while every wheel before it is on the start's (or end's) value.
     */
    private void refresh() {
        if (selected.before(startCalendar)) {
            selected.setTimeInMillis(startCalendar.getTimeInMillis());
        } else if (selected.after(endCalendar)) {
            selected.setTimeInMillis(endCalendar.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = atStart ? startCalendar.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? endCalendar.get(field) : selected.getActualMaximum(field);
            // Bounds are set in the order that never leaves min above max.
            if (min + offset > pickers[i].getMaxValue()) {
                pickers[i].setMaxValue(max + offset);
                pickers[i].setMinValue(min + offset);
            } else {
                pickers[i].setMinValue(min + offset);
                pickers[i].setMaxValue(max + offset);
            }
            pickers[i].setValue(selected.get(field) + offset);
            pickers[i].setWrapSelectorWheel(isLoop);
            atStart = atStart && selected.get(field) == startCalendar.get(field);
            atEnd = atEnd && selected.get(field) == endCalendar.get(field);
        }
    }

    /**
     * Reads "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; anything else gives the current time.
     */
    private static long parse(String time) {
        time = time.trim();
        String pattern = time.length() > 10 ? FORMAT : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }
}
