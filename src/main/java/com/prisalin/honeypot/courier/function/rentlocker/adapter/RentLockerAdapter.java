/*
 * Drives a rental cart: one row per RentLockerBean shows a box type, the count available, a price
 * and how many of that box the user wants. The minus and plus buttons change the bean's rentNumber
 * in place. They then call the shared ListenerManage.rentLockerPriceListener so the screen can
 * recompute its total, then notifyDataSetChanged to redraw the count. Because the adapter holds
 * the caller's list, the chosen counts stay readable from that list.
 */
package com.prisalin.honeypot.courier.function.rentlocker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.rentlocker.bean.RentLockerBean;
import com.prisalin.honeypot.courier.utils.ListenerManage;

import java.util.List;

public class RentLockerAdapter extends BaseAdapter {
    private static final String THIS_FILE = "RentLockerAdapter";

    private Context context;
    /**
     * Raw list; each element is cast to RentLockerBean when used, so any other element type fails
     * with ClassCastException in getView or on a click.
     */
    private List mList;

    public RentLockerAdapter(Context context, List mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * 清空原有数据
     */
    public void clearAll() {
        // The list must be non-null here, as it is used without a check.
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_rent_locker, null, true);
            viewHolder.textViewLockerStyle = (TextView) convertView.findViewById(R.id.tv_locker_style);
            viewHolder.textViewNumberMinus = (TextView) convertView.findViewById(R.id.tv_number_minus);
            viewHolder.textViewNumber = (TextView) convertView.findViewById(R.id.tv_number);
            viewHolder.textViewPrice = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.textViewNumberAdd = (TextView) convertView.findViewById(R.id.tv_number_add);
            viewHolder.tvBoxType = (TextView) convertView.findViewById(R.id.tv_box_type);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RentLockerBean bean = (RentLockerBean) mList.get(position);

        viewHolder.tvBoxType.setText(bean.type);

        // number is shown in the style label and is also the upper limit for the plus button
        // below.
        viewHolder.textViewLockerStyle.setText(bean.number);

        // The price is shown as stored with a ￥ prefix; no formatting or rounding is done.
        viewHolder.textViewPrice.setText("￥" + bean.price);

        // The row's position is stored under tag_first and read back in the click, so a recycled
        // button acts on the item it was last bound to.
        viewHolder.textViewNumberMinus.setTag(R.id.tag_first, position);
        viewHolder.textViewNumberMinus.setOnClickListener(v -> {
            int pos = (int) v.getTag(R.id.tag_first);
            RentLockerBean data = (RentLockerBean) mList.get(pos);
            // The count stops at zero; at zero a tap changes nothing and skips the price callback.
            if (data.rentNumber > 0) {
                data.rentNumber--;
                // The listener field is read at click time, so it must be set before the user
                // taps; the callback runs after the count changes, so the total sees the new
                // value.
                ListenerManage.rentLockerPriceListener.rentLockerPrice();

                notifyDataSetChanged();
            }
        });
        viewHolder.textViewNumberAdd.setTag(R.id.tag_first, position);
        viewHolder.textViewNumberAdd.setOnClickListener(v -> {
            int pos = (int) v.getTag(R.id.tag_first);
            RentLockerBean data = (RentLockerBean) mList.get(pos);
            //大于可支持的最大单量时，限制租凭单量
            if (data.rentNumber < Integer.parseInt(data.number)) {
                data.rentNumber++;
                ListenerManage.rentLockerPriceListener.rentLockerPrice();
                notifyDataSetChanged();
            }
        });
        // Written on every bind so a recycled row never shows another item's count.
        viewHolder.textViewNumber.setText(bean.rentNumber + "");

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHolder {
        private ImageView imageViewLockerHead;
        private TextView textViewLockerStyle;
        private TextView textViewNumberMinus;
        private TextView textViewNumber;
        private TextView textViewNumberAdd;
        private TextView textViewPrice;
        private TextView tvBoxType;
    }
}
