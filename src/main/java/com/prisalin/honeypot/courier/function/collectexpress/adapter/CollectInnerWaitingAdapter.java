/*
 * Feeds a ListView with rows for express orders, one ItemInfo per row, filling each row's text
 * from the order and wiring its buttons to a click listener supplied by the caller. The adapter
 * keeps the caller's list object itself, so addListData and clearAllList change that same list and
 * then call notifyDataSetChanged to redraw. Each row's click handlers read the order id, door name
 * and sender phone back from view tags written in getView, so a recycled row acts on the order it
 * currently shows. Building the adapter also replaces the shared static scan handler in
 * RefreshUtil with one that does nothing.
 */
package com.prisalin.honeypot.courier.function.collectexpress.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.FloatUtil;
import com.prisalin.honeypot.courier.utils.RefreshUtil;

import java.util.List;

public class CollectInnerWaitingAdapter extends BaseAdapter{
    private Context context;
    /**
     * Backing rows shared with the caller; getCount and getView read it directly, so it must be
     * non-null before the list view asks for rows.
     */
    private List<CollectionExpressReturn.ResultInfo.ItemInfo> mlist;
    /**
     * Stored as given and attached to each row's state button under tag_first.
     */
    private int type;
    private static final String THIS_FILE = "CollectInnerAdapter";
    private static final String TV_USER = "寄件人：";
    private static final String TV_LOCKER = "格口：";
    private static final String TV_TIME = "寄件时间：";
    private static final String TV_GET_COLLECTION = "揽件时间：";
    private static final String TV_MONEY = "费用: ";
    private static final String TV_ADDRESS = "收件地址: ";
    private static final String TV_TO_NAME = "收件人: ";
    private static final String TV_CABINET_ADDRESS = "柜机地址：";
    private static final String TV_CABINET = "柜机名称：";
    private static final String TV_COMPANY = "韵达 ";
    private RefreshUtil.CollectExpressRefreshListener collectExpressListener;
    /**
     * Receives collect, transfer and return taps along with the order data read from the tapped
     * view's tags.
     */
    private RefreshUtil.CollectExpressClickListener collectExpressClickListener;

    /**
     * Because the constructor overwrites RefreshUtil.collectExpressScanQR, scan results sent
     * through that static handler are dropped until some other code assigns a new one.
     */
    public CollectInnerWaitingAdapter(Context context, int type,List<CollectionExpressReturn.ResultInfo.ItemInfo> mList,
         RefreshUtil.CollectExpressClickListener collectExpressClickListener, RefreshUtil.CollectExpressRefreshListener collectExpressListener) {
        this.context = context;
        this.mlist = mList;
        this.type = type;
        this.collectExpressListener = collectExpressListener;
        this.collectExpressClickListener = collectExpressClickListener;
        // 扫码结果在此列表中不做处理
        RefreshUtil.collectExpressScanQR = s -> {};
    }

    /**
     * Appends the given rows and redraws, doing nothing when the backing list is null; the raw
     * List means element types are only checked later, at the getView cast. Example: 10 rows shown
     * plus a page of 10 gives getCount 20.
     */
    public void addListData(List mList){
        if (mlist != null){
            mlist.addAll(mList);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the shared list in place, so the caller's reference becomes empty too, then redraws.
     */
    public void clearAllList(){
        if (mlist != null){
            mlist.clear();
            notifyDataSetChanged();
        }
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
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after addListData or clearAllList.
        return position;
    }

    /**
     * 适配器父类的方法
     * @return 要显示的item
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates the layout once and caches its views in a ViewHolder kept as the
        // row's tag; a reused row takes the holder back, so every view below must be set on each
        // call or the previous order's data would stay visible.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_collect_inner_waiting_parce, null,true);
            holder.textViewExpressCompany = (TextView)convertView.findViewById(R.id.tv_express_company);
            holder.textViewCollectExpressBack = (TextView)convertView.findViewById(R.id.tv_collect_express_back);
            holder.textViewCollectExpressState = (RelativeLayout)convertView.findViewById(R.id.tv_collect_express_state);
            holder.textViewCollectExpressTransfer = (RelativeLayout) convertView.findViewById(R.id.tv_collect_express_zhuan);
            holder.textViewSendExpress = (TextView)convertView.findViewById(R.id.tv_send_express);
            holder.textViewDoorStyle = (TextView)convertView.findViewById(R.id.tv_door_style);
            holder.textViewCabinet = (TextView)convertView.findViewById(R.id.tv_cabinet);
            holder.textViewGetTime = (TextView)convertView.findViewById(R.id.tv_get_time);
            holder.textViewExpressStatus = (TextView)convertView.findViewById(R.id.tv_express_status);
            holder.textViewMoney = (TextView)convertView.findViewById(R.id.tv_money);
            holder.textViewToAddress = (TextView)convertView.findViewById(R.id.tv_to_address);
            holder.textViewToName = (TextView)convertView.findViewById(R.id.tv_to_name);
            holder.textViewCabinetAddress = (TextView)convertView.findViewById(R.id.tv_cabinet_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        final CollectionExpressReturn.ResultInfo.ItemInfo bean = mlist.get(position);
        //运单号、寄件人
        holder.textViewExpressCompany.setText("" + bean.orderId);
        // With no sender name only the phone follows the label; otherwise name and phone are
        // joined with no separator, so name "Li" and phone "123" give 寄件人：Li123.
        if(TextUtils.isEmpty(bean.fromUserName)){
            holder.textViewSendExpress.setText(TV_USER + bean.fromUserPhone);
        }else{
            holder.textViewSendExpress.setText(TV_USER + bean.fromUserName + bean.fromUserPhone);
        }
        holder.textViewCabinet.setText(TV_CABINET + bean.deviceName);
        holder.textViewDoorStyle.setText(TV_LOCKER + bean.doorName);
        //柜机地址
        holder.textViewCabinetAddress.setText(TV_CABINET_ADDRESS + bean.deviceAddress);
        //寄件时间
        holder.textViewGetTime.setText(TV_TIME+ DateTimeUtils.getDateTransform(bean.depositTime));
        //设置快件状态
        String stateStr = bean.stateStr;
        // The status text is the server-supplied stateStr as-is; getState is not called here.
        holder.textViewExpressStatus.setText(stateStr);

        /**
         * 状态：（1-待支付，2-待寄件，3-待揽件，4-已揽件，5-运送中，6-已签收，7-快递员拒收，8-已取消，9-待用户取回，10-用户取回失败，11-快递员揽收失败，12-寄件失败，13-验视中）
         */
        holder.textViewCollectExpressState.setBackgroundResource(R.drawable.bg_orange_shape_05);

        //转件
        holder.textViewCollectExpressTransfer.setVisibility(View.VISIBLE);

        // The return button is hidden on every row, while the transfer button above is always
        // shown.
        holder.textViewCollectExpressBack.setVisibility(View.GONE);

        //设置费用
        holder.textViewMoney.setText(TV_MONEY + FloatUtil.decimalFormat(bean.fee));

        holder.textViewToAddress.setText(TV_ADDRESS + bean.toAddress);
        holder.textViewToName.setText(TV_TO_NAME + bean.toUserName);

        //快递员取件：传递状态
        holder.textViewCollectExpressState.setTag(R.id.tag_first,type);
        // Row data travels on the button's tags so the click lambda reads whatever order the
        // recycled view holds now; the long id is boxed to a Long in the tag.
        holder.textViewCollectExpressState.setTag(R.id.tag_second,bean.orderId);
        holder.textViewCollectExpressState.setTag(R.id.tag_thirdly, bean.doorName);
        holder.textViewCollectExpressState.setTag(R.id.tag_fourth,bean.fromUserPhone);
        holder.textViewCollectExpressState.setOnClickListener(v -> {
            // Unboxes the Long stored by the tag set above; a missing tag or one of another type
            // would throw here.
            long orderId = (long) v.getTag(R.id.tag_second);
            String doorName = (String)v.getTag(R.id.tag_thirdly);
            String fromUserPhone = (String)v.getTag(R.id.tag_fourth);
            // Passes order id, door name and sender phone to the caller's collect callback.
            collectExpressClickListener.collectExpressCollectListener(orderId,doorName, fromUserPhone);
        });

        //转件
        holder.textViewCollectExpressTransfer.setTag(R.id.tag_first,bean.orderId);
        holder.textViewCollectExpressTransfer.setOnClickListener(v -> {
            long orderId = (long) v.getTag(R.id.tag_first);
            collectExpressClickListener.collectExpressTransfer(orderId);
        });

        //退件
        holder.textViewCollectExpressBack.setTag(R.id.tag_first,bean.orderId);
        holder.textViewCollectExpressBack.setOnClickListener(v -> {
            long orderId = (long) v.getTag(R.id.tag_first);
            collectExpressClickListener.collectExpressBackListener(orderId);
        });

        return convertView;
    }

    /**
     * 获得状态值
     */
    private String getState(CollectionExpressReturn.ResultInfo.ItemInfo bean) {
        // Maps state codes 1 to 13 to their labels; any other code, including 0, gives an empty
        // string. Example: state 3 yields 待揽件.
        if (bean.state ==1) {
            return "待支付";
        } else if (bean.state == 2) {
            return "待寄件";
        } else if (bean.state == 3) {
            return "待揽件";
        } else if (bean.state == 4) {
            return "已揽件";
        } else if (bean.state == 5) {
            return "运送中";
        } else if (bean.state == 6) {
            return"已签收";
        } else if (bean.state == 7) {
            return"快递员拒收";
        } else if (bean.state == 8) {
            return "已取消";
        }else if (bean.state == 9) {
            return "待用户取回";
        }else if (bean.state == 10) {
            return "用户取回失败";
        }else if (bean.state == 11) {
            return "快递员揽收失败";
        }else if (bean.state == 12) {
            return "寄件失败";
        }else if (bean.state == 13) {
            return "验视中";
        } else {
            return "";
        }
    }

    /**
     * 优化convertview
     */
    private static class ViewHolder {
        TextView textViewExpressCompany;
        TextView textViewCollectExpressBack;
        /**
         * The state and transfer buttons are RelativeLayouts despite their textView prefix,
         * matching the casts in getView.
         */
        RelativeLayout textViewCollectExpressState;
        RelativeLayout textViewCollectExpressTransfer;
        TextView textViewSendExpress;
        TextView textViewDoorStyle;
        TextView textViewCabinet;
        TextView textViewGetTime;
        TextView textViewExpressStatus;
        TextView textViewMoney;
        TextView textViewToAddress;
        TextView textViewToName;
        TextView textViewCabinetAddress;
    }
}
