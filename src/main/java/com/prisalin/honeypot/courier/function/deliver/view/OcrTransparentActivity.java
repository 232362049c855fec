/*
 * Shows a transparent, undimmed screen that starts a QR scan at once and turns the scanned text
 * into a cabinet lookup. The result comes back in onActivityResult through the ZXing
 * IntentIntegrator. Two fixed non-cabinet codes and empty scans close the screen. Any other text
 * is kept in scanResultStr and passed to DeliverPresenter.loadLockerType. That call answers
 * through showLockerType, which opens DeliverNewActivity with the kept text, or through
 * showLockerTypeFail, which shows a toast.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverLockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.GetPhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerBean;
import com.prisalin.honeypot.courier.function.deliver.bean.PhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.deliver.presenter.DeliverPresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.GetEMSAllListBean;
import com.prisalin.honeypot.courier.utils.ScanQrUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.yddevicescan.BaseActivity;

import java.util.List;

@CreatePresenter(DeliverPresenter.class)
public class OcrTransparentActivity extends BaseActivity<DeliverPresenter> implements IDeliverView {

    /**
     * Set only in onActivityResult and read later in showLockerType, because the locker-type
     * callback does not get the scanned text back.
     */
    private String scanResultStr;//二维码扫描返回的字符串

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the flag is already in place when the base class's
        // onCreate runs.
        isTransparent = true;
        // Window.setStatusBarColor exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);
        // Removes background dimming, so the screen underneath stays fully visible while only the
        // scanner is in front.
        getWindow().setDimAmount(0);
        // Starts the scan straight away; its result is read in onActivityResult below.
        ScanQrUtil.scanQrStep(this);

    }

    @Override
    protected void processScanResult(String scanResult) {
        // Any non-empty text from this hook is only shown as a toast, and the activity then closes
        // whether or not there was text.
        super.processScanResult(scanResult);
        if(StringUtils.isStringNotNull(scanResult)){
            ToastUtil.showShort(this,scanResult);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ZXing returns null for request codes that are not its own, and in that case this method
        // does nothing.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if(result!=null){
            String scanResult = result.getContents();
            // A cancelled or empty scan has no contents and goes to the else branch, which closes
            // the screen.
            if(!StringUtils.isStringEmpty(scanResult)){
                // Two fixed QR contents are known not to be cabinet codes. They get a toast and
                // close the screen before any request is sent.
                if("http://www.courier-app.example/app-download.html".equals(scanResult)){
                    ToastUtil.showShort(OcrTransparentActivity.this,"亲，二维码开小差了，请联系客服哦！");
                    finish();
                    return;
                }
                if("http://weixin.qq.com/r/OFFICIAL_ACCOUNT_QR_ID".equals(scanResult)){
                    ToastUtil.showShort(OcrTransparentActivity.this,"亲，这个是蜜罐智能柜公众号二维码哦！");
                    finish();
                    return;
                }
                // Stored before the request so showLockerType can forward it as the device id.
                scanResultStr = scanResult;
                //加载此区域柜子类型设备
                mPresenter.loadLockerType(scanResultStr);
            }else{
                finish();
            }
        }
    }

    /**
     * The IDeliverView callbacks from here down to showRetentionParcelNumberFail are left empty,
     * because this screen only uses the locker-type result.
     */
    @Override
    public void showDeliverSucceed(DeliverReturn deliverReturn, List<LockerBean> lockerData) {

    }

    @Override
    public void showDeliverFail(String msg) {

    }

    @Override
    public void upLocationSucceed(String msg) {

    }

    @Override
    public void upLocationFail(String msg) {

    }

    @Override
    public void getPhoneNumberSucceed(PhoneNumberBean numberBean) {

    }

    @Override
    public void getPhoneNumberFail(String msg) {

    }

    @Override
    public void showEMS(List<GetEMSAllListBean.ResultInfoItem> emsBeanList) {

    }

    @Override
    public void dismissSMSPop() {

    }

    @Override
    public void getEMSAllListBean(GetEMSAllListBean getEMSAllListBean) {

    }

    @Override
    public void getUserCourierCompanySetting(List<GetEMSAllListBean.ResultInfoItem> resultInfoItemList) {

    }

    @Override
    public void getReceiverPhoneNumberSucceed(GetPhoneNumberBean getPhoneNumberBean) {

    }

    @Override
    public void getReceiverPhoneNumberFail(String msg) {

    }

    @Override
    public void showRetentionParcelNumber(RenewalInfo renewalInfo) {

    }

    @Override
    public void showRetentionParcelNumberFail(String failMsg) {

    }

    /**
     * 获取柜子类型成功
     */
    @Override
    public void showLockerType(DeliverLockerTypeBean deliverLockerTypeBean, List<LockerBean> lockers) {
        // The returned type bean and lockers are not used. DeliverNewActivity gets only the
        // scanned text, under "deviceId", and this screen finishes so Back does not land on the
        // empty transparent window.
        Intent intent = new Intent(this, DeliverNewActivity.class);
        intent.putExtra("deviceId",scanResultStr);
        startActivity(intent);
        finish();
    }

    /**
     * 获取柜子类型失败
     */
    @Override
    public void showLockerTypeFail(String msg) {
        // Shows the presenter's message and closes, so the user is back where the scan started.
        ToastUtil.showShort(this,msg);
        finish();
    }

    /**
     * These lifecycle overrides only log under a fixed tag and change no state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("scanDebug999999","onRestart: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("scanDebug999999","onPause: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("scanDebug999999","onResume: ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("scanDebug999999","onStart: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("scanDebug999999","onStop: ");
    }
}
