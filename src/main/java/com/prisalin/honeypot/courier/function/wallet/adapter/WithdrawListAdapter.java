/*
 * Fills a ListView with withdrawal records: each row shows the amount as a negative sum in yuan,
 * the creation time and a colored status label. Rows are recycled through a ViewHolder kept in the
 * view's tag, and the list passed to the constructor is kept by reference and changed by
 * addListData and clearAllList. The holder stores the amount view's original colors when it is
 * inflated, so getView can restore them on each bind after a failed row has turned the amount red.
 */
package com.prisalin.honeypot.courier.function.wallet.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawListReturn;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.FloatUtil;

import java.util.List;

public class WithdrawListAdapter extends BaseAdapter {

    private Context context;
    /**
     * An empty prefix, so the time cell shows only the formatted date.
     */
    private static final String WITH_DRAW_TIME = "";
    private static final String WITH_DRAW_TITLE = "提现:¥ ";
    /**
     * The caller's list object itself; its elements are read as ItemsInfo in getView.
     */
    private List<WithdrawListReturn.ReusltInfo.ItemsInfo> mList;


    public WithdrawListAdapter(Context context, List mList) {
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
        return position;
    }

    public void addListData(List t) {

        // If the constructor was given null, appending does nothing.
        if (mList != null) {

            mList.addAll(t);

            notifyDataSetChanged();
        }
    }

    public void clearAllList() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_withdraw_new, null, true);
            viewHolder.textViewWithdraw = (TextView) convertView.findViewById(R.id.tv_withdraw);
            viewHolder.textViewWithdrawTime = (TextView) convertView.findViewById(R.id.tv_withdraw_time);
            viewHolder.textWithdrawState = (TextView) convertView.findViewById(R.id.tv_withdraw_state);
            // Taken from the freshly inflated layout, before any status coloring, as the default
            // amount color.
            viewHolder.withdrawColors = viewHolder.textViewWithdraw.getTextColors();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        /*自定义数据部分*/
        WithdrawListReturn.ReusltInfo.ItemsInfo itemsInfo = mList.get(position);
        // Puts a minus sign before the formatted amount and appends the yuan unit.
        viewHolder.textViewWithdraw.setText("-" + FloatUtil.decimalFormat(itemsInfo.amount) + "元");
        viewHolder.textViewWithdrawTime.setText(WITH_DRAW_TIME + DateTimeUtils.getDateTransform1(itemsInfo.createTime));
        // Resets the amount color on every bind; without it, a recycled row that had shown a
        // failure would keep its red amount.
        viewHolder.textViewWithdraw.setTextColor(viewHolder.withdrawColors);

        // States 1 and 2 show as under review in blue, state 5 as received in yellow, and every
        // other state as failed and refunded in red.
        if (itemsInfo.state == 1 || itemsInfo.state == 2) {
            viewHolder.textWithdrawState.setText("审核中");
            viewHolder.textWithdrawState.setTextColor(context.getResources().getColor(R.color.common_text1_global_blue));
        } else if (itemsInfo.state == 5) {
            viewHolder.textWithdrawState.setText("已到账");
            viewHolder.textWithdrawState.setTextColor(context.getResources().getColor(R.color.common_text1_global_yellow));
        } else {
            viewHolder.textWithdrawState.setText("提现失败（已退回）");
            // Only the failure case changes the amount's own color.
            viewHolder.textViewWithdraw.setTextColor(context.getResources().getColor(R.color.common_text1_global_red));
            viewHolder.textWithdrawState.setTextColor(context.getResources().getColor(R.color.common_text1_global_red));
        }

        return convertView;
    }

    private static class ViewHolder {
        private TextView textViewWithdraw;
        private TextView textViewWithdrawTime;
        private TextView textWithdrawState;
        private ColorStateList withdrawColors;

    }
}
