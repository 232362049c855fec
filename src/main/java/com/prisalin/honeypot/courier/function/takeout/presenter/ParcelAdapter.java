/*
 * Presents a list of parcel records as rows and attaches three actions to each row: recalling the
 * parcel, changing the recipient's phone number and resending the pickup message. getView inflates
 * or reuses a row through ViewHolder, fills its text from one ItemInfo, and stores the parcel id
 * on each action view as a tag that the click handler reads back. Each action first shows a dialog
 * from DialogUtils, and only that dialog's confirm callback sets parameters on the
 * PARCEL_INNER_MODEL and sends the request. Recall and phone change then call the refresh listener
 * so the owner can reload, while resend only shows a toast. The backing list is the caller's own
 * list, held by reference.
 */
package com.prisalin.honeypot.courier.function.takeout.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.function.parcequery.bean.ModifyPhoneReturnBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.function.parcequery.bean.RecallPackageReturnBean;
import com.prisalin.honeypot.courier.utils.CallPhoneUtils;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.network.Token;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.util.ArrayList;
import java.util.List;

public class ParcelAdapter extends BaseAdapter {

    private static final String THIS_FILE = "ParcelInnerAdapter";

    Activity context;

    /**
     * Same list object that the constructor receives; addListData and clearAllList change it in
     * place, so the caller sees every change too.
     */
    private ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> mList;

    /**
     * Only the value 2 is tested: it hides the row's action bar, and any other value shows it.
     */
    private int type = 0;

    /**
     * Each label ends in padding spaces and is joined directly to its value in getView, with no
     * separator added.
     */
    private static final String EXPRESS_COMPANY = "快递公司              ";

    private static final String EXPRESS_NUMBER = "快递单号              ";

    private static final String INPUT_TIME = "入柜时间              ";

    private static final String GET_TIME = "取走时间              ";

    private static final String OVER_TIME = "超时时间              ";

    private static final String DELIVER_COST = "投递费用              ";

    private static final String LOCKER_STATE = "格口状态              ";

    private static final String LOCKER_STYLE = "格口编码              ";

    private static final String BACK_PARCEL_WARN = "警告:您正在撤回包裹，如果点击确定机柜立刻打开，请确保您在机柜旁边操作!!!";

    private static final String SEND_MESSAGE = "是否重新发送短信？";

    private static final String SEND_MESSAGE_SUCCEED = "重发短信成功！";

    private static final String MODIFICATION_PHONE_NUMBER_SUCCEED = "修改收件人手机号成功！";

    /**
     * Suffixes returned by getDoorsDoorType for door types 1, 2 and 3.
     */
    private static final String DOOR_TYPE_LARGE = " (大)";
    private static final String DOOR_TYPE_MID = " (中)";
    private static final String DOOR_TYPE_LITTLE = " (小)";

    /**
     * Applied in getView to the locker code line, not to the phone number field.
     */
    private static final String PHONE_NUMBER_COLOR = "#FF5ECB2A";
    /**
     * Called with 1040 after a recall's result dialog is confirmed and with 1038 after a
     * successful phone change; resend never calls it.
     */
    RefreshUtil.QueryRefreshListener queryRefreshListener;

    public ParcelAdapter(Activity context, int type, ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> mList,
                         RefreshUtil.QueryRefreshListener queryRefreshListener) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.queryRefreshListener = queryRefreshListener;
    }

    @Override
    public int getCount() {
        // mList is not null-checked here, so the constructor must receive a non-null list.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so an id names a different parcel once the list is cleared
        // and refilled.
        return position;
    }

    /**
     * Appends to the shared list and redraws. A null list, or an mList that fails the isNotNull
     * check, adds nothing and no refresh happens.
     */
    public void addListData(List<ParcelQueryReturn.ResultInfo.ItemInfo> list) {
        if (list != null && StringUtils.isNotNull(mList)) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearAllList() {
        if (StringUtils.isNotNull(mList)) {
            // Empties the caller's list as well, since it is the same object.
            mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for a new row; a reused row takes its holder back
        // from the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root the attach flag is ignored, so the row comes back unattached and
            // its root layout params are not resolved against the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_parce_00, null, true);
            holder.textViewExpressCompany = convertView.findViewById(R.id.tv_express_company);
            holder.textViewExpressNumber = convertView.findViewById(R.id.tv_express_number);
            holder.textViewPhoneNumber = convertView.findViewById(R.id.tv_phone_number);
            holder.textViewInTime = convertView.findViewById(R.id.tv_in_time);
            holder.textViewGetTime = convertView.findViewById(R.id.tv_get_time);
            holder.textViewDeliverCost = convertView.findViewById(R.id.tv_deliver_cost);
            holder.textViewLockerStyle = convertView.findViewById(R.id.tv_locker_style);
            holder.relativeLayoutBackParcel = convertView.findViewById(R.id.ll_back_parcel);
            holder.relativeLayoutModificationPhone = convertView.findViewById(R.id.ll_modification_phone);
            holder.relativeLayoutSendMessage = convertView.findViewById(R.id.ll_re_send_msg);
            holder.linearLayoutFunction = convertView.findViewById(R.id.ll_function);
            holder.textViewLockerState = convertView.findViewById(R.id.tv_locker_state);
            holder.textViewLocation = convertView.findViewById(R.id.tv_location);
            holder.textViewSerialNumber = convertView.findViewById(R.id.tv_serial_number);
            holder.textViewOverTime = convertView.findViewById(R.id.tv_over_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field and tag below is set on each call, because a reused row still carries the
        // previous item's text, tags and listeners.
        ParcelQueryReturn.ResultInfo.ItemInfo itemInfo = mList.get(position);
        holder.textViewLocation.setText(itemInfo.tmcDoorsTmcLockBoardsTmcDevicesDeviceName);
        holder.textViewSerialNumber.setText(itemInfo.tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo);
        holder.textViewExpressCompany.setText(EXPRESS_COMPANY + itemInfo.expressName);
        holder.textViewExpressNumber.setText(EXPRESS_NUMBER + itemInfo.expressNo);
        holder.textViewInTime
                .setText(INPUT_TIME + DateTimeUtils.getDateTransform(itemInfo.depositTime));
        holder.textViewGetTime.setText(GET_TIME + DateTimeUtils.getDateTransform(itemInfo.takeTime));
        holder.textViewDeliverCost.setText(DELIVER_COST + itemInfo.cabinetFee);
        holder.textViewLockerState.setText(LOCKER_STATE +  itemInfo.doorStateStr);
        holder.textViewOverTime.setText(OVER_TIME + DateTimeUtils.getDateTransform(itemInfo.overdueTime));
        // Example: alias A05 with door type 2 gives the label, its padding spaces, then "A05 (中)";
        // an unknown door type leaves just the alias.
        SpannableString spannableString = new SpannableString(LOCKER_STYLE + itemInfo.tmcDoorsDisplayAlias+ getDoorsDoorType(itemInfo.tmcDoorsDoorType));
        //如果要设置颜色需要先 new 一个 SpannableString，参数就是你要改变颜色的 string。
        spannableString.setSpan(new
                        ForegroundColorSpan(Color.parseColor(PHONE_NUMBER_COLOR)),
                4,                                      //设置开始读取的地方，0代表读取到第一个
                spannableString.length(),                  //设置结束读取处
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);                 //不读取字符前后标签
        // Offset 4 skips only the four label characters, so the colour and bold also cover the
        // padding spaces, the alias and the size suffix; 33 is the value of
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, spannableString.length(), 33);
        holder.textViewLockerStyle.setText(spannableString);

        holder.textViewPhoneNumber.setText(itemInfo.orderPhone);
        // The number is kept in a tag and read back on click, so the dialer gets the number of the
        // item currently bound to this row.
        holder.textViewPhoneNumber.setTag(R.id.tag_first, itemInfo.orderPhone);
        holder.textViewPhoneNumber.setOnClickListener(v -> {
            String phoneNumber = (String) v.getTag(R.id.tag_first);
            CallPhoneUtils.callPhone(context, phoneNumber);
        });

        // Type 2 hides the recall, phone-change and resend actions together.
        if (type == 2) {
            holder.linearLayoutFunction.setVisibility(View.GONE);
        } else {
            holder.linearLayoutFunction.setVisibility(View.VISIBLE);
        }

        // Each handler casts the stored item id to String, so the id must be a String or the click
        // throws.
        holder.relativeLayoutBackParcel.setTag(R.id.tag_first, itemInfo.id);
        holder.relativeLayoutBackParcel.setOnClickListener(v -> {
            String take_delivery_id = (String) v.getTag(R.id.tag_first);
            // Runs only when the warning dialog is confirmed; the request is built inside it, so
            // nothing is sent if the dialog is dismissed.
            BaseRunnable baseRunnable = new BaseRunnable() {
                @Override
                public void confirm() {
                    super.confirm();
                    HttpParam httpParam = HttpParam.obtain();
                    httpParam.put("parcel_id", take_delivery_id);
                    // Parameters are set on the model first, then execute sends them.
                    ModelManager.getModel(Token.PARCEL_INNER_MODEL).setParam(httpParam);
                    ModelManager.getModel(Token.PARCEL_INNER_MODEL).execute(new AbstractCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            RecallPackageReturnBean recallPackageReturnBean = (RecallPackageReturnBean) result;
                            BaseRunnable baseRunnable = new BaseRunnable() {
                                @Override
                                public void confirm() {
                                    super.confirm();
                                    queryRefreshListener.queryRefreshListener(1040);
                                }
                            };
                            // Shows the server's result text; only confirming this second dialog
                            // triggers the refresh with 1040.
                            DialogUtils.createHintDialogConfirm(context, baseRunnable, "小蜜提醒", recallPackageReturnBean.result);
                        }

                        @Override
                        public void onFailure(String message) {
                            super.onFailure(message);
                            ToastUtil.showShort(context, message);
                        }
                    });
                }
            };
            // Cancel keeps only the base behaviour, so dismissing the dialog sends nothing.
            BaseRunnable baseRunnable1 = new BaseRunnable() {
                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            // The warning tells the user that confirming opens the cabinet at once.
            DialogUtils.createHintDialog00(context, baseRunnable, baseRunnable1, "小蜜提醒", BACK_PARCEL_WARN);
        });

        holder.relativeLayoutModificationPhone.setTag(R.id.tag_first, itemInfo.id);
        holder.relativeLayoutModificationPhone.setTag(R.id.tag_second, itemInfo.orderPhone);
        holder.relativeLayoutModificationPhone.setOnClickListener(v -> {
            String take_delivery_id = (String) v.getTag(R.id.tag_first);
            BaseRunnable baseRunnable = new BaseRunnable() {
                @Override
                public void confirmValue(String value) {
                    super.confirmValue(value);
                    HttpParam httpParam = HttpParam.obtain();
                    httpParam.put("parcel_id", take_delivery_id);
                    httpParam.put("order_phone", value);
                    ModelManager.getModel(Token.PARCEL_INNER_MODEL).setParam(httpParam);
                    // This action uses executeOne, recall uses execute and resend uses executeTwo,
                    // all on the same model.
                    ModelManager.getModel(Token.PARCEL_INNER_MODEL).executeOne(new AbstractCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            ModifyPhoneReturnBean modifyPhoneReturnBean = (ModifyPhoneReturnBean) result;
                            // When success is false, no toast appears and no refresh happens.
                            if (modifyPhoneReturnBean.success) {
                                queryRefreshListener.queryRefreshListener(1038);
                                ToastUtil.showShort(context, MODIFICATION_PHONE_NUMBER_SUCCEED);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            super.onFailure(message);
                            ToastUtil.showShort(context, message);
                        }
                    });
                }
            };
            BaseRunnable baseRunnable1 = new BaseRunnable() {
                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            // The dialog passes the entered number to baseRunnable's confirmValue when it is
            // confirmed.
            DialogUtils.createModifyPhoneDialog(context, baseRunnable, baseRunnable1);
        });

        holder.relativeLayoutSendMessage.setTag(R.id.tag_first, itemInfo.id);
        holder.relativeLayoutSendMessage.setOnClickListener(v -> {
            // Holds the item id read from the tag, which is sent as parcel_id.
            String pickup_number = (String) v.getTag(R.id.tag_first);
            BaseRunnable baseRunnable = new BaseRunnable() {
                @Override
                public void confirm() {
                    super.confirm();
                    HttpParam httpParam = HttpParam.obtain();
                    httpParam.put("parcel_id", pickup_number);
                    // setParam is chained straight into executeTwo, keeping the same order as the
                    // other two actions.
                    ModelManager.getModel(Token.PARCEL_INNER_MODEL).setParam(httpParam)
                            .executeTwo(new AbstractCallBack() {
                                @Override
                                public void onSuccess(Object result) {
                                    // Resend does not refresh the list; it only confirms with a
                                    // toast.
                                    ToastUtil.showShort(context, SEND_MESSAGE_SUCCEED);
                                }

                                @Override
                                public void onFailure(String message) {
                                    super.onFailure(message);
                                    ToastUtil.showShort(context, message);
                                }
                            });
                }
            };
            BaseRunnable baseRunnable1 = new BaseRunnable() {
                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            DialogUtils.createHintDialog00(context, baseRunnable, baseRunnable1, "小蜜提醒", SEND_MESSAGE);
        });
        return convertView;
    }

    /**
     * Maps door types 1, 2 and 3 to the large, middle and small suffixes; any other value,
     * including 0, adds nothing to the label.
     */
    private String getDoorsDoorType(int doorType){
        if(doorType==1){
            return DOOR_TYPE_LARGE;
        }else if(doorType==2){
            return DOOR_TYPE_MID;
        }else if(doorType==3){
            return DOOR_TYPE_LITTLE;
        }else{
            return "";
        }
    }

    /**
     * Caches one row's views so that a reused row skips findViewById.
     */
    private static class ViewHolder {
        private TextView textViewExpressCompany;
        private TextView textViewExpressNumber;
        private TextView textViewPhoneNumber;
        private TextView textViewInTime;
        private TextView textViewGetTime;
        private TextView textViewDeliverCost;
        private TextView textViewSerialNumber;
        private TextView textViewLocation;
        private TextView textViewOverTime;
        private TextView textViewLockerStyle;
        private RelativeLayout relativeLayoutBackParcel;
        private RelativeLayout relativeLayoutModificationPhone;
        private RelativeLayout relativeLayoutSendMessage;
        private LinearLayout linearLayoutFunction;
        private TextView textViewLockerState;
    }
}
