/*
 * Fills a ListView with wallet transactions: each row shows a type label, a formatted amount and a
 * date header that appears only when the day differs from the row above. getView reuses row views
 * through a ViewHolder kept in the view's tag, reads the item at that position and turns its
 * numeric type code into text with getExpensesType. The list passed to the constructor is kept by
 * reference, and addListData and clearAllList change it in place and then redraw.
 */
package com.prisalin.honeypot.courier.function.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.wallet.bean.MoneyDetailsListBean;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.FloatUtil;

import java.util.List;

public class MoneyDetailsListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The same list object the caller passed in, so changes made on either side are visible to the
     * other.
     */
    private List<MoneyDetailsListBean.ResultInfo> mList;


    /**
     * The list is raw, but getView reads each element as a ResultInfo, so only such elements
     * belong in it.
     */
    public MoneyDetailsListAdapter(Context context, List mList) {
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
        // The position serves as the id, so ids move after clearAllList or addListData.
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
        MoneyDetailsListAdapter.ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; otherwise the cached holder
        // is taken from the tag.
        if (convertView == null) {
            viewHolder = new MoneyDetailsListAdapter.ViewHolder();
            // With a null root the attach flag has no effect, and the row is returned unattached.
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_money_details, null, true);
            viewHolder.tvExpensesType = (TextView) convertView.findViewById(R.id.tvExpensesType);
            viewHolder.tvAmount = (TextView) convertView.findViewById(R.id.tvAmount);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.rlDate = (RelativeLayout) convertView.findViewById(R.id.rl_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MoneyDetailsListAdapter.ViewHolder) convertView.getTag();
        }

        MoneyDetailsListBean.ResultInfo resultInfo = mList.get(position);

        // The first row always shows its date header.
        if (position == 0) {
            viewHolder.rlDate.setVisibility(View.VISIBLE);
        } else {
            // Compares the formatted day of this row with the row above and hides the header when
            // they match; for example, entries at 09:00 and 15:00 on the same day show one header.
            // Only adjacent rows are merged, so the same day split by another day gets two
            // headers.
            if (TextUtils.equals(DateTimeUtils.getDateTransform2(resultInfo.getCreateTime()),
                    DateTimeUtils.getDateTransform2(mList.get(position - 1).getCreateTime()))) {
                viewHolder.rlDate.setVisibility(View.GONE);
            } else {
                viewHolder.rlDate.setVisibility(View.VISIBLE);
            }
        }
        // The date text is set even when the header is hidden, so a recycled row shows the right
        // date once its header is visible again.
        viewHolder.tvDate.setText(DateTimeUtils.getDateTransform2(resultInfo.getCreateTime()));
        viewHolder.tvAmount.setText(FloatUtil.decimalFormat(resultInfo.getAmount()));
        viewHolder.tvExpensesType.setText(getExpensesType(position));

        return convertView;
    }

    /**
     * Maps type codes 1 to 24 to labels; any other code gives an empty string.
     */
    public String getExpensesType(int position) {
        String expensesType = "";
        switch (mList.get(position).getExpensesType()) {

            case 1:
                expensesType = "投递费用";
                break;

            case 2:
                expensesType = "逾期费用";
                break;

            case 3:
                expensesType = "首取费用";
                break;

            case 4:
                expensesType = "寄递费用";
                break;

            case 5:
                expensesType = "暂存费用";
                break;

            case 6:
                expensesType = "重发信息";
                break;

            case 7:
                expensesType = "撤回退费";
                break;
            case 8:
                expensesType = "包柜费用";
                break;
            case 9:
                expensesType = "收入转入";
                break;
            case 10:
                expensesType = "收入转出";
                break;
            case 11:
                expensesType = "续期费用";
                break;
            case 12:
                expensesType = "微信充值";
                break;
            case 13:
                expensesType = "寄件退费";
                break;
            case 14:
                expensesType = "微信APP充值";
                break;
            case 15:
                expensesType = "提现取消";
                break;
            case 16:
                expensesType = "服务费";
                break;
            case 17:
                expensesType = "暂存退款";
                break;
            case 18:
                expensesType = "暂存续费";
                break;
            case 19:
                expensesType = "暂存续费退款";
                break;
            case 20:
                expensesType = "钱包提现";
                break;
            case 21:
                expensesType = "余额退款";
                break;
            case 22:
                expensesType = "续期退款";
                break;
            case 23:
                expensesType = "手动转账";
                break;
            case 24:
                expensesType = "支付宝App充值";
                break;
        }
        return expensesType;
    }


    /**
     * Holds the child views of one row, so they are looked up only once when the row is inflated.
     */
    private static class ViewHolder {
        private TextView tvExpensesType;
        private TextView tvAmount;
        private TextView tvDate;
        private RelativeLayout rlDate;

    }
}
