/*
 * Shows a confirmation screen for renting locker cells, then submits the payment through the
 * presenter. Setup reads machine name, device id, the three cell counts, rental days and fee from
 * the launching Intent and fills the text views. Tapping the confirm bar shows the wait dialog and
 * passes the stored strings to PayRentPresenter.payRent. The presenter answers through paySucceed
 * or payFail, which dismiss that dialog and show a toast. Views must be bound after
 * setContentView, and the event bus registration made at setup is undone in onDestroy.
 */
package com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.rentlocker.presenter.PayRentPresenter;
import com.prisalin.honeypot.courier.function.rentlocker.view.iview.IPayRentView;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付租用格口页面
 */
@CreatePresenter(PayRentPresenter.class)
public class PayRentActivity extends BaseActivity<PayRentPresenter> implements IPayRentView  {

    private final static String THIS_FILE = "PayRentActivity";
    ImageView ivBack;//返回按钮
    RelativeLayout rlBack;//返回栏
    TextView tvTitle;//标题栏
    TextView tvDescribe;//描述栏
    TextView tvMachineName;//租用格口名称
    TextView tvLocker;//租用格口明细
    TextView tvMachineTime;//租用周期
    TextView tvMoney;//租用金额
    TextView btConfirm;//立即支付
    RelativeLayout rlPayConfirm;//立即支付
    /**
     * These empty defaults are replaced in onCreateInitViewWidget by getStringExtra, which returns
     * null for any missing key.
     */
    private String machineName = "";//机器名称
    private String deviceId = "";//设备编号
    private String buyDays = "";//租用多少天
    private String cabinetNumberOne = "";//大格口
    private String cabinetNumberTwo = "";//中格口
    private String cabinetNumberThree = "";//小格口
    private String totalFee = "";//租用金额
    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_rent);
        //绑定初始化
        ButterKnife.bind(this);
        //注册事件
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        //获取租格口设备的介绍
        Intent intent = getIntent();
        // Keys are read exactly as the sender writes them, including the spelling "MACHINCE_NAME";
        // a mismatched key yields null.
        machineName=intent.getStringExtra("MACHINCE_NAME");
        deviceId = intent.getStringExtra("DEVICE_ID");
        cabinetNumberOne=intent.getStringExtra("CabinetNumber_s11");
        cabinetNumberTwo=intent.getStringExtra("CabinetNumber_s12");
        cabinetNumberThree=intent.getStringExtra("CabinetNumber_s13");
        buyDays=intent.getStringExtra("RENT_TIME");
        totalFee=intent.getStringExtra("RENT_MONEY");
        // String concatenation turns a null name into the text "null" instead of throwing.
        tvMachineName.setText(machineName + "");
        // With counts "2", "0" and "1", the line reads "租用格口：大 2 中 0 小 1".
        tvLocker.setText("租用格口：大 "+cabinetNumberOne+" 中 "+cabinetNumberTwo+" 小 "+cabinetNumberThree);
        // RENT_TIME must hold a decimal integer string such as "30". Long.valueOf throws
        // NumberFormatException for null or non-numeric text, which stops the screen during setup.
        tvMachineTime.setText("周期："+ DateTimeUtils.daysOfStartAndEnd(Long.valueOf(buyDays)));
        tvMoney.setText("金额:¥"+totalFee+"元");
    }

    @Override
    public void onCreateSetListener() {
        //返回
        ivBack.setOnClickListener((v)->{
            finish();
        });
        rlPayConfirm.setOnClickListener((v)->{//租用格口
            //支付页面
            waiteDialog.show();
            // All values go to the presenter as the raw strings read from the Intent; none is
            // parsed or checked here.
            mPresenter.payRent(deviceId, buyDays, cabinetNumberOne, cabinetNumberTwo, cabinetNumberThree, totalFee);
        });
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void paySucceed() {
        // The success toast appears in every case, but the screen closes only when the dialog
        // reference is present.
        if (waiteDialog != null) {
            waiteDialog.dismiss();
            finish();
        }
        ToastUtil.showShort(this, "租用格口成功！");
    }

    @Override
    public void payFail(String msg) {
        // On failure the screen stays open, and the message from the presenter is shown as given.
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
        ToastUtil.showShort(this, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, and unregisters from the event bus to pair with the
        // registration in onCreateInitView.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

    /**
     * 接收事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
    }


}
