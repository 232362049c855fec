/*
 * Shows the details of one collected waybill entirely from extras on the launching Intent; nothing
 * is loaded here. onCreateInitView inflates the layout, binds the views and registers for
 * EventBus. onCreateInitViewWidget reads each extra and writes it into a bound view, formatting
 * the time with DateTimeUtils and the three amounts with FloatUtil, and picks the settlement label
 * from closeOrderType. The back area finishes the activity, onDestroy unbinds and unregisters, and
 * the event and load callbacks have empty bodies.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.view.ivew.ICollectExpressActivity;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.FloatUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史运单的详情
 */

public class ExpressDetailActivity extends BaseActivity implements ICollectExpressActivity {
    private final static String THIS_FILE = "ExpressDetailActivity";
    private final static String SETTLEMENT_NOT = "未结算";
    private final static String SETTLEMENT_ALREADY = "已结算";
    private final static String EXPRESS_NUMBER = "运单号：";
    /**
     * Package-private because the binder in this package assigns these fields; they are null
     * before bind and after unbind.
     */
    RelativeLayout rlBack;
    TextView tvTitle;
    ImageView ivBack;
    TextView tvDescribe;
    TextView tvRight;
    ImageView ivCabinet;
    TextView tvCabinetTitle;
    ImageView ivExpress;
    TextView tvExpressTitle;
    TextView tvTakeTimeTitle;
    TextView tvTakeTime;
    TextView tvSendMoneyTitle;
    TextView tvSendMoney;
    LinearLayout ll01;
    TextView tvServiceMoneyTitle;
    TextView tvServiceMoney;
    TextView tvSettlementMoneyTitle;
    TextView tvSettlementMoney;
    RelativeLayout rl00;
    TextView tvMoneyState;
    TextView tvSendName;
    TextView tvSendAddress;
    TextView tvReceiveName;
    TextView tvReceiveAddress;
    TextView tvTypeTitle;
    TextView tvType;
    TextView tv_order_num;
    TextView tv_box;
    /**
     * Placeholder for the waybill number when isStringNotNull rejects mailNo.
     */
    private static final String EMPTY = "暂无";

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_express_detail);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        tvTitle.setText("运单详情");
        Intent intent = getIntent();
        if (StringUtils.isNotNull(intent)) {
            String deviceName = intent.getStringExtra("deviceName");//取件柜名
            String mailNo = intent.getStringExtra("mailNo");//运单号
            String takeTime = intent.getStringExtra("takeTime");//取件时间
            // A missing float extra yields the 0f default, so an absent amount is formatted as
            // zero rather than failing.
            float fee = intent.getFloatExtra("fee", 0f);//寄件费用
            float serviceFee = intent.getFloatExtra("serviceFee", 0f);//服务费用
            float income = intent.getFloatExtra("income", 0f);//本次结算金额
            String fromUserName = intent.getStringExtra("fromUserName");//寄件人
            String fromUserPhone = intent.getStringExtra("fromUserPhone");//寄件人联系方式
            String fromAddress = intent.getStringExtra("fromAddress");//寄件人地址
            String toUserName = intent.getStringExtra("toUserName");//收件人
            String toPhoneNumber = intent.getStringExtra("toPhoneNumber");//收件人联系方式
            String toAddress = intent.getStringExtra("toAddress");//收件人地址
            String itemType = intent.getStringExtra("itemType");//物品类型
            String closeOrderType = intent.getStringExtra("closeOrderType");//状态_（标注是否已结算）
            String orderID = intent.getStringExtra("orderId");//订单号
            String doorName = intent.getStringExtra("doorName");//柜门名称

            // getStringExtra returns null for an absent key, and these two values go to setText
            // unchecked.
            tv_box.setText(doorName);
            tv_order_num.setText(orderID);


            tvCabinetTitle.setText(deviceName);
            tvTakeTime.setText(DateTimeUtils.getDateTransform(takeTime));
            tvSendMoney.setText(FloatUtil.decimalFormat(fee));
            tvServiceMoney.setText(FloatUtil.decimalFormat(serviceFee));
            tvSettlementMoney.setText(FloatUtil.decimalFormat(income));
            tvSendName.setText(fromUserName);
            // String concatenation turns a missing name or phone into the text null. For example,
            // an absent name with phone 123 shows "null        123"; the eight spaces separate the
            // two parts.
            tvReceiveName.setText(toUserName + "        " + toPhoneNumber);
            tvSendAddress.setText(fromAddress);
            tvReceiveAddress.setText(toAddress);
            tvType.setText(itemType);
            // Any closeOrderType that isStringNotNull accepts counts as settled, whatever its
            // content, and keeps the layout's colors. Otherwise the status reads unsettled, and
            // both the status and the settlement amount turn step_red.
            if (StringUtils.isStringNotNull(closeOrderType)) {
                tvMoneyState.setText(SETTLEMENT_ALREADY);
            } else {
                tvMoneyState.setText(SETTLEMENT_NOT);
                tvMoneyState.setTextColor(getResources().getColor(R.color.step_red));
                tvSettlementMoney.setTextColor(getResources().getColor(R.color.step_red));
            }
            if (StringUtils.isStringNotNull(mailNo)) {
                tvExpressTitle.setText(mailNo);
            } else {
                tvExpressTitle.setText(EMPTY);
            }
        }
    }

    @Override
    public void onCreateLoadData() {
        super.onCreateLoadData();
    }

    @Override
    public void onCreateSetListener() {
        // The back area is the only listener set; the other bound views are display only.
        rlBack.setOnClickListener(view -> finish());
    }


    @Override
    public void onResumeLoadData() {

    }

    /**
     * Events delivered here are ignored; the method gives the registration made in
     * onCreateInitView a subscriber method in this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
    }

    @Override
    public void loadDataSucceed(CollectionExpressReturn collectionExpressReturn) {
    }

    @Override
    public void loadDataFail(String code) {
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the views filled in onCreateInitViewWidget, and unregistering ends the
        // delivery to onReceiveEvent that began in onCreateInitView.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }
}
