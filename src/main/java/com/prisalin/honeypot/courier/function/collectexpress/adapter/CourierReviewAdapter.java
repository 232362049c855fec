/*
 * Lists lockers in a ListView, one LockerBean per row, showing its contractNumber and marking the
 * row's icon selected when the bean's isSelect flag is true. The list is raw, so getView casts
 * each element to LockerBean and any other element type fails at that cast.
 */
package com.prisalin.honeypot.courier.function.collectexpress.adapter;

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

public class CourierReviewAdapter extends BaseAdapter {

    private Context context;
    private List mList;
    /**
     * 选中的柜机
     */
    private int selectedItem;

    public CourierReviewAdapter(Context context, List mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    public void setSelectedItem(int selectedItem){
        this.selectedItem = selectedItem;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View converView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses its cached holder, so both views are reset on every call.
        if (converView == null) {
            holder = new ViewHolder();
            converView = LayoutInflater.from(context).inflate(R.layout.lv_item_delivery_locker, null, true);
            holder.imageViewLockerHead = (ImageView) converView.findViewById(R.id.iv_locker_head);
            holder.textViewLockerStyle = (TextView) converView.findViewById(R.id.tv_locker_style);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }
        LockerBean bean = (LockerBean) mList.get(i);
        // Both branches set the flag so a reused row never keeps the previous locker's selected
        // look.
        if(bean.isSelect){
            holder.imageViewLockerHead.setSelected(true);
        }else {
            holder.imageViewLockerHead.setSelected(false);
        }
        holder.textViewLockerStyle.setText(bean.contractNumber);
        return converView;
    }

    /**
     * 优化convertview
     */
    private static class ViewHolder {
        private ImageView imageViewLockerHead;
        private TextView textViewLockerStyle;

    }
}
