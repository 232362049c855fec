/*
 * Binds a list of parcel records to rows of a list view and wires up each row's actions. getView
 * fills one row's labels with locker, courier, time, fee and door details. It also attaches
 * handlers that call the recipient after a runtime permission check, recall the parcel, change the
 * recipient's phone, or resend the pickup message. Each server action first shows a DialogUtils
 * confirmation, then puts its parameters on the model registered under Token.PARCEL_INNER_MODEL
 * and runs execute, executeOne or executeTwo. A recall or a phone change asks the
 * QueryRefreshListener to reload the list (codes 1040 and 1038). The row data lives in a list
 * owned by the caller, which addListData and clearAllList change in place.
 */
package com.prisalin.honeypot.courier.function.parcequery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.function.parcequery.bean.ModifyPhoneReturnBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn.ResultInfo.ItemInfo;
import com.prisalin.honeypot.courier.function.parcequery.bean.RecallPackageReturnBean;
import com.prisalin.honeypot.courier.utils.CallPhoneUtils;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.RefreshUtil.QueryRefreshListener;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.network.Token;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * 包裹内查询结果adapter
 */

@SuppressWarnings("all")
public class ParcelAdapter extends BaseAdapter {

    private static final String THIS_FILE = "ParcelInnerAdapter";
    private static final String LOCKER_STATE = "";
    /**
     * Kept as an Activity rather than a plain Context because it is also used to request
     * permissions, show dialogs and start the system settings screen.
     */
    Activity                         context;
    /**
     * The constructor stores the caller's list by reference, so addListData and clearAllList also
     * change the caller's list.
     */
    ArrayList<ItemInfo> mList;
    private int type;
    /**
     * Called with 1040 after a recall result is confirmed, and with 1038 after a successful phone
     * change, so the owning screen can reload its query.
     */
    QueryRefreshListener queryRefreshListener;
    public ParcelAdapter(Activity context,int type, ArrayList<ItemInfo> mList, QueryRefreshListener queryRefreshListener) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.queryRefreshListener = queryRefreshListener;
    }

    @Override
    public int getCount() {
        // The row count is read straight from mList, so a change to the list shows only after
        // notifyDataSetChanged.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }
    /**
     * 添加更多数据
     */
    public void addListData(List addList) {
        // Appends the new records after the existing ones and redraws; when mList is null the call
        // does nothing.
        if (this.mList != null) {
            mList.addAll(addList);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空
     */
    public void clearAllList() {
        // Empties the list in place and redraws, leaving an empty list view; a null mList is
        // skipped.
        if (this.mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public long getItemId(int i) {
        // The row position doubles as its id, so ids change when earlier rows are removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // The row is inflated and its children looked up only for a new view. The holder is stored
        // as the view's tag so that recycled views skip findViewById. Because views are reused,
        // every text, visibility, tag and listener below is set on each bind to replace values
        // left over from an earlier row.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            // With a null root, the attachToRoot flag has no effect and the layout is returned
            // unattached; the list view adds it itself.
            view = LayoutInflater.from(context).inflate(R.layout.lv_item_inner_parce, null, true);

            viewHolder.textViewExpressCompany = (TextView) view.findViewById(R.id.tv_express_company);
            viewHolder.textViewExpressNumber = (TextView) view.findViewById(R.id.tv_express_number);
            viewHolder.textViewPhoneNumber = (TextView) view.findViewById(R.id.tv_phone_number);
            viewHolder.textViewInTime = (TextView) view.findViewById(R.id.tv_in_time);
            viewHolder.textViewGetTime = (TextView) view.findViewById(R.id.tv_get_time);
            viewHolder.textViewDeliverCost = (TextView) view.findViewById(R.id.tv_deliver_cost);
            viewHolder.textViewDockerStyle = (TextView) view.findViewById(R.id.tv_locker_style);
            viewHolder.relativeLayoutBackParce = (RelativeLayout) view.findViewById(R.id.ll_back_parcel);
            viewHolder.relativeLayoutModificationPhone = (RelativeLayout) view.findViewById(R.id.ll_modification_phone);
            viewHolder.relativeLayoutReSendMsg = (RelativeLayout) view.findViewById(R.id.ll_re_send_msg);
            viewHolder.linearLayoutFunction = (RelativeLayout) view.findViewById(R.id.ll_function);
            viewHolder.textViewLockerState = (TextView) view.findViewById(R.id.tv_locker_state);
            viewHolder.textViewLocation = (TextView) view.findViewById(R.id.tv_location);
            viewHolder.textViewSerialNumber = (TextView) view.findViewById(R.id.tv_serial_number);
            viewHolder.textViewOverTime = (TextView) view.findViewById(R.id.tv_over_time);
            viewHolder.ivModificationPhone = (ImageView) view.findViewById(R.id.iv_modification_phone);
            viewHolder.tvStationNO = (TextView) view.findViewById(R.id.tv_stationNO);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ItemInfo item = mList.get(position);
        viewHolder.textViewLocation.setText("柜机名称:  " + item.tmcDoorsTmcLockBoardsTmcDevicesDeviceName);
        viewHolder.tvStationNO.setText("站点编号:  " + item.tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo);
        // The serial-number label shows the same display number as the station label, without a
        // prefix.
        viewHolder.textViewSerialNumber.setText(item.tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo);
        viewHolder.textViewExpressCompany.setText(EXPRESS_COMPANY + item.expressName);
        viewHolder.textViewExpressNumber.setText(EXPRESS_NUMBER + item.expressNo);
        viewHolder.textViewInTime.setText(INPUT_TIME + DateTimeUtils.getDateTransform(item.depositTime));
        viewHolder.textViewGetTime.setText(GET_TIME + DateTimeUtils.getDateTransform(item.takeTime));
        viewHolder.textViewOverTime.setText(OVER_TIME + DateTimeUtils.getDateTransform(item.overdueTime));

        viewHolder.textViewLockerState.setText(LOCKER_STATE + item.doorStateStr);
        // The fee is compared as text. When cabinetFee prints as "0.0" (a zero float or double),
        // the row shows "费用: 0.00". Any other value is printed by default conversion, so 12.5
        // shows as "费用: 12.5".
        if (TextUtils.equals("0.0", "" + item.cabinetFee)) {
            viewHolder.textViewDeliverCost.setText(DELIVER_COST + "0.00");
        } else {
            viewHolder.textViewDeliverCost.setText(DELIVER_COST + item.cabinetFee);

        }
        // The edit-phone icon is only shown when expressNoType is 0; any other type hides it and
        // so hides that action.
        if (item.expressNoType == 0) {
            viewHolder.ivModificationPhone.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivModificationPhone.setVisibility(View.GONE);

        }
        // The door alias is followed by a size suffix from getDoorsDoorType; for example, alias
        // "A03" with door type 1 shows "格口编码:  A03 (大)".
        viewHolder.textViewDockerStyle.setText(LOCKER_STYLE + item.tmcDoorsDisplayAlias + getDoorsDoorType(item.tmcDoorsDoorType));
        viewHolder.textViewPhoneNumber.setText(item.orderPhone);
        // The number is also kept on the view's tag; the click handler reads it from there, so it
        // gets whatever number the last bind stored on this reused view.
        viewHolder.textViewPhoneNumber.setTag(R.id.tag_first, item.orderPhone);




        /**
         * 点击打电话
         * 号码取自上面设置的tag
         */
        viewHolder.textViewPhoneNumber.setOnClickListener(v ->
                XXPermissions.with(context).permission("android.permission.CALL_PHONE").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The all flag is true only when every requested permission was granted;
                        // here that is the single CALL_PHONE permission, and only then is the
                        // number dialled.
                        if (all) {
                            String phoneNumber = (String) v.getTag(R.id.tag_first);
                            CallPhoneUtils.callPhone(context, phoneNumber);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true the permission was denied permanently and the system
                        // prompt won't appear again, so a hint dialog offers to open settings; an
                        // ordinary denial shows nothing.
                        if (never) {
                            DialogUtils.createHintDialog01(context, new BaseRunnable() {
                                @Override
                                public void confirm() {
                                    super.confirm();
                                    // A "package:" URI combined with
                                    // ACTION_APPLICATION_DETAILS_SETTINGS opens this app's own
                                    // details page, where the user can grant the permission.
                                    Uri uri = Uri.parse("package:" + context.getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                    context.startActivity(intent);
                                }
                            }, new BaseRunnable(), DIALOG_HINT, DIALOG_CALL_PERMISSION, DIALOG_GO_SETTING);
                        }
                    }
                })
        );
        // Door state 7 shows the pickup time and hides the resend and recall buttons; every other
        // state hides the pickup time and shows both buttons.
        if (item.doorState == 7){
            viewHolder.textViewGetTime.setVisibility(View.VISIBLE);
            viewHolder.relativeLayoutReSendMsg.setVisibility(View.GONE);
            viewHolder.relativeLayoutBackParce.setVisibility(View.GONE);
        }else {
            viewHolder.linearLayoutFunction.setVisibility(View.VISIBLE);
            viewHolder.textViewGetTime.setVisibility(View.GONE);
            viewHolder.relativeLayoutReSendMsg.setVisibility(View.VISIBLE);
            viewHolder.relativeLayoutBackParce.setVisibility(View.VISIBLE);
        }

        /**
         * 撤回包裹
         */
        viewHolder.relativeLayoutBackParce.setTag(R.id.tag_first, item.id);
        // Recall reads the parcel id from the button's tag and first shows a warning that the
        // locker opens at once. On confirm, the id is sent with execute. A failure shows the
        // server message as a toast; a success shows returnBean.result in a one-button dialog.
        viewHolder.relativeLayoutBackParce.setOnClickListener(v -> {
            String parcel_id = (String) v.getTag(R.id.tag_first);
            //取消接口
            BaseRunnable cancle = new BaseRunnable() {
                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            BaseRunnable confirm = new BaseRunnable() {
                @Override
                public void confirm() {
                    super.confirm();

                    HttpParam params = HttpParam.obtain();
                    params.put("parcel_id", parcel_id);
                    ModelManager
                            .getModel(Token.PARCEL_INNER_MODEL)
                            .setParam(params)
                            .execute(new AbstractCallBack() {
                                @Override
                                public void onFailure(String msg) {
                                    super.onFailure(msg);
                                    ToastUtil.showShort(context, msg);
                                }

                                @Override
                                public void onSuccess(Object msg) {
                                    RecallPackageReturnBean returnBean = (RecallPackageReturnBean) msg;
                                    BaseRunnable confirm = new BaseRunnable() {
                                        @Override
                                        public void confirm() {
                                            super.confirm();
                                            // The reload happens only when the user confirms the
                                            // result dialog, not as soon as the request succeeds.
                                            queryRefreshListener.queryRefreshListener(1040);
                                        }
                                    };

                                    DialogUtils.createHintDialogConfirm(context, confirm, DIALOG_HINT, returnBean.result);
                                }
                            });
                }
            };

            // The confirm runnable is passed before the cancel runnable; cancel only runs the
            // BaseRunnable default.
            DialogUtils.createHintDialog00(context, confirm, cancle, DIALOG_HINT, BACK_PARCEL_WARN);
        });


        /**
         * 修改号码
         *
         */
        viewHolder.relativeLayoutModificationPhone.setTag(R.id.tag_first, item.id);
        viewHolder.relativeLayoutModificationPhone.setTag(R.id.tag_second, item.orderPhone);
        // Changing the phone opens an input dialog that hands the entered text to confirmValue.
        // That method sends parcel_id and order_phone with executeOne.
        viewHolder.ivModificationPhone.setOnClickListener(v -> {
            String parcel_id = (String) v.getTag(R.id.tag_first);
            BaseRunnable cancle = new BaseRunnable() {
                @Override
                public void cancel() {

                    super.cancel();
                }
            };
            BaseRunnable confirm = new BaseRunnable() {
                @Override
                public void confirmValue(String objects) {
                    super.confirmValue(objects);
                    HttpParam params = HttpParam.obtain();
                    // Here the parcel id comes from mList at the position this row was bound with,
                    // looked up when the user confirms, not from a view tag.
                    params.put("parcel_id", mList.get(position).id);
                    params.put("order_phone", objects);
                    ModelManager.getModel(Token.PARCEL_INNER_MODEL).setParam(params).executeOne(new AbstractCallBack() {
                        @Override
                        public void onFailure(String msg) {
                            super.onFailure(msg);
                            ToastUtil.showShort(context, msg);
                        }

                        @Override
                        public void onSuccess(Object msg) {
                            ModifyPhoneReturnBean returnBean = (ModifyPhoneReturnBean) msg;
                            // Only a response whose success flag is true reloads the list and
                            // shows the success toast; a false flag gives no feedback at all.
                            if (returnBean.success) {
                                queryRefreshListener.queryRefreshListener(1038);
                                ToastUtil.showShort(context, MODIFICATION_PHONE_NUMBER_SUCCEED);
                            }
                        }
                    });
                }
            };

            DialogUtils.createModifyPhoneDialog(context, confirm, cancle );
        });

        viewHolder.relativeLayoutReSendMsg.setTag(R.id.tag_first, item.id);
        // Resending the message asks for confirmation, then sends the parcel id read from the
        // button's tag with executeTwo. It toasts the server message on failure and a fixed text
        // on success, and does not reload the list.
        viewHolder.relativeLayoutReSendMsg.setOnClickListener(v -> {
            String parcel_id = (String) v.getTag(R.id.tag_first);
            BaseRunnable confirm = new BaseRunnable() {
                @Override
                public void confirm() {
                    super.confirm();

                    HttpParam params = HttpParam.obtain();
                    params.put("parcel_id", parcel_id);
                    // The parameters are set through one getModel call and the request is run
                    // through a second. executeTwo therefore depends on the model kept under
                    // Token.PARCEL_INNER_MODEL still holding those parameters between the two
                    // calls.
                    ModelManager
                            .getModel(Token.PARCEL_INNER_MODEL)
                            .setParam(params);
                    ModelManager.getModel(Token.PARCEL_INNER_MODEL).executeTwo(new AbstractCallBack() {
                        @Override
                        public void onFailure(String msg) {
                            super.onFailure(msg);
                            ToastUtil.showShort(context, msg);
                        }

                        @Override
                        public void onSuccess(Object msg) {
                            ToastUtil.showShort(context, SEND_MESSAGE_SUCCEED);
                        }
                    });
                }
            };
            BaseRunnable cancle = new BaseRunnable() {
                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            DialogUtils.createHintDialog00(context, confirm, cancle, DIALOG_HINT, SEND_MESSAGE);
        });

        return view;
    }

    /**
     * Shared title for the permission, recall, result and resend dialogs.
     */
    private static final String DIALOG_HINT = "小蜜提醒";
    private static final String DIALOG_CALL_PERMISSION = "为了方便您快速拨打电话，蜜罐管家将获取您的拨打电话权限";
    private static final String DIALOG_GO_SETTING = "去设置";

    /**
     * Shown before a recall because confirming opens the locker door immediately.
     */
    private static final String BACK_PARCEL_WARN = "警告:您正在撤回包裹，如果点击确定机柜立刻打开，请确保您在机柜旁边操作!!!";

    private static final String SEND_MESSAGE = "是否重新发送短信？";

    private static final String DELIVER_COST = "费用: ";
    private static final String LOCKER_ADDRESS = "柜机名称:  ";
    private static final String LOCKER_STATION_NUM = "站点编号:  ";
    private static final String EXPRESS_COMPANY = "快递公司:  ";
    private static final String EXPRESS_NUMBER = "";
    private static final String INPUT_TIME = "入柜时间:  ";
    private static final String GET_TIME = "取走时间:  ";
    private static final String LOCKER_STYLE = "格口编码:  ";
    private static final String OVER_TIME = "超时时间:  ";
    private static final String MODIFICATION_PHONE_NUMBER_SUCCEED = "修改收件人手机号成功！";
    private static final String SEND_MESSAGE_SUCCEED = "重发短信成功！";

    private static final String PHONE_NUMBER_COLOR = "#1f70dc";

    /**
     * Size suffixes appended to the door alias; each starts with a space so it is set apart from
     * the alias text.
     */
    private static final String DOOR_TYPE_MID = " (中)";
    private static final String DOOR_TYPE_LARGE = " (大)";
    private static final String DOOR_TYPE_LITTLE = " (小)";

    /**
     * Maps door type 1 to large, 2 to medium and 3 to small. Any other value, including 0 or a
     * negative number, returns an empty suffix, so only the alias is shown.
     */
    private String getDoorsDoorType(int doorType) {
        String str = "";
        if (doorType == 1) {
            str = DOOR_TYPE_LARGE;
        } else if (doorType == 2) {
            str = DOOR_TYPE_MID;
        } else if (doorType == 3) {
            str = DOOR_TYPE_LITTLE;
        }

        return str;
    }


    /**
     * Holds the looked-up child views of one inflated row so that recycled rows can be rebound
     * without searching the layout again.
     */
    private static class ViewHolder {
        private TextView textViewLocation;
        private TextView textViewLockerState;
        private TextView textViewExpressCompany;
        private TextView textViewPhoneNumber;
        private TextView textViewExpressNumber;
        private TextView textViewInTime;
        private TextView textViewGetTime;
        private TextView textViewDeliverCost;
        private TextView textViewDockerStyle;
        private TextView textViewSerialNumber;
        private TextView textViewOverTime;
        private RelativeLayout relativeLayoutBackParce;
        private RelativeLayout relativeLayoutModificationPhone;
        private RelativeLayout relativeLayoutReSendMsg;
        private RelativeLayout  linearLayoutFunction;
        private ImageView ivModificationPhone;
        private TextView tvStationNO;
    }
}
