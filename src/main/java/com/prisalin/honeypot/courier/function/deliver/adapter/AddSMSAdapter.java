/*
 * List adapter that draws each courier-company item as a row showing its full name and a selection
 * image chosen from the item's isSelect flag. getView inflates add_sms_item only when no recycled
 * row is passed in, and keeps the row's child views in a ViewHolder stored as the row tag so later
 * calls skip the lookups.
 */
package com.prisalin.honeypot.courier.function.deliver.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.homepage.bean.GetEMSAllListBean;
import com.prisalin.honeypot.courier.utils.XYBaseAdapter;

import java.util.List;

public class AddSMSAdapter extends XYBaseAdapter<GetEMSAllListBean.ResultInfoItem> {
    private LayoutInflater inflater;

    /**
     * Set and read only through the accessors below; getView's position parameter shadows it, so
     * rendering never reads this value.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public AddSMSAdapter(List<GetEMSAllListBean.ResultInfoItem> data, Context c) {
        super(data, c);
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views found once; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    R.layout.add_sms_item, null);
            holder = new ViewHolder();

            holder.smsNameImg = convertView.findViewById(R.id.smsNameImg);
            holder.smsNameTex = convertView.findViewById(R.id.smsNameTex);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetEMSAllListBean.ResultInfoItem item = data.get(position);
        // Both branches set an image because a recycled row may still show the previous item's
        // selection state.
        if (item.isSelect()) {
            holder.smsNameImg.setImageResource(R.mipmap.xzd);
        } else {
            holder.smsNameImg.setImageResource(R.mipmap.mxz);
        }
        holder.smsNameTex.setText(item.getFullName());
        return convertView;
    }

    static class ViewHolder {
        public TextView smsNameTex;
        public ImageView smsNameImg;
    }
}
