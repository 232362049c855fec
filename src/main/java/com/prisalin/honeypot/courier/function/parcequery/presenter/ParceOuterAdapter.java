/*
 * Lists devices, each row showing a device's name and display number above a nested list of that
 * device's parcels. For every bound row a new ParceInnerAdapter is built from the device's list,
 * passing this adapter's type and refresh listener down to the inner rows. Whether the nested list
 * is open is kept on the DevicesInfo as isOpenListView. That way the state follows the data rather
 * than the recycled row view, and a header tap flips the flag together with the arrow icon and the
 * list visibility.
 */
package com.prisalin.honeypot.courier.function.parcequery.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.parcequery.bean.DevicesInfo;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParceQueryReturn;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.widget.listgridview.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 取件列表，外层adapter
 */
public class ParceOuterAdapter extends BaseAdapter {
    private static final String THIS_FILE = "ParceOuterAdapter";

    private Context context = null;
    //传递过来的数据源
    private ArrayList<DevicesInfo> mlist;
    // 用于判断点击的是取件还是留置件的列表,type=2为留置件
    private int type;

    private RefreshUtil.QueryRefreshListener queryRefreshListener;

    public ParceOuterAdapter(Context context, int type, ArrayList<DevicesInfo> mlist, RefreshUtil.QueryRefreshListener queryRefreshListener) {
        this.context = context;
        // The list is held by reference, and addListData and clearAllList change it in place.
        this.mlist = mlist;
        this.type = type;
        this.queryRefreshListener = queryRefreshListener;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends a page to the shown list and redraws. If the list is null, the call does nothing.
     */
    public void addListData(List list) {
        if (null != mlist) {
            mlist.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the shared list in place, so the caller's own list is emptied too, then redraws.
     */
    public void clearAllList() {
        if (null != mlist) {
            mlist.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_parce, null, true);
            holder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            holder.listview = (ListViewForScrollView) convertView.findViewById(R.id.lv_inner_parce);
            holder.iv_up = (ImageView) convertView.findViewById(R.id.iv_up);
            holder.rl_up = (RelativeLayout) convertView.findViewById(R.id.rl_up);
            holder.tv_serial_number = (TextView) convertView.findViewById(R.id.tv_serial_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final DevicesInfo devicemodel = mlist.get(position);
        holder.tv_location.setText(devicemodel.tmcDoorsTmcLockBoardsTmcDevicesDeviceName);
        holder.tv_serial_number.setText(devicemodel.tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo);

        final ArrayList<ParceQueryReturn.ResultInfo.ItemInfo> list = devicemodel.list;
        // A fresh inner adapter is made on every bind, even for a recycled row, so the nested list
        // shows this device's parcels.
        final ParceInnerAdapter adapter = new ParceInnerAdapter(context, type, list, queryRefreshListener);
        holder.listview.setAdapter(adapter);
        // Restores the arrow and the nested list visibility from the stored flag, since a recycled
        // row may still show another device's state.
        if (devicemodel.isOpenListView) {
            holder.iv_up.setBackground(context.getResources().getDrawable(R.mipmap.ic_up));
            holder.listview.setVisibility(View.VISIBLE);
        } else {
            holder.iv_up.setBackground(context.getResources().getDrawable(R.mipmap.ic_down));
            holder.listview.setVisibility(View.GONE);
        }

        // The header's tags carry this row's nested list, position and arrow, so the click handler
        // works on the views bound here.
        holder.rl_up.setTag(R.id.tag_first, holder.listview);
        holder.rl_up.setTag(R.id.tag_thirdly, position);
        holder.rl_up.setTag(R.id.tag_fourth, holder.iv_up);
        holder.rl_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ListViewForScrollView listView = (ListViewForScrollView) v.getTag(R.id.tag_first);
                int position = (Integer) v.getTag(R.id.tag_thirdly);
                // Reads the flag from the model at the tagged position. For example, a closed row
                // (false) becomes open: arrow up, list visible, and the flag set to true.
                final DevicesInfo deviceModel = mlist.get(position);
                ImageView iv_up = (ImageView) v.getTag(R.id.tag_fourth);
                boolean isOpenListView = deviceModel.isOpenListView;
                if (isOpenListView) {
                    iv_up.setBackground(context.getResources().getDrawable(R.mipmap.ic_down));
                    listView.setVisibility(View.GONE);
                } else {
                    iv_up.setBackground(context.getResources().getDrawable(R.mipmap.ic_up));
                    listView.setVisibility(View.VISIBLE);
                }
                // Saves the new state on the model so the next bind of this position shows it the
                // same way.
                deviceModel.isOpenListView = !isOpenListView;
            }
        });
        return convertView;
    }


    class ViewHolder {
        private TextView tv_location;
        private TextView tv_serial_number;

        private ImageView iv_up;
        private RelativeLayout rl_up;
        private ListViewForScrollView listview;
    }
}
