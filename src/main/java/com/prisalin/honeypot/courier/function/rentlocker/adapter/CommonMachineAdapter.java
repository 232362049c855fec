/*
 * Feeds lockers into a ListView, one row per CommonMachineInfoBean built from the item_rent_box
 * layout. The adapter keeps the caller's ArrayList itself, so addListData and clearAllList change
 * that same list and then call notifyDataSetChanged to redraw. Each row shows the device name,
 * display number and the large, medium and small counts. Its rent button opens LockerPriceActivity
 * with that row's device fields as intent extras.
 */
package com.prisalin.honeypot.courier.function.rentlocker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.rentlocker.bean.CommonMachineInfoBean;
import com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity.LockerPriceActivity;
import com.prisalin.honeypot.courier.utils.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonMachineAdapter extends BaseAdapter {
    private static final String THIS_FILE = "MachineOrderAdapter";

    private Context context;
    /**
     * Backing list shared with the caller; getCount and getView read it without a null check, so
     * it must be non-null by the time the view asks for rows.
     */
    private ArrayList<CommonMachineInfoBean> mList;
    private RefreshUtil.RentRefreshListener rentRefreshListener;
    private int pos;

    /**
     * Keeps a reference to the caller's list, not a copy, so edits the caller makes show up after
     * the next notifyDataSetChanged.
     */
    public CommonMachineAdapter(Context context, ArrayList<CommonMachineInfoBean> mList,
                                RefreshUtil.RentRefreshListener rentRefreshListener) {
        this.context = context;
        this.mList = mList;
        this.rentRefreshListener = rentRefreshListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * 添加数据
     */
    public void addListData(List list) {
        // A null list makes this a no-op with no redraw; otherwise the new items go after the
        // existing ones, so pages appear in the order they are added.
        if (mList != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空原有数据
     */
    public void clearAllList() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row inflates the layout once and caches its TextViews in a ViewHolder stored as
        // the tag; recycled rows take the holder back and skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rent_box, null, true);

            viewHolder.tvDeviceNo = (TextView) convertView.findViewById(R.id.tv_device_no);
            viewHolder.textViewMachineName = (TextView) convertView.findViewById(R.id.tv_machine_name);
            viewHolder.textViewLargeNumber = (TextView) convertView.findViewById(R.id.tv_large_number);
            viewHolder.textViewMediumNumber = (TextView) convertView.findViewById(R.id.tv_medium_number);
            viewHolder.textViewLittleNumber = (TextView) convertView.findViewById(R.id.tv_little_number);
            viewHolder.tvRent = (TextView) convertView.findViewById(R.id.tv_rent);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CommonMachineInfoBean bean = mList.get(position);

        viewHolder.textViewMachineName.setText(bean.deviceName);
        // Appending "" turns each value into text, so a number is shown as digits instead of being
        // taken by setText(int) as a resource id.
        viewHolder.tvDeviceNo.setText(bean.disPlayNo + "");
        viewHolder.textViewLargeNumber.setText(bean.largeNo + "");
        viewHolder.textViewMediumNumber.setText(bean.mediumNo + "");
        viewHolder.textViewLittleNumber.setText(bean.smallNo + "");

        // A new listener is set on every bind, replacing the one left from the row's earlier
        // position; it looks up the item at the captured position only when clicked.
        viewHolder.tvRent.setOnClickListener(v -> {
            CommonMachineInfoBean item = mList.get(position);
            Intent intent = new Intent(context, LockerPriceActivity.class);
            intent.putExtra("deviceName", item.deviceName);
            intent.putExtra("deviceId", item.deviceId);
            intent.putExtra("largeNo", item.largeNo);
            intent.putExtra("mediumNo", item.mediumNo);
            intent.putExtra("smallNo", item.smallNo);
            // deviceNo goes out as a String while largeNo, mediumNo and smallNo keep their own
            // types, so the receiving screen must read each with the matching getter.
            intent.putExtra("deviceNo", item.disPlayNo + "");
            // No FLAG_ACTIVITY_NEW_TASK is set here, so the context given to the constructor needs
            // to be an Activity for this start to work.
            context.startActivity(intent);
        });
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items are added or cleared.
        return position;
    }

    private static class ViewHolder {
        private TextView tvDeviceNo;
        private TextView textViewMachineName;
        private TextView textViewMachineTime;
        private TextView textViewLargeNumber;
        private TextView textViewMediumNumber;
        private TextView textViewLittleNumber;
        private TextView tvRent;
    }
}
