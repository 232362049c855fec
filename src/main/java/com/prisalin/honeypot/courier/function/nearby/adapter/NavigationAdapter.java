/*
 * Renders Navigation items as rows that show a name above a divider line, reading rows from the
 * data list and context held by the superclass. A recycled row keeps its ViewHolder in the view
 * tag, so the lookups run only when a row is first built.
 */
package com.prisalin.honeypot.courier.function.nearby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.utils.XYBaseAdapter;
import com.prisalin.honeypot.courier.function.nearby.bean.Navigation;

import java.util.List;

public class NavigationAdapter extends XYBaseAdapter<Navigation> {

    public NavigationAdapter(List<Navigation> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.navigation_item, null);
            viewHolder = new ViewHolder();
            viewHolder.nameTex = convertView.findViewById(R.id.nameTex);
            viewHolder.lineView = convertView.findViewById(R.id.lineView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Navigation navigation = data.get(position);
        viewHolder.nameTex.setText(navigation.getName());
        // Only the last row hides its divider: with three items, positions 0 and 1 show it and
        // position 2 does not. INVISIBLE keeps the line's space, so every row has the same height.
        if (position == data.size() - 1) {
            viewHolder.lineView.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set again on every bind because a recycled view may come from the last
            // row, where the line was hidden.
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private static class ViewHolder {

        private TextView nameTex;
        private View lineView;

    }

}
