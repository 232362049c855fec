/*
 * Runs the parcel drop-off screen: a locker code is scanned, a box size tapped, a waybill and
 * recipient phone scanned or typed, a courier company optionally picked, and the drop-off sent
 * through DeliverPresenter. Camera results arrive in onActivityResult, keyed by scanType, and
 * other scanned text arrives in processScanResult. A locker code goes to loadLockerType, whose
 * callback showLockerType fills dataList and the three size tiles and then asks for retained
 * parcels. Locker state is shared through the static deviceId, disPlayNo and deviceIdString, and
 * the box choice through LockerBean.isSelect, which submit turns into doorType. Unsuccessful
 * drop-off responses go to balanceLess, which relies on payType and userInfo refreshed in
 * onResume.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pelrofen.commonui.ScreenUtil;
import com.fenbelix.sdk.HuaweiOcRUtil;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.alipay.bean.GetPaySettingReturn;
import com.prisalin.honeypot.courier.function.alipay.view.AlipayOpenActivity;
import com.prisalin.honeypot.courier.function.alipay.view.SetPayTypeActivity;
import com.prisalin.honeypot.courier.function.deliver.adapter.SelectSMSAdapter;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverLockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.GetPhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerBean;
import com.prisalin.honeypot.courier.function.deliver.bean.PhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.deliver.presenter.DeliverAdapter;
import com.prisalin.honeypot.courier.function.deliver.presenter.DeliverPresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.GetEMSAllListBean;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.wallet.view.RechargeActivity;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.PhoneUtils;
import com.prisalin.honeypot.courier.utils.PopWindowUtil;
import com.prisalin.honeypot.courier.utils.RegexUtil;
import com.prisalin.honeypot.courier.utils.ScanQrUtil;
import com.prisalin.honeypot.courier.utils.ShowPopUpWindow;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.RegularUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.utils.baseutils.Util;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.network.Token;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;
import com.prisalin.honeypot.courier.widget.yddevicescan.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own View.OnClickListener only for the courier company popup: showEMS passes
 * this for the ids in resIds, and onClick closes the popup for both of them.
 */
@CreatePresenter(DeliverPresenter.class)
public class DeliverActivity extends BaseActivity<DeliverPresenter> implements IDeliverView, View.OnClickListener {
    private static final String THIS_FILE = "DeliverActivity";

    ImageView ivBack;
    RelativeLayout rlBack;//返回
    EditText etInputStepQr;
    RelativeLayout rlInputStepQr; //扫描二维码
    ListView lvDeliveryLocker;
    EditText edExpressNumber;//单号

    RelativeLayout rlExpressNumber;//扫码
    EditText etPhoneNumber;//电话码
    RelativeLayout rlDeliverConfirm;//确认按钮
    RelativeLayout rlSplash;

    RelativeLayout rlQrPhoneNumber;
    ImageView ivSpeechPhoneNumber;
    ImageView ivQrPhoneNumber;

    RelativeLayout rlPhone;
    TextView bgVague;
    TextView btDeliverConfirm;//派件按钮

    Switch matchingSwitch;//匹配开关
    TextView emsNameTex;
    ImageView emsImg;
    RelativeLayout selectEEMSRel;

    /**
     * Set by the locker lookup and cleared to null whenever a new locker code is scanned. A
     * non-null value is the condition for asking the presenter for the recipient phone of a
     * scanned waybill.
     */
    public String disPlayNo = null;//智能仓库显示的编码
    /**
     * -1 means no locker has been looked up. It is reset when the activity is created and when a
     * new locker code is scanned, so submit only reuses a lookup from this screen.
     */
    public static int deviceId = -1;//终端号
    private String expressNumber;//运单号码
    private String orderPhone;//收件人电话号码
    private String sortingModel;//分拣模式
    private double latitude;
    private double longitude;
    private DeliverAdapter adapter = null;
    /**
     * Starts empty and is replaced only by showLockerType and by a successful delivery. The tile
     * handlers and setBoxData treat indices 0, 1 and 2 as the big, mid and small box, and do
     * nothing while fewer than three entries exist.
     */
    private List<LockerBean> dataList = new ArrayList<>();
    /**
     * Holds the raw scanned locker code until submit overwrites it with deviceId once a lookup has
     * succeeded. An empty value or "0" means no locker, which blocks submit.
     */
    private String deviceIdString = "0";// 终端id
    /**
     * Size code sent with the drop-off: "1" big, "2" mid, "3" small, derived on submit from the
     * selected LockerBean's type. An empty value means no size, which blocks submit.
     */
    private String doorType = "";//格口类型标志
    private long firstTime = 0;//点击派件按钮防重判断时间值
    /**
     * onActivityResult reads this to decide how to treat a camera result; it is set just before
     * the matching scanner is launched.
     */
    private int scanType = 0; //扫码模式，0其他，1箱机编码，2运单号码
    private boolean isMatchingSwitch = true;//是否匹对开关，默认是开启状态
    private ShowPopUpWindow selectSMSPop;//快递公司选择框
    /**
     * 0 means no courier company has been chosen. While matching is on, submit refuses to proceed
     * as long as it is 0.
     */
    private int selectEMSID = 0;
    private int selectCourierCompanyCode = 0;
    private String selectEMSName;
    /**
     * Ids inside the company popup whose clicks go to this activity's onClick, which closes the
     * popup.
     */
    private int[] resIds = {
            R.id.deliverPopRel,
            R.id.cancelTex
    };
    private UserDetails userInfo;
    /**
     * Set when any activity result carries result code 3. It makes the next company tap refetch
     * the settings instead of showing the cached list.
     */
    private boolean isUpdateCompanySetting = false;
    /**
     * The payment hint dialog last opened by balanceLess, kept so dialogDismiss can close it
     * before a new one replaces it.
     */
    private Dialog dialog = null;

    /**
     * Cached company settings from the presenter. On each fetch an item with id -1 is appended at
     * the end as the entry that opens the full company list.
     */
    private List<GetEMSAllListBean.ResultInfoItem> getUserCourierCompanySettingList = new ArrayList<>();//当前用户快递公司设置列表
    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        if (mPresenter != null) {
            setBoxData(mPresenter.loadLockerDefaultData());
        }
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        // The static deviceId outlives earlier instances, so it is cleared before anything else.
        // The layout must be set before ButterKnife.bind, whose lookups need the inflated views.
        // The EventBus registration is undone in onDestroy.
        deviceId = -1;
        setContentView(R.layout.activity_deliver);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
    }

    @Override
    public void onCreateSetListener() {
        // Turning matching off hides the popup and blanks the company display but keeps
        // selectEMSID, selectCourierCompanyCode and selectEMSName. So turning it back on restores
        // the earlier choice and its logo.
        matchingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    isMatchingSwitch = true;
                    emsNameTex.setHint("扫码单号自动匹配");
                    if (!TextUtils.isEmpty(selectEMSName)){
                        emsNameTex.setText(selectEMSName);
                    }
                    Util.setSMSLogo(emsImg,selectCourierCompanyCode);
                }else{
                    isMatchingSwitch = false;
                    dismissSMSPop();
                    emsNameTex.setHint("多选快递公司");
                    emsNameTex.setText("");
                    emsImg.setImageResource(R.mipmap.ic_logo);
                }
            }
        });
        // Company picking works only while matching is on. The cached list is reused unless it is
        // empty or was marked stale. Otherwise the presenter refetches and answers through
        // getUserCourierCompanySetting, which opens the popup itself.
        selectEEMSRel.setOnClickListener(view -> {
            if (isMatchingSwitch != false){
                if (getUserCourierCompanySettingList.size() > 0 && isUpdateCompanySetting == false ){
                    showEMS(getUserCourierCompanySettingList);
                }else{
                    mPresenter.getUserCourierCompanySetting(DeliverActivity.this);
                }
            }
        });
        btDeliverConfirm.setOnClickListener(view -> {
            //重复点击判断
            if (System.currentTimeMillis() - firstTime > 2000) {
                firstTime = System.currentTimeMillis();
                // A completed lookup wins over the raw scanned text. Without one, deviceIdString
                // still holds the locker code scanned last, or "0".
                if (deviceId != -1) {
                    deviceIdString = String.valueOf(deviceId);
                }
                if (StringUtils.isStringEmpty(deviceIdString) || "0".equals(deviceIdString)) {
                    ToastUtil.showShort(this, "请扫描站点二维码！");
                    return;
                }

                // 提交选定的格口id 执行派件
                for (LockerBean lockerBean : dataList) {
                    // Maps the selected entry's type label (large, medium or small box) to the
                    // codes 1, 2 and 3. After boxClick at most one entry is selected.
                    if (lockerBean.isSelect) {
                        if ("大号箱".equals(lockerBean.type)){
                            doorType = "1";
                        }else if ("中号箱".equals(lockerBean.type)){
                            doorType = "2";
                        }else if ("小号箱".equals(lockerBean.type)){
                            doorType = "3";
                        }
                    }
                }

                if (StringUtils.isStringEmpty(doorType)) {
                    ToastUtil.showShort(this, "请选择格口类型！");
                    return;
                }

                // Typed numbers need at least 6 characters here, while scanned ones are accepted
                // only from 9 characters on. For example, a typed 7-character number passes this
                // check.
                expressNumber = edExpressNumber.getText().toString();
                if (StringUtils.isStringEmpty(expressNumber)) {
                    ToastUtil.showShort(this, "请扫描或者手动输入运单号！");
                    return;
                } else if (expressNumber.length() < 6) {
                    ToastUtil.showShort(this, "请扫描或者手动输入正确运单号！！");
                    return;
                }

                orderPhone = etPhoneNumber.getText().toString();
                if (StringUtils.isStringEmpty(orderPhone)) {
                    ToastUtil.showShort(this, "请扫描或者手动输入手机号！");
                    return;
                } else {
                    // The number checked is the result of RegexUtil.spiltKuoHao, and that
                    // processed string, not the raw field text, is what gets submitted.
                    orderPhone = RegexUtil.spiltKuoHao(orderPhone);
                    if (!RegularUtils.isPhoneNumber(getApplicationContext(),orderPhone)) {
                        ToastUtil.showShort(this, "请输入正确手机号码！");
                        return;
                    }
                }
                // A company is mandatory only with matching on. With matching off, selectEMSID is
                // still sent and may be 0.
                if (isMatchingSwitch){
                    if (selectEMSID == 0){
                        ToastUtil.showShort(this,"请选择快递公司！");
                        return;
                    }
                }
                // The sorting mode is always "1" on this screen. The wait dialog shown here is
                // closed again by showDeliverSucceed or showDeliverFail.
                sortingModel = "1";
                waiteDialog.show();
                mPresenter.DeliveryPackageByCourierCompanyAsync(isMatchingSwitch,
                        String.valueOf(selectEMSID),
                        deviceIdString,
                        doorType,orderPhone,
                        expressNumber,
                        sortingModel);
            }
        });

        // 大号格口
        ll_box_big.setOnClickListener(v -> {
            // Taps do nothing until a lookup supplies at least three entries, and a box whose rent
            // and public counts are both the string "0" is skipped. boxClick parses the counts and
            // also refuses any pair that is not positive, so values like "00" and "-1" still
            // highlight the tile but leave nothing selected.
            if (dataList == null || dataList.size() < 3) {
                return;
            }
            if (TextUtils.equals("0", dataList.get(0).contractNumber) &&
                    TextUtils.equals("0", dataList.get(0).number)) {
                return;
            }
            setBackgroundDefault();
            view_bg_big.setAlpha(1);
            boxClick(0);
        });

        // 中号格口
        ll_box_mid.setOnClickListener(v -> {
            if (dataList == null || dataList.size() < 3) {
                return;
            }
            if (TextUtils.equals("0", dataList.get(1).contractNumber) &&
                    TextUtils.equals("0", dataList.get(1).number)) {
                return;
            }
            setBackgroundDefault();
            view_bg_mid.setAlpha(1);
            boxClick(1);
        });

        // 小号格口
        ll_box_small.setOnClickListener(v -> {
            // Index 2 of dataList is the small box, matching the order setBoxData uses.
            if (dataList == null || dataList.size() < 3) {
                return;
            }
            if (TextUtils.equals("0", dataList.get(2).contractNumber) &&
                    TextUtils.equals("0", dataList.get(2).number)) {
                return;
            }
            setBackgroundDefault();
            view_bg_small.setAlpha(1);
            boxClick(2);
        });
    }

    @Override
    protected void processScanResult(String openSms) {
        super.processScanResult(openSms);
        if (StringUtils.isStringNotNull(openSms)) {
            if (RegexUtil.isExpressNumber(openSms)){//是否是单号
                if (openSms.length() >= 9) {
                    expressNumber = openSms;
                    edExpressNumber.setText(openSms);
                    if (disPlayNo != null && deviceId != -1) {
                        mPresenter.GetPhoneNoByPattern(String.valueOf(deviceId), openSms,disPlayNo);
                    }
                } else {
                    ToastUtil.showShort(this, "快递单号位数不对！");
                    return;
                }
            }else{
                // Clearing deviceId and disPlayNo first means a waybill scanned while this lookup
                // is pending will not query phones against the previous locker.
                deviceIdString = openSms;
                deviceId = -1;
                disPlayNo = null;
                mPresenter.loadLockerType(openSms);
            }
        }
    }

    @Override
    public void showLockerType(DeliverLockerTypeBean deliverLockerTypeBean, List<LockerBean> listData) {
        // Success path of loadLockerType. It stores the locker's ids, replaces dataList, resets
        // doorType so no old size survives, and redraws the tiles. It then requests the
        // retained-parcel count, which is answered by showRetentionParcelNumber or
        // showRetentionParcelNumberFail.
        deviceId = deliverLockerTypeBean.result.deviceId;
        disPlayNo = deliverLockerTypeBean.result.disPlayNo;
        etInputStepQr.setText(String.valueOf(deliverLockerTypeBean.result.disPlayNo));
        dataList = listData;
        doorType = "";
        setBoxData(listData);
        if(StringUtils.isObjectNotNull(mPresenter)){
            mPresenter.retentionNumber(this,deviceId);
        }
    }

    @Override
    public void showLockerTypeFail(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showDeliverSucceed(DeliverReturn data, List<LockerBean> lockerBean) {
        // There are three outcomes. A successful drop-off clears the waybill and phone, replaces
        // the locker counts and names the door that opened. A success flag with isSucceed false
        // shows the server's reason. A response without success goes to balanceLess. A null
        // response only closes the wait dialog.
        if (waiteDialog.isShowing()) {
            waiteDialog.dismiss();
        }

        if (data != null) {
            if (data.success) {
                if (data.result.isSucceed) {
                    edExpressNumber.setText("");
                    etPhoneNumber.setText("");
                    doorType = "";

                    dataList = lockerBean;

                    setBoxData(lockerBean);
                    DialogUtils.createHintDialogConfirm(this, new BaseRunnable() {
                        @Override
                        public void confirm() {
                            super.confirm();
                            ToastUtil.showShort(DeliverActivity.this, "请把快递放进指定格口中 然后关闭好格口！");
                        }
                    }, "小蜜提醒", "请注意为你打开" + data.result.displayAlias + "格口");
                } else {
                    ToastUtil.showLong(this, data.result.reason);
                }
            } else {
                balanceLess(data);
            }
        }
    }

    /**
     * 派件费用判断
     */
    public void balanceLess(DeliverReturn data) {
        // Only error code 4002 with payType 0 opens a dialog, and only when userInfo is loaded.
        // Signed users get a choice of recharging or switching payment type; others get a choice
        // of recharging or opening AlipayOpenActivity. Code 4002 with another payType, and every
        // other code, shows the error message. With userInfo null nothing is shown.
        if (data.error.code==4002){
            if (payType==0){
                if(StringUtils.isObjectNotNull(userInfo)){
                    if(userInfo.isAliWithHoldingPaySigned){
                        dialogDismiss();
                        // In both dialogs the cancel action opens RechargeActivity while confirm
                        // leads elsewhere. The earlier dialog is dismissed first, so the field
                        // tracks only the one now shown.
                        BaseRunnable s=new BaseRunnable(){
                            @Override
                            public void cancel() {
                                super.cancel();
                                //去充值
                                Intent intent1 = new Intent(DeliverActivity.this, RechargeActivity.class);
                                startActivity(intent1);
                            }
                        };
                        dialog = DialogUtils.createHintPayDialog(
                                DeliverActivity.this, new BaseRunnable() {

                                    @Override
                                    public void confirm() {
                                        super.confirm();
                                        //切换支付方式
                                        Intent intent = new Intent(DeliverActivity.this, SetPayTypeActivity.class);
                                        startActivity(intent);

                                    }
                                }, s,
                                "去充值",
                                "切换支付方式",
                                "账号余额不足",
                                "您当前余额不足，请切换支付方式或充值后再进行操作",
                                ""
                        );
                        dialog.show();
                    }else{
                        dialogDismiss();
                        BaseRunnable s=new BaseRunnable(){
                            @Override
                            public void cancel() {
                                super.cancel();
                                //去充值
                                Intent intent1 = new Intent(DeliverActivity.this, RechargeActivity.class);
                                startActivity(intent1);
                            }
                        };
                        dialog = DialogUtils.createHintPayDialog(
                                DeliverActivity.this, new BaseRunnable() {

                                    @Override
                                    public void confirm() {
                                        super.confirm();
                                        //去开通
                                        Intent intent = new Intent(DeliverActivity.this, AlipayOpenActivity.class);
                                        startActivity(intent);

                                    }
                                }, s,
                                "再想想，去充值",
                                "去开通",
                                "邀请开通免密支付",
                                "您当前余额不足，请充值后再进行派件",
                                "支付宝免密可以开通啦~~\n投递无需充值，随用随扣，方便快捷"
                        );
                        dialog.show();
                    }

                }
            }else {
                ToastUtil.showLong(this, data.error.message);
            }

        }else {

            ToastUtil.showLong(this, data.error.message);
        }
    }

    public void dialogDismiss() {
        // The field is cleared only when the dialog was still showing. A dialog the user already
        // closed stays referenced until the next call replaces it.
        if (StringUtils.isNotNull(dialog)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    @Override
    public void showDeliverFail(String msg) {
        if (waiteDialog.isShowing()) {
            waiteDialog.dismiss();
        }
        ToastUtil.showLong(this, msg);
    }

    @Override
    public void getReceiverPhoneNumberSucceed(GetPhoneNumberBean getPhoneNumberBean) {
        // The response is shown only when PhoneUtils.checkPhoneNumber returns a non-empty value
        // for it, and the raw result, not the checked value, goes into the field.
        if (!StringUtils.isStringEmpty((PhoneUtils.checkPhoneNumber(getPhoneNumberBean.result)))) {
            etPhoneNumber.setText(getPhoneNumberBean.result);
        } else {
            etPhoneNumber.setText("");
        }

    }

    @Override
    public void getReceiverPhoneNumberFail(String msg) {
        etPhoneNumber.setText("");
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void getPhoneNumberSucceed(PhoneNumberBean phoneNumberBean) {
        // Hidden numbers with candidates open a picker over the phone field, with bgVague shown
        // until a pick or a dismissal. Otherwise the first candidate is used with any "FAIL" text
        // removed, or the field is cleared. With matching on, the response's courier company then
        // replaces the current choice, even one the user picked.
        if (StringUtils.isObjectNotNull(phoneNumberBean)
                && phoneNumberBean.result.isHide
                && phoneNumberBean.result.phoneNumbers != null
                && phoneNumberBean.result.phoneNumbers.size() > 0) {
            bgVague.setVisibility(View.VISIBLE);
            PopWindowUtil.init(this, etPhoneNumber, phoneNumberBean.result.phoneNumbers,
                    new PopWindowUtil.FuzzyMatchingPhoneNumberListener() {
                @Override
                public void fuzzyMatchingPhoneNumberValue(String phoneNumberValue) {
                    bgVague.setVisibility(View.GONE);
                    if (!StringUtils.isStringEmpty((PhoneUtils.checkPhoneNumber(phoneNumberValue)))) {
                        etPhoneNumber.setText(phoneNumberValue);
                    } else {
                        etPhoneNumber.setText("");
                    }

                }

                @Override
                public void dismiss() {
                    if (StringUtils.isObjectNotNull(bgVague)) {
                        bgVague.setVisibility(View.GONE);
                    }
                }
            });
        } else if (phoneNumberBean != null && phoneNumberBean.result != null && phoneNumberBean.result.phoneNumbers != null && phoneNumberBean.result.phoneNumbers.size() > 0 && !TextUtils.isEmpty(phoneNumberBean.result.phoneNumbers.get(0))) {
            etPhoneNumber.setText(phoneNumberBean.result.phoneNumbers.get(0).replace("FAIL", ""));
        } else {
            etPhoneNumber.setText("");
        }
        //根据手机反馈获取的快递公司
        if (isMatchingSwitch){
            if (phoneNumberBean != null && phoneNumberBean.result != null){
                selectEMSID = phoneNumberBean.result.courierCompanyId;
                selectCourierCompanyCode = phoneNumberBean.result.courierCompanyCode;
                selectEMSName = phoneNumberBean.result.courierCompanyName;
                emsNameTex.setText(!TextUtils.isEmpty(selectEMSName) ? selectEMSName: "");
                Util.setSMSLogo(emsImg,selectCourierCompanyCode);
            }
        }
    }

    @Override
    public void getPhoneNumberFail(String msg) {
        etPhoneNumber.setText("");
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showRetentionParcelNumber(RenewalInfo renewalInfo) {
        //保留件数量
        DialogUtils.createHintDialogConfirm(this, new BaseRunnable() {
                    @Override
                    public void confirm() {
                        // The retention screen needs a looked-up locker, so confirming after a new
                        // scan has cleared deviceId does nothing. Otherwise the locker id and the
                        // fee and parcel count from renewalInfo are passed on.
                        if (deviceId!=-1){
                            Intent intent = new Intent(DeliverActivity.this, SingleMachineRetentionActivity.class);
                            intent.putExtra("deviceId",deviceId);
                            intent.putExtra("fee",renewalInfo.result.fee);
                            intent.putExtra("length",renewalInfo.result.length);
                            intent.putExtra("DELIVER_RETENTION_PARCEL","DELIVER_RETENTION_PARCEL");
                            startActivity(intent);
                        }
                    }
                }, "小蜜提醒",
                "注意：有" + renewalInfo.result.length + "个包裹超时必须撤回才能进行下一步的操作！");
    }

    @Override
    public void showRetentionParcelNumberFail(String msg) {
        //获取保留件数量失败
        DialogUtils.createHintDialogConfirmNotCallBack(this, "小蜜提醒", msg);
    }

    @Override
    public void getUserCourierCompanySetting(List<GetEMSAllListBean.ResultInfoItem> listData) {
        // Marks the cache fresh, adopts the presenter's list as the cache and appends the id -1
        // entry. showEMS treats that entry as the way into the full company list rather than as a
        // company.
        isUpdateCompanySetting = false;
        getUserCourierCompanySettingList.clear();
        this.getUserCourierCompanySettingList = listData;
        GetEMSAllListBean.ResultInfoItem item = new GetEMSAllListBean.ResultInfoItem(-1);
        getUserCourierCompanySettingList.add(item);
        showEMS(getUserCourierCompanySettingList);
    }

    @Override
    public void onResumeLoadData() {
    }

    @Override
    public void onCreateLoadData() {
    }

    @Override
    public void upLocationSucceed(String sms) {
    }

    @Override
    public void upLocationFail(String msg) {
    }

    @Override
    public void onClick(View v) {
        // Receives clicks for the ids in resIds, which showEMS registers on the popup; both ids
        // close it.
        switch (v.getId()){
            case R.id.cancelTex:
            case R.id.deliverPopRel:
                dismissSMSPop();
                break;
        }
    }

    @Override
    public void showEMS(List<GetEMSAllListBean.ResultInfoItem> listData) {
        // Replaces any open popup with a new one shown at the bottom over rlSplash. Choosing the
        // id -1 entry asks the presenter for all companies, answered by getEMSAllListBean; any
        // other entry becomes the current company. Lists of more than 5 entries are capped at half
        // the screen height.
        dismissSMSPop();
        selectSMSPop = new ShowPopUpWindow();
        View popView = selectSMSPop.showPopupWindowGravityBOTTOM(this, R.layout.activity_deliver_pop, rlSplash, resIds, this);
        ListView selectSMSLv = (ListView) popView.findViewById(R.id.selectSMSLv);
        selectSMSLv.setAdapter(new SelectSMSAdapter(listData, this));
        selectSMSLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listData.get(i).getId() == -1){
                    //进入设置页面
                    mPresenter.getAllList();
                }else{
                    selectEMSID = listData.get(i).getId();
                    selectCourierCompanyCode = listData.get(i).getCourierCompanyCode();
                    selectEMSName = listData.get(i).getFullName();
                    emsNameTex.setText(selectEMSName);
                    Util.setSMSLogo(emsImg,selectCourierCompanyCode);
                }
                dismissSMSPop();
            }
        });
        if (listData.size() > 5){
            selectSMSLv.getLayoutParams().height = ScreenUtil.getScreenHeight(this)/2;
        }
    }

    @Override
    public void dismissSMSPop() {
        if (selectSMSPop != null){
            selectSMSPop.dismissPopWindow();
        }
    }

    /**
     * 获取快递公司
     */
    @Override
    public void getEMSAllListBean(GetEMSAllListBean bean) {
        // Pre-ticks each company whose id is already in the settings cache, skipping the -1 entry.
        // It then opens AddSMSActivity with request code 3 and the list in extra "par1".
        if (getUserCourierCompanySettingList.size()>0) {
            //遍历item
            for (int i=0;i<bean.getResult().size();i++){
                //遍历设置列表
                for (int j=0;j<getUserCourierCompanySettingList.size();j++){
                    if (getUserCourierCompanySettingList.get(j).getId() != -1
                            && bean.getResult().get(i).getId() == getUserCourierCompanySettingList.get(j).getId()){
                        bean.getResult().get(i).setSelect(true);
                    }
                }
            }
        }
        Intent intent = new Intent(this,AddSMSActivity.class);
        intent.putExtra("par1",bean);
        startActivityForResult(intent,3);
    }

    public void onViewClicked(View view) {
        // Entry point for the ButterKnife click bindings, dispatching on the view id. Each scan
        // action first asks for the camera permission. A permanent denial offers a dialog that
        // opens the app's system settings page; a temporary denial does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                PopWindowUtil.dismiss();
                finish();
                break;
            case R.id.rl_input_step_qr:
                XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all){
                            // This makes onActivityResult treat the camera result as a locker
                            // code.
                            scanType = 1;
                            ScanQrUtil.scanQrStep(DeliverActivity.this);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never){
                            DialogUtils.createHintDialog01(DeliverActivity.this, new BaseRunnable(){
                                @Override
                                public void confirm() {
                                    super.confirm();
                                    Uri uri = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                    startActivity(intent);
                                }
                            }, new BaseRunnable(),
                                    "小蜜提醒",
                                    "为了方便您快速扫描、拍摄运单号等功能，蜜罐管家将获取您的相机权限",
                                    "去设置");
                        }
                    }
                });
                break;
            case R.id.rl_express_number://扫描运单号
                XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all){
                            // The phone field is cleared before a new waybill scan. The scanner
                            // starts only once the locker code field is filled, since the phone
                            // lookup needs the locker.
                            scanType = 2;
                            etPhoneNumber.setText("");
                            if (StringUtils.isStringEmpty(etInputStepQr.getText().toString())) {
                                ToastUtil.showShort(DeliverActivity.this, "请先扫描柜机二维码!");
                                return;
                            }
                            ScanQrUtil.scanQrExpressNumber(DeliverActivity.this);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never){
                            DialogUtils.createHintDialog01(DeliverActivity.this, new BaseRunnable(){
                                @Override
                                public void confirm() {
                                    super.confirm();
                                    Uri uri = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                    startActivity(intent);
                                }
                            }, new BaseRunnable(),
                                    "小蜜提醒",
                                    "为了方便您快速扫描、拍摄运单号等功能，蜜罐管家将获取您的相机权限",
                                    "去设置");
                        }
                    }
                });
                break;
            case R.id.iv_qr_phone_number://华为ocr模块扫描手机号码
                XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all){
                            HuaweiOcRUtil.startHuaweiOcrScanMainActivity(DeliverActivity.this);
                            // The field update goes through runOnUiThread, so it runs on the main
                            // thread whichever thread delivers the result. orderPhone keeps the
                            // unprocessed text, while the field shows it after spiltKuoHao.
                            HuaweiOcRUtil.setPhoneNumberListenerResult(s -> {
                                orderPhone = s;
                                runOnUiThread(() -> etPhoneNumber.setText(RegexUtil.spiltKuoHao(s)));
                            });
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never){
                            DialogUtils.createHintDialog01(DeliverActivity.this, new BaseRunnable(){
                                @Override
                                public void confirm() {
                                    super.confirm();
                                    Uri uri = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                    startActivity(intent);
                                }
                            }, new BaseRunnable(),
                                    "小蜜提醒",
                                    "为了方便您快速扫描、拍摄运单号等功能，蜜罐管家将获取您的相机权限",
                                    "去设置");
                        }
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Runs on the main thread as the subscription requests, so it may touch views. Code 200
        // clears the waybill and phone fields, and 500 and 501 show the payload, which must be a
        // String. Other codes are ignored.
        if (200 == message.getCode()) {
            edExpressNumber.setText("");
            etPhoneNumber.setText("");
        } else if (500 == message.getCode()) {
            ToastUtil.showLong(this, (String) message.getData());
        } else if (501 == message.getCode()) {
            ToastUtil.showLong(this, (String) message.getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // IntentIntegrator returns null for results that did not come from its scanner; those skip
        // straight to the result-code check.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String resultQR = result.getContents();
            if (!StringUtils.isStringEmpty(resultQR)) {
                // Two fixed URL contents are refused with a toast. Any other content is taken as a
                // locker code and, as in processScanResult, clears the previous lookup before
                // loadLockerType.
                if (scanType == 1) {
                    if ("http://www.smartlocker.example/courier-download.html".equals(resultQR)) {//过滤智能箱帮助文档&公众号二维码
                        ToastUtil.showShort(this, "亲，二维码开小差了，请联系客服哦！");
                    } else if ("http://weixin.qq.com/r/9iiYgNTEZ4kYrZDj933k".equals(resultQR)) {
                        ToastUtil.showShort(this, "亲，这个是蜜罐智能柜公众号二维码哦！");
                    } else {
                        deviceIdString = resultQR;
                        deviceId = -1;
                        disPlayNo = null;
                        mPresenter.loadLockerType(resultQR);
                    }

                } else if (scanType == 2) {
                    // A scan of 12 characters fills the field, while an 8-character one only shows
                    // a toast. The phone query is sent whenever disPlayNo is set; showLockerType
                    // sets disPlayNo together with deviceId.
                    if (resultQR.length() >= 9) {//获取运单号
                        expressNumber = resultQR;
                        edExpressNumber.setText(resultQR);
                        if (disPlayNo != null) {
                            etPhoneNumber.setText("");
                            mPresenter.GetPhoneNoByPattern(String.valueOf(deviceId), resultQR,disPlayNo);
                        }
                    } else {
                        ToastUtil.showShort(this, "快递单号位数不对！");
                    }
                }
            }
        }
        // Any result code 3, whatever the request, marks the company cache stale so the next
        // company tap refetches.
        if (resultCode == 3){//是否需要更新快递公司
            isUpdateCompanySetting = true;
        }

    }

    @Override
    protected void onResume() {
        // userInfo and payType are refreshed on every resume, so returning from recharge or
        // payment settings updates what balanceLess sees.
        super.onResume();
        userInfo= UserInfoUtil.getUserDetail();
        getPayType();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls every bound view, so nothing may touch them afterwards. Both popups are
        // dismissed here as well.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);

        PopWindowUtil.dismiss();
        dismissSMSPop();
    }


    /**
     * Bound views for the three size tiles; entries 0, 1 and 2 of dataList feed the big, mid and
     * small groups.
     */
    TextView tv_rentBox_big;//大号格口租用数量
    TextView tv_publicBox_big;//大号格口公用数量
    TextView tv_box_type_big;//大号格口名称
    LinearLayout ll_box_big;//大号格口
    View view_bg_big;//大号

    TextView tv_rentBox_mid;//中号格口租用数量
    TextView tv_publicBox_mid;//中号格口公用数量
    TextView tv_box_type_mid;//中号格口名称
    LinearLayout ll_box_mid;//中号格口
    View view_bg_mid;//中号

    TextView tv_rentBox_small;//小号格口租用数量
    TextView tv_publicBox_small;//小号格口公用数量
    TextView tv_box_type_small;//小号格口名称
    LinearLayout ll_box_small;//小号格口
    View view_bg_small;//小号


    /**
     * 设置柜机默认数据
     */
    public void setBoxData(List<LockerBean> data) {
        // Needs at least three entries and otherwise leaves the tiles untouched. Entries 0 to 2
        // fill the big, mid and small labels, then every highlight is reset, so a redraw shows no
        // earlier selection.
        if (data == null || data.size() < 3) {
            return;
        }
        //设置租用数量
        tv_rentBox_big.setText("租用：" + data.get(0).contractNumber);
        tv_rentBox_mid.setText("租用：" + data.get(1).contractNumber);
        tv_rentBox_small.setText("租用：" + data.get(2).contractNumber);

        //设置公用数量
        tv_publicBox_big.setText("公用：" + data.get(0).number);
        tv_publicBox_mid.setText("公用：" + data.get(1).number);
        tv_publicBox_small.setText("公用：" + data.get(2).number);

        setBackgroundDefault();
    }

    /**
     * 设置默认背景
     */
    public void setBackgroundDefault() {
        // An alpha of 0.1 is the unselected look; a tile tap raises its own background to 1 after
        // this reset.
        view_bg_big.setAlpha(0.1f);
        view_bg_mid.setAlpha(0.1f);
        view_bg_small.setAlpha(0.1f);
    }

    /**
     * 格口点击
     */
    public void boxClick(int pos) {
        // After this loop at most the tapped entry is selected. An entry is refused when both
        // counts parse to zero or less: rent "0" with public "0" is refused, while rent "2" with
        // public "0" is accepted. The toast appears only once a locker code is shown, and the
        // counts must be integer strings for parseInt.
        doorType = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (i == pos) {
                if (Integer.parseInt(dataList.get(i).contractNumber)<=0 && Integer.parseInt(dataList.get(i).number)<=0) {
                    if (!StringUtils.isStringEmpty(etInputStepQr.getText().toString())) {
                        ToastUtil.showShort(this, "该格口不可用！");
                    }
                    dataList.get(i).isSelect = false;
                } else {
                    dataList.get(i).isSelect = true;
                }
            } else {
                dataList.get(i).isSelect = false;
            }
        }
    }

    /**
     * Stays 0 until the first successful fetch, and balanceLess offers payment dialogs only while
     * it is 0. A failed fetch keeps the previous value.
     */
    private int payType=0;
    public void getPayType(){
        // The request completes in a callback, so a balance error arriving before then still sees
        // the previous payType.
        ModelManager.getModel(Token.PAY_MODEL).executeTwo(new AbstractCallBack() {
            @Override
            public void onSuccess(Object baseBeen) {
                GetPaySettingReturn paySetting = (GetPaySettingReturn) baseBeen;
                payType=paySetting.result.userFirstChoicePayType;
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

}
