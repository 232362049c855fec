/*
 * Shows one calendar month of withdrawal records as a paged list, with pull-down refresh, pull-up
 * paging and a month picker. Once the presenter is created, initDatePicker sets the range to the
 * current month and requests page 1 with load type three. Pull-down resets page, empties the
 * adapter and requests type one; pull-up advances page and requests type two; picking a month
 * resets range and page and requests type three. Every request carries the shared page, starttime
 * and endtime fields, and the presenter answers through withdrawSucceed or withdrawFail.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.wallet.adapter.WithdrawListAdapter;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawListReturn;
import com.prisalin.honeypot.courier.function.wallet.presenter.WithdrawListPresenter;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IWithdrawListView;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;
import com.prisalin.honeypot.courier.widget.timepicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现列表
 */
@CreatePresenter(WithdrawListPresenter.class)
public class WithdrawListActivity extends BaseActivity<WithdrawListPresenter> implements IWithdrawListView {

    private static final String THIS_FILE = "WithdrawListActivity";

    /**
     * Rows requested per page; sent with every withdrawList call.
     */
    private static final int PAGE_SIZE = 20;
    private static final int LOAD_TYPE_ZERO = 0;
    private static final int LOAD_TYPE_ONE = 1;//下拉刷新
    private static final int LOAD_TYPE_TWO = 2;//上拉加载
    private static final int LOAD_TYPE_THREE = 3;//筛选时间加载
    /**
     * Filled by the generated ViewBinder, so these view fields must stay non-private.
     */
    LinearLayout ll_time_pick;
    TextView tv_time;
    /**
     * 时间选择器
     */
    private CustomDatePicker customDatePicker;
    /**
     * 列表数据
     */
    private List<WithdrawListReturn.ReusltInfo.ItemsInfo> dataList = new ArrayList<>();
    /**
     * 适配器
     */
    private WithdrawListAdapter adapter = null;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvDescribe;
    ImageView pullIcon;
    TextView stateTv;
    ImageView refreshingIcon;
    ImageView stateIv;
    RelativeLayout headView;
    PullableListView lvWithdraw;
    ImageView pullUpIcon;
    TextView loadStateTv;
    ImageView loadingIcon;
    ImageView loadStateIv;
    RelativeLayout loadMoreView;
    GridViewPullToRefreshLayout refreshView;
    TextView tvWaitingEmptyHint;
    /**
     * First day of the selected month as yyyy-MM-01. It is also the picker's initial selection and
     * the start of the query range.
     */
    private String currentSelectTime = "";
    private String starttime = "";
    /**
     * Last day of the selected month, as returned by DateTimeUtils.getSupportEndDayofMonth for the
     * chosen year and month.
     */
    private String endtime = "";
    /**
     * Next page to request, starting at 1. It is static, so its value is shared by every instance
     * of this activity. onLoadMore raises it before requesting, and withdrawFail lowers it again.
     */
    private static int page = 1;
    private String currentYear = "";

    /**
     * The initial query comes from initDatePicker, which sends it only if mPresenter is non-null
     * at that point.
     */
    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        //初始化时间选择器
        initDatePicker();
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        // View fields are bound only after setContentView. The event bus registration here is
        // paired with the unregister in onDestroy.
        setContentView(R.layout.activity_withdraw_list);
        ButterKnife.bind(this);
        EventBusUtil.register(this);

        //启用下拉刷新
        refreshView.setCanPullDown(true);
        //启用上拉加载更多
        refreshView.setCanPullUp(true);
    }

    @Override
    public void onCreateInitViewWidget() {
        //初始化适配器
        adapter = new WithdrawListAdapter(this, dataList);
        // The adapter is given dataList, which the item click handler below indexes by position.
        lvWithdraw.setAdapter(adapter);
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        ll_time_pick.setOnClickListener(v -> customDatePicker.show(currentSelectTime));
        // 列表项单击事件
        lvWithdraw.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes dataList. The receiving activity must read the same extra keys,
            // including the Chinese ones, so renaming a key means changing both sides.
            WithdrawListReturn.ReusltInfo.ItemsInfo it = dataList.get(position);
            Intent intent = new Intent(WithdrawListActivity.this, WithdrawListItemActivity.class);
            intent.putExtra("id", it.id);
            intent.putExtra("money", it.amount);
            intent.putExtra("WatWithdrawPayType", it.watWithdrawPayType);
            intent.putExtra("WatWithdrawPayTypeName", it.watWithdrawPayTypeDisplayName);
            intent.putExtra("order", it.paymentNo);
            intent.putExtra("application_time", it.createTime);
            intent.putExtra("time", it.payTime);
            intent.putExtra("state", it.state);
            intent.putExtra("remark", it.remark);
            intent.putExtra("提现费率", it.serviceFee);
            intent.putExtra("提现手机号", it.tmcBankAccountReservedPhoneNumber);
            intent.putExtra("提现银行卡号", it.tmcBankAccountBankCardNumber);
            startActivity(intent);
        });
        // 设置下拉刷新监听器
        refreshView.setOnRefreshListener(new GridViewPullToRefreshLayout.GridViewOnRefreshListener() {
            @Override
            public void onRefresh(GridViewPullToRefreshLayout pullToRefreshLayout) {
                //重置当前请求页为第1页
                page = 1;
                //启用上拉
                refreshView.setCanPullUp(true);
                //清除列表
                adapter.clearAllList();
                // Refresh clears rows and resets page and pull-up before asking, so a type one
                // response is appended to an empty adapter.
                if (mPresenter != null) {
                    mPresenter.withdrawList(LOAD_TYPE_ONE, page, PAGE_SIZE, starttime, endtime); // 获取提现列表
                }
            }

            @Override
            public void onLoadMore(GridViewPullToRefreshLayout pullToRefreshLayout) {
                // page is raised before the request. For example, from 2 it asks for page 3; a
                // failure brings it back to 2, so the next pull-up asks for page 3 again.
                page++;
                if (mPresenter != null) {
                    mPresenter.withdrawList(LOAD_TYPE_TWO, page, PAGE_SIZE, starttime, endtime);// 获取提现列表
                }
            }
        });
    }

    /**
     * Delivered on the main thread. The switch handles no codes, so every event falls through to
     * default and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            default:
                break;
        }
    }

    @Override
    public void withdrawSucceed(int loadType, WithdrawListReturn wlr) {
        // Runs on every response, whatever the load type. Type three (a new month) empties the
        // adapter first so the month's rows replace the old ones. Type one was already cleared in
        // onRefresh, and type two appends to what is shown.
        refreshView.loadmoreFinish(0);
        if (LOAD_TYPE_THREE == loadType) {
            adapter.clearAllList();
        }
        adapter.addListData(wlr.result.items);
        // An empty page turns pull-up off; the next pull-down refresh turns it back on.
        if (wlr.result.items == null || wlr.result.items.isEmpty()) {
            //关闭上拉
            refreshView.setCanPullUp(false);
        }
        // The hint depends on the adapter's total rows, not on this page. An empty later page
        // leaves earlier rows visible and the hint hidden, and INVISIBLE keeps the hint's layout
        // space.
        if (adapter.getCount() < 1) {
            tvWaitingEmptyHint.setVisibility(View.VISIBLE);
        } else {
            tvWaitingEmptyHint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void withdrawFail(String msg) {
        // The guard keeps page at least 1, so a failed first-page or refresh request leaves it at
        // 1.
        refreshView.loadmoreFinish(0);
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 初始化时间选择器
     */
    private void initDatePicker() {
        // Formats the current time and keeps only the date part; splitting that on '-' gives year,
        // month and day strings. The title shows the month through Integer.valueOf, so a
        // zero-padded 03 appears as 3月. currentSelectTime keeps the padding, giving yyyy-03-01.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String format = sdf.format(new Date());
        String date = format.split(" ")[0];
        currentSelectTime = date.split("-")[0] + "-" + date.split("-")[1] + "-" + "01";
        currentYear = date.split("-")[0];
        tv_time.setText(date.split("-")[0] + "年" + Integer.valueOf(date.split("-")[1]) + "月");

        starttime = currentSelectTime;
        endtime = DateTimeUtils.getSupportEndDayofMonth(Integer.valueOf(date.split("-")[0]), Integer.valueOf(date.split("-")[1]));
        if (StringUtils.isObjectNotNull(mPresenter)) {
            page = 1;
            mPresenter.withdrawList(LOAD_TYPE_THREE, page, PAGE_SIZE, starttime, endtime); // 获取提现列表
        }

        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picked string is split on the space, and its date part on '-', and year and
                // month are handled the same way as above. A new month resets page to 1 and uses
                // type three, so the list is replaced rather than appended.
                String[] split = time.split(" ");
                tv_time.setText(split[0].split("-")[0] + "年" + Integer.valueOf(split[0].split("-")[1]) + "月");
                currentSelectTime = split[0].split("-")[0] + "-" + split[0].split("-")[1] + "-" + "01";
                starttime = currentSelectTime;
                endtime = DateTimeUtils.getSupportEndDayofMonth(Integer.valueOf(split[0].split("-")[0]), Integer.valueOf(split[0].split("-")[1]));
                page = 1;
                mPresenter.withdrawList(LOAD_TYPE_THREE, page, PAGE_SIZE, starttime, endtime); // 获取提现列表
            }
        }, "2018-01-01 00:00", currentSelectTime + " 00:00"); // 初始化时间
        // Only year and month are used, since the day is forced to 01 and the hour and minute are
        // dropped.
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

}
