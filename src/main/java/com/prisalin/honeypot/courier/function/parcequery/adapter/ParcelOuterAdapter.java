/*
 * Adapter for a two-level list: each outer row shows one device's name and display number above an
 * inner list of that device's parcels. getView reuses row views through a ViewHolder, builds a new
 * ParcelInnerAdapter from the group's items, and shows or hides the inner list according to the
 * group's isOpenListView flag. Tapping a row header flips that flag in the DevicesInfo itself, so
 * a group stays expanded or collapsed after scrolling and view reuse. addListData and clearAllList
 * change the shared list and redraw the list. The type and refresh listener are handed unchanged
 * to every inner adapter.
 */
package com.prisalin.honeypot.courier.function.parcequery.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.parcequery.bean.DevicesInfo;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.widget.listgridview.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class ParcelOuterAdapter extends BaseAdapter {

    private static final String THIS_FILE = "ParcelOuterAdapter";

    private Activity context;
    /**
     * The caller's list is kept by reference, so the adapter reads and edits that same list. It
     * must be non-null before the list is shown, because getCount calls size() on it. addListData
     * and clearAllList do nothing while it is null.
     */
    private ArrayList<DevicesInfo> mList;
    /**
     * Passed unchanged to each ParcelInnerAdapter; this class does not read it otherwise.
     */
    private int type;

    private RefreshUtil.QueryRefreshListener queryRefreshListener;


    public ParcelOuterAdapter(Activity context, int type, ArrayList<DevicesInfo> mList, RefreshUtil.QueryRefreshListener queryRefreshListener) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.queryRefreshListener = queryRefreshListener;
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
     * Appends one more page of groups and redraws. For example, 10 rows on the first load plus 10
     * on the next gives 20 rows. The parameter is a raw List, so its element type is not checked
     * here.
     */
    public void addListData(List list) {
        if (mList != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the shared list in place and redraws, for example before a fresh first page is
     * loaded.
     */
    public void clearAllList() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to recycle; its views are looked up
        // once and kept in the holder set as its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_parce, null, true);

            viewHolder.textViewLocation = convertView.findViewById(R.id.tv_location);
            viewHolder.listView = convertView.findViewById(R.id.lv_inner_parce);
            viewHolder.imageViewUp = convertView.findViewById(R.id.iv_up);
            viewHolder.relativeLayoutUp = convertView.findViewById(R.id.rl_up);
            viewHolder.textViewSerialNumber = convertView.findViewById(R.id.tv_serial_number);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DevicesInfo deviceInfo = mList.get(position);

        viewHolder.textViewLocation.setText(deviceInfo.tmcDoorsTmcLockBoardsTmcDevicesDeviceName);
        viewHolder.textViewSerialNumber.setText(deviceInfo.tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo);

        ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> itemInfoList = deviceInfo.list;

        // A fresh inner adapter is built on every bind, because a recycled row may still hold
        // another device's items.
        ParcelInnerAdapter innerAdapter = new ParcelInnerAdapter(context, type, itemInfoList, queryRefreshListener);
        viewHolder.listView.setAdapter(innerAdapter);

        //控制listView隐藏和显示
        if (deviceInfo.isOpenListView) {
            // Restores arrow and visibility from the stored flag: up arrow and visible when open,
            // down arrow and gone when closed. Without this, a recycled row would keep the state
            // of the group it showed before.
            viewHolder.imageViewUp.setBackground(context.getResources().getDrawable(R.mipmap.ic_up));
            viewHolder.listView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageViewUp.setBackground(context.getResources().getDrawable(R.mipmap.ic_down));
            viewHolder.listView.setVisibility(View.GONE);
        }

        // The click handler takes the inner list, position and arrow from these tags instead of
        // capturing them. It therefore acts on whatever the latest bind stored on this header.
        viewHolder.relativeLayoutUp.setTag(R.id.tag_first, viewHolder.listView);
        viewHolder.relativeLayoutUp.setTag(R.id.tag_thirdly, position);
        viewHolder.relativeLayoutUp.setTag(R.id.tag_fourth, viewHolder.imageViewUp);

        // A new listener is set on each bind and replaces the one from the view's previous use.
        viewHolder.relativeLayoutUp.setOnClickListener(v -> {

            ListViewForScrollView listViewForScrollView = (ListViewForScrollView) v.getTag(R.id.tag_first);

            int position1 = (int) v.getTag(R.id.tag_thirdly);
            // The group is looked up by the position stored at bind time, so the flag that changes
            // belongs to the data item, not to the view.
            DevicesInfo bean = mList.get(position1);

            ImageView imageView = (ImageView) v.getTag(R.id.tag_fourth);

            if (bean.isOpenListView) {
                imageView.setBackground(context.getResources().getDrawable(R.mipmap.ic_down));
                listViewForScrollView.setVisibility(View.GONE);
            } else {
                imageView.setBackground(context.getResources().getDrawable(R.mipmap.ic_up));
                listViewForScrollView.setVisibility(View.VISIBLE);
            }

            // The flag is flipped after the views change so that it matches what is shown, and the
            // next getView for this position restores the same state.
            bean.isOpenListView = !bean.isOpenListView;
        });

        return convertView;
    }


    /**
     * Holds the five row views found once per inflated row.
     */
    private static class ViewHolder {
        private TextView textViewLocation, textViewSerialNumber;
        private ListViewForScrollView listView;
        private RelativeLayout relativeLayoutUp;
        private ImageView imageViewUp;
    }

}
