/*
 * Binds collection-order items to list rows. Each row shows the order id, sender, cabinet name and
 * address, locker, waybill number, status, take time, recipient and fee, and offers a back button
 * and a detail button. Every row is bound the same way whatever type is passed to the constructor.
 * The list is held by reference, so addListData and clearAllList alter the caller's list before
 * asking the ListView to rebind. The back button forwards the order id to the
 * CollectExpressClickListener, and the detail button opens ExpressDetailActivity with the row's
 * fields copied into Intent extras.
 */
package com.prisalin.honeypot.courier.function.collectexpress.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

public class CollectInnerGetAdapter extends BaseAdapter {

    private static final String TV_COMPANY = "韵达 ";  //运单号前缀
    private static final String TV_CABINET = "柜机名称：";     //快递柜名称
    private static final String TV_CABINET_ADDRESS = "柜机地址：";     //快递柜地址
    private static final String TV_USER = "寄件人：";     //寄件人前缀
    private static final String TV_LOCKER = "格口：";      //格口
    private static final String TV_TIME = "寄件时间：";     //寄件时间
    private static final String TV_GET_COLLECTION = "揽件时间：";     //提取时间
    private static final String THIS_FILE = "CollectInnerAdapter";
    private static final String TV_ADDRESS = "收件地址: "; //地址信息
    private static final String TV_MONEY = "费用: "; //费用
    private static final String TV_TO_NAME = "收件人: "; //收件人
    private static final String TV_EXPRESS = "运单号：";
    private static final String EMPTY = "暂无";
    private Context context;
    private List<CollectionExpressReturn.ResultInfo.ItemInfo> mList;
    private int type;
    private RefreshUtil.CollectExpressRefreshListener collectExpressListener;
    private RefreshUtil.CollectExpressClickListener collectExpressClickListener;

    public CollectInnerGetAdapter(Context context, int type,
                                  List<CollectionExpressReturn.ResultInfo.ItemInfo> mList,
                                  RefreshUtil.CollectExpressClickListener collectExpressClickListener,
                                  RefreshUtil.CollectExpressRefreshListener collectExpressRefreshListener) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.collectExpressListener = collectExpressRefreshListener;
        this.collectExpressClickListener = collectExpressClickListener;
        // Writes the same static RefreshUtil scan callback that the sibling adapter sets, so
        // constructing either adapter replaces it with a no-op.
        RefreshUtil.collectExpressScanQR = cabinetCode -> {
        };
    }

    /**
     * Appends to the shared list and refreshes; when mList is null the new items are ignored. With
     * the raw List type, a non-ItemInfo element only fails, with ClassCastException, once getView
     * reads it.
     */
    public void addListData(List newList) {
        if (this.mList != null) {
            this.mList.addAll(newList);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the caller's list in place, then rebinds so no rows remain.
     */
    public void clearAllList() {
        if (this.mList != null) {
            this.mList.clear();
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
        // The position serves as the id, so an id does not follow its item once the list is
        // appended to or cleared.
        return position;
    }


    /**
     * SetTextI18n is suppressed because every label is built by string concatenation and passed
     * straight to setText.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // With no recycled row, the layout is inflated once and all child lookups are cached in a
        // ViewHolder kept as the row's tag; recycled rows reuse that holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.lv_item_collect_inner_get_parce, null, true);
            viewHolder.textViewExpressCompany = view.findViewById(R.id.tv_express_company);
            viewHolder.textViewCollectExpressBack = view.findViewById(R.id.tv_collect_express_back);
            viewHolder.textViewCollectExpressDetail = view.findViewById(R.id.tv_collect_express_detail);
            viewHolder.textViewSendExpress = view.findViewById(R.id.tv_send_express);
            viewHolder.textViewDoorStyle = view.findViewById(R.id.tv_door_style);
            viewHolder.textViewCabinet = view.findViewById(R.id.tv_cabinet);
            viewHolder.textViewGetTime = view.findViewById(R.id.tv_get_time);
            viewHolder.textViewExpressStatus = view.findViewById(R.id.tv_express_status);
            viewHolder.textViewExpress=view.findViewById(R.id.tv_express);
            viewHolder.relativeLayoutContent=view.findViewById(R.id.rl_content);
            viewHolder.textViewToName=view.findViewById(R.id.tv_to_name);
            viewHolder.textViewToAddress=view.findViewById(R.id.tv_to_address);
            viewHolder.textViewMoney=view.findViewById(R.id.tv_money);
            viewHolder.textViewCabinetAddress=view.findViewById(R.id.tv_cabinet_address);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        CollectionExpressReturn.ResultInfo.ItemInfo item = mList.get(position);
        // The order id is shown alone, turned into text by concatenation with an empty string.
        viewHolder.textViewExpressCompany.setText("" + item.orderId);
        // With no sender name according to TextUtils.isEmpty (null or empty), only the phone
        // follows the prefix. Otherwise name and phone are joined with no separator: for example,
        // name "Wang" and phone "555" display as the prefix followed by "Wang555".
        if (TextUtils.isEmpty(item.fromUserName)) {
            viewHolder.textViewSendExpress.setText(TV_USER + item.fromUserPhone);
        } else {
            viewHolder.textViewSendExpress.setText(TV_USER + item.fromUserName + item.fromUserPhone);
        }
        viewHolder.textViewCabinet.setText(TV_CABINET + item.deviceName);
        viewHolder.textViewDoorStyle.setText(TV_LOCKER + item.doorName);
        viewHolder.textViewCabinetAddress.setText(TV_CABINET_ADDRESS+item.deviceAddress);
        // When StringUtils.isStringNotNull accepts mailNo, the waybill number is shown; otherwise
        // the EMPTY placeholder follows the prefix.
        if(StringUtils.isStringNotNull(item.mailNo)){
            viewHolder.textViewExpress.setText(TV_EXPRESS+item.mailNo);
        }else{
            viewHolder.textViewExpress.setText(TV_EXPRESS+ EMPTY);
        }
            // Status, take time and back-button visibility are set on every bind without a branch,
            // so every row shows the back button. Its tag holds the order id, which must be a
            // boxed Long for the (long) cast in the click handler.
            viewHolder.textViewExpressStatus.setText(item.stateStr);
            viewHolder.textViewGetTime.setText(TV_GET_COLLECTION + DateTimeUtils.getDateTransform(item.takeTime));
            viewHolder.textViewCollectExpressBack.setVisibility(View.VISIBLE);
            viewHolder.textViewCollectExpressBack.setTag(R.id.tag_first, item.orderId);

        viewHolder.textViewToAddress.setText(TV_ADDRESS+item.toAddress);
        viewHolder.textViewToName.setText(TV_TO_NAME+item.toUserName);
        // The fee passes through FloatUtil.decimalFormat rather than being concatenated raw.
        viewHolder.textViewMoney.setText(TV_MONEY+ FloatUtil.decimalFormat(item.fee));
        // Reads the order id from the tag set on this bind, so a recycled row reports the item it
        // currently shows.
        viewHolder.textViewCollectExpressBack.setOnClickListener((view1) -> {
            long id = (long) view1.getTag(R.id.tag_first);
            collectExpressClickListener.collectExpressBackListener(id);
        });
        // The whole item is stored as the tag, so the click handler copies fields from the object
        // currently bound to this row rather than from a position that may have shifted.
        viewHolder.textViewCollectExpressDetail.setTag(R.id.tag_first,item);
        viewHolder.textViewCollectExpressDetail.setOnClickListener((view1) -> {
            CollectionExpressReturn.ResultInfo.ItemInfo itemInfo= (CollectionExpressReturn.ResultInfo.ItemInfo) view1.getTag(R.id.tag_first);
            // Each field is stored under its own field name as the key, so ExpressDetailActivity
            // has to read the same keys. Only orderId is converted to a String first, so it must
            // be read as a string extra, not a long.
            Intent intent=new Intent(context,ExpressDetailActivity.class);
            intent.putExtra("deviceName",itemInfo.deviceName);
            intent.putExtra("mailNo",itemInfo.mailNo);
            intent.putExtra("takeTime",itemInfo.takeTime);
            intent.putExtra("fee",itemInfo.fee);
            intent.putExtra("serviceFee",itemInfo.serviceFee);
            intent.putExtra("income",itemInfo.income);
            intent.putExtra("fromUserName",itemInfo.fromUserName);
            intent.putExtra("fromUserPhone",itemInfo.fromUserPhone);
            intent.putExtra("fromAddress",itemInfo.fromAddress);
            intent.putExtra("toUserName",itemInfo.toUserName);
            intent.putExtra("toPhoneNumber",itemInfo.toPhoneNumber);
            intent.putExtra("toAddress",itemInfo.toAddress);
            intent.putExtra("itemType",itemInfo.itemType);
            intent.putExtra("closeOrderType",itemInfo.closeOrderType);
            intent.putExtra("orderId",itemInfo.orderId+"");
            intent.putExtra("doorName",itemInfo.doorName);
            context.startActivity(intent);
        });
        return view;
    }

    /**
     * Translates state codes 1 to 13 into fixed status labels by sequential equality checks, and
     * returns an empty string for any other code.
     */
    private String getState(CollectionExpressReturn.ResultInfo.ItemInfo item) {
        if (item.state == 1) {
            return "待支付";
        } else if (item.state == 2) {
            return "待寄件";
        } else if (item.state == 3) {
            return "待揽件";
        } else if (item.state == 4) {
            return "已揽件";
        } else if (item.state == 5) {
            return "运送中";
        } else if (item.state == 6) {
            return "已签收";
        } else if (item.state == 7) {
            return "快递员拒收";
        } else if (item.state == 8) {
            return "已取消";
        } else if (item.state == 9) {
            return "待用户取回";
        } else if (item.state == 10) {
            return "用户取回失败";
        } else if (item.state == 11) {
            return "快递员揽收失败";
        } else if (item.state == 12) {
            return "寄件失败";
        } else if (item.state == 13) {
            return "验视中";
        } else {
            return "";
        }
    }

    /**
     * The detail and back entries are RelativeLayouts and the content container is a LinearLayout,
     * so these fields hold whole clickable containers rather than text. Each view type in the
     * layout must match its field here, or the assignment from findViewById throws
     * ClassCastException.
     */
    private static class ViewHolder {
        TextView textViewExpressCompany;
        TextView textViewSendExpress;
        TextView textViewCabinet;
        TextView textViewDoorStyle;
        TextView textViewGetTime;
        RelativeLayout textViewCollectExpressDetail;
        RelativeLayout textViewCollectExpressBack;
        TextView textViewExpressStatus;
        TextView textViewExpress;
        LinearLayout relativeLayoutContent;
        TextView textViewToName;
        TextView textViewToAddress;
        TextView textViewMoney;
        TextView textViewCabinetAddress;

    }


}
