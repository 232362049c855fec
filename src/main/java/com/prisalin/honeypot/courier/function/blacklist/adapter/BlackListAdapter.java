/*
 * List adapter over DevicesInfo entries for rows of the lv_item_black_list layout. The count,
 * items and ids come straight from the list handed to the constructor. addListData and
 * clearAllList change that list in place and then call notifyDataSetChanged so the ListView
 * redraws. getView reuses recycled rows through a ViewHolder stored in each row's tag.
 */
package com.prisalin.honeypot.courier.function.blacklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.collectexpress.bean.DevicesInfo;
import com.prisalin.honeypot.courier.utils.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * This is the caller's list itself, not a copy, so the changes made here are visible to the
     * caller. getCount dereferences it, so the constructor needs a non-null list.
     */
    private ArrayList<DevicesInfo> mlist;
    private int type;
    private RefreshUtil.BlackListRefreshListener blackListRefreshListener;
    private RefreshUtil.BlackListClickListener blackListClickListener;

    public BlackListAdapter(Context context, int type, ArrayList<DevicesInfo> mlist, RefreshUtil.BlackListRefreshListener blackListRefreshListener, RefreshUtil.BlackListClickListener blackListClickListener) {
        this.context = context;
        this.mlist = mlist;
        this.type = type;
        this.blackListRefreshListener = blackListRefreshListener;
        this.blackListClickListener = blackListClickListener;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids shift whenever items are added or cleared.
        return i;
    }


    /**
     * Takes a raw List and appends all of it, so the argument must be non-null and hold
     * DevicesInfo objects.
     */
    public void addListData(List mArrayList) {
        if (mlist != null) {
            mlist.addAll(mArrayList);
            notifyDataSetChanged();
        }
    }


    public void clearAllList() {
        if (mlist != null) {
            mlist.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup vh) {
        ViewHolder viewHolder;
        // The first time a row is inflated, its four child views are looked up once and stored as
        // the tag. A recycled row reads them back from the tag instead of searching again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With a null root, attachToRoot has no effect: the row is returned unattached, and
            // the layout params of its root element are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_black_list, null, true);
            viewHolder.tvPhoneTitle = (TextView) convertView.findViewById(R.id.tv_phone_title);
            viewHolder.tvRemarkTitle = (TextView) convertView.findViewById(R.id.tv_remark_title);
            viewHolder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
            viewHolder.ivEdit = (ImageView) convertView.findViewById(R.id.iv_edit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        return convertView;
    }


    private static class ViewHolder {
        TextView tvPhoneTitle;
        TextView tvRemarkTitle;
        ImageView ivDelete;
        ImageView ivEdit;
    }


}
