/*
 * Binds parcel records from a list owned by the caller into list rows that show cabinet, express,
 * time, fee and locker details. It also wires three row actions: recalling a parcel, changing the
 * recipient's phone and resending the SMS. getView inflates a row only when none is recycled,
 * caches its views in a ViewHolder kept as the row tag, and sets every field again on each call.
 * Each action asks for confirmation in a dialog, puts the parcel id into an HttpParam, runs a call
 * on the PARCEL_INNER_MODEL model and reports back through a toast or the refresh listener.
 * addListData and clearAllList change the shared list and then ask the list view to redraw.
 */
package com.prisalin.honeypot.courier.function.deliver.presenter;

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
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.network.Token;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 包裹内部类列表的适配的适配器
 * ================================================
 */
public class ParcelAdapter extends BaseAdapter {

    // region 常量、变量
    private static final String THIS_FILE = "ParcelInnerAdapter";

    /** 弹框-提醒 */
    private static final String BACK_PARCEL_WARN =
            "警告:您正在撤回包裹，如果点击确定机柜立刻打开，请确保您在机柜旁边操作!!!";

    /** 颜色-格口编码 */
    private static final String PHONE_NUMBER_COLOR = "#FF5ECB2A";

    /** 门类型字符串-大 */
    private static final String DOOR_TYPE_LARGE = " (大)";

    /** 门类型字符串-中 */
    private static final String DOOR_TYPE_MID = " (中)";

    /** 门类型字符串-小 */
    private static final String DOOR_TYPE_LITTLE = " (小)";

    /** 快递公司 */
    private static final String EXPRESS_COMPANY = "快递公司              ";

    /** 快递单号 */
    private static final String EXPRESS_NUMBER = "快递单号              ";

    /** 格口状态 */
    private static final String LOCKER_STATE = "格口状态              ";

    /** 格口编码 */
    private static final String LOCKER_STYLE = "格口编码              ";

    /** 取走时间 */
    private static final String GET_TIME = "取走时间              ";

    /** 入柜时间 */
    private static final String INPUT_TIME = "入柜时间              ";

    /** 超时时间 */
    private static final String OVER_TIME = "超时时间              ";

    /** 投递费用 */
    private static final String DELIVER_COST = "投递费用              ";

    /** 弹框-再次发送信息 */
    private static final String SEND_MESSAGE = "是否重新发送短信？";

    /** 弹框-修改收件人手机号成功 */
    private static final String MODIFICATION_PHONE_NUMBER_SUCCEED = "修改收件人手机号成功！";

    /** 弹框-重发短信成功 */
    private static final String SEND_MESSAGE_SUCCEED = "重发短信成功！";

    /** 上下文 */
    Activity context;

    /** 列表类型，为2时隐藏功能选项 */
    private int type;

    /** 数据源 */
    private ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> mList;

    /** 刷新列表监听 */
    RefreshUtil.QueryRefreshListener queryRefreshListener;
    // endregion

    // region 列表自定义的布局ViewHolder
    private static class ViewHolder{

        /** 柜地址 */
        private TextView textViewLocation;

        /** 设备号 */
        private TextView textViewSerialNumber;

        /** 快递公司 */
        private TextView textViewExpressCompany;

        /** 快递号 */
        private TextView textViewExpressNumber;

        /** 手机号 */
        private TextView textViewPhoneNumber;

        /** 入柜时间 */
        private TextView textViewInTime;

        /** 取走时间 */
        private TextView textViewGetTime;

        /** 超时时间 */
        private TextView textViewOverTime;

        /** 投递费用 */
        private TextView textViewDeliverCost;

        /** 格口编码/格口类型 */
        private TextView textViewLockerStyle;

        /** 格口状态 */
        private TextView textViewLockerState;

        /** 撤回包裹 */
        private RelativeLayout relativeLayoutBackParcel;

        /** 修改手机号 */
        private RelativeLayout relativeLayoutModificationPhone;

        /** 重新发送短信 */
        private RelativeLayout relativeLayoutSendMessage;

        /** 功能选项 */
        private LinearLayout linearLayoutFunction;
    }
    // endregion

    // region 构造方法
    public ParcelAdapter(Activity context, int type, ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> mList,
                         RefreshUtil.QueryRefreshListener queryRefreshListener) {
        this.context = context;

        // The list is kept by reference, not copied, so addListData and clearAllList also change
        // the caller's list.
        this.mList = mList;

        this.type = type;

        // The listener receives 1040 after a recall result is confirmed and 1038 after a
        // successful phone change, so it must be non-null whenever those actions can be used.
        this.queryRefreshListener = queryRefreshListener;
    }
    // endregion

    // region 获取列表项个数、获取列表项
    @Override
    public int getCount() {
        // Sizes the list view from the shared list; mList must be non-null here because it is read
        // without a check.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw ItemInfo at that position; getItemId uses the position itself as the id.
        return mList.get(position);
    }
    // endregion

    // region 添加一个数据源到列表
    public void addListData(List<ParcelQueryReturn.ResultInfo.ItemInfo> list) {
        // Appends only when the incoming list is non-null and the held list passes
        // StringUtils.isNotNull; otherwise nothing changes and no redraw is requested.
        if (list != null && StringUtils.isNotNull(mList)){
            mList.addAll(list);
            // Makes the list view read getCount again and rebind its visible rows with the
            // appended items.
            notifyDataSetChanged();
        }
    }

    public void clearAllList() {
        // The same guard as in addListData applies: the list is emptied and a redraw requested
        // only when the held list passes isNotNull.
        if (StringUtils.isNotNull(mList)){
            mList.clear();
            notifyDataSetChanged();
        }
    }
    // endregion

    // region 获取每项的列表和View
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // views are looked up once; otherwise the cached ViewHolder is reused and the findViewById
        // calls are skipped.
        if (convertView == null) {
            holder = new ViewHolder();

            // The layout is inflated with no parent; when the root is null the attach flag has no
            // effect.
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_parce_00,null,true);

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

            // Storing the holder as the row's tag is what lets the else branch get it back when
            // this row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field below is set on each call, because a recycled row still holds the previous
        // item's text and listeners.
        final ParcelQueryReturn.ResultInfo.ItemInfo itemInfo = mList.get(position);

        holder.textViewLocation.setText(itemInfo.tmcDoorsTmcLockBoardsTmcDevicesDeviceName);

        holder.textViewSerialNumber.setText(itemInfo.tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo);

        holder.textViewExpressCompany.setText(EXPRESS_COMPANY + itemInfo.expressName);

        holder.textViewExpressNumber.setText(EXPRESS_NUMBER + itemInfo.expressNo);

        // The deposit, take and overdue times each pass through DateTimeUtils.getDateTransform
        // before being appended to their padded labels.
        holder.textViewInTime.setText(INPUT_TIME + DateTimeUtils.getDateTransform(itemInfo.depositTime));

        holder.textViewGetTime.setText(GET_TIME + DateTimeUtils.getDateTransform(itemInfo.takeTime));

        holder.textViewDeliverCost.setText(DELIVER_COST + itemInfo.cabinetFee);

        holder.textViewLockerState.setText(LOCKER_STATE + itemInfo.doorStateStr);

        holder.textViewOverTime.setText(OVER_TIME + DateTimeUtils.getDateTransform(itemInfo.overdueTime));

        // Builds the locker line from the padded label, the display alias and a size suffix; for
        // alias A01 with door type 2 the text ends in "A01 (中)".
        SpannableString styledText = new SpannableString(LOCKER_STYLE + itemInfo.tmcDoorsDisplayAlias
                + getDoorsDoorType(itemInfo.tmcDoorsDoorType));

        // Both spans start at index 4, just past the four-character label, so the label stays
        // plain and only the padding, alias and size suffix turn green and bold.
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor(PHONE_NUMBER_COLOR)), 4
                , styledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new StyleSpan(Typeface.BOLD), 4, styledText.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.textViewLockerStyle.setText(styledText);

        holder.textViewPhoneNumber.setText(itemInfo.orderPhone);

        // The number is stored as a tag and read back when clicked, so a tap dials the number of
        // the item currently bound to this row.
        holder.textViewPhoneNumber.setTag(R.id.tag_first, itemInfo.orderPhone);

        holder.textViewPhoneNumber.setOnClickListener((v) -> {
            String phone = (String) v.getTag(R.id.tag_first);

            CallPhoneUtils.callPhone(context, phone);
        });

        // type is fixed in the constructor, so every row of one adapter makes the same choice: 2
        // hides the recall, phone and SMS actions, and any other value shows them.
        if(type == 2){
            holder.linearLayoutFunction.setVisibility(View.GONE);
        }else{
            holder.linearLayoutFunction.setVisibility(View.VISIBLE);
        }

        // The parcel id travels as a view tag; the cast to String on click assumes itemInfo.id is
        // a String, otherwise a ClassCastException is thrown.
        holder.relativeLayoutBackParcel.setTag(R.id.tag_first, itemInfo.id);

        holder.relativeLayoutBackParcel.setOnClickListener((v) -> {
            String parcelId = (String) v.getTag(R.id.tag_first);

            // Nothing is sent until the user confirms the warning dialog; the cancel runnable only
            // calls its super method.
            DialogUtils.createHintDialog00(context, new BaseRunnable(){
                @Override
                public void confirm() {
                    super.confirm();

                    HttpParam param = HttpParam.obtain();

                    param.put("parcel_id", parcelId);

                    ModelManager.getModel(Token.PARCEL_INNER_MODEL)
                            .setParam(param);

                    // The recall runs through execute, while the phone change and SMS resend use
                    // executeOne and executeTwo on the same model token.
                    ModelManager.getModel(Token.PARCEL_INNER_MODEL)
                            .execute(new AbstractCallBack(){
                                @Override
                                public void onSuccess(Object o) {
                                    // The response is cast to RecallPackageReturnBean and its
                                    // result text becomes the dialog message; the refresh with
                                    // 1040 runs only after the user confirms that dialog.
                                    RecallPackageReturnBean recallPackageReturnBean = (RecallPackageReturnBean) o;

                                    DialogUtils.createHintDialogConfirm(context, new BaseRunnable(){
                                        @Override
                                        public void confirm() {
                                            super.confirm();

                                            queryRefreshListener.queryRefreshListener(1040);
                                        }
                                    }, "小蜜提醒", recallPackageReturnBean.result);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    super.onFailure(msg);

                                    // A failure shows the message from the callback as a short
                                    // toast, and the list is not refreshed.
                                    ToastUtil.showShort(context, msg);
                                }
                            });
                }
            }, new BaseRunnable(){
                @Override
                public void cancel() {
                    super.cancel();

                }
            },"小蜜提醒", BACK_PARCEL_WARN);

        } );

        holder.relativeLayoutModificationPhone.setTag(R.id.tag_first, itemInfo.id);

        holder.relativeLayoutModificationPhone.setTag(R.id.tag_second, itemInfo.orderPhone);

        holder.relativeLayoutModificationPhone.setOnClickListener((v) -> {
            String parcelId = (String) v.getTag(R.id.tag_first);

            // 修改手机号
            DialogUtils.createModifyPhoneDialog(context, new BaseRunnable(){
                @Override
                public void confirmValue(String value) {
                    // The dialog returns the new number through confirmValue, and everything below
                    // runs only on that path.
                    super.confirmValue(value);

                    HttpParam param = HttpParam.obtain();

                    param.put("parcel_id", parcelId);

                    // The entered value is sent unchanged as order_phone; this code does not check
                    // its format.
                    param.put("order_phone", value);

                    ModelManager.getModel(Token.PARCEL_INNER_MODEL)
                            .setParam(param);

                    ModelManager.getModel(Token.PARCEL_INNER_MODEL)
                            .executeOne(new AbstractCallBack(){
                                @Override
                                public void onSuccess(Object o) {

                                    ModifyPhoneReturnBean modifyPhoneReturnBean = (ModifyPhoneReturnBean) o;

                                    // The refresh with 1038 and the success toast happen only when
                                    // the bean's success flag is true; a false flag leaves the
                                    // list as it is and shows nothing.
                                    if(modifyPhoneReturnBean.success){
                                        queryRefreshListener.queryRefreshListener(1038);
                                        ToastUtil.showShort(context, MODIFICATION_PHONE_NUMBER_SUCCEED);
                                    }
                                }

                                @Override
                                public void onFailure(String msg) {
                                    super.onFailure(msg);

                                    ToastUtil.showShort(context, msg);
                                }
                            });
                }
            }, new BaseRunnable(){
                @Override
                public void cancel() {
                    super.cancel();

                }
            });
        });

        holder.relativeLayoutSendMessage.setTag(R.id.tag_first, itemInfo.id);

        holder.relativeLayoutSendMessage.setOnClickListener((v) -> {
            String parcelId = (String) v.getTag(R.id.tag_first);

            DialogUtils.createHintDialog00(context, new BaseRunnable(){
                @Override
                public void confirm() {
                    super.confirm();

                    HttpParam param = HttpParam.obtain();

                    param.put("parcel_id", parcelId);

                    // Here setParam is chained straight into executeTwo, and only the parcel id is
                    // sent.
                    ModelManager.getModel(Token.PARCEL_INNER_MODEL)
                            .setParam(param)
                            .executeTwo(new AbstractCallBack(){
                                @Override
                                public void onSuccess(Object t) {

                                    // The response body is not read, so any success shows the
                                    // fixed toast.
                                    ToastUtil.showShort(context, SEND_MESSAGE_SUCCEED);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    super.onFailure(msg);

                                    ToastUtil.showShort(context, msg);
                                }
                            });
                }
            }, new BaseRunnable(){
                @Override
                public void cancel() {
                    super.cancel();

                }
            },"小蜜提醒", SEND_MESSAGE);

        });

        return convertView;
    }
    // endregion

    private String getDoorsDoorType(int type){
        // Maps door type 1, 2 and 3 to the large, middle and small suffixes; any other value gives
        // an empty string, so the locker line shows only the alias.
        String doorType = "";

        if(type == 1){
            doorType = DOOR_TYPE_LARGE;
        }else if(type == 2){
            doorType = DOOR_TYPE_MID;
        }else if(type == 3){
            doorType = DOOR_TYPE_LITTLE;
        }

        return doorType;
    }

    // region 获取当前选项位置
    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they shift whenever items are added or the list is
        // cleared.
        return position;
    }
    // endregion

}
