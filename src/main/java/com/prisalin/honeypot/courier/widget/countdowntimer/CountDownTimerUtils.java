/*
 * Countdown for a verification-code button. While it runs, each tick disables clicks, shows the
 * remaining whole seconds followed by 秒, switches to the pressed background and greys the first
 * two characters. onFinish restores the label, clickability and normal background. The caller
 * creates the timer and calls start().
 */
package com.prisalin.honeypot.courier.widget.countdowntimer;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;

/**
 * Describe：重写 CountDownTimer(倒计时) ，实现获取验证码
 */
public class CountDownTimerUtils extends CountDownTimer {
    /**
     * Held for the timer's whole lifetime and updated on every tick.
     */
    private TextView mTextView;

    /**
     * 参数说明
     *
     * @param textView          显示时间的文本框
     * @param millisInFuture    倒计时总时间（如60S，120s等）
     * @param countDownInterval 渐变时间（每次倒计1s）
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates: 59400 ms remaining shows "59秒".
        mTextView.setText(millisUntilFinished / 1000 + "秒");
        mTextView.setBackgroundResource(R.drawable.shape_verify_btn_press);//设置倒计时时间的样式
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());   //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
        // Covers characters 0 to 2: for "59秒" that greys the digits; for "9秒" it greys both the
        // digit and 秒.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // Restores the original label text from resources.
        mTextView.setText(R.string.get_message_code);
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.shape_verify_btn_normal);//还原背景色
    }
}
