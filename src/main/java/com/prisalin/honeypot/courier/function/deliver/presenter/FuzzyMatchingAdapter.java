/*
 * List adapter for phone-number suggestions. Each entry is drawn in one TextView with its tail in
 * red. Rows are reused through a ViewHolder stored as the view's tag, so findViewById runs only
 * when a row is first inflated.
 */
package com.prisalin.honeypot.courier.function.deliver.presenter;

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
    private List<String> mList;

    public FuzzyMatchingAdapter(Context applicationContext, List mList) {
        this.context = applicationContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // Precondition: the list must be non-null, because size is read without a check.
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
        FuzzyMatchingAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new FuzzyMatchingAdapter.ViewHolder();
            // Inflated with a null parent, so the row is not attached. The holder is stored as the
            // tag for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_fuzzy_maching, null, true);
            viewHolder.textViewPhone = convertView.findViewById(R.id.tv_phone);
            convertView.setTag(viewHolder);
        } else {
            //存入的缓存标签
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String mPhone = mList.get(position);

        SpannableString spannableString = new SpannableString(mPhone);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        // Colours everything from index 7 to the end. For an 11-character number, indices 7 to 10,
        // the last four characters, are red. Entries therefore need at least 7 characters.
        spannableString.setSpan(span, 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.textViewPhone.setText(spannableString);
        return convertView;
    }

    private static class ViewHolder {
        private TextView textViewPhone;
    }
}
