/*
 * Drives a courier's drop-off at a parcel locker: scan the locker code, pick a compartment size,
 * obtain the recipient's phone number, then confirm so a compartment opens. Scan text reaches
 * onActivityResult or processScanResult and is passed to TakeOutPresenter. The presenter answers
 * through the ITakeOutView callbacks, which store the locker's deviceId and disPlayNo, redraw the
 * three size tiles from a LockerBean list and fill the phone field. The confirm button reads the
 * selected size and the phone, builds a tracking number and calls mPresenter.confirm. deviceId is
 * static, so all instances share it, and it is reset to -1 whenever the view is created.
 */
package com.prisalin.honeypot.courier.function.takeout.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fenbelix.sdk.HuaweiOcRUtil;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverLockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.GetPhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerBean;
import com.prisalin.honeypot.courier.function.deliver.bean.PhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.takeout.presenter.TakeOutPresenter;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.PhoneUtils;
import com.prisalin.honeypot.courier.utils.PopWindowUtil;
import com.prisalin.honeypot.courier.utils.RandomUtils;
import com.prisalin.honeypot.courier.utils.RegexUtil;
import com.prisalin.honeypot.courier.utils.ScanQrUtil;
import com.prisalin.honeypot.courier.utils.baseutils.RegularUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;
import com.prisalin.honeypot.courier.widget.yddevicescan.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 投递控制界面
 */
@CreatePresenter(TakeOutPresenter.class)
public class TakeOutActivity extends BaseActivity<TakeOutPresenter> implements ITakeOutView {

    ImageView ivBack;

    RelativeLayout rlBack;

    TextView tvTitle;

    TextView tvDescribe;

    // 步骤码
    EditText etInputStepQr;

    RelativeLayout rlInputStepQr;

    RecyclerView lvDeliveryLocker;

    EditText edExpressNumber;

    RelativeLayout rlExpressNumber;

    EditText etPhoneNumber;

    ImageView ivSpeechPhoneNumber;

    ImageView ivQrPhoneNumber;

    RelativeLayout rlQrPhoneNumber;

    RelativeLayout rlPhone;

    TextView btDeliverConfirm;

    TextView bgVague;

    RelativeLayout rlDeliverConfirm;

    RelativeLayout rlSplash;

    RelativeLayout rlExpressNumberTitle;

    TextView tv_rentBox_big;

    TextView tv_publicBox_big;

    TextView tv_box_type_big;
    LinearLayout ll_box_big;
    View view_bg_big;

    TextView tv_rentBox_mid;

    TextView tv_publicBox_mid;

    TextView tv_box_type_mid;
    LinearLayout ll_box_mid;
    View view_bg_mid;

    TextView tv_rentBox_small;

    TextView tv_publicBox_small;

    TextView tv_box_type_small;
    LinearLayout ll_box_small;
    View view_bg_small;


    //==============================================================================================

    private static final String THIS_FILE = "TakeOutActivity";
    // 保存 deviceId
    public static int deviceId = -1;
    /**
     * Set only by showLockerType and cleared to null whenever a new locker code is scanned; while
     * it is null, parcel-number scans skip the phone lookup.
     */
    public String disPlayNo = null;

    /**
     * Holds the compartment sizes in the order big, mid, small. The tile listeners, setBoxData and
     * boxClick index it by 0, 1 and 2, and the isSelect flags of its items decide doorType at
     * confirm time. Each presenter response replaces the whole list.
     */
    private List<LockerBean> dataList = new ArrayList<>();

    /**
     * Starts as "0", which the confirm check treats as no locker. It receives the raw scanned
     * locker code and is overwritten by the numeric deviceId once that is known.
     */
    private String deviceIdString = "0";
    /**
     * Empty means no size has been chosen. Confirm sets "1", "2" or "3" for large, medium or
     * small; boxClick and a successful delivery reset it to empty.
     */
    private String doorType = "";
    // 快递单号 物流信息
    private String expressNumber;
    //电话号码
    private String orderPhone;
    //排序模式
    private String sortingModel;

    private double longitude;
    private double latitude;

    // 扫码类型：1 柜机二维码，2 快递单号
    private int scanType = 0;

    //===================================================================

    /**
     * @description 防止快速点击
     */
    private long firstTime = 0L;

    /**
     * Fills the tiles with the presenter's default locker data as soon as the presenter exists, so
     * counts show before any scan; setBoxData ignores a list of fewer than three items.
     */
    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        if (mPresenter != null) {
            setBoxData(mPresenter.loadLockerDefaultData());
        }
    }


    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        // Resets the shared static deviceId so a value left by an earlier instance cannot be
        // submitted. Binding must follow setContentView because the binder needs the inflated
        // layout. Registering enables onReceiveEvent until onDestroy unregisters.
        deviceId = -1;
        setContentView(R.layout.activity_take_out);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        rlExpressNumberTitle.setVisibility(View.GONE);
        tvTitle.setText("投递");

        RandomUtils.nineRandom();
    }

    @Override
    public void onCreateLoadData() {

    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void onCreateSetListener() {
        // 提交订单信息
        btDeliverConfirm.setOnClickListener(v -> {
            // A tap counts only if more than 2000 ms have passed since the last accepted one. For
            // example, taps at 0 ms and 1500 ms submit once, and a third tap at 2100 ms submits
            // again. The timestamp updates before validation, so a tap rejected by a check below
            // still starts a new 2000 ms window.
            if (System.currentTimeMillis() - firstTime > 2000L) {
                firstTime = System.currentTimeMillis();
                // 取设备号
                if (deviceId != -1) {
                    // A loaded locker's numeric id takes precedence over the raw scanned text left
                    // in deviceIdString.
                    deviceIdString = String.valueOf(deviceId);
                }

                // An empty value or "0" means no locker has been scanned yet, which leads to the
                // toast asking the user to scan the site code.
                if (!StringUtils.isStringEmpty(deviceIdString) && !"0".equals(deviceIdString)) {
                    // 选择格口类型
                    for (com.prisalin.honeypot.courier.function.deliver.bean.LockerBean deliverLockerDataBean : dataList) {
                        // Maps the selected item's type label (large, medium or small box) to "1",
                        // "2" or "3". boxClick leaves at most one item selected, and doorType
                        // keeps its current value when none is selected.
                        if (deliverLockerDataBean.isSelect) {
                            if ("大号箱".equals(deliverLockerDataBean.type)) {
                                doorType = "1";
                            } else if ("中号箱".equals(deliverLockerDataBean.type)) {
                                doorType = "2";
                            } else if ("小号箱".equals(deliverLockerDataBean.type)) {
                                doorType = "3";
                            }
                        }
                    }

                    if (StringUtils.isStringEmpty(doorType)) {
                        ToastUtil.showShort(this, "请选择格口类型！");
                        return;
                    }
                    // 制作订单号
                    expressNumber = "SC" + RandomUtils.nineRandom();
                    // 收件人电话
                    orderPhone = etPhoneNumber.getText().toString();
                    // 检查电话
                    if (!StringUtils.isStringEmpty(orderPhone)) {
                        // The number is first passed through RegexUtil.spiltKuoHao. That result,
                        // not the raw field text, is what gets validated and sent.
                        orderPhone = RegexUtil.spiltKuoHao(orderPhone);
                        if (!RegularUtils.isPhoneNumber(getApplicationContext(),orderPhone)) {
                            ToastUtil.showShort(this, "请输入正确手机号码！");
                            return;
                        }
                    } else {
                        ToastUtil.showShort(this, "请扫描或者手动输入手机号！");
                        return;
                    }
                    // 排序模式固定为1
                    sortingModel = "1";
                    // The wait dialog stays up until showDeliverSucceed or showDeliverFail
                    // dismisses it.
                    waiteDialog.show();
                    // Sends the locker id, the door type "1" to "3", the phone, the generated
                    // "SC"-prefixed number and the sorting model "1".
                    mPresenter.confirm(deviceIdString, doorType, orderPhone, expressNumber, sortingModel);

                } else {
                    ToastUtil.showShort(this, "请扫描站点二维码！");
                }
            }
        });

        // A tile reacts only when the list has at least three items and that size's rented or
        // public count, compared as text, is not "0"; for example, contractNumber "0" with number
        // "2" passes. All three backgrounds drop to 50% alpha, the tapped one goes to full, and
        // then boxClick marks the selection.
        ll_box_big.setOnClickListener(v -> {
            if (dataList != null && dataList.size() >= 3 && (!TextUtils.equals("0", dataList.get(0).contractNumber) || !TextUtils.equals("0", dataList.get(0).number))) {
                setBackgroundDefault();
                view_bg_big.setAlpha(1);
                boxClick(0);
            }
        });

        // Same rule for the medium tile at index 1.
        ll_box_mid.setOnClickListener(v -> {
            if (dataList != null && dataList.size() >= 3 && (!TextUtils.equals("0", dataList.get(1).contractNumber) || !TextUtils.equals("0", dataList.get(1).number))) {
                setBackgroundDefault();
                view_bg_mid.setAlpha(1);
                boxClick(1);
            }
        });

        // Same rule for the small tile at index 2.
        ll_box_small.setOnClickListener(v -> {
            if (dataList != null && dataList.size() >= 3 && (!TextUtils.equals("0", dataList.get(2).contractNumber) || !TextUtils.equals("0", dataList.get(2).number))) {
                setBackgroundDefault();
                view_bg_small.setAlpha(1);
                boxClick(2);
            }
        });
    }

    /**
     * @description 输出扫描内容
     * @param scanResult
     */
    @Override
    protected void processScanResult(String scanResult) {
        // Text that RegexUtil accepts as a parcel number and that has at least 9 characters is
        // stored in expressNumber. Once a locker is loaded, it is also used to request the
        // recipient's phone. A match that is too short only shows a length toast. Any other text
        // is treated as a locker code: it clears the current locker and asks the presenter to load
        // the new one.
        super.processScanResult(scanResult);
        if (StringUtils.isStringNotNull(scanResult)) {
            // 识别二维码的扫描结果
            if (RegexUtil.isExpressNumber(scanResult)) {
                if (scanResult.length() >= 9) {
                    expressNumber = scanResult;
                    if (disPlayNo != null) {
                        mPresenter.getPhoneNumber(String.valueOf(deviceId), scanResult, disPlayNo);
                    }
                } else {
                    ToastUtil.showShort(this, "快递单号位数不对！");
                }
            } else {
                // deviceId and disPlayNo are cleared before the new load, so a parcel scan made
                // before showLockerType answers cannot query the previous locker.
                deviceIdString = scanResult;
                deviceId = -1;
                disPlayNo = null;
                mPresenter.loadLockerType(scanResult);
            }
        }
    }
    /*======================================================================================================================
     *                        Presenter 的回调方法，根据返回的值做不同的界面操作
     ======================================================================================================================*/
    /**
     * @description 加载断码信息成功
     */
    @Override
    public void showLockerType(DeliverLockerTypeBean ldt, List<com.prisalin.honeypot.courier.function.deliver.bean.LockerBean> list) {
        // Stores the locker's id and display number and shows the display number in the step
        // field; that field's non-empty text later gates parcel scanning. Then it replaces the
        // list and redraws the tiles. Finally it asks the presenter about overdue parcels at this
        // locker, which answers through showRetentionParcelNumber or
        // showRetentionParcelNumberFail.
        deviceId = ldt.result.deviceId;
        disPlayNo = ldt.result.disPlayNo;
        etInputStepQr.setText(String.valueOf(ldt.result.disPlayNo));
        dataList = list;
        setBoxData(list);

        if (StringUtils.isObjectNotNull(mPresenter)) {
            mPresenter.retentionNumber(this, deviceId);
        }
        // 是否去更新定位位置
        boolean isUpdateLocation = ldt.result.isUpdateLocation;
    }

    @Override
    public void showLockerTypeFail(String msg) {
        ToastUtil.showShort(this, msg);
    }
    /**
     * @description 投递结果返回成功
     */
    @Override
    public void showDeliverSucceed(DeliverReturn deliverReturn, List<com.prisalin.honeypot.courier.function.deliver.bean.LockerBean> list) {
        // Closes the wait dialog and clears doorType, so the next confirm needs a fresh choice.
        // The tiles are redrawn from the returned list, which also resets every highlight to 50%
        // alpha. The dialog names the opened compartment by displayAlias, and confirming it shows
        // a reminder toast.
        if (waiteDialog.isShowing()) {
            waiteDialog.dismiss();
        }
        doorType = "";
        dataList = list;
        setBoxData(list);
        DialogUtils.createHintDialogConfirm(this, new BaseRunnable() {
            @Override
            public void confirm() {
                super.confirm();
                ToastUtil.showShort(TakeOutActivity.this, "请把快递放进指定格口中 然后关闭好格口！");
            }
        }, "小蜜提醒", "请注意为你打开" + deliverReturn.result.displayAlias + "格口");
    }

    /**
     * @description 投递失败，关闭等待框
     */
    @Override
    public void showDeliverFail(String msg) {
        // msg is not displayed here; only the wait dialog is closed.
        if (waiteDialog.isShowing()) {
            waiteDialog.dismiss();
        }
    }

    /**
     * @description 获取收件人电话
     */
    @Override
    public void getReceiverPhoneNumberSucceed(GetPhoneNumberBean getPhoneNumberBean) {
        // Shows the returned number only when PhoneUtils.checkPhoneNumber yields a non-empty
        // string; otherwise the field is cleared so no stale number remains.
        if (!StringUtils.isStringEmpty(PhoneUtils.checkPhoneNumber(getPhoneNumberBean.result))) {
            etPhoneNumber.setText(getPhoneNumberBean.result);
        } else {
            etPhoneNumber.setText("");
        }
    }

    @Override
    public void getReceiverPhoneNumberFail(String messages) {
        etPhoneNumber.setText("");
        ToastUtil.showShort(this, messages);
    }

    /**
     * @description 获取柜机电话成功
     */
    @Override
    public void getPhoneNumberSucceed(PhoneNumberBean pnb) {
        // There are three cases. When the result is marked hidden, a popup anchored to the phone
        // field offers the candidates, and a picked one is filled in after the same
        // checkPhoneNumber test. Otherwise the first candidate is shown with every "FAIL" removed,
        // so "123FAIL" becomes "123". With no usable candidate, the field is cleared.
        if (StringUtils.isObjectNotNull(pnb) && pnb.result != null && pnb.result.isHide) {
            PopWindowUtil.init(this, etPhoneNumber, pnb.result.phoneNumbers,
                    new PopWindowUtil.FuzzyMatchingPhoneNumberListener() {
                        @Override
                        public void fuzzyMatchingPhoneNumberValue(String message) {
                            // The backdrop view is hidden both when a number is picked and when
                            // the popup is dismissed.
                            bgVague.setVisibility(View.GONE);
                            if (!StringUtils.isStringEmpty(PhoneUtils.checkPhoneNumber(message))) {
                                etPhoneNumber.setText(message);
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
        } else if (pnb != null && pnb.result != null && pnb.result.phoneNumbers != null &&
                pnb.result.phoneNumbers.size() > 0 && !TextUtils.isEmpty(pnb.result.phoneNumbers.get(0))) {
            // 去掉 FAIL 标记后显示第一个号码
            etPhoneNumber.setText(pnb.result.phoneNumbers.get(0).replace("FAIL", ""));
        } else {
            etPhoneNumber.setText("");
        }
    }

    @Override
    public void getPhoneNumberFail(String messages) {
        etPhoneNumber.setText("");
        ToastUtil.showShort(this, messages);
    }

    /**
     * @description 存在留存超时快递信息
     */
    @Override
    public void showRetentionParcelNumber(RenewalInfo bean) {
        // The dialog states how many parcels are overdue. Confirming opens
        // SingleMachineRetentionActivity with the deviceId, fee, count and a marker extra, but
        // only while a locker is loaded (deviceId is not -1).
        DialogUtils.createHintDialogConfirm(this, new BaseRunnable() {
            @Override
            public void confirm() {
                if (deviceId != -1) {
                    Intent intent = new Intent(TakeOutActivity.this,
                            com.prisalin.honeypot.courier.function.deliver.view.SingleMachineRetentionActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("fee", bean.result.fee);
                    intent.putExtra("length", bean.result.length);
                    intent.putExtra("DELIVER_RETENTION_PARCEL", "DELIVER_RETENTION_PARCEL");
                    startActivity(intent);
                }
            }
        }, "小蜜提醒", "注意：有" + bean.result.length + "个包裹超时必须撤回才能进行下一步的操作！");
    }

    /**
     * @description 不存在留存超时快递
     */
    @Override
    public void showRetentionParcelNumberFail(String msg) {
        DialogUtils.createHintDialogConfirmNotCallBack(this, "小蜜提醒", msg);
    }

    /**
     * Receives the six click listeners installed by the binder. Only back, the locker-code row,
     * the parcel-number row and the OCR phone icon have cases; the other ids reach default and do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_back:
                // 关闭弹框
                PopWindowUtil.dismiss();
                // Any open phone popup is closed before the activity finishes.
                finish();
                break;
            case R.id.rl_input_step_qr:
                // scanType is set before the scanner starts because onActivityResult uses it to
                // read the returned text as a locker code (1) or a parcel number (2).
                scanType = 1;
                // 启动摄像头开始扫码
                ScanQrUtil.scanQrStep(TakeOutActivity.this);
                break;
            case R.id.rl_express_number:
                // Parcel scanning needs the camera permission. On a full grant the phone field is
                // cleared, and if no locker display number is showing yet, a toast asks for the
                // locker code first. If the permission is permanently denied, a dialog offers to
                // open this app's system settings page.
                XXPermissions.with(TakeOutActivity.this)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    scanType = 2;
                                    etPhoneNumber.setText("");
                                    if (StringUtils.isStringEmpty(etInputStepQr.getText().toString())) {
                                        ToastUtil.showShort(TakeOutActivity.this, "请先扫描柜机二维码!");
                                        return;
                                    }
                                    // 启动摄像头开始扫码
                                    ScanQrUtil.scanQrExpressNumber(TakeOutActivity.this);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    DialogUtils.createHintDialog01(TakeOutActivity.this, new BaseRunnable() {
                                        @Override
                                        public void confirm() {
                                            super.confirm();
                                            Uri packageURI = Uri.parse("package:" + getPackageName());
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                            startActivity(intent);
                                        }
                                    }, new BaseRunnable() {

                                    }, "小蜜提醒", "为了方便您快速扫描、拍摄运单号等功能，快递管家将获取您的相机权限", "去设置");

                                }
                            }
                        });
                break;
            case R.id.iv_qr_phone_number:
                // On a full grant, starts the OCR screen through HuaweiOcRUtil and registers a
                // result listener. The result is stored raw in orderPhone, while the field shows
                // the spiltKuoHao form. runOnUiThread keeps the field update on the main thread,
                // whatever thread delivers the result.
                XXPermissions.with(TakeOutActivity.this)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // 启动华为OCR识别
                                    HuaweiOcRUtil.startHuaweiOcrScanMainActivity(TakeOutActivity.this);
                                    // 接收华为OCR回调
                                    HuaweiOcRUtil.setPhoneNumberListenerResult(result -> {
                                        orderPhone = result;
                                        runOnUiThread(() -> etPhoneNumber.setText(RegexUtil.spiltKuoHao(result)));
                                    });
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    DialogUtils.createHintDialog01(TakeOutActivity.this, new BaseRunnable() {
                                        @Override
                                        public void confirm() {
                                            super.confirm();
                                            Uri packageURI = Uri.parse("package:" + getPackageName());
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                            startActivity(intent);
                                        }
                                    }, new BaseRunnable() {

                                    }, "小蜜提醒", "为了方便您快速扫描、拍摄运单号等功能，快递管家将获取您的相机权限", "去设置");

                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread. Code 200 clears the phone field, and 500 or 501 show the event
     * data as a long toast, which requires getData to return a String. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // 成功
        if (200 == message.getCode()) {
            etPhoneNumber.setText("");
        }
        // 失败
        else if (500 == message.getCode()) {
            ToastUtil.showLong(this, (String) message.getData());
        }
        // 失败
        else if (501 == message.getCode()) {
            ToastUtil.showLong(this, (String) message.getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 获取二维码扫描结果
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that are not the scanner's, so those are
        // ignored; an empty or cancelled scan also returns early.
        if (scanResult != null) {
            String scanStr = scanResult.getContents();
            if (StringUtils.isStringEmpty(scanStr)) {
                return;
            }
            // For a locker-code scan, two fixed URLs are rejected with hints, and anything else is
            // loaded like the locker branch of processScanResult. A parcel scan must have at least
            // 9 characters and is sent only with a loaded locker. Here, unlike processScanResult,
            // the parcel text is not stored in expressNumber.
            if (scanType == 1) {
                // 提示扫到的是下载页二维码
                if ("http://www.parcel-locker.example/app-download.html".equals(scanStr)) {
                    ToastUtil.showShort(TakeOutActivity.this, "亲，二维码开小差了，请联系客服哦！");
                    return;
                }
                // 提示微信公众号二维码
                if ("http://weixin.qq.com/r/YOUR_ACCOUNT_CODE".equals(scanStr)) {
                    ToastUtil.showShort(TakeOutActivity.this, "亲，这个是快递柜公众号二维码哦！");
                    return;
                }
                deviceIdString = scanStr;
                deviceId = -1;
                disPlayNo = null;
                mPresenter.loadLockerType(scanStr);
            } else if (scanType == 2) {
                if (scanStr.length() >= 9) {
                    if (disPlayNo != null) {
                        etPhoneNumber.setText("");
                        mPresenter.getPhoneNumber(String.valueOf(deviceId), scanStr, disPlayNo);
                    }
                } else {
                    ToastUtil.showShort(TakeOutActivity.this, "快递单号位数不对！");
                }
            }

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * @description 销毁各种资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, unregistering stops event delivery to this instance,
        // and closing the popup removes it along with the screen.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
        // 关闭弹框
        PopWindowUtil.dismiss();
    }
    public void setBoxData(List<LockerBean> dataList) {
        // Requires at least three items, read as big, mid and small; a null or shorter list leaves
        // the tiles unchanged. Each label shows "租用：" (rented) or "公用：" (public) followed by the
        // count. All backgrounds then drop to 50% alpha, which clears any highlight.
        if (dataList != null && dataList.size() >= 3) {
            tv_rentBox_big.setText("租用：" + dataList.get(0).contractNumber);
            tv_rentBox_mid.setText("租用：" + dataList.get(1).contractNumber);
            tv_rentBox_small.setText("租用：" + dataList.get(2).contractNumber);

            tv_publicBox_big.setText("公用：" + dataList.get(0).number);
            tv_publicBox_mid.setText("公用：" + dataList.get(1).number);
            tv_publicBox_small.setText("公用：" + dataList.get(2).number);
            setBackgroundDefault();
        }
    }
    public void setBackgroundDefault() {
        // 50% alpha marks a tile as unselected; the tile listeners raise the chosen one to full
        // alpha.
        view_bg_big.setAlpha(0.5f);
        view_bg_mid.setAlpha(0.5f);
        view_bg_small.setAlpha(0.5f);
    }
    public void boxClick(int position) {
        // Clears doorType, then marks only the item at position as selected, provided its rented
        // or public count parses to more than zero. For example, counts "0" and "3" select it,
        // while "0" and "0" deselect it and show an unavailable toast if a locker code is
        // displayed. Both counts must parse as integers, since Integer.parseInt throws otherwise.
        // Every other item is deselected.
        doorType = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                if (Integer.parseInt(dataList.get(i).contractNumber) > 0 || Integer.parseInt(dataList.get(i).number) > 0) {
                    dataList.get(i).isSelect = true;
                } else {
                    if (!StringUtils.isStringEmpty(etInputStepQr.getText().toString())) {
                        ToastUtil.showShort(this, "该格口不可用！");
                    }
                    dataList.get(i).isSelect = false;
                }
            } else {
                dataList.get(i).isSelect = false;
            }
        }
    }

    @Override
    public void upLocationFail(String message) {

    }

    @Override
    public void upLocationSucceed(String message) {

    }
}
