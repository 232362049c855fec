/*
 * Shows a list of phone-number strings, one TextView per row, with each string colored red from
 * its eighth character to its end. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.prisalin.honeypot.courier.function.takeout.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;

import java.util.List;

public class FuzzyMatchingAdapter extends BaseAdapter {

    private Context context;
    /**
     * A raw List from the constructor is stored as List<String>. A non-String element only fails
     * later, when getView reads it.
     */
    private List<String> mList;

    public FuzzyMatchingAdapter(Context context, List mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is inflated only for a new row. Recycled rows reuse the TextView cached in the
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_fuzzy_maching, null, true);
            viewHolder.textViewPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String phoneNumberStr=mList.get(position);
        SpannableString phoneSpan = new SpannableString(phoneNumberStr);
        // 从第 8 个字符起标红
        phoneSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),7, phoneSpan.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.textViewPhone.setText(phoneSpan);
        return convertView;
    }

    private static class ViewHolder {
        private TextView textViewPhone;
    }
}
