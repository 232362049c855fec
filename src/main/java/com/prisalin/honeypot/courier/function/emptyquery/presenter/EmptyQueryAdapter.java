/*
 * Binds a list of empty-query device rows into item_empty_box views for a ListView, reusing views
 * through a ViewHolder stored as each row's tag. The constructor keeps the caller's list reference
 * rather than copying it. So addListData and clearAllList change that same list, then call
 * notifyDataSetChanged to redraw. Each row's rent view opens LockerPriceActivity with that
 * device's id, name, counts and display number.
 */
package com.prisalin.honeypot.courier.function.emptyquery.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.emptyquery.bean.EmptyQueryBean;
import com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity.LockerPriceActivity;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EmptyQueryAdapter extends BaseAdapter {

    private static final String THIS_FILE = "CollectExpressAdapter";
    private Context context;
    private ArrayList<EmptyQueryBean.ReusltInfo> mList;
    private RefreshUtil.EmptyQueryListener emptyQueryListener;
    public EmptyQueryAdapter(Context context, ArrayList<EmptyQueryBean.ReusltInfo> list, RefreshUtil.EmptyQueryListener emptyQueryListener) {
        this.context = context;
        this.mList = list;
        this.emptyQueryListener= emptyQueryListener;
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
     * The raw List is assumed to hold ReusltInfo elements. New rows are appended after the
     * existing ones rather than replacing them, so repeated loads accumulate.
     */
    public void addListData(List dataBeanList) {
        if (StringUtils.isNotNull(mList)) {
            mList.addAll(dataBeanList);
            notifyDataSetChanged();
        }
    }

    public void clearAllList() {
        if (StringUtils.isNotNull(mList)) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a row when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Only new rows inflate the layout and look up their children. A recycled view reuses the
        // holder from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent, the inflater does not apply the item root's layout params from a
            // parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_empty_box, null, true);
            holder.tvDeviceNo = (TextView) convertView.findViewById(R.id.tv_device_no);
            holder.textViewMachineName = (TextView) convertView.findViewById(R.id.tv_machine_name);
            holder.textViewLargeNumber = (TextView) convertView.findViewById(R.id.tv_large_number);
            holder.textViewMediumNumber = (TextView) convertView.findViewById(R.id.tv_medium_number);
            holder.textViewLittleNumber = (TextView) convertView.findViewById(R.id.tv_little_number);
            holder.tvRent = (TextView) convertView.findViewById(R.id.tv_rent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EmptyQueryBean.ReusltInfo reusltInfo=mList.get(position);
        holder.textViewMachineName.setText(reusltInfo.deviceName);
        holder.textViewLargeNumber.setText(String.valueOf(reusltInfo.largeNo));
        holder.textViewMediumNumber.setText(String.valueOf(reusltInfo.mediumNo));
        holder.textViewLittleNumber.setText(String.valueOf(reusltInfo.smallNo));
        // Concatenating with an empty string turns a null disPlayNo into the text "null".
        holder.tvDeviceNo.setText(""+reusltInfo.disPlayNo);
        // A fresh listener is set on every bind, replacing the one left on a recycled view. It
        // rereads mList at click time, so the click uses whatever row sits at this position then.
        holder.tvRent.setOnClickListener(v ->{
            EmptyQueryBean.ReusltInfo reusltInfoService=mList.get(position);
            Intent intent = new Intent(context, LockerPriceActivity.class);
            intent.putExtra("deviceName",reusltInfoService.deviceName);
            intent.putExtra("deviceId",reusltInfoService.deviceId);
            intent.putExtra("largeNo",reusltInfoService.largeNo);
            intent.putExtra("mediumNo",reusltInfoService.mediumNo);
            intent.putExtra("smallNo",reusltInfoService.smallNo);
            // disPlayNo, not the numeric deviceNo field, is sent under the deviceNo key.
            intent.putExtra("deviceNo",reusltInfoService.disPlayNo);
            context.startActivity(intent);
        });
        return convertView;
    }

    /**
     * Caches the child views of one row so getView skips findViewById on reuse.
     */
    private static class ViewHolder {
        private TextView textViewMachineName;
        private TextView textViewLargeNumber;
        private TextView textViewMediumNumber;
        private TextView textViewLittleNumber;
        private TextView tvRent;
        private TextView tvDeviceNo;
    }

}
