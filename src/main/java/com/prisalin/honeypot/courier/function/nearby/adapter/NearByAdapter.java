/*
 * Shows devices in range as rows holding a site address and a distance text produced by
 * RegularUtils.mTokm, reading rows from the superclass's data list and context. Rows are recycled
 * through a ViewHolder kept in the view tag. The position field, with its getter and setter, is
 * separate from getView's position parameter, which shadows it inside that method.
 */
package com.prisalin.honeypot.courier.function.nearby.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.utils.XYBaseAdapter;
import com.prisalin.honeypot.courier.function.nearby.bean.DevicesInRangeAsyncReturn;
import com.prisalin.honeypot.courier.utils.baseutils.RegularUtils;

import java.util.List;

public class NearByAdapter extends XYBaseAdapter<DevicesInRangeAsyncReturn.ResultInfo> {

    private LayoutInflater inflater;
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public NearByAdapter(List<DevicesInRangeAsyncReturn.ResultInfo> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The inflater is fetched from the context's system service only when a fresh row is
            // built, and the latest one is kept in the field.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.lv_near_by_item, null);
            viewHolder = new ViewHolder();
            viewHolder.addressTex = convertView.findViewById(R.id.addressTex);
            viewHolder.distanceTex = convertView.findViewById(R.id.distanceTex);
            viewHolder.navigationImg = convertView.findViewById(R.id.navigationImg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DevicesInRangeAsyncReturn.ResultInfo resultInfo = data.get(position);
        // A null or empty address is shown as an empty string, so a recycled row always gets its
        // text replaced.
        viewHolder.addressTex.setText(TextUtils.isEmpty(resultInfo.getSiteAddress()) ? "" : resultInfo.getSiteAddress());
        // Concatenating with an empty string passes the distance to mTokm in its text form.
        viewHolder.distanceTex.setText(RegularUtils.mTokm(resultInfo.getDistance() + ""));
        return convertView;
    }

    static class ViewHolder {
        public ImageView navigationImg;
        public TextView addressTex;
        public TextView distanceTex;
    }
}
