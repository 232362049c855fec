/*
 * Adapts a list of ItemInfo entries to list rows, inflating one row layout when there is no view
 * to recycle and caching its four child views in a ViewHolder kept as the row's tag. The list is
 * the caller's own instance, stored by reference, so addListData and clearAllList change it for
 * the caller too and then ask the list view to redraw.
 */
package com.prisalin.honeypot.courier.function.notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知适配器
 */
public class NotificationAdapter extends BaseAdapter {
    /**
     * Holds a row's child views so a recycled row skips the findViewById lookups; one holder per
     * inflated row, stored in that row's tag.
     */
    static class ViewHolder {
        /**
         * 通知标题
         */
        private TextView textViewNotificationTitle;

        /**
         * 通知内容
         */
        private TextView textViewNotificationContent;

        /**
         * 通知时间
         */
        private TextView textViewNotificationTime;

        /**
         * 通知红色标记
         */
        private ImageView imageViewNotificationRed;
    }

    private Context context;
    private int type;
    private ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> mlist;

   /**
    * The list is stored as given, not copied; with a null list getCount throws, while addListData
    * and clearAllList do nothing.
    */
   public NotificationAdapter(Context context,int type,ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> mLists){
        this.context=context;
        this.mlist=mLists;
        this.type=type;
    }

    @Override
    public int getCount() {

        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return  mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    /**
     * Takes a raw List, so the element type is not checked at compile time before the items are
     * appended.
     */
    public void addListData(List list){
        if(mlist!=null){
            mlist.addAll(list);
            notifyDataSetChanged();
        }

    }

    public void clearAllList(){
        if(mlist!=null){
            mlist.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // children cached; otherwise the cached holder is read back from the tag.
        if(convertView==null){
            viewHolder=new ViewHolder();
            // With a null parent the attach flag has no effect and the view is returned
            // unattached, as an adapter row must be.
            convertView= LayoutInflater.from(context).inflate(R.layout.lv_item_notification,null,true);
            viewHolder.textViewNotificationTitle=(TextView) convertView.findViewById(R.id.tv_notification_title);
            viewHolder.textViewNotificationContent=(TextView) convertView.findViewById(R.id.tv_notification_content);
            viewHolder.textViewNotificationTime=(TextView) convertView.findViewById(R.id.tv_notification_time);
            viewHolder.imageViewNotificationRed=(ImageView) convertView.findViewById(R.id.iv_notification_red);
            convertView.setTag(viewHolder);
        }else {
           viewHolder= (ViewHolder) convertView.getTag();
        }

        return convertView;
    }
}
