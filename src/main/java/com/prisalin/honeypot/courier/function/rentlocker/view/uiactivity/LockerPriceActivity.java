/*
 * Shows the rent screen for one locker device and sends a rent payment for it. Device id, name,
 * number and size counts come from the intent. The presenter then loads the per-size prices, which
 * become three entries in a list shared with the adapter. Choosing 6, 14 or 30 days, or loading
 * prices, calls a price listener stored statically in ListenerManage, which recomputes the total.
 * Confirming posts payRent when the total is positive. Views must be bound before widgets are set
 * up, and the listener must be registered before loadDataSucceed or onResume call it through
 * ListenerManage.
 */
package com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.rentlocker.adapter.RentLockerAdapter;
import com.prisalin.honeypot.courier.function.rentlocker.bean.LockerPriceBean;
import com.prisalin.honeypot.courier.function.rentlocker.bean.RentLockerBean;
import com.prisalin.honeypot.courier.function.rentlocker.presenter.LockerPricePresenter;
import com.prisalin.honeypot.courier.function.rentlocker.view.iview.IRentInformationView;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.ListenerManage;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 租用格口详情布局
 *
 */
@CreatePresenter(LockerPricePresenter.class)
public class LockerPriceActivity extends BaseActivity<LockerPricePresenter> implements IRentInformationView {


    private static final String THIS_FILE = "LockerPriceActivity";
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvDescribe;
    TextView tvMachineTitle;
    TextView tvMachineName;
    TextView tvLocker01;
    TextView tvLocker02;
    TextView tvLocker03;
    ListView lvRentLocker;
    TextView tvRentTimeTitle;
    TextView tvRentEnd;
    TextView tvRentStart;
    TextView tvRentTime;
    TextView tvTotalMoney;
    TextView btConfirm;
    RelativeLayout rlDeliverConfirm;
    RelativeLayout rlTimeTitle;
    TextView tv_rentTimeRange30;
    TextView tv_rentTimeRange14;
    TextView tv_rentTimeRange6;
    TextView tv_device_no;
    TextView tv_box_name;
    RelativeLayout ll_rent_day6;
    RelativeLayout ll_rent_day14;
    RelativeLayout ll_rent_day30;
    ImageView iv_select6;
    ImageView iv_select14;
    ImageView iv_select30;

    /**
     * Holds the chosen rent duration as a string: "0" until a day row is tapped, then "6", "14" or
     * "30". Every use parses it with Integer.parseInt.
     */
    private String totalDay = "0";
    /**
     * Stays -1 when the intent has no "deviceId" extra, and onResumeLoadData skips loading in that
     * case.
     */
    private int deviceId;
    private int largeNo;
    private int mediumNo;
    private int smallNo;
    /**
     * This list instance is handed to the adapter, so later adds show up after
     * notifyDataSetChanged. The confirm handler and the price listener read each entry's
     * rentNumber and price from it.
     */
    private List<RentLockerBean> dataList = null;
    private RentLockerAdapter adapter = null;
    /**
     * These hold the large, medium and small rent counts, collected at confirm time. A count keeps
     * its previous value if no entry with that type label is present.
     */
    private int cabinetNumberOne;
    private int cabinetNumberTwo;
    private int cabinetNumberThree;
    /**
     * The total is rounded to two decimals after each recompute. A value of zero blocks payment.
     */
    private float totalMoney = 0;
    private String deviceName;
    private String deviceNo;
    /**
     * Keeps this activity's own listener so onResume can re-install it and onDestroy can tell
     * whether the global slot still holds it.
     */
    private ListenerManage.RentLockerPriceListener priceListener;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rent_information);
        // ButterKnife.bind must follow setContentView because the binder searches the layout just
        // set. The EventBus registration that follows is undone in onDestroy.
        ButterKnife.bind(this);
        // 注册事件
        EventBusUtil.register(this);
    }


    @Override
    public void onCreateInitViewWidget() {
        Intent intent = getIntent();

        // Every numeric extra defaults to -1 when absent.
        deviceId = intent.getIntExtra("deviceId",-1);
        largeNo = intent.getIntExtra("largeNo",-1);
        mediumNo = intent.getIntExtra("mediumNo",-1);
        smallNo = intent.getIntExtra("smallNo",-1);
        deviceName = intent.getStringExtra("deviceName");
        deviceNo = intent.getStringExtra("deviceNo");

        //设备名称
        tvMachineName.setText(""+deviceName);

        // String concatenation turns a missing extra into the text "null" rather than throwing.
        tv_box_name.setText(""+deviceName);
        tv_device_no.setText(""+deviceNo);
        dataList = new ArrayList<RentLockerBean>();
        adapter = new RentLockerAdapter(this,dataList);
        // The list starts empty and is filled when the prices arrive.
        lvRentLocker.setAdapter(adapter);
        //租用总金额
        //格式化float,保留两位小数
        totalMoney = Float.parseFloat(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(totalMoney));
        // totalMoney has just gone through "#.00" with US symbols, so the decimal separator is
        // always '.', which Float.parseFloat can read. For example 0 formats to ".00" and parses
        // to 0.0, which shows as "¥ 0.0". A total of 12.5 shows as "¥ 12.5" because Float drops
        // the trailing zero.
        tvTotalMoney.setText("¥ "+totalMoney);
    }


    @Override
    public void onCreateSetListener() {
        rlBack.setOnClickListener(v -> finish());
        rlDeliverConfirm.setOnClickListener(v -> {
            Intent intent = new Intent(LockerPriceActivity.this,PayRentActivity.class);
            // The type labels matched here must equal the labels given to the entries in
            // loadDataSucceed.
            for (RentLockerBean rentLockerBean : dataList){
                if("大号箱".equals(rentLockerBean.type)){
                    cabinetNumberOne = rentLockerBean.rentNumber;
                }else if("中号箱".equals(rentLockerBean.type)){
                    cabinetNumberTwo = rentLockerBean.rentNumber;
                }else if("小号箱".equals(rentLockerBean.type)){
                    cabinetNumberThree = rentLockerBean.rentNumber;
                }
            }

            // The listener adds only products where rentNumber, price and days are all positive. A
            // positive total therefore means a duration was chosen and at least one priced box
            // count is set.
            if (totalMoney > 0) {
                // The wait dialog stays up until paySucceed or payFail dismisses it.
                waiteDialog.show();
                // All values go to the presenter as strings. For example a total of 37.5 is sent
                // as "37.5".
                mPresenter.payRent("" + deviceId,totalDay,
                        "" + cabinetNumberOne,
                        "" + cabinetNumberTwo,
                        "" + cabinetNumberThree,
                        "" + totalMoney);
            }else{
                // With days chosen but the total still zero, the user is asked for box counts.
                // Otherwise the user is asked to choose days.
                if(Integer.parseInt(totalDay)>0){
                    //租用格口数量
                    ToastUtil.showShort(LockerPriceActivity.this,"请选择格口数量！");
                }else {
                    //租用格口天数
                    ToastUtil.showShort(LockerPriceActivity.this,"请选择租用天数！");
                }
            }
        });
        //计算总租金的监听
        ListenerManage.setRentLockerPriceListener(() -> {
            // The recompute sums rentNumber times price over the entries, then multiplies by the
            // day count and rounds. For example, 2 small boxes at 1.5 and 1 medium box at 2.0 over
            // 6 days give (3.0 + 2.0) × 6 = 30.0, shown as "¥ 30.0". The label is only rewritten
            // once a day count is chosen.
            totalMoney = 0;
            for (RentLockerBean rentLockerBeans : dataList){
                if (rentLockerBeans.rentNumber > 0 &&  rentLockerBeans.price > 0 && Integer.parseInt(totalDay) > 0){
                    totalMoney += rentLockerBeans.rentNumber * rentLockerBeans.price;
                }
            }
            if(Integer.parseInt(totalDay)>0){
                totalMoney = totalMoney*Integer.parseInt(totalDay);
                totalMoney = Float.parseFloat(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(totalMoney));
                tvTotalMoney.setText("¥ "+totalMoney);
            }
        });
        // Captured right after registration so that this exact instance can be restored or
        // compared later.
        priceListener = ListenerManage.rentLockerPriceListener;

        // Each day row checks its own indicator, resets the other two, stores its day count and
        // recomputes the total through the globally registered listener.
        ll_rent_day6.setOnClickListener(v -> {
            iv_select6.setBackgroundResource(R.mipmap.icon_check_true);
            iv_select14.setBackgroundResource(R.mipmap.ic_circle_normal);
            iv_select30.setBackgroundResource(R.mipmap.ic_circle_normal);
            totalDay = "6";
            ListenerManage.rentLockerPriceListener.rentLockerPrice();
        });
        ll_rent_day14.setOnClickListener(v -> {
            iv_select6.setBackgroundResource(R.mipmap.ic_circle_normal);
            iv_select14.setBackgroundResource(R.mipmap.icon_check_true);
            iv_select30.setBackgroundResource(R.mipmap.ic_circle_normal);
            totalDay = "14";
            ListenerManage.rentLockerPriceListener.rentLockerPrice();
        });
        ll_rent_day30.setOnClickListener(v -> {
            iv_select6.setBackgroundResource(R.mipmap.ic_circle_normal);
            iv_select14.setBackgroundResource(R.mipmap.ic_circle_normal);
            iv_select30.setBackgroundResource(R.mipmap.icon_check_true);
            totalDay = "30";
            ListenerManage.rentLockerPriceListener.rentLockerPrice();
        });
    }


    @Override
    public void onResumeLoadData() {
        // The price request is only made when a presenter exists and the intent supplied a device
        // id.
        if(mPresenter!=null && deviceId!=-1){
            mPresenter.loadRentLockerPrice(deviceId);
        }
    }


    @Override
    public void loadDataSucceed(LockerPriceBean lockerPriceBean) {
        adapter.clearAll();
        // Small boxes take price _s13 with the 6-day range, medium boxes _s12 with the 14-day
        // range, and large boxes _s11 with the 30-day range.
        RentLockerBean smallRent = new RentLockerBean(false,"小号箱",String.valueOf(smallNo),0,
                lockerPriceBean.result.tmcDeviceFeeContractPrice_s13,
                DateTimeUtils.daysOfStartAndEnd(6L));
        dataList.add(smallRent);
        RentLockerBean mediumRent = new RentLockerBean(false,"中号箱",String.valueOf(mediumNo),0,
                lockerPriceBean.result.tmcDeviceFeeContractPrice_s12,
                DateTimeUtils.daysOfStartAndEnd(14L));
        dataList.add(mediumRent);
        RentLockerBean largeRent = new RentLockerBean(false,"大号箱",String.valueOf(largeNo),0,
                lockerPriceBean.result.tmcDeviceFeeContractPrice_s11,
                DateTimeUtils.daysOfStartAndEnd(30L));
        dataList.add(largeRent);
        adapter.notifyDataSetChanged();
        // Recomputes the total so it reflects the new prices with the currently chosen days.
        ListenerManage.rentLockerPriceListener.rentLockerPrice();
        //获取时间
        tv_rentTimeRange6.setText(dataList.get(0).rangTime);
        // Indexes 0 to 2 hold the small, medium and large entries only if the list was empty
        // before the three adds. Each range label then shows its matching 6, 14 or 30 day span.
        tv_rentTimeRange14.setText(dataList.get(1).rangTime);
        tv_rentTimeRange30.setText(dataList.get(2).rangTime);
    }



    @Override
    public void loadDataFail(String message) {
        ToastUtil.showShort(LockerPriceActivity.this,message);
    }

    /**
     *  支付成功
     */
    @Override
    public void paySucceed() {
        // The screen closes only when a wait dialog exists. The success toast is shown in either
        // case.
        if (waiteDialog != null) {
            waiteDialog.dismiss();
            LockerPriceActivity.this.finish();
        }
        ToastUtil.showLong(this,"租用格口成功！");
    }

    /**
     * 支付失败
     */
    @Override
    public void payFail(String message) {
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
        ToastUtil.showShort(this,message);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen may have replaced the global listener while this one was in the
        // background. Re-installing it before the call keeps the recompute on this activity's list
        // and total.
        ListenerManage.setRentLockerPriceListener(priceListener);
        ListenerManage.rentLockerPriceListener.rentLockerPrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // 注销事件
        EventBusUtil.unregister(this);
        // The global listener is cleared only if it is still this activity's, so one installed by
        // a newer screen is left in place.
        if (ListenerManage.rentLockerPriceListener == priceListener) {
            ListenerManage.setRentLockerPriceListener(null);
        }
    }

}
