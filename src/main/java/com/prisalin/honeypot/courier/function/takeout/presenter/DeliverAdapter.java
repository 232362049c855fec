/*
 * Feeds a list of locker-size rows. Each row shows a head icon whose selected state follows the
 * row's LockerBean.isSelect, and a text built from the size name, contractNumber and number. Every
 * item must be a LockerBean, because getView casts without a check.
 */
package com.prisalin.honeypot.courier.function.takeout.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerBean;

import java.util.List;

public class DeliverAdapter extends BaseAdapter {

    private Context context;
    /**
     * A raw list, kept by reference. addAllListData rewrites this same list in place, so the list
     * object the caller passed in changes with it.
     */
    private List mList;
    private int selectedItem; //选中行位置

    public DeliverAdapter(Context context, List mList) {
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
        // The row position doubles as the id, so ids are not stable when addAllListData replaces
        // the contents.
        return position;
    }

    /**
     * 添加所有数据
     *
     * @param list
     */
    public void addAllListData(List list) {
        // The contents are replaced in place and then notifyDataSetChanged is called, so the
        // ListView redraws against the new rows without a new adapter.
        this.mList.clear();
        this.mList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * 设置选中行
     *
     * @param position
     */
    public void setSelectedItem(int position) {
        this.selectedItem = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is inflated and its ViewHolder attached only for a new row. Recycled rows reuse
        // the views cached in the tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_delivery_locker, null, true);
            viewHolder.imageViewLockerHead = (ImageView) convertView.findViewById(R.id.iv_locker_head);
            viewHolder.textViewLockerStyle = (TextView) convertView.findViewById(R.id.tv_locker_style);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LockerBean lockerBean = (LockerBean) mList.get(position);
        // The selected state is set both ways on every bind, so a recycled view never keeps the
        // highlight of the row it showed before.
        if (lockerBean.isSelect) {
            viewHolder.imageViewLockerHead.setSelected(true);
        } else {
            viewHolder.imageViewLockerHead.setSelected(false);
        }
        // For example, type "大号箱", contractNumber "2" and number "5" render as "大号箱:租用2  公用5",
        // with two spaces before the shared count.
        viewHolder.textViewLockerStyle.setText(lockerBean.type + ":" + "租用" + lockerBean.contractNumber + "  " + "公用" + lockerBean.number);
        return convertView;
    }

    private static class ViewHolder {
        private ImageView imageViewLockerHead;// 箱型选中图标
        private TextView textViewLockerStyle;// 箱型及数量
    }
}
