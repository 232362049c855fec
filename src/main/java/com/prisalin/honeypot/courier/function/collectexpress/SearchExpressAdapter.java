/*
 * Binds a list of parcel records to list rows that use one of two layouts, picked by each record's
 * state code: code 3 gets a row with collect, transfer and return controls, and every other code
 * gets a row with return and detail controls. The view type from getItemViewType chooses both the
 * layout that getView inflates and the holder class stored in the row's tag, so the two must stay
 * in step. Row clicks are passed to the supplied CollectExpressClickListener, except the detail
 * click, which starts ExpressDetailActivity with the record's fields as extras. The caller's list
 * is used directly, and addListData and clearAllList change it in place before they refresh the
 * list.
 */
package com.prisalin.honeypot.courier.function.collectexpress;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.view.ExpressDetailActivity;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.FloatUtil;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;

import java.util.List;

public class SearchExpressAdapter extends BaseAdapter {

    /**
     * View type ids must run from 0 to getViewTypeCount() - 1, because ListView keeps its recycled
     * views in slots indexed by these values.
     */
    private static final int ITEM_TYPE_1 = 0;
    private static final int ITEM_TYPE_2 = 1;

    /**
     * The caller's list instance is kept without copying, so additions and clears made here show
     * up in the caller's list, and the reverse holds too.
     */
    private List<CollectionExpressReturn.ResultInfo.ItemInfo> mList;
    private RefreshUtil.CollectExpressRefreshListener collectExpressListener;
    private RefreshUtil.CollectExpressClickListener  collectExpressClickListener;
    private Context context;
    /**
     * Stored from the constructor, but getView declares a local with the same name from
     * getItemViewType, so this field does not choose the layout.
     */
    private int type;
    private static final String THIS_FILE = SearchExpressAdapter.class.getSimpleName();
    /**
     * Shown after the waybill label when a type-2 record has no mail number, giving "运单号：暂无".
     */
    private static final String EMPTY = "暂无";
    private static final String TV_EXPRESS = "运单号："; // 运单号：
    private static final String TV_USER = "寄件人："; // 寄件人
    private static final String TV_GET_COLLECTION = "揽件时间："; //揽件时间
    private static final String TV_LOCKER = "格口："; //格口
    private static final String TV_CABINET = "柜机名称："; //柜机名称
    private static final String TV_CABINET_ADDRESS = "柜机地址："; //柜机地址
    private static final String TV_TIME = "寄件时间："; // 寄件时间

    private static final String TV_COMPANY = "示例快递 ";

    private static final String TV_TO_NAME = "收件人: "; // 收件人
    private static final String TV_ADDRESS = "收件地址: "; //收件地址
    private static final String TV_MONEY = "费用: "; //费用


    /**
     * mList must be non-null for getCount, getItem and getView, which dereference it without a
     * check; only addListData and clearAllList guard against null.
     */
    public SearchExpressAdapter(Context context, int type, List<CollectionExpressReturn.ResultInfo.ItemInfo> mList, RefreshUtil.CollectExpressClickListener collectExpressClickListener,
            RefreshUtil.CollectExpressRefreshListener collectExpressListener) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.collectExpressListener = collectExpressListener;
        this.collectExpressClickListener = collectExpressClickListener;
        // Replaces the shared static handler on RefreshUtil with one that does nothing; it stays
        // in place for every user of that field until something reassigns it.
        RefreshUtil.collectExpressScanQR = refreshUtil -> {
        };
    }


    /**
     * Raw List parameter, so nothing checks the element type here; a non-ItemInfo element only
     * fails later, when getView or getItemViewType reads it as an ItemInfo. Nothing happens if
     * mList is null.
     */
    public void addListData(List list) {
        if (mList != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the shared list in place, then refreshes the view so the list shows no rows.
     */
    public void clearAllList() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }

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
        // The position doubles as the id, so ids are not stable across addListData or
        // clearAllList.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return (two here), or
        // ListView can hand getView a recycled row of the wrong layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: state 3 gives ITEM_TYPE_1 (0) and the waiting-collection layout, while states 4
        // or 13 give ITEM_TYPE_2 (1) and the other layout.
        if (mList.get(position).state == 3) {
            return ITEM_TYPE_1;
        } else {
            return ITEM_TYPE_2;
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.e("weiless",getItemViewType(position)+"");
        int type = getItemViewType(position);

        ViewHolder holder = null;
        ViewHolder1 holder1 = null;
        // ListView only passes a convertView from the same view-type slot, so the tag cast to
        // ViewHolder1 or ViewHolder matches the layout that was inflated for that type.
        if (convertView != null) {
            switch (type) {
                case ITEM_TYPE_1:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;

                case ITEM_TYPE_2:
                    holder = (ViewHolder) convertView.getTag();
                    break;

                default:
                    break;
            }

        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            switch (type) {
                case ITEM_TYPE_1:
                    // A null parent means the layout's root layout params are not resolved against
                    // the list when inflating; attachToRoot has no effect without a parent.
                    convertView = inflater.inflate(R.layout.lv_item_collect_inner_waiting_parce, null, true);
                    holder1 = new ViewHolder1();
                    holder1.textViewExpressCompany = (TextView) convertView.findViewById(R.id.tv_express_company);
                    holder1.textViewCollectExpressBack = (TextView) convertView.findViewById(R.id.tv_collect_express_back);
                    holder1.textViewCollectExpressState =   convertView.findViewById(R.id.tv_collect_express_state);
                    holder1.textViewCollectExpressTransfer =  convertView.findViewById(R.id.tv_collect_express_zhuan);
                    holder1.textViewSendExpress = (TextView) convertView.findViewById(R.id.tv_send_express);
                    holder1.textViewDoorStyle = (TextView) convertView.findViewById(R.id.tv_door_style);
                    holder1.textViewCabinet = (TextView) convertView.findViewById(R.id.tv_cabinet);
                    holder1.textViewGetTime = (TextView) convertView.findViewById(R.id.tv_get_time);
                    holder1.textViewExpressStatus = (TextView) convertView.findViewById(R.id.tv_express_status);
                    holder1.textViewMoney = (TextView) convertView.findViewById(R.id.tv_money);
                    holder1.textViewToAddress = (TextView) convertView.findViewById(R.id.tv_to_address);
                    holder1.textViewToName = (TextView) convertView.findViewById(R.id.tv_to_name);
                    holder1.textViewCabinetAddress = (TextView) convertView.findViewById(R.id.tv_cabinet_address);
                    // The holder is stored in the tag so a recycled row skips the findViewById
                    // lookups.
                    convertView.setTag(holder1);
                    break;

                case ITEM_TYPE_2:
                    convertView = inflater.inflate(R.layout.lv_item_collect_inner_get_parce, null, true);
                    holder = new ViewHolder();
                    holder.textViewExpressCompany = (TextView) convertView.findViewById(R.id.tv_express_company);
                    holder.textViewCollectExpressBack =  convertView.findViewById(R.id.tv_collect_express_back);
                    holder.textViewCollectExpressDetail =   convertView.findViewById(R.id.tv_collect_express_detail);
                    holder.textViewSendExpress = (TextView) convertView.findViewById(R.id.tv_send_express);
                    holder.textViewDoorStyle = (TextView) convertView.findViewById(R.id.tv_door_style);
                    holder.textViewCabinet = (TextView) convertView.findViewById(R.id.tv_cabinet);
                    holder.textViewGetTime = (TextView) convertView.findViewById(R.id.tv_get_time);
                    holder.textViewExpressStatus = (TextView) convertView.findViewById(R.id.tv_express_status);
                    holder.textViewExpress = (TextView) convertView.findViewById(R.id.tv_express);
                    holder.relativeLayoutContent = (LinearLayout) convertView.findViewById(R.id.rl_content);
                    holder.textViewToName = (TextView) convertView.findViewById(R.id.tv_to_name);
                    holder.textViewToAddress = (TextView) convertView.findViewById(R.id.tv_to_address);
                    holder.textViewMoney = (TextView) convertView.findViewById(R.id.tv_money);
                    holder.textViewCabinetAddress = (TextView) convertView.findViewById(R.id.tv_cabinet_address);
                    convertView.setTag(holder);
                    break;

                default:
                    break;
            }

        }

        // Every field, visibility and listener is set on each bind, because a recycled row still
        // holds the previous record's values.
        switch (type) {
            case ITEM_TYPE_1:
                CollectionExpressReturn.ResultInfo.ItemInfo item1 = mList.get(position);
                holder1.textViewExpressCompany.setText("" + item1.orderId);
                holder1.textViewSendExpress.setText(TV_USER + item1.fromUserPhone);
                holder1.textViewCabinet.setText(TV_CABINET + item1.deviceName);
                holder1.textViewDoorStyle.setText(TV_LOCKER + item1.doorName);
                holder1.textViewCabinetAddress.setText(TV_CABINET_ADDRESS + item1.deviceAddress);
                holder1.textViewGetTime.setText(TV_TIME + DateTimeUtils.getDateTransform(item1.depositTime));
                holder1.textViewExpressStatus.setText(item1.stateStr);
                holder1.textViewCollectExpressState.setBackgroundResource(R.drawable.bg_orange_shape_05 );
                // Type-1 rows show the transfer control and hide the return control; both are set
                // every time since the row may be reused from another position.
                holder1.textViewCollectExpressTransfer.setVisibility(View.VISIBLE);
                holder1.textViewCollectExpressBack.setVisibility(View.GONE);
                holder1.textViewMoney.setText(TV_MONEY + FloatUtil.decimalFormat(item1.fee));

                holder1.textViewToAddress.setText(TV_ADDRESS + item1.toAddress);
                holder1.textViewToName.setText(TV_TO_NAME + item1.toUserName);

                // The record's values are stored as tags on the clicked view, and the listener
                // reads them back from the view it gets, not from the position.
                holder1.textViewCollectExpressState.setTag(R.id.tag_first,type);
                holder1.textViewCollectExpressState.setTag(R.id.tag_second,item1.orderId);
                holder1.textViewCollectExpressState.setTag(R.id.tag_thirdly,item1.doorName);
                holder1.textViewCollectExpressState.setTag(R.id.tag_fourth,item1.fromUserPhone);
                holder1.textViewCollectExpressState.setOnClickListener( v ->{
                    // The (long) cast unboxes the tag, so orderId must have been stored as a Long;
                    // another boxed type would throw ClassCastException when clicked.
                    long orderId = (long)v.getTag(R.id.tag_second);
                    String doorName = (String)v.getTag(R.id.tag_thirdly);
                    String fromUserPhone = (String)v.getTag(R.id.tag_fourth);
                    // Passes order id, door name and sender phone to the caller's listener;
                    // collectExpressClickListener must be non-null or the click throws.
                    collectExpressClickListener.collectExpressCollectListener(orderId,doorName,fromUserPhone);
                });

                holder1.textViewCollectExpressTransfer.setTag(R.id.tag_first,item1.orderId);
                holder1.textViewCollectExpressTransfer.setOnClickListener( v ->{
                    long orderId = (long)v.getTag(R.id.tag_first);
                    collectExpressClickListener.collectExpressTransfer(orderId);
                });

                holder1.textViewCollectExpressBack.setTag(R.id.tag_first,item1.orderId);
                holder1.textViewCollectExpressBack.setOnClickListener(v -> {
                    long orderId = (long)v.getTag(R.id.tag_first);
                    collectExpressClickListener.collectExpressBackListener(orderId);
                });
                break;

            case ITEM_TYPE_2:
                CollectionExpressReturn.ResultInfo.ItemInfo item2 = mList.get(position);
                holder.textViewExpressCompany.setText( "" +item2.orderId);
                holder.textViewSendExpress.setText(TV_USER + item2.fromUserPhone);
                holder.textViewCabinet.setText(TV_CABINET + item2.deviceName );
                holder.textViewDoorStyle.setText(TV_LOCKER + item2.doorName);
                holder.textViewCabinetAddress.setText(TV_CABINET_ADDRESS +  item2.deviceAddress );
                // A mailNo that fails StringUtils.isStringNotNull shows the EMPTY placeholder in
                // place of the waybill number.
                if (StringUtils.isStringNotNull(item2.mailNo)) {
                    holder.textViewExpress.setText(TV_EXPRESS + item2.mailNo);
                } else {
                    holder.textViewExpress.setText(TV_EXPRESS + EMPTY);
                }

                holder.textViewExpressStatus.setText(item2.stateStr);
                holder.textViewGetTime.setText(TV_GET_COLLECTION + DateTimeUtils.getDateTransform(item2.takeTime));

                holder.textViewCollectExpressBack.setVisibility(View.VISIBLE );
                holder.textViewCollectExpressBack.setTag(R.id.tag_first,item2.orderId);
                holder.textViewToAddress.setText(TV_ADDRESS + item2.toAddress);
                holder.textViewToName.setText(TV_TO_NAME + item2.toUserName);
                holder.textViewMoney.setText(TV_MONEY  + FloatUtil.decimalFormat(item2.fee));
                holder.textViewCollectExpressBack.setOnClickListener(v -> {
                    long orderId = (long)v.getTag(R.id.tag_first);
                    collectExpressClickListener.collectExpressBackListener(orderId);
                });
                // The whole record is stored as the tag, so the detail click reads the record
                // bound at that moment, not a stale position.
                holder.textViewCollectExpressDetail.setTag(R.id.tag_first,item2);
                holder.textViewCollectExpressDetail.setOnClickListener(v -> {
                    CollectionExpressReturn.ResultInfo.ItemInfo info = (CollectionExpressReturn.ResultInfo.ItemInfo)v.getTag(R.id.tag_first);
                    Intent intent = new Intent(context, ExpressDetailActivity.class);
                    intent.putExtra("deviceName", info.deviceName);
                    intent.putExtra("mailNo", info.mailNo);
                    intent.putExtra("takeTime", info.takeTime);
                    intent.putExtra("fee", info.fee);
                    intent.putExtra("serviceFee", info.serviceFee);
                    intent.putExtra("income", info.income);
                    intent.putExtra("fromUserName", info.fromUserName);
                    intent.putExtra("fromUserPhone", info.fromUserPhone);
                    intent.putExtra("fromAddress", info.fromAddress);
                    intent.putExtra("toUserName", info.toUserName);
                    intent.putExtra("toPhoneNumber", info.toPhoneNumber);
                    intent.putExtra("toAddress", info.toAddress);
                    intent.putExtra("itemType", info.itemType);
                    intent.putExtra("closeOrderType", info.closeOrderType);
                    // orderId goes into the extras as a String by concatenation, e.g. 1024 becomes
                    // "1024", so ExpressDetailActivity has to read that key as a String extra.
                    intent.putExtra("orderId",  info.orderId + "");
                    intent.putExtra("doorName", info.doorName);
                    context.startActivity(intent);
                });

                break;

            default:
                break;
        }

        return convertView;
    }



    /**
     * Maps state codes 1 to 13 to display labels, and any other code gives the empty string; code
     * 3 ("待揽件") is the same code that getItemViewType sends to the first layout.
     */
    private String getState(CollectionExpressReturn.ResultInfo.ItemInfo item2) {
        String stateStr = "";
        if (item2.state == 1) {
            stateStr = "待支付";
        } else if (item2.state == 2) {
            stateStr = "待寄件";
        } else if (item2.state == 3) {
            stateStr = "待揽件";
        } else if (item2.state == 4) {
            stateStr = "已揽件";
        } else if (item2.state == 5) {
            stateStr = "运送中";
        } else if (item2.state == 6) {
            stateStr = "已签收";
        } else if (item2.state == 7) {
            stateStr = "快递员拒收";
        } else if (item2.state == 8) {
            stateStr = "已取消";
        } else if (item2.state == 9) {
            stateStr = "待用户取回";
        } else if (item2.state == 10) {
            stateStr = "用户取回失败";
        } else if (item2.state == 11) {
            stateStr = "快递员揽收失败";
        } else if (item2.state == 12) {
            stateStr = "寄件失败";
        } else if (item2.state == 13) {
            stateStr = "验视中";
        }

        return stateStr;
    }

    /**
     * Caches the view lookups for the ITEM_TYPE_2 layout; its field types must match the views
     * with those ids in lv_item_collect_inner_get_parce, or the casts in getView fail.
     */
    private static class ViewHolder {

        // 快递id
        TextView textViewExpressCompany;
        // 详情
        RelativeLayout textViewCollectExpressDetail;
        // 退回
        RelativeLayout textViewCollectExpressBack;
        // 寄件人
        TextView textViewSendExpress;
        // 格口名称
        TextView textViewDoorStyle;
        // 柜机名称
        TextView textViewCabinet;
        // 揽件时间
        TextView textViewGetTime;
        // 快递状态
        TextView textViewExpressStatus;
        // 快递单号
        TextView textViewExpress;
        // 内容
        LinearLayout relativeLayoutContent;
        // 收件人
        TextView textViewToName;
        // 收件地址
        TextView textViewToAddress;
        // 费用
        TextView textViewMoney;
        // 柜机地址
        TextView textViewCabinetAddress;
    }

    /**
     * Caches the view lookups for the ITEM_TYPE_1 layout; textViewCollectExpressState and
     * textViewCollectExpressTransfer carry the click tags that getView sets on each bind.
     */
    private static class ViewHolder1 {

        // 快递id
        TextView textViewExpressCompany;
        // 待揽件
        RelativeLayout textViewCollectExpressState;
        // 转退
        RelativeLayout textViewCollectExpressTransfer;
        // 退回
        TextView  textViewCollectExpressBack;
        // 寄件人
        TextView textViewSendExpress;
        // 格口名称
        TextView textViewDoorStyle;
        // 柜机名称
        TextView textViewCabinet;
        // 寄件时间
        TextView textViewGetTime;
        // 快递状态
        TextView textViewExpressStatus;
        // 收件人
        TextView textViewToName;
        // 收件地址
        TextView textViewToAddress;
        // 费用
        TextView textViewMoney;
        // 柜机地址
        TextView textViewCabinetAddress;
    }

}
