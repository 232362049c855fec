/*
 * Shows the locker sizes of one device with their rented and shared counts and prices, checks the
 * courier's balance and pay method, and opens the waybill scanner for the chosen size. Each resume
 * asks the presenter for locker types and user details and queries the pay setting; the presenter
 * answers through showLockerType and myUserDetails, and showLockerType then asks for parcels held
 * too long, answered in showRetentionParcelNumber. Tapping a size goes through the balance check
 * in balanceLess or straight to useCamare, which needs storage permission, copies the recognition
 * model to external storage and starts the scanner. dataList, doorType, deviceId, payType and the
 * single dialog field carry state between these steps.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pelrofen.expressscanner.PreviewActivityAuto;
import com.pelrofen.vpusixcard.sdk.SDCardUtils;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.baseclass.basepresenter.IBasePresenter;
import com.prisalin.honeypot.courier.function.alipay.bean.GetPaySettingReturn;
import com.prisalin.honeypot.courier.function.alipay.view.AlipayOpenActivity;
import com.prisalin.honeypot.courier.function.alipay.view.SetPayTypeActivity;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverLockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturnNewOcr;
import com.prisalin.honeypot.courier.function.deliver.bean.GetPhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerBean;
import com.prisalin.honeypot.courier.function.deliver.bean.PhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.deliver.presenter.DeliverPresenterNewOcr;
import com.prisalin.honeypot.courier.function.homepage.bean.GetEMSAllListBean;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.parcequery.view.uiactivity.ParcelQueryActivity;
import com.prisalin.honeypot.courier.function.wallet.view.RechargeActivity;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.FloatUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.Token;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;
import com.prisalin.honeypot.courier.widget.yddevicescan.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(DeliverPresenterNewOcr.class)
public class DeliverNewActivity extends BaseActivity<DeliverPresenterNewOcr> implements IDeliverViewNewOcr, View.OnClickListener {
    private static final String DIR_STORAGE = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Hidden folder under the external storage root; useCamare copies the model asset here and
     * modelPath points into it, so both must use this same directory.
     */
    private static final String DIR_ICR = DIR_STORAGE + "/.tmp/";

    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tv_phoneNum;
    TextView tv_inbox;
    ImageView tv_recharge;
    TextView tv_money;
    RelativeLayout rl_big;
    RelativeLayout rl_mid;
    RelativeLayout rl_small;
    TextView tv_big_price;
    TextView tv_mid_price;
    TextView tv_small_price;
    TextView tv_big_rent;
    TextView tv_mid_rent;
    TextView tv_small_rent;
    TextView tv_big_gongyong;
    TextView tv_mid_gongyong;
    TextView tv_small_gongyong;
    TextView tv_changePayType;
    TextView tv_alipay;
    LinearLayout ll_common;
    private String deviceNo = null;
    /**
     * Stays -1 until showLockerType stores the device's id; the retention dialog only navigates
     * once it has changed.
     */
    private int deviceId = -1;
    /**
     * Null until showLockerType fills it; it is passed on to the scanner.
     */
    public String disPlayNo = null;
    /**
     * Holds "1", "2" or "3" for big, mid or small, set by the click handlers or balanceLess;
     * useCamare reads it when building the scanner intent, so it must be set before that call.
     */
    private String doorType = ""; //门仓类型 大仓 中仓 小仓
    private String deviceIdString = "0";
    /**
     * Index 0 is the big box, 1 mid and 2 small; it starts empty, so box taps do nothing until
     * setBoxData stores at least three entries.
     */
    private List<LockerBean> dataList = new ArrayList<LockerBean>();
    /**
     * Index into dataList of the box last tapped, used to read its price for the balance check.
     */
    private int choosePosition = 0;
    private UserDetails userInfo;//余额提示使用
    /**
     * At most one dialog is tracked; dialogDismiss runs before a new one is assigned so a showing
     * one is closed first.
     */
    private Dialog dialog = null;//提示框对象
    /**
     * 0 means balance payment and stays so until getPayType succeeds; any other value skips the
     * low-balance dialog in balanceLess.
     */
    private int payType = 0; //默认零钱

    /**
     * 这里是ai识别的模型
     */
    String modelName = "waybill_phone_number_20211020.model";
    /**
     * Built once at construction from DIR_ICR and modelName, the same pair used for the asset
     * copy.
     */
    String modelPath = DIR_ICR + modelName;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        IBasePresenter presenter = mPresenter;
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deliver_new_ocr);
        // Must follow setContentView, since binding looks the widgets up in the layout just set.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        // The phone regex replaces each word character that has at least three before it and four
        // after it, so 12345678901 becomes 123****8901; the balance below is formatted by
        // FloatUtil.
        deviceNo = getIntent().getStringExtra("deviceId");
        //手机号打码显示
        tv_phoneNum.setText("" + UserInfoUtil.getUserDetail().getPhoneNumber().replaceAll("(?<=[\\w]{3})\\w(?=[\\w]{4})", "*"));
        //获取余额
        tv_money.setText(FloatUtil.decimalFormat(UserInfoUtil.getUserDetail().getAccountBalance()));
        // Cached for balanceLess, which reads its signing flag; myUserDetails refreshes it.
        userInfo = UserInfoUtil.getUserDetail();
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(view -> finish());
        tv_inbox.setOnClickListener(view -> startActivity(new Intent(this, ParcelQueryActivity.class)));
        // Big box: needs the list loaded, skips when both counts are "0", otherwise checks balance
        // against this box's price. With balance 2.0 and price "2.5", 2.0 < 2.5, so
        // balanceLess("1") runs instead of the scanner.
        rl_big.setOnClickListener(view -> {
            // Guards all three indexes used by the sibling handlers, so a shorter list makes every
            // tap a no-op.
            if (dataList != null && dataList.size() >= 3) {
                // A plain string compare, so only the exact text "0" in both fields blocks
                // delivery; null or any other text lets the tap through.
                if (TextUtils.equals("0", dataList.get(0).contractNumber) && TextUtils.equals("0", dataList.get(0).number)) {
                    //租用和公用都为0，不可投递
                } else {
                    choosePosition = 0;
                    //余额不足弹窗
                    if (UserInfoUtil.getUserDetail().getAccountBalance() < Float.parseFloat(dataList.get(choosePosition).price)) {
                        balanceLess("1");
                    } else {
                        //打开扫描界面
                        doorType = "1";
                        useCamare();
                    }
                }
            }
        });
        // Same steps as the big box, using index 1 and door type "2".
        rl_mid.setOnClickListener(view -> {
            if (dataList != null && dataList.size() >= 3) {
                if (TextUtils.equals("0", dataList.get(1).contractNumber) && TextUtils.equals("0", dataList.get(1).number)) {
                    //租用和公用都为0，不可投递
                } else {
                    choosePosition = 1;
                    //余额不足弹窗
                    if (UserInfoUtil.getUserDetail().getAccountBalance() < Float.parseFloat(dataList.get(choosePosition).price)) {
                        balanceLess("2");
                    } else {
                        //打开扫描界面
                        doorType = "2";
                        useCamare();
                    }
                }
            }
        });

        // Same steps as the big box, using index 2 and door type "3".
        rl_small.setOnClickListener(view -> {
            if (dataList != null && dataList.size() >= 3) {
                if (TextUtils.equals("0", dataList.get(2).contractNumber) && TextUtils.equals("0", dataList.get(2).number)) {
                    //租用和公用都为0，不可投递
                } else {
                    choosePosition = 2;
                    //余额不足弹窗
                    if (UserInfoUtil.getUserDetail().getAccountBalance() < Float.parseFloat(dataList.get(choosePosition).price)) {
                        balanceLess("3");
                    } else {
                        //打开扫描界面
                        doorType = "3";
                        useCamare();
                    }
                }
            }
        });

        tv_recharge.setOnClickListener(view -> startActivity(new Intent(this, RechargeActivity.class)));
        //支付方式切换
        tv_changePayType.setOnClickListener(view -> {
            // On return, onResumeLoadData reloads the pay setting, so a changed pay type takes
            // effect here.
            startActivity(new Intent(this, SetPayTypeActivity.class));
        });
    }

    /**
     * With balance payment (payType 0) it shows a blocking dialog whose cancel button opens
     * recharge and whose confirm either switches pay type, if the withholding flag is set, or
     * opens the signing screen; with a null userInfo nothing happens. With any other payType the
     * balance shortfall is ignored and the scanner opens for the given door type.
     */
    public void balanceLess(String doorType) {
        if (payType == 0) {
            //零钱支付
            if (StringUtils.isObjectNotNull(userInfo)) {
                if (userInfo.isAliWithHoldingPaySigned == true) {
                    //余额不足弹窗，取消去充值
                    dialogDismiss();
                    // Cancel leads to recharge in both branches; only the confirm target differs.
                    BaseRunnable cancelRunnable1 = new BaseRunnable() {
                        @Override
                        public void cancel() {
                            super.cancel();
                            startActivity(new Intent(DeliverNewActivity.this, RechargeActivity.class));
                        }
                    };
                    dialog = DialogUtils.createHintPayDialog(DeliverNewActivity.this, new BaseRunnable() {
                        @Override
                        public void confirm() {
                            super.confirm();
                            //切换支付方式
                            startActivity(new Intent(DeliverNewActivity.this, SetPayTypeActivity.class));
                        }
                    }, cancelRunnable1, "去充值", "切换支付方式", "账号余额不足", "您当前余额不足，请切换支付方式或充值后再进行操作", "");
                    dialog.show();
                } else {
                    //余额不足弹窗，取消去充值
                    dialogDismiss();
                    BaseRunnable cancelRunnable1 = new BaseRunnable() {
                        @Override
                        public void cancel() {
                            super.cancel();
                            startActivity(new Intent(DeliverNewActivity.this, RechargeActivity.class));
                        }
                    };
                    dialog = DialogUtils.createHintPayDialog(DeliverNewActivity.this, new BaseRunnable() {
                        @Override
                        public void confirm() {
                            super.confirm();
                            //去开通免密支付
                            startActivity(new Intent(DeliverNewActivity.this, AlipayOpenActivity.class));
                        }
                    }, cancelRunnable1, "再想想，去充值", "去开通", "邀请开通免密支付", "您当前余额不足，请充值后再进行派件", "支付宝免密可以开通啦~~\n投递无需充值，随用随扣，方便快捷");
                    dialog.show();

                }

            }
        } else {
            // Stored in the field because useCamare reads doorType from there, not from a
            // parameter.
            this.doorType = doorType;
            useCamare();
        }

    }

    @Override
    public void onResumeLoadData() {
        super.onResumeLoadData();
        // Runs on every resume, so returning from recharge, pay settings or the retention screen
        // refreshes counts, balance and pay type.
        if (mPresenter != null) {
            mPresenter.loadLockerType(getIntent().getStringExtra("deviceId"));
            mPresenter.loadUserDetailsData();
            getPayType();
        }
    }

    /**
     * Requests both storage permissions; only when every one is granted is the model copied and
     * the scanner started. A partial grant does nothing, and a permanent denial offers a dialog
     * that opens this app's settings page.
     */
    public void useCamare() {
        //申请存储权限后打开扫描界面
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Copied before starting the scanner so the file exists at modelPath
                            // when it is read.
                            SDCardUtils.copyAssetsSingleFile(DeliverNewActivity.this, DIR_ICR, modelName);
                            Intent intent = new Intent(DeliverNewActivity.this, PreviewActivityAuto.class);
                            intent.putExtra("EXTRA_KEY_APP_KEY", "YOUR_APP_KEY");
                            intent.putExtra("EXTRA_KEY_MODEL_PATH", modelPath);
                            intent.putExtra("door_type", doorType);
                            intent.putExtra("device_id", deviceId);
                            intent.putExtra("display_no ", disPlayNo);
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only a permanent denial gets the settings dialog; a plain denial returns
                        // silently and the user can tap again.
                        if (never) {
                            DialogUtils.createHintDialog01(DeliverNewActivity.this,
                                    new BaseRunnable() {
                                        @Override
                                        public void confirm() {
                                            super.confirm();

                                            // The package: uri makes the settings screen open on
                                            // this app's own details.
                                            Uri uri = Uri.parse("package:" + getPackageName());
                                            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                            startActivity(localIntent);
                                        }
                                    },
                                    new BaseRunnable(),
                                    "小蜜提醒",
                                    "为了保证您的正常使用，蜜罐管家将获取您的存储权限",
                                    "去设置");

                        }
                    }
                });
    }

    @Override
    public void showLockerType(DeliverLockerTypeBean deliverLockerTypeBean, List<LockerBean> data) {
        // deviceId and disPlayNo are set here, before the box list, so later scans and the
        // retention dialog use this device.
        deviceId = deliverLockerTypeBean.result.deviceId;
        disPlayNo = deliverLockerTypeBean.result.disPlayNo;
        setBoxData(data);

        // The retention query needs deviceId, which is why it runs only after the locker result
        // arrives.
        if (StringUtils.isObjectNotNull(mPresenter))
            mPresenter.retentionNumber(this,deviceId);
    }

    /**
     * Lists with fewer than three entries are ignored, keeping the old dataList and texts. A price
     * "2.5" is shown as "（￥2.5）".
     */
    public void setBoxData(List<LockerBean> data) {
        if (data != null && data.size() >= 3) {
            dataList = data;
            tv_big_rent.setText("租用：" + data.get(0).contractNumber);
            tv_mid_rent.setText("租用：" + data.get(1).contractNumber);
            tv_small_rent.setText("租用：" + data.get(2).contractNumber);

            tv_big_gongyong.setText("公用：" + data.get(0).number);
            tv_mid_gongyong.setText("公用：" + data.get(1).number);
            tv_small_gongyong.setText("公用：" + data.get(2).number);

            tv_big_price.setText("（￥" + data.get(0).price + "）");
            tv_mid_price.setText("（￥" + data.get(1).price + "）");
            tv_small_price.setText("（￥" + data.get(2).price + "）");
        }
    }

    @Override
    public void showLockerTypeFail(String msg) {
        // Confirming closes the screen, since no size can be picked without locker data.
        DialogUtils.createHintDialogConfirm(DeliverNewActivity.this, new BaseRunnable() {
            @Override
            public void confirm() {
                super.confirm();
                finish();
            }
        }, "小蜜提醒", msg);
    }


    @Override
    public void showDeliverSucceed(DeliverReturnNewOcr deliverReturnOcr) {
    }

    @Override
    public void showDeliverFail(String msg) {

    }

    @Override
    public void showRetentionParcelNumber(RenewalInfo info) {
        // Zero held parcels shows nothing; otherwise the dialog states the count and its confirm
        // opens the retention screen with fee and count.
        if (info.result.length > 0) {
            //滞留提示框点击跳转页面
            BaseRunnable confirmRunnable = new BaseRunnable() {
                @Override
                public void confirm() {
                    // Navigation needs a real device id; while it is still -1 the confirm does
                    // nothing.
                    if (deviceId != -1) {
                        Intent intent = new Intent(DeliverNewActivity.this, SingleMachineRetentionActivity.class);
                        intent.putExtra("deviceId", deviceId);
                        intent.putExtra("fee", info.result.fee);
                        intent.putExtra("length", info.result.length);
                        intent.putExtra("DELIVER_RETENTION_PARCEL", "DELIVER_RETENTION_PARCEL");
                        startActivity(intent);
                    }

                }
            };
            // Closes any dialog already showing so only this prompt remains tracked.
            dialogDismiss();
            dialog = DialogUtils.createHintDialogConfirm0(DeliverNewActivity.this, confirmRunnable, "小蜜提醒", "注意：有" + info.result.length + "个包裹超时必须撤回才能进行下一步的操作！");
            dialog.show();
        }
    }

    /**
     * Only a showing dialog is dismissed and cleared; one that is not showing stays in the field
     * until the next assignment replaces it.
     */
    public void dialogDismiss() {
        if (StringUtils.isNotNull(dialog)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    @Override
    public void showRetentionParcelNumberFail(String response) {
        DialogUtils.createHintDialogConfirmNotCallBack(DeliverNewActivity.this, "小蜜提醒", response);
    }

    @Override
    public void myUserDetails(UserDetails userDetails) {
        // Reads the balance from UserInfoUtil rather than the argument, and refreshes userInfo so
        // balanceLess sees the newest signing flag.
        tv_money.setText(FloatUtil.decimalFormat(UserInfoUtil.getUserDetail().getAccountBalance()));
        userInfo = UserInfoUtil.getUserDetail();
    }

    //获取支付方式
    public void getPayType() {
        // Runs asynchronously; until onSuccess, payType keeps its old value, which is 0 on first
        // load, and a failure leaves it unchanged.
        ModelManager.getModel(Token.PAY_MODEL).executeTwo(new AbstractCallBack() {
            @Override
            public void onSuccess(Object result) {
                final GetPaySettingReturn gpsr = (GetPaySettingReturn) result;
                payType = gpsr.result.userFirstChoicePayType;
                // Only 0 and 1 change visibility; any other value is still stored in payType but
                // leaves both views as they were.
                switch (payType) {
                    case 0://零钱支付
                        ll_common.setVisibility(View.VISIBLE);
                        tv_alipay.setVisibility(View.GONE);
                        break;
                    case 1://支付宝支付
                        ll_common.setVisibility(View.GONE);
                        tv_alipay.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has finished its own teardown.
        ButterKnife.unbind(DeliverNewActivity.this);
    }

    @Override
    public void showEMS(List<GetEMSAllListBean.ResultInfoItem> data) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreateLoadData() {

    }

    @Override
    public void getUserCourierCompanySetting(List<GetEMSAllListBean.ResultInfoItem> data) {

    }

    @Override
    public void getPhoneNumberSucceed(PhoneNumberBean phoneNumberBean) {

    }

    @Override
    public void getPhoneNumberFail(String response) {

    }

    @Override
    public void upLocationSucceed(String response) {

    }

    @Override
    public void upLocationFail(String response) {

    }

    @Override
    public void getEMSAllListBean(GetEMSAllListBean getEMSAllListBean) {

    }

    @Override
    public void getReceiverPhoneNumberSucceed(GetPhoneNumberBean phoneNumberBean) {

    }

    @Override
    public void getReceiverPhoneNumberFail(String response) {

    }

    @Override
    public void dismissSMSPop() {

    }

}
