/*
 * Adapts a list of DevicesInfo to collapsible rows: each row shows a device name and display
 * number and nests a ParcelInnerAdapter list of that device's parcel items. The expanded state
 * lives in each DevicesInfo's isOpenListView, so getView restores it whenever a row is bound, and
 * the header's click listener flips it. mList is the caller's own list, not a copy, so addListData
 * and clearAllList change it in place and then redraw. The type and the refresh listener are
 * passed unchanged to every inner adapter.
 */
package com.prisalin.honeypot.courier.function.parcequery.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.parcequery.adapter.ParcelInnerAdapter;
import com.prisalin.honeypot.courier.function.parcequery.bean.DevicesInfo;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.widget.listgridview.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class ParcelOuterAdapter extends BaseAdapter {

    @SuppressWarnings("unused")
    private static final String THIS_FILE = "ParcelOuterAdapter";
    /**
     * Used to inflate rows and load the arrow drawables, and handed to each inner adapter.
     */
    private Activity context;
    /**
     * Shared with the constructor's caller. getCount and getItem do not check it for null, while
     * addListData and clearAllList do.
     */
    private ArrayList<DevicesInfo> mList;
    private int type;
    private RefreshUtil.QueryRefreshListener queryRefreshListener;

    public ParcelOuterAdapter(Activity context, int type, ArrayList<DevicesInfo> objects, RefreshUtil.QueryRefreshListener refreshListener) {
        this.context = context;
        this.mList = objects;
        this.type = type;
        this.queryRefreshListener = refreshListener;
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
     * Appends in order, keeping duplicates, and redraws. Does nothing when mList is null; a null
     * list argument throws from addAll.
     */
    public void addListData(List list){
        //添加list
        if (null != mList) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the shared list in place, so the caller's reference sees it empty too, then redraws.
     */
    public void clearAllList(){
        if (null != mList) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The id is just the position, so an id does not stay with an item across insertions or
     * clears.
     */
    @Override
    public long getItemId(int posiiton) {
        return posiiton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its child views are cached in a ViewHolder stored as the
        // tag. A recycled row reuses that holder, so the findViewById lookups run once per row
        // view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_parce, null, true);
            holder = new ViewHolder();
            holder.textViewLocation = (TextView) convertView.findViewById(R.id.tv_location);
            holder.listView = (ListViewForScrollView) convertView.findViewById(R.id.lv_inner_parce);
            holder.imageViewUp = (ImageView) convertView.findViewById(R.id.iv_up);
            holder.relativeLayoutUp = (RelativeLayout) convertView.findViewById(R.id.rl_up);
            holder.textViewSerialNumber = (TextView) convertView.findViewById(R.id.tv_serial_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DevicesInfo devicesInfo = mList.get(position);
        holder.textViewLocation.setText(devicesInfo.tmcDoorsTmcLockBoardsTmcDevicesDeviceName);
        //门号
        holder.textViewSerialNumber.setText(devicesInfo.tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo);
        ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> list_inner_item = devicesInfo.list;
        // A new inner adapter is built on every getView call, including for recycled rows, so the
        // nested list always shows this device's current items.
        ParcelInnerAdapter adapter = new ParcelInnerAdapter(context, type, list_inner_item,queryRefreshListener);
        holder.listView.setAdapter(adapter);
        // The stored state is applied on every bind because a recycled row may still carry the
        // previous device's open or closed look.
        if (devicesInfo.isOpenListView) {
            holder.imageViewUp.setBackground(context.getResources().getDrawable(R.mipmap.ic_up));
            holder.listView.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewUp.setBackground(context.getResources().getDrawable(R.mipmap.ic_down));
            holder.listView.setVisibility(View.GONE);
        }
        // The list, the position and the arrow are stored as tags on the header so the listener
        // can find them from the clicked view. The position tag is rewritten on each bind: if a
        // row that showed position 3 is recycled to show position 7, the tag becomes 7 and a click
        // toggles mList.get(7).
        holder.relativeLayoutUp.setTag(R.id.tag_first, holder.listView);
        holder.relativeLayoutUp.setTag(R.id.tag_thirdly, position);
        holder.relativeLayoutUp.setTag(R.id.tag_fourth, holder.imageViewUp);
        holder.relativeLayoutUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListViewForScrollView listView = (ListViewForScrollView) v.getTag(R.id.tag_first);
                int position_click = (int) v.getTag(R.id.tag_thirdly);
                DevicesInfo devicesInfo = mList.get(position_click);
                ImageView imageViewUp = (ImageView) v.getTag(R.id.tag_fourth);
                // The views are set to the opposite of the stored state and the flag is flipped
                // afterwards, keeping the two matched. For example, an open row (true) is hidden
                // with the down arrow and its flag becomes false.
                if (devicesInfo.isOpenListView) {
                    imageViewUp.setBackground(context.getResources().getDrawable(R.mipmap.ic_down));
                    listView.setVisibility(View.GONE);
                } else {
                    imageViewUp.setBackground(context.getResources().getDrawable(R.mipmap.ic_up));
                    listView.setVisibility(View.VISIBLE);
                }
                devicesInfo.isOpenListView = !devicesInfo.isOpenListView;

            }
        });
        return convertView;
    }

    /**
     * Holds a row's child views so a recycled row needs no further lookups.
     */
    private static class ViewHolder {
        private TextView textViewLocation;
        private ListViewForScrollView listView;
        private ImageView imageViewUp;
        private RelativeLayout relativeLayoutUp;
        private TextView textViewSerialNumber;
    }
}
