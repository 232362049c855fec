/*
 * Shows a paged list of income money records for a date range, which defaults to the current
 * month, with pull-down refresh, pull-up paging and an empty-state panel. Each page is requested
 * through the presenter's getMoneyDetails, and the answer comes back through loadDataSucceed or
 * loadDataFail. Those callbacks add rows to the adapter, close the load-more indicator and adjust
 * the page counter. The first load, the two refresh listeners and the filter event handler all
 * share the page number, the date range and the adapter. The views must be bound in onCreateView
 * before the widget and listener setup methods touch them.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basefragment.BaseFragment;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.wallet.adapter.MoneyDetailsListAdapter;
import com.prisalin.honeypot.courier.function.wallet.bean.MoneyCommInfoBean;
import com.prisalin.honeypot.courier.function.wallet.bean.MoneyDetailsListBean;
import com.prisalin.honeypot.courier.function.wallet.presenter.MoneyDetailsPresenter;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IGetAllMoneyDetailsView;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Names MoneyDetailsPresenter as this fragment's presenter type, matching the generic argument of
 * BaseFragment.
 */
@CreatePresenter(MoneyDetailsPresenter.class)
public class IncomeMoneyDetailsFragment extends BaseFragment<MoneyDetailsPresenter> implements IGetAllMoneyDetailsView {
    /**
     * 首次加载页面
     */
    private static final int LOAD_TYPE_ZERO = 0;
    /**
     * 上拉
     */
    private static final int LOAD_TYPE_ONE = 1;
    /**
     * 点击页面按钮
     **/
    private static final int LOAD_TYPE_TWO = 2;
    /**
     * 筛选
     */
    private static final int LOAD_TYPE_THREE = 3;
    ImageView pullIcon;
    TextView stateTv;
    ImageView refreshingIcon;
    ImageView stateIv;
    RelativeLayout headView;
    PullableListView lvInformationGetParcel;
    ImageView pullUpIcon;
    TextView loadStateTv;
    ImageView loadingIcon;
    ImageView loadStateIv;
    RelativeLayout loadMoreView;
    GridViewPullToRefreshLayout refreshView;
    LinearLayout searchEmptyLayout;
    /** 数据 */
    private MoneyDetailsListAdapter adapter = null;
    /**
     * After each successful load this holds only the latest page's rows, not the running total.
     * The adapter is built from the initial empty list.
     */
    private List<MoneyDetailsListBean.ResultInfo> dataList = new ArrayList<>();
    /**
     * 第几页
     */
    private int page = 1;
    /**
     *每页显示个数
     */
    private static final String PAGE_SIZE = "20";
    /**
     * 账目类型
     */
    private static final String STATE = "4";
    /**
     * 账户收支类型
     */
    private static int billType = 1;
    /**
     * 支付方式
     */
    private static int paymentType = 0;
    //开始时间   当月一号
    private String starttime = "";
    //结束时间   当月最后一天
    private String endtime = "";
    /**
     * 保存列表当前位置
     */
    private Parcelable state;
    private final static String THIS_FILE = "IncomeMoneyDetailsFragment";

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        if (mPresenter != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String date = sdf.format(new Date());
            // Builds the first day of the current month. It splits the formatted time on the space
            // and then on the dashes, keeps the year and month, and appends -01. For a value
            // shaped yyyy-MM-dd HH:mm the result is yyyy-MM-01.
            starttime = date.split(" ")[0].split("-")[0] + "-" + date.split(" ")[0].split("-")[1] + "-01";
            // DateTimeUtils supplies the month's last day from the year and month, both parsed as
            // integers from the same string.
            endtime = DateTimeUtils.getSupportEndDayofMonth(Integer.valueOf(date.split(" ")[0].split("-")[0]), Integer.valueOf(date.split(" ")[0].split("-")[1]));
            // The first request uses the filter load type, so a successful answer clears the
            // adapter before adding page 1.
            mPresenter.getMoneyDetails(LOAD_TYPE_THREE, String.valueOf(billType), String.valueOf(paymentType), starttime, endtime, String.valueOf(page), PAGE_SIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_money, container, false);
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        // Both pull directions are enabled on creation. Pull-up is switched off later once a page
        // comes back empty.
        refreshView.setCanPullDown(true);
        refreshView.setCanPullUp(true);
        return view;
    }

    @Override
    public void onCreateViewInitViewWidget() {
        adapter = new MoneyDetailsListAdapter(getContext(), dataList);
        lvInformationGetParcel.setAdapter(adapter);
    }

    @Override
    public void onCreateViewInitData() {

    }

    @Override
    public void onCreateViewInitListener() {
        //刷新监听
        refreshView.setOnRefreshListener(new GridViewPullToRefreshLayout.GridViewOnRefreshListener() {
            @Override
            public void onRefresh(GridViewPullToRefreshLayout pullToRefreshGridLayout) {//从第1页开始
                // Refresh restarts at page 1 and re-enables paging, which an empty page may have
                // disabled. It then empties the list before asking again.
                page = 1;
                refreshView.setCanPullUp(true);
                adapter.clearAllList();
                if (mPresenter != null) {
                    mPresenter.getMoneyDetails(LOAD_TYPE_THREE, String.valueOf(billType), String.valueOf(paymentType), starttime, endtime, String.valueOf(page), PAGE_SIZE);
                }
            }

            @Override
            public void onLoadMore(GridViewPullToRefreshLayout pullToRefreshGridLayout) {//加载更多
                // The page number advances before the request and steps back if it fails.
                page ++;
                if (mPresenter != null) {
                    mPresenter.getMoneyDetails(LOAD_TYPE_ONE, String.valueOf(billType), String.valueOf(paymentType), starttime, endtime, String.valueOf(page), PAGE_SIZE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // Only events with code 1074 are handled. Their data holds a start and an end separated by
        // &, so index 0 is the start and index 1 is the end. That range replaces the month
        // defaults, and the list reloads from page 1.
        if (msg.getCode() == 1074) {
            starttime = msg.getData().toString().split("&")[0];
            endtime = msg.getData().toString().split("&")[1];
            page = 1;
            refreshView.setCanPullUp(true);
            adapter.clearAllList();
            if (mPresenter != null) {
                mPresenter.getMoneyDetails(LOAD_TYPE_THREE, String.valueOf(billType), String.valueOf(0), starttime, endtime, String.valueOf(page), PAGE_SIZE);
            }
        }
    }

    @Override
    public void onResumeLoadData() {
        // Puts back the list position saved in onPause, but only once both the list and a saved
        // state exist.
        if (StringUtils.isNotNull(lvInformationGetParcel) && StringUtils.isNotNull(state)) {
            lvInformationGetParcel.onRestoreInstanceState(state);
        }
    }

    @Override
    public void loadMoneyInfoSucceed(MoneyCommInfoBean moneyCommInfoBean) {
    }

    @Override
    public void loadMoneyInfoFail(String desc) {

    }

    @Override
    public void loadDataSucceed(int loadType, MoneyDetailsListBean moneyDetailsListBean) {

        // The load-more indicator is closed on every success, whichever request triggered it.
        refreshView.loadmoreFinish(0);
        // Filter-type loads (the first load, refresh and the date filter) replace the shown rows,
        // while load-more appends to them.
        if (LOAD_TYPE_THREE == loadType) {
            adapter.clearAllList();
        }
        adapter.addListData(moneyDetailsListBean.result);
        // An empty page means there is no more data, so pull-up stays disabled until a refresh or
        // a filter turns it on again.
        dataList = moneyDetailsListBean.result;
        //加载全部后没有数据不再可以上拉
        if (dataList.size() == 0){
            refreshView.setCanPullUp(false);
        }

        // The empty panel depends on the adapter's total row count, not the latest page. An empty
        // later page therefore keeps earlier rows visible.
        if (adapter.getCount() < 1) {
            searchEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            searchEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataFail(String desc) {
        // Closes the load-more indicator for any failed request, refresh included.
        refreshView.loadmoreFinish(0);
        // Only load-more requests use a page above 1, so step back to retry the failed page.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the list's scroll state so that onResumeLoadData can restore it.
        if (StringUtils.isNotNull(lvInformationGetParcel)) {
            state = lvInformationGetParcel.onSaveInstanceState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and stops event delivery, so onReceiveEvent no longer runs
        // against a torn-down view.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }
}
