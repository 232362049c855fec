/*
 * Lists the cell details of a rental order passed in the launching Intent, under the machine's
 * name. Setup copies the serialized detail list into dataList, gives that list to a
 * RentLockerDetailAdapter for the ListView, and shows the name. Only the back bar has a listener,
 * and it closes the screen.
 */
package com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.function.rentlocker.adapter.RentLockerDetailAdapter;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 租用格口明细页面
 */

public class RentLockInformationActivity extends BaseActivity {

    ImageView ivBack;//返回按钮
    RelativeLayout rlBack;//返回栏
    TextView tvTitle;//标题栏
    TextView tvDescribe;//描述栏
    TextView tvMachineTitle;//格口租用明细
    TextView tvMachineName;//格口名称
    ListView lvRentLockerInformation;//格口信息列表
    /**
     * This raw list is shared with the adapter, so items added to it appear in the ListView once
     * the adapter refreshes.
     */
    private List dataList = new ArrayList<>();


    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rent_locker);
        //绑定初始化
        ButterKnife.bind(this);
        //注册事件
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        // The extra must be an ArrayList, or the cast throws ClassCastException. A missing extra
        // gives null, which the check below skips, so the list stays empty.
        ArrayList orderDetail = (ArrayList) getIntent().getSerializableExtra("tmcContractOrderDetails");
        if (orderDetail!=null) {
            dataList.addAll(orderDetail);
        }
        // The adapter is built even when dataList is empty, so the screen opens with no rows
        // instead of failing.
        RentLockerDetailAdapter lockerNumberAdapter = new RentLockerDetailAdapter(this, dataList);
        lvRentLockerInformation.setAdapter(lockerNumberAdapter);
        String machine_name=getIntent().getStringExtra("machine_name");
        // A missing "machine_name" extra shows the text "null", because null concatenated with an
        // empty string becomes "null".
        tvMachineName.setText(machine_name + "");
    }

    @Override
    public void onCreateSetListener() {
        rlBack.setOnClickListener((v)->{
            finish();
        });
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
