/*
 * Binds parcel records from a parcel query into list rows and wires three per-row actions:
 * recalling a parcel, changing the recipient phone, and resending the notification SMS. getView
 * inflates or reuses a row and fills its text from the record at that position. It stores the
 * record's id and phone in view tags that the click listeners read back. Each action opens a
 * confirm dialog from DialogUtils. The dialog's BaseRunnable sends a request through the model
 * registered under Token.PARCEL_INNER_MODEL and reports the result with a toast or a follow-up
 * dialog, in some cases calling queryRefreshListener with a code.
 */
package com.prisalin.honeypot.courier.function.parcequery.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.network.Token;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * 局内件数据适配器
 */
public class ParcelInnerAdapter extends BaseAdapter {


    /**
     * Held by reference, not copied, so addListData and clearAllList also change the list the
     * caller passed in.
     */
    private ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> mlist;
    Activity context;
    private int type;
    /**
     * Notified with a numeric code after a successful recall (1040) or phone change (1038).
     */
    RefreshUtil.QueryRefreshListener queryRefreshListener;

    private static final String THIS_FILE = "ParcelInnerAdapter";
    /**
     * Each label is padded with trailing spaces, and the record value is appended right after it.
     */
    private static final String EXPRESS_COMPANY = "快递公司              ";
    private static final String EXPRESS_NUMBER = "快递单号              ";
    private static final String INPUT_TIME = "入柜时间              ";
    private static final String GET_TIME = "取走时间              ";
    private static final String OVER_TIME = "超时时间              ";
    private static final String LOCKER_STATE = "格口状态              ";
    private static final String DELIVER_COST = "投递费用              ";
    private static final String LOCKER_STYLE = "格口编码              ";
    /**
     * Size suffixes added to the door alias by getDoorsDoorType for door types 1, 2 and 3.
     */
    private static final String DOOR_TYPE_LARGE = " (大)";
    private static final String DOOR_TYPE_MID = " (中)";
    private static final String DOOR_TYPE_LITTLE = " (小)";
    private static final String MODIFICATION_PHONE_NUMBER_SUCCEED = "修改收件人手机号成功！";
    private static final String SEND_MESSAGE_SUCCEED = "重发短信成功！";
    private static final String SEND_MESSAGE = "是否重新发送短信？";
    private static final String BACK_PARCEL_WARN = "警告:您正在撤回包裹，如果点击确定机柜立刻打开，请确保您在机柜旁边操作!!!";
    /**
     * Parsed by Color.parseColor in ARGB form to colour the door-code part of each row.
     */
    private static final String PHONE_NUMBER_COLOR = "#FF5ECB2A";

    public ParcelInnerAdapter(Activity context, int type, ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> mlist,
                              RefreshUtil.QueryRefreshListener queryRefreshListener) {
        this.context = context;
        this.mlist = mlist;
        this.type = type;
        this.queryRefreshListener = queryRefreshListener;
    }

    @Override
    public int getCount() {
        // Reads mlist directly, so the row count follows any change to the shared list once
        // notifyDataSetChanged runs.
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 加载更多列表类
     *
     * @param list
     */
    public void addListData(List list) {
        // Does nothing when mlist is null, and the new items are not shown. Otherwise it appends
        // to the end and redraws.
        if (mlist != null) {
            mlist.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 清除所有数据
     */
    public void clearAllList() {
        // Does nothing when mlist is null. Otherwise it empties the shared list and redraws an
        // empty view.
        if (mlist != null) {
            mlist.clear();
            notifyDataSetChanged();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when there is no recycled view. Its children are found once
        // and cached in a ViewHolder kept as the row's tag, and later calls fetch them from the
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_inner_parce, null, true);
            viewHolder.textViewExpressCompany = (TextView) convertView.findViewById(R.id.tv_express_company);
            viewHolder.textViewExpressNumber = (TextView) convertView.findViewById(R.id.tv_express_number);
            viewHolder.textViewPhoneNumber = (TextView) convertView.findViewById(R.id.tv_phone_number);
            viewHolder.textViewInTime = (TextView) convertView.findViewById(R.id.tv_in_time);
            viewHolder.textViewGetTime = (TextView) convertView.findViewById(R.id.tv_get_time);
            viewHolder.textViewDeliverCost = (TextView) convertView.findViewById(R.id.tv_deliver_cost);
            viewHolder.textViewDockerStyle = (TextView) convertView.findViewById(R.id.tv_locker_style);
            viewHolder.relativeLayoutBackParcel = (RelativeLayout) convertView.findViewById(R.id.ll_back_parcel);
            viewHolder.relativeLayoutModificationPhone = (RelativeLayout) convertView.findViewById(R.id.ll_modification_phone);
            viewHolder.relativeLayoutReSendMsg = (RelativeLayout) convertView.findViewById(R.id.ll_re_send_msg);
            viewHolder.linearLayoutFunction = (LinearLayout) convertView.findViewById(R.id.ll_function);
            viewHolder.textViewLockerState = (TextView) convertView.findViewById(R.id.tv_locker_state);
            viewHolder.textViewLocation = (TextView) convertView.findViewById(R.id.tv_location);
            viewHolder.textViewSerialNumber = (TextView) convertView.findViewById(R.id.tv_serial_number);
            viewHolder.textViewOverTime = (TextView) convertView.findViewById(R.id.tv_over_time);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A recycled row may still show another record, so every text, tag, listener and
        // visibility below is set again on every call.
        ParcelQueryReturn.ResultInfo.ItemInfo itemList = mlist.get(position);
        viewHolder.textViewLocation.setText(itemList.tmcDoorsTmcLockBoardsTmcDevicesDeviceName);
        viewHolder.textViewSerialNumber.setText(itemList.tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo);
        viewHolder.textViewExpressCompany.setText(EXPRESS_COMPANY + itemList.expressName);
        viewHolder.textViewExpressNumber.setText(EXPRESS_NUMBER + itemList.expressNo);
        viewHolder.textViewInTime.setText(INPUT_TIME + DateTimeUtils.getDateTransform(itemList.depositTime));
        viewHolder.textViewGetTime.setText(GET_TIME + DateTimeUtils.getDateTransform(itemList.takeTime));
        viewHolder.textViewOverTime.setText(OVER_TIME + DateTimeUtils.getDateTransform(itemList.overdueTime));
        viewHolder.textViewLockerState.setText(LOCKER_STATE + itemList.doorStateStr);
        viewHolder.textViewDeliverCost.setText(DELIVER_COST + itemList.cabinetFee);

        //改变文字颜色
        SpannableString spannableString = new SpannableString(LOCKER_STYLE +
                itemList.tmcDoorsDisplayAlias + getDoorsDoorType(itemList.tmcDoorsDoorType));
        // The span starts at index 4, after the four label characters. The padding, alias and size
        // suffix are drawn in colour and bold, and the label keeps the default style.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(PHONE_NUMBER_COLOR));
        spannableString.setSpan(colorSpan, 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.textViewDockerStyle.setText(spannableString);

        viewHolder.textViewPhoneNumber.setText(itemList.orderPhone);
        // The number is stored on the view and read at click time, so a recycled row always dials
        // the phone of the record it now shows.
        viewHolder.textViewPhoneNumber.setTag(R.id.tag_first, itemList.orderPhone);
        viewHolder.textViewPhoneNumber.setOnClickListener(v -> {
            String phone = (String) v.getTag(R.id.tag_first);
            CallPhoneUtils.callPhone(context, phone);
        });

        // doorState 为 7 时隐藏操作菜单
        if (itemList.doorState == 7) {
            viewHolder.linearLayoutFunction.setVisibility(View.GONE);
        } else {
            // Needed alongside the GONE branch: a recycled row that was hidden for state 7 would
            // otherwise stay hidden.
            viewHolder.linearLayoutFunction.setVisibility(View.VISIBLE);
        }

        // 撤回包裹
        viewHolder.relativeLayoutBackParcel.setTag(R.id.tag_first, itemList.id);
        // Tapping recall first shows the BACK_PARCEL_WARN dialog. The request is sent only when
        // the user confirms it.
        viewHolder.relativeLayoutBackParcel.setOnClickListener(v -> {
            String parcelId = (String) v.getTag(R.id.tag_first);
            // parcelId is read from the tag when the click happens, not when the row is bound, so
            // it matches the record the row shows at that moment.
            BaseRunnable baseRunnable01 = new BaseRunnable() {
                @Override
                public void confirm() {
                    super.confirm();
                    HttpParam httpParam = HttpParam.obtain();
                    httpParam.put("parcel_id", parcelId);
                    // Sends parcel_id through execute(). The reply is cast to
                    // RecallPackageReturnBean, so the model must return that type for this call.
                    ModelManager.getModel(Token.PARCEL_INNER_MODEL).setParam(httpParam).execute(new AbstractCallBack() {
                        @Override
                        public void onSuccess(Object success) {
                            RecallPackageReturnBean recallPackageReturnBean = (RecallPackageReturnBean) success;
                            // The server's result text is shown in a second dialog, and the list
                            // refresh with code 1040 runs only after the user confirms that
                            // dialog.
                            BaseRunnable baseRunnable = new BaseRunnable() {
                                @Override
                                public void confirm() {
                                    super.confirm();
                                    queryRefreshListener.queryRefreshListener(1040);
                                }
                            };
                            DialogUtils.createHintDialogConfirm(context, baseRunnable,"小蜜提醒", recallPackageReturnBean.result);
                        }
                        @Override
                        public void onFailure(String e) {
                            // Any failure message is shown as a short toast, and the list is not
                            // refreshed.
                            super.onFailure(e);
                            ToastUtil.showShort(context, e);
                        }
                    });
                }

            };

            // The cancel runnable only defers to the base behaviour, so dismissing the dialog
            // sends nothing.
            BaseRunnable baseRunnable02 = new BaseRunnable() {
                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            DialogUtils.createHintDialog00(context, baseRunnable01, baseRunnable02, "小蜜提醒", BACK_PARCEL_WARN);
        });

        // 修改收件人手机号
        viewHolder.relativeLayoutModificationPhone.setTag(R.id.tag_first, itemList.id);
        viewHolder.relativeLayoutModificationPhone.setTag(R.id.tag_second, itemList.orderPhone);
        // Opens the phone-entry dialog. Only parcel_id is read from tags here. The stored old
        // phone under tag_second is not used by this listener.
        viewHolder.relativeLayoutModificationPhone.setOnClickListener(v -> {
            String parcelId = (String) v.getTag(R.id.tag_first);
            // The text passed to confirmValue becomes order_phone, and it is sent with parcel_id
            // through executeOne().
            BaseRunnable baseRunnable01 = new BaseRunnable() {
                @Override
                public void confirmValue(String s) {
                    super.confirmValue(s);
                    HttpParam httpParam = HttpParam.obtain();
                    httpParam.put("parcel_id", parcelId);
                    httpParam.put("order_phone", s);

                    ModelManager.getModel(Token.PARCEL_INNER_MODEL).setParam(httpParam).executeOne(new AbstractCallBack() {
                        @Override
                        public void onSuccess(Object success) {
                            ModifyPhoneReturnBean modifyPhoneReturnBean = (ModifyPhoneReturnBean) success;
                            // Refresh code 1038 and the success toast happen only when the reply's
                            // success flag is true. A false flag shows no message at all.
                            if (modifyPhoneReturnBean.success) {
                                queryRefreshListener.queryRefreshListener(1038);
                                ToastUtil.showShort(context, MODIFICATION_PHONE_NUMBER_SUCCEED);
                            }
                        }

                        @Override
                        public void onFailure(String e) {
                            super.onFailure(e);
                            ToastUtil.showShort(context, e);
                        }
                    });
                }
            };

            BaseRunnable baseRunnable02 = new BaseRunnable() {
                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            DialogUtils.createModifyPhoneDialog(context, baseRunnable01, baseRunnable02);
        });

        // 重新发送短信
        viewHolder.relativeLayoutReSendMsg.setTag(R.id.tag_first, itemList.id);
        // Resend asks for confirmation with SEND_MESSAGE, then sends parcel_id through
        // executeTwo().
        viewHolder.relativeLayoutReSendMsg.setOnClickListener(v -> {
            String parcelId = (String) v.getTag(R.id.tag_first);
            BaseRunnable baseRunnable01 = new BaseRunnable() {
                @Override
                public void confirm() {
                    super.confirm();
                    HttpParam httpParam = HttpParam.obtain();
                    httpParam.put("parcel_id", parcelId);
                    // Parameters are set on the model returned by one getModel call, and
                    // executeTwo is called on the model from a second getModel call for the same
                    // token.
                    ModelManager.getModel(Token.PARCEL_INNER_MODEL).setParam(httpParam);

                    ModelManager.getModel(Token.PARCEL_INNER_MODEL).executeTwo(new AbstractCallBack() {
                        @Override
                        public void onSuccess(Object success) {
                            // Any successful callback shows the same toast. The reply object is
                            // not inspected, and the list is not refreshed.
                            ToastUtil.showShort(context, SEND_MESSAGE_SUCCEED);
                        }
                        @Override
                        public void onFailure(String e) {
                            super.onFailure(e);
                            ToastUtil.showShort(context, e);
                        }
                    });
                }
            };

            BaseRunnable baseRunnable02 = new BaseRunnable() {
                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            DialogUtils.createHintDialog00(context, baseRunnable01, baseRunnable02, "小蜜提醒", SEND_MESSAGE);
        });
        return convertView;
    }

    /**
     * Maps door type 1, 2 or 3 to a size suffix, and any other value to an empty string. For
     * example, alias A01 with type 2 shows as the padded label followed by "A01 (中)".
     */
    private String getDoorsDoorType(int doorType) {
        String doorTypeStr = "";
        switch (doorType) {
            case 1:
                doorTypeStr = DOOR_TYPE_LARGE;
                break;
            case 2:
                doorTypeStr = DOOR_TYPE_MID;
                break;
            case 3:
                doorTypeStr = DOOR_TYPE_LITTLE;
                break;
        }
        return doorTypeStr;
    }

    /**
     * Caches one row's child views, so findViewById runs only when the row is first inflated and
     * not on every bind.
     */
    private static class ViewHolder {
        private TextView textViewExpressCompany;
        private TextView textViewExpressNumber;
        private TextView textViewPhoneNumber;
        private TextView textViewInTime;
        private TextView textViewGetTime;
        private TextView textViewDeliverCost;
        private TextView textViewDockerStyle;
        private RelativeLayout relativeLayoutBackParcel;
        private RelativeLayout relativeLayoutModificationPhone;
        private RelativeLayout relativeLayoutReSendMsg;
        private LinearLayout linearLayoutFunction;
        private TextView textViewLockerState;
        private TextView textViewLocation;
        private TextView textViewSerialNumber;
        private TextView textViewOverTime;
    }
}
