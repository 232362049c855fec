/*
 * Binds a list of collection-order items to list rows for a courier screen. The integer type
 * chosen at construction decides which time, buttons and styling each row shows. The list passed
 * in is kept by reference, so addListData and clearAllList change the caller's own list and then
 * call notifyDataSetChanged so the ListView rebinds. getView recycles rows through a ViewHolder
 * and writes item fields after fixed label prefixes. It also stores order data as view tags, which
 * the click lambdas read back before calling the CollectExpressClickListener.
 */
package com.prisalin.honeypot.courier.function.collectexpress.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.RefreshUtil;

import java.util.List;

public class CollectInnerAdapter extends BaseAdapter {

    private static final String TV_COMPANY = "韵达速递 ";  //运单号前缀
    private static final String TV_CABINET = "柜机：";     //快递柜名称
    private static final String TV_USER = "寄件人：";     //寄件人电话前缀
    private static final String TV_LOCKER = "格口：";      //格口
    private static final String TV_TIME = "下单时间：";     //下单时间前缀
    private static final String TV_GET_COLLECTION = "揽件时间：";     //提取时间
    private static final String THIS_FILE = "CollectInnerAdapter";
    private Context context;
    private List<CollectionExpressReturn.ResultInfo.ItemInfo> mList;
    /**
     * Fixed for the adapter's lifetime: 0 selects the collect and transfer layout, and any other
     * value selects the back layout. Because it never changes, a recycled row always comes back
     * through the same branch, so neither branch has to restore visibility that the other branch
     * changed.
     */
    private int type;
    private RefreshUtil.CollectExpressRefreshListener collectExpressListener;
    private RefreshUtil.CollectExpressClickListener collectExpressClickListener;

    public CollectInnerAdapter(Context context, int type,
                               List<CollectionExpressReturn.ResultInfo.ItemInfo> mList,
                               RefreshUtil.CollectExpressClickListener collectExpressClickListener,
                               RefreshUtil.CollectExpressRefreshListener collectExpressRefreshListener) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.collectExpressListener = collectExpressRefreshListener;
        this.collectExpressClickListener = collectExpressClickListener;
        // Replaces the shared static scan callback in RefreshUtil with a no-op on every
        // construction, so whichever adapter was built last owns that field.
        RefreshUtil.collectExpressScanQR = cabinetCode -> {
        };
    }

    /**
     * Appends and refreshes; when mList is null the call does nothing and newList is dropped. The
     * raw List type means elements are not checked here, and a non-ItemInfo element fails later
     * with ClassCastException when getView reads it.
     */
    public void addListData(List newList) {
        if (this.mList != null) {
            this.mList.addAll(newList);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list in place, so the caller's reference also becomes empty, then triggers a
     * rebind that shows zero rows.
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
        // The row position doubles as the id, so ids do not stay attached to items across
        // addListData or clearAllList.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated once
        // and every child lookup is cached in a ViewHolder stored as the row's tag. Recycled rows
        // fetch that holder back instead of calling findViewById again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.lv_item_collect_inner_parce, null, true);
            viewHolder.textViewExpressCompany = view.findViewById(R.id.tv_express_company);
            viewHolder.textViewCollectExpressBack = view.findViewById(R.id.tv_collect_express_back);
            viewHolder.textViewCollectExpressState = view.findViewById(R.id.tv_collect_express_state);
            viewHolder.textViewCollectExpressTransfer = view.findViewById(R.id.tv_collect_express_zhuan);
            viewHolder.textViewSendExpress = view.findViewById(R.id.tv_send_express);
            viewHolder.textViewDoorStyle = view.findViewById(R.id.tv_door_style);
            viewHolder.textViewCabinet = view.findViewById(R.id.tv_cabinet);
            viewHolder.textViewGetTime = view.findViewById(R.id.tv_get_time);
            viewHolder.textViewExpressStatus = view.findViewById(R.id.tv_express_status);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        CollectionExpressReturn.ResultInfo.ItemInfo item = mList.get(position);
        // Each field is shown as prefix plus value, and a null field is concatenated as the text
        // "null".
        viewHolder.textViewExpressCompany.setText(TV_COMPANY + item.orderId);
        viewHolder.textViewSendExpress.setText(TV_USER + item.fromUserPhone);
        viewHolder.textViewCabinet.setText(TV_CABINET + item.deviceName);
        viewHolder.textViewDoorStyle.setText(TV_LOCKER + item.doorName);
        // For type 0 the row shows the deposit time, the status text, an orange collect button and
        // a visible transfer button, while back is kept INVISIBLE so it still takes up layout
        // space. For any other type the row shows the take time and a red back button, and collect
        // and transfer are removed with GONE.
        if (type == 0) {
            viewHolder.textViewGetTime.setText(TV_TIME + DateTimeUtils.getDateTransform(item.depositTime));
            viewHolder.textViewExpressStatus.setText(item.stateStr);
            viewHolder.textViewCollectExpressState.setText(R.string.collect_express_get);
            viewHolder.textViewCollectExpressState.setBackgroundResource(R.drawable.bg_orange_shape_05);
            viewHolder.textViewCollectExpressTransfer.setVisibility(View.VISIBLE);
            viewHolder.textViewCollectExpressBack.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.textViewExpressStatus.setText(item.stateStr);
            viewHolder.textViewGetTime.setText(TV_GET_COLLECTION + DateTimeUtils.getDateTransform(item.takeTime));
            viewHolder.textViewCollectExpressBack.setVisibility(View.VISIBLE);
            viewHolder.textViewCollectExpressBack.setBackgroundResource(R.drawable.bg_red_rectangle_00);
            viewHolder.textViewCollectExpressState.setVisibility(View.GONE);
            viewHolder.textViewCollectExpressTransfer.setVisibility(View.GONE);
        }

        // The handler reads its arguments from tags set on this bind rather than from position, so
        // a recycled button acts on the item it currently displays. orderId must be boxed as a
        // Long for the (long) cast in the lambda, or the click throws ClassCastException.
        viewHolder.textViewCollectExpressState.setTag(R.id.tag_first, type);
        viewHolder.textViewCollectExpressState.setTag(R.id.tag_second, item.orderId);
        viewHolder.textViewCollectExpressState.setTag(R.id.tag_thirdly, item.doorName);
        viewHolder.textViewCollectExpressState.setTag(R.id.tag_fourth, item.fromUserPhone);
        // Reads type, order id, locker and sender phone back from the tags, and passes only the
        // last three to collectExpressCollectListener.
        viewHolder.textViewCollectExpressState.setOnClickListener((view1) -> {
            int typeFlag = (int) view1.getTag(R.id.tag_first);
            long id = (long) view1.getTag(R.id.tag_second);
            String locker = (String) view1.getTag(R.id.tag_thirdly);
            String phone = (String) view1.getTag(R.id.tag_fourth);
            collectExpressClickListener.collectExpressCollectListener(id, locker, phone);
        });
        // The transfer and back buttons carry only the order id under tag_first, which is read
        // back the same way.
        viewHolder.textViewCollectExpressTransfer.setTag(R.id.tag_first, item.orderId);
        viewHolder.textViewCollectExpressTransfer.setOnClickListener((view1) -> {
            long id = (long) view1.getTag(R.id.tag_first);
            collectExpressClickListener.collectExpressTransfer(id);
        });

        viewHolder.textViewCollectExpressBack.setTag(R.id.tag_first, item.orderId);
        viewHolder.textViewCollectExpressBack.setOnClickListener((view1) -> {
            long id = (long) view1.getTag(R.id.tag_first);
            collectExpressClickListener.collectExpressBackListener(id);
        });
        return view;
    }

    /**
     * Maps state codes 1 through 13 to fixed status labels through a chain of equality checks; any
     * other code, including 0 or a negative, yields an empty string.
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
     * Caches the child views of one inflated row so getView can rebind it without repeated
     * lookups.
     */
    private static class ViewHolder {
        TextView textViewExpressCompany;
        TextView textViewSendExpress;
        TextView textViewCabinet;
        TextView textViewDoorStyle;
        TextView textViewGetTime;
        TextView textViewCollectExpressState;
        TextView textViewCollectExpressTransfer;
        TextView textViewCollectExpressBack;
        TextView textViewExpressStatus;
    }


}
