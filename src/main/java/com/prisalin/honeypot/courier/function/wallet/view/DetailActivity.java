/*
 * Runs the money-details screen: the balance passed in the launching intent, the selected month's
 * income and expense totals, and three tab pages for all, income and expense records. The month
 * comes from a date picker; each pick rewrites starttime and endtime, asks the presenter for new
 * totals and posts the range on EventBus. Totals come back through loadMoneyInfoSucceed, the only
 * view callback here with a body. The fragments built in onCreateInitViewWidget are handed to the
 * adapter in onCreateLoadData, so that hook has to run first. The activity stays registered with
 * EventBus from onCreateInitView until onDestroy.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.baseadapter.FragmentWithTabPagerAdapter;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.wallet.bean.MoneyCommInfoBean;
import com.prisalin.honeypot.courier.function.wallet.bean.MoneyDetailsListBean;
import com.prisalin.honeypot.courier.function.wallet.presenter.MoneyDetailsPresenter;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IGetAllMoneyDetailsView;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.FloatUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.timepicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资金明细
 */

@CreatePresenter(MoneyDetailsPresenter.class)
public class DetailActivity extends BaseActivity<MoneyDetailsPresenter> implements IGetAllMoneyDetailsView {
    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    TextView tvYearTitle;
    TextView tvMonth;
    LinearLayout rlSelectDate;
    TextView tvMonthOut;
    TextView tvMonthIncome;
    TextView tvMoney;

    ViewPager ViewpagerContent;
    TabLayout tabLayout;

    FragmentWithTabPagerAdapter fragmentWithTabPagerAdapter;
    private ArrayList<Fragment> allFragment = null;
    private String[] storeTitle;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_money_detail);
        ButterKnife.bind(this);
        // Registering lets onReceiveEvent get EventMessage posts, including this activity's own
        // 1074 posts from the date picker.
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        //初始化fragment
        allFragment = new ArrayList<>();
        // List order fixes the tab order: index 0 is all, 1 is income and 2 is expense, matching
        // the titles set in onCreateLoadData.
        AllMoneyDetailsFragment allMoneyDetailsFragment = new AllMoneyDetailsFragment();
        allFragment.add(allMoneyDetailsFragment);
        IncomeMoneyDetailsFragment incomeMoneyDetailsFragment = new IncomeMoneyDetailsFragment();
        allFragment.add(incomeMoneyDetailsFragment);
        ConsumeMoneyDetailsFragment consumeMoneyDetailsFragment = new ConsumeMoneyDetailsFragment();
        allFragment.add(consumeMoneyDetailsFragment);
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> {
            finish();
        });

        //选择月份
        rlSelectDate.setOnClickListener(v -> {
            // customDatePicker is only created in initDatePicker. currentSelectTime is the first
            // day of the selected month, so the picker opens on that month.
            customDatePicker.show(currentSelectTime);
        });

    }

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        // Requests totals with the current paymentType and range; starttime and endtime are empty
        // strings until initDatePicker has run.
        mPresenter.getMoneyInfo(paymentType, starttime, endtime);
    }

    @Override
    public void onCreateLoadData() {
        super.onCreateLoadData();

        tvMoney.setText(getIntent().getStringExtra("money"));
        storeTitle = new String[]{"全部", "收入", "支出"};
        List<String> list = Arrays.asList(storeTitle);
        fragmentWithTabPagerAdapter = new FragmentWithTabPagerAdapter(getSupportFragmentManager(), list, allFragment);
        ViewpagerContent.setAdapter(fragmentWithTabPagerAdapter);
        // There are three pages, so a limit of two keeps the other two pages within ViewPager's
        // retained range whichever tab is shown.
        ViewpagerContent.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(ViewpagerContent);
        // Sets the initial month range and builds the picker. The month click listener depends on
        // this having run.
        initDatePicker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);//反注册EventBus
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Code 1075 shows the waiting dialog, and any other code, 1074 included, dismisses it.
        if (message.getCode() == 1075) {
            waiteDialog.show();
        } else {
            waiteDialog.dismiss();
        }
    }
    private String starttime = "";
    private String endtime = "";
    private CustomDatePicker customDatePicker;
    private String paymentType = "0";
    private String currentYear = "";

    @Override
    public void loadMoneyInfoSucceed(MoneyCommInfoBean moneyCommInfoBean) {
        // Both totals arrive as strings. Float.parseFloat throws on a null or non-numeric value,
        // and FloatUtil.decimalFormat formats the parsed number.
        tvMonthIncome.setText(FloatUtil.decimalFormat(Float.parseFloat(moneyCommInfoBean.getResult().getTotalIncome())));
        tvMonthOut.setText(FloatUtil.decimalFormat(Float.parseFloat(moneyCommInfoBean.getResult().getTotalExpenditure())));
    }

    @Override
    public void loadDataSucceed(int checkDate, MoneyDetailsListBean storeContractBean) {

    }

    @Override
    public void loadDataFail(String erroMsg) {

    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void loadMoneyInfoFail(String erroMsg) {

    }

    private void initDatePicker() {
        // The formatted time has the shape yyyy-MM-dd HH:mm. Splitting on the space keeps the
        // date, and splitting that on '-' gives year, month and day.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        currentSelectTime = currentTime.split(" ")[0];
        // Rebuilds the date with day 01, the first day of the current month, which then becomes
        // starttime.
        currentSelectTime = currentSelectTime.split("-")[0] + "-" + currentSelectTime.split("-")[1] + "-" + "01";
        // Integer.valueOf drops a leading zero, so a month part "03" is shown as 3月.
        tvMonth.setText(Integer.valueOf(currentTime.split("-")[1]) + "月");
        currentYear = currentTime.split("-")[0];
        tvYearTitle.setText(currentTime.split("-")[0] + "年");
        starttime = currentSelectTime;
        // endtime comes from DateTimeUtils.getSupportEndDayofMonth, given the numeric year and
        // month.
        endtime = DateTimeUtils.getSupportEndDayofMonth(Integer.valueOf(currentTime.split("-")[0]), Integer.valueOf(currentTime.split("-")[1]));
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picked time has the same yyyy-MM-dd HH:mm shape, so the same splits apply,
                // and the picked day is replaced by 01.
                String time2[] = time.split(" ");
                tvMonth.setText(Integer.valueOf(time2[0].split("-")[1]) + "月");
                tvYearTitle.setText(time.split("-")[0] + "年");
                currentSelectTime = time2[0].split("-")[0] + "-" + time2[0].split("-")[1] + "-" + "01";
                starttime = currentSelectTime;
                endtime = DateTimeUtils.getSupportEndDayofMonth(Integer.valueOf(time2[0].split("-")[0]), Integer.valueOf(time2[0].split("-")[1]));
                /**
                 * 变更事件
                 */
                mPresenter.getMoneyInfo(paymentType, starttime, endtime);
                // Posts code 1074 with the payload starttime + "&" + endtime, so subscribers get
                // both bounds in one string and must split it at '&'.
                EventBusUtil.post(new EventMessage<>(1074, starttime + "&" + endtime));

            }
        }, "2018-01-01 00:00", currentSelectTime + " 00:00");
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    private String currentSelectTime = "";

}
