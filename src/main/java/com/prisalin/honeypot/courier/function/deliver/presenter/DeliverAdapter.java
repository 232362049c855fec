/*
 * Adapts a list of LockerBean rows for a ListView, one row per locker type. Each row's head image
 * reflects the item's isSelect flag. The text shows the type with its rented and public counts.
 * addAllListData replaces the contents and refreshes the list.
 */
package com.prisalin.honeypot.courier.function.deliver.presenter;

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
     * The list is raw, but getView casts every element to LockerBean, so only LockerBean items may
     * be stored. The caller's list object itself is kept, not a copy made here.
     */
    private List mList;
    private int selectedItem;//该条目的位置

    public DeliverAdapter(Context context, List mList) {
        this.context = context;
        this .mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Because the adapter holds the caller's list, clear and addAll change that same list object.
     * Passing the adapter's own list leaves it empty, since clear runs before addAll.
     */
    public void addAllListData(List mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // A new row view gets a ViewHolder stored in its tag. Recycled views reuse that holder and
        // skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_delivery_locker,null,true);
            holder = new DeliverAdapter.ViewHolder();
            holder.imageViewLockerHead = convertView.findViewById(R.id.iv_locker_head);
            holder.textViewLockerStyle = convertView.findViewById(R.id.tv_locker_style);
            convertView.setTag(holder);
        }else{
            holder = (DeliverAdapter.ViewHolder)convertView.getTag();
        }
        LockerBean lockerBean = (LockerBean) mList.get(i);
        // Both branches set the state explicitly, so a recycled view never keeps the selection of
        // the row it showed before.
        if(lockerBean.isSelect) {
            holder.imageViewLockerHead.setSelected(true);
        } else {
            holder.imageViewLockerHead.setSelected(false);
        }
        // For example, type 大号箱 with contractNumber 2 and number 5 shows as "大号箱:租用2  公用5".
        holder.textViewLockerStyle.setText(lockerBean.type+":租用"+lockerBean.contractNumber+"  公用"+lockerBean.number);
        return convertView;
    }

    private static class ViewHolder {
        private ImageView imageViewLockerHead;
        private TextView  textViewLockerStyle;
    }

}
