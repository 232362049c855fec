/*
 * Binds a list of nearby sites to ListView rows, showing each site's name and its distance in
 * metres. The constructor keeps the caller's ArrayList as it is, so getCount, getItem and getView
 * all read that same list, while addListData and clearAllList change it in place and then notify
 * the view. Rows are recycled through a ViewHolder stored in each row's tag.
 */
package com.prisalin.honeypot.courier.function.nearby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.nearby.bean.NearbyBeanReturn;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView适配器
 */
public class ListNearbyAdapter extends BaseAdapter {
    private static final String THIS_FILE = "CollectExpressAdapter";
    private Context context;

    /**
     * Shared with the caller rather than copied, so outside changes to the list show up here; it
     * must be non-null for getCount and getView to work.
     */
    private ArrayList<NearbyBeanReturn.Result> mList;
    private ListNearbyListener listNearbyListener;

    @Override
    public int getCount() {
        return mList.size();
    }

    public ListNearbyAdapter(Context context, ArrayList<NearbyBeanReturn.Result> mList, ListNearbyListener listNearbyListener) {
        this.context = context;
        this.mList = mList;
        this.listNearbyListener = listNearbyListener;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever addListData or clearAllList changes the
        // list.
        return position;
    }

    public void addListData(List AddList) {
        if (StringUtils.isNotNull(mList)) {
            mList.addAll(AddList);
            // Notifying after the change keeps the ListView's cached count in step with getCount;
            // ListView throws if the count changes without a notification.
            notifyDataSetChanged();
        }
    }

    public void clearAllList() {
        if (StringUtils.isNotNull(mList)) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_nearby, null, true);
            holder.textViewMachineName = convertView.findViewById(R.id.tv_machine_name);
            holder.textViewMachineDistance = convertView.findViewById(R.id.tv_machine_distance);
            // Keeping the holder in the tag lets a recycled row skip both findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NearbyBeanReturn.Result result = mList.get(position);
        holder.textViewMachineName.setText(result.siteName);
        // The cast truncates toward zero, so a distance of 123.7 is shown as 123m.
        holder.textViewMachineDistance.setText((int) result.distance + "m");
        return convertView;
    }

    public interface ListNearbyListener {
        void listItemNearbyListener();
    }

    private static class ViewHolder {
        TextView textViewMachineName;
        TextView textViewMachineDistance;
    }
}
