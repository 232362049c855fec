/*
 * Renders the doors of one rental contract in a ListView, one row per TmcContractOrderDetails
 * entry inflated from lv_item_rent_locker_detail. Each row shows the door's display alias, a size
 * label picked from its door type and a state label picked from its state code. The label texts
 * come from the nested constant holder or from literals in getView. The adapter only reads the
 * list it was given and offers no way to change it.
 */
package com.prisalin.honeypot.courier.function.rentlocker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.rentlocker.bean.MachineOrderInfoBean;

import java.util.List;

public class RentLockerDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list; each element is cast to TmcContractOrderDetails in getView, so any other element
     * type throws ClassCastException there.
     */
    private List mlist;

    public RentLockerDetailAdapter(Context context, List mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates the layout and keeps its three TextViews in a ViewHolder tag, which
        // recycled rows reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_rent_locker_detail, null, true);
            viewHolder.textViewLocker = (TextView) convertView.findViewById(R.id.tv_locker);
            viewHolder.textViewLockerStyle = (TextView) convertView.findViewById(R.id.tv_locker_style);
            viewHolder.textViewLockerState = (TextView) convertView.findViewById(R.id.tv_locker_state);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MachineOrderInfoBean.OrderInfo.TmcContractOrderDetails bean = (MachineOrderInfoBean.OrderInfo.TmcContractOrderDetails) mlist.get(position);
        // Appending "" turns the alias into text, so a numeric value is not taken as a resource id
        // by setText.
        viewHolder.textViewLocker.setText(bean.tmcDoorsDisplayAlias + "");

        // Door types 1, 2 and 3 map to large, medium and small. Any other type clears the size
        // label.
        if (bean.tmcDoorsDoorType == 1) {
            viewHolder.textViewLockerStyle.setText("大");
        } else if (bean.tmcDoorsDoorType == 2) {
            viewHolder.textViewLockerStyle.setText("中");
        } else if (bean.tmcDoorsDoorType == 3) {
            viewHolder.textViewLockerStyle.setText("小");
        } else {
            // Cleared on purpose, so a recycled row never keeps the size of a door it showed
            // before.
            viewHolder.textViewLockerStyle.setText("");
        }

        // Only states 1, 6, 7 and 31 to 34 have labels. Any other code shows the layout's "--".
        if (bean.tmcDoorsDoorState == 1) {
            viewHolder.textViewLockerState.setText(LockerState.INIT_STATE);
        } else if (bean.tmcDoorsDoorState == 6) {
            viewHolder.textViewLockerState.setText(LockerState.WAITING_STATE);
        } else if (bean.tmcDoorsDoorState == 7) {
            viewHolder.textViewLockerState.setText(LockerState.LEISURE_STATE);
        } else if (bean.tmcDoorsDoorState == 31) {
            viewHolder.textViewLockerState.setText(LockerState.DELIVER_FAIL_STATE);
        } else if (bean.tmcDoorsDoorState == 32) {
            viewHolder.textViewLockerState.setText(LockerState.GET_FAIL_STATE);
        } else if (bean.tmcDoorsDoorState == 33) {
            viewHolder.textViewLockerState.setText(LockerState.RE_BACK_FAIL_STATE);
        } else if (bean.tmcDoorsDoorState == 34) {
            viewHolder.textViewLockerState.setText(LockerState.REMOTE_FAIL_STATE);
        } else {
            // Setting the text here instead of leaving the layout's text matters for recycled
            // rows, which would otherwise keep the previous door's state.
            viewHolder.textViewLockerState.setText("--");
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions in the list.
        return position;
    }

    private static class ViewHolder {
        private TextView textViewLocker;
        private TextView textViewLockerStyle;
        private TextView textViewLockerState;
    }

    /**
     * The same three size texts that getView writes for door types 1, 2 and 3, in that order.
     */
    private static class LockerStyle {
        static final String LOCKER_STYLE_LARGE = "大";
        static final String LOCKER_STYLE_MEDIUM = "中";
        static final String LOCKER_STYLE_LITTER = "小";
    }

    /**
     * State labels used by getView: INIT for code 1, WAITING for 6, LEISURE for 7, and the four
     * failure labels for 31 to 34 in the order they are declared.
     */
    private static class LockerState {
        static final String INIT_STATE = "初始化";
        static final String WAITING_STATE = "待取件";
        static final String LEISURE_STATE = "空闲中";
        static final String DELIVER_FAIL_STATE = "投件失败";
        static final String GET_FAIL_STATE = "取件失败";
        static final String RE_BACK_FAIL_STATE = "撤回失败";
        static final String REMOTE_FAIL_STATE = "远程失败";
    }
}
