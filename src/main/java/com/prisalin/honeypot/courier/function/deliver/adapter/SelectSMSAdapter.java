/*
 * List adapter that draws each courier-company item as one text row from
 * activity_deliver_pop_item, reusing recycled rows through a ViewHolder kept in the row tag. An
 * item whose id is -1 is drawn as the add entry instead of by its name.
 */
package com.prisalin.honeypot.courier.function.deliver.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.homepage.bean.GetEMSAllListBean;
import com.prisalin.honeypot.courier.utils.XYBaseAdapter;

import java.util.List;

public class SelectSMSAdapter extends XYBaseAdapter<GetEMSAllListBean.ResultInfoItem> {
    private LayoutInflater inflater;

    /**
     * Set and read only through the accessors; getView uses its own position argument instead.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public SelectSMSAdapter(List<GetEMSAllListBean.ResultInfoItem> data, Context c) {
        super(data, c);
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    R.layout.activity_deliver_pop_item, null);
            holder = new ViewHolder();

            holder.smsNameTex = convertView.findViewById(R.id.smsNameTex);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetEMSAllListBean.ResultInfoItem item = data.get(position);
        // -1 marks the add entry: a list of [company A, item with id -1] shows A's full name, then
        // the fixed label 添加快递公司, meaning add courier company.
        if (item.getId() == -1) {
            holder.smsNameTex.setText("添加快递公司");
        } else {
            holder.smsNameTex.setText(item.getFullName());
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView smsNameTex;
    }
}
