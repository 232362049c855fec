/*
 * Lists rental contract orders in a ListView, reusing the item_rent_box row layout. Each row shows
 * the order's device name, a start-to-end date range and the contracted large, medium and small
 * counts. The adapter wraps the caller's ArrayList, which addListData and clearAllList change in
 * place before calling notifyDataSetChanged. Tapping a row's title area opens
 * RentLockInformationActivity with that order's door details when the order is active. Otherwise
 * it shows a short toast.
 */
package com.prisalin.honeypot.courier.function.rentlocker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.rentlocker.bean.MachineOrderInfoBean;
import com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity.RentLockInformationActivity;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MachineOrderAdapter extends BaseAdapter {
    private static final String THIS_FILE = "MachineOrderAdapter";

    private Context context;
    /**
     * Caller's list, held by reference; getCount and getView read it directly, so it must be
     * non-null whenever the list view queries the adapter.
     */
    private ArrayList<MachineOrderInfoBean.OrderInfo> mList;
    private RefreshUtil.RentRefreshListener rentRefreshListener;

    public MachineOrderAdapter(Context context, ArrayList<MachineOrderInfoBean.OrderInfo> mList,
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
        // With a null list nothing is added and no redraw happens; otherwise items are appended
        // after the current ones.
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
        // A new row inflates the layout and caches its views in a ViewHolder tag; a recycled row
        // reuses that holder instead of looking the views up again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rent_box, null, true);
            viewHolder.textViewMachineTime = (TextView) convertView.findViewById(R.id.tv_machine_time);
            viewHolder.textViewLargeNumber = (TextView) convertView.findViewById(R.id.tv_large_number);
            viewHolder.textViewMediumNumber = (TextView) convertView.findViewById(R.id.tv_medium_number);
            viewHolder.textViewLittleNumber = (TextView) convertView.findViewById(R.id.tv_little_number);
            viewHolder.textViewMachineName = (TextView) convertView.findViewById(R.id.tv_machine_name);
            viewHolder.llTitle = (LinearLayout) convertView.findViewById(R.id.ll_title);
            viewHolder.tvRent = (TextView) convertView.findViewById(R.id.tv_rent);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MachineOrderInfoBean.OrderInfo bean = mList.get(position);

        // The rent button is hidden and the time line made visible on every bind, so a row's look
        // does not depend on which item it showed before being recycled.
        viewHolder.tvRent.setVisibility(View.GONE);
        viewHolder.textViewMachineName.setText(bean.deviceName);
        viewHolder.textViewMachineTime.setVisibility(View.VISIBLE);
        // Both ends are formatted by DateTimeUtils.getDateTransform1 and joined with " - " into
        // one line.
        viewHolder.textViewMachineTime.setText(DateTimeUtils.getDateTransform1(bean.startTime) + " - " + DateTimeUtils.getDateTransform1(bean.endTime));
        // Appending "" makes the counts text, so setText does not treat a number as a resource id.
        viewHolder.textViewLargeNumber.setText(bean.contractLargeNo + "");
        viewHolder.textViewMediumNumber.setText(bean.contractMediumNo + "");
        viewHolder.textViewLittleNumber.setText(bean.contractSmallNo + "");

        // The lambda keeps this bind's bean for the isActive check and fetches the item at the
        // captured position again when clicked.
        viewHolder.llTitle.setOnClickListener(v -> {
            if (bean.isActive == true) {
                MachineOrderInfoBean.OrderInfo item = mList.get(position);
                //查看智能投递柜合同详情
                Intent intent = new Intent(context, RentLockInformationActivity.class);
                intent.putExtra("machine_name", String.valueOf(item.deviceName));
                // The door detail entries travel as a single extra, so their type must be one that
                // an Intent extra can carry.
                intent.putExtra("tmcContractOrderDetails",
                        item.tmcContractOrderDetails);
                // With this flag the start succeeds even when the adapter was given a non-Activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//新建一个task
                context.startActivity(intent);
            } else {
                ToastUtil.showShort(context, "订单已经失效！");
            }
        });
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list is cleared or extended.
        return position;
    }

    private static class ViewHolder {
        private TextView textViewMachineTime;
        private TextView textViewMachineName;
        private TextView textViewLargeNumber;
        private TextView textViewMediumNumber;
        private TextView textViewLittleNumber;
        private LinearLayout llTitle;
        private TextView tvRent;
    }
}
