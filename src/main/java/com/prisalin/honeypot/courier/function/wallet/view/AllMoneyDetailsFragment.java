/*
 * Shows a pull-to-refresh, paged list of money details for a date range. It starts with the
 * current month and switches range when an EventBus message supplies new bounds. A reset load
 * (initial, pull-down or new range) restarts at page 1 and replaces the adapter's rows. Load-more
 * asks for the next page and appends. Results come back through loadDataSucceed and loadDataFail
 * on IGetAllMoneyDetailsView. The shared page counter, the two time bounds and the adapter tie
 * these paths together. Views are bound and EventBus is registered in onCreateView, and both are
 * undone in onDestroyView. The list's scroll position is saved in onPause and restored in
 * onResumeLoadData.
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
 * 功能：全部资金明细列表
 */
@CreatePresenter(MoneyDetailsPresenter.class)
public class AllMoneyDetailsFragment extends BaseFragment<MoneyDetailsPresenter> implements IGetAllMoneyDetailsView {

    // 控件由 AllMoneyDetailsFragment$$ViewBinder 绑定
    ImageView pullIcon;
    /**
     * These fields are assigned by the view binder and cleared on unbind. They are null outside
     * the bound view lifetime.
     */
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

    private static final String THIS_FILE = "AllMoneyDetailsFragment";
    /**
     * The page size is sent as a string on every request.
     */
    private static final String PAGE_SIZE = "20";

    /**
     * page is static, so its value is shared by every instance of this fragment and survives
     * between them.
     */
    private static int page = 1;
    //刷新
    private static final int LOAD_TYPE_ZERO = 0;
    //加载更多
    private static final int LOAD_TYPE_ONE = 1;
    //重新加载
    private static final int LOAD_TYPE_TWO = 2;
    //重新加载
    private static final int LOAD_TYPE_THREE = 3;
    private static final String STATE = "4";
    //--定义一个list集合
    private List<MoneyDetailsListBean.ResultInfo> dataList = new ArrayList<>();

    /**
     * Created in onCreateViewInitViewWidget. The refresh, event and result handlers dereference it
     * without a null check.
     */
    private MoneyDetailsListAdapter adapter = null;
    //ListView 位置状态对象
    private Parcelable state;
    //开始时间
    private String starttime = "";
    //结束时间
    private String endtime = "";

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        if (mPresenter != null) {
            // The current time is formatted with a fixed pattern, so splitting at the space and
            // then at '-' reliably yields year and month. The start is then year-month-01, for
            // example "YYYY-MM-01".
            String systemTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(System.currentTimeMillis()));
            //获取当前月的第一天
            starttime = systemTime.split(" ")[0].split("-")[0] + "-" + systemTime.split(" ")[0].split("-")[1] + "-01";
            // The end of the range comes from DateTimeUtils, given the same year and month parsed
            // as integers.
            endtime = DateTimeUtils.getSupportEndDayofMonth(
                    Integer.valueOf(systemTime.split(" ")[0].split("-")[0]),
                    Integer.valueOf(systemTime.split(" ")[0].split("-")[1]));
            //发送EventBus通知
            EventBusUtil.post(new EventMessage<String>(1075, ""));
            // Resetting page before the request makes the first load start at page 1, even if the
            // static counter was left higher.
            page = 1;
            // LOAD_TYPE_THREE marks a reset load, which makes loadDataSucceed clear the adapter
            // before adding rows.
            mPresenter.getMoneyDetails(LOAD_TYPE_THREE, "", "0", starttime, endtime, String.valueOf(page), PAGE_SIZE);
        }
    }

    @Override
    public void onResumeLoadData() {
        //恢复listView位置
        if (StringUtils.isNotNull(lvInformationGetParcel) && StringUtils.isNotNull(state)) {
            // Applies only when a state was saved in onPause and the list is bound. Otherwise the
            // list keeps its default position.
            lvInformationGetParcel.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * 视图创建
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载Fragment布局
        View view = inflater.inflate(R.layout.fragment_all_money, container, false);
        // 绑定butterknife，让Fragment使用此绑定类可找到控件；
        ButterKnife.bind(this, view);
        //注册EventBus事件监听
        EventBusUtil.register(this);
        //可以下拉刷新
        refreshView.setCanPullDown(true);
        //可以加载更多
        refreshView.setCanPullUp(true);
        return view;
    }

    @Override
    public void onCreateViewInitData() {
    }

    @Override
    public void onCreateViewInitViewWidget() {
        // The adapter receives dataList. lvInformationGetParcel must already be bound by
        // onCreateView here.
        adapter = new MoneyDetailsListAdapter(getContext(), dataList);
        lvInformationGetParcel.setAdapter(adapter);
    }

    @Override
    public void onCreateViewInitListener() {
        //刷新加载的回调
        refreshView.setOnRefreshListener(new GridViewPullToRefreshLayout.GridViewOnRefreshListener() {
            @Override
            public void onRefresh(GridViewPullToRefreshLayout pullToRefreshLayout) {
                // A pull-down restarts at page 1 and enables load-more again, since an earlier
                // empty page may have turned it off.
                page = 1;
                refreshView.setCanPullUp(true);
                // Rows are cleared before the request, so a failed refresh leaves the list empty.
                adapter.clearAllList();
                if (mPresenter != null) {
                    mPresenter.getMoneyDetails(LOAD_TYPE_THREE, "", "0", starttime, endtime, String.valueOf(page), PAGE_SIZE);
                }
            }

            @Override
            public void onLoadMore(GridViewPullToRefreshLayout pullToRefreshLayout) {
                // The page is incremented before the request and rolled back in loadDataFail,
                // so a failed load-more retries that page next time.
                page++;
                if (mPresenter != null) {
                    mPresenter.getMoneyDetails(LOAD_TYPE_ONE, "", "0", starttime, endtime, String.valueOf(page), PAGE_SIZE);
                }
            }

        });
    }

    /**
     * EventBus事件的回调处理方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        //查询符合范围的数据，刷新列表数据
        if (message.getCode() == 1074) {
            // The event data must be "start&end". Without an '&', index 1 on the next line throws.
            starttime = message.getData().toString().split("&")[0];
            endtime = message.getData().toString().split("&")[1];
            // A new range is a reset load: page 1, load-more enabled, rows cleared.
            page = 1;
            refreshView.setCanPullUp(true);
            adapter.clearAllList();
            if (mPresenter != null) {
                // Message 1075 is posted before every reset load issued from this fragment, as in
                // onPresenterCreate.
                EventBusUtil.post(new EventMessage<String>(1075, ""));
                mPresenter.getMoneyDetails(LOAD_TYPE_THREE, "", "0", starttime, endtime, String.valueOf(page), PAGE_SIZE);
            }
        }
    }

    /**
     * 回调成功的方法
     */
    @Override
    public void loadDataSucceed(final int type, MoneyDetailsListBean moneyDetailsListBean) {
        //解除刷新、加载状态
        EventBusUtil.post(new EventMessage<String>(1076, ""));
        // Ends the refresh or load-more animation for every kind of successful load.
        refreshView.loadmoreFinish(0);
        // Only reset loads replace the rows. Load-more (LOAD_TYPE_ONE) keeps the existing rows and
        // appends.
        if (LOAD_TYPE_THREE == type) {
            adapter.clearAllList();
        }
        adapter.addListData(moneyDetailsListBean.result);
        // dataList now refers to the last page received, so its size is that page's row count, not
        // the total.
        dataList = moneyDetailsListBean.result;
        // 一级列表展示数据为0时
        if (dataList.size() == 0) {
            // An empty page means there is nothing further, so pulling up is disabled until the
            // next reset load.
            refreshView.setCanPullUp(false);
        }
        // The empty layout depends on the adapter's total rows. An empty load-more page after
        // earlier rows keeps it hidden.
        if (adapter.getCount() < 1) {
            searchEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            searchEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 回调失败的方法
     */
    @Override
    public void loadDataFail(String error) {
        // The loading state is ended even on failure, so the layout does not stay stuck
        // refreshing.
        refreshView.loadmoreFinish(0);
        // Page 1 is never decremented. A failed reset load stays at 1, while a failed load-more
        // from page 3 drops back to 2.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void loadMoneyInfoSucceed(MoneyCommInfoBean moneyCommInfoBean) {
    }

    @Override
    public void loadMoneyInfoFail(String error) {
    }

    @Override
    public void onPause() {
        super.onPause();
        //保存ListView位置
        if (StringUtils.isNotNull(lvInformationGetParcel)) {
            // The position is saved on every pause so onResumeLoadData can restore it.
            state = lvInformationGetParcel.onSaveInstanceState();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields and unregistering stops event delivery. Both pair with
        // the calls in onCreateView.
        super.onDestroyView();
        // 解除绑定
        ButterKnife.unbind(this);
        //注销EventBus事件监听
        EventBusUtil.unregister(this);
    }
}
