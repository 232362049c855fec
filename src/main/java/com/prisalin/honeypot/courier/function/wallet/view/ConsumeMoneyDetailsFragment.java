/*
 * Shows the consume-money entries (bill type 2) as a paged list with pull-down refresh and pull-up
 * load more. Each request goes through the presenter's getMoneyDetails with a load type, a date
 * range and a page number. Results come back through loadDataSucceed or loadDataFail, which
 * replace or append the adapter's rows and settle the page counter. The range starts as the
 * current month and is replaced by EventBus messages with code 1074. page, billType and
 * paymentType are static, so every instance of this fragment shares them.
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
 * Description：消费金明细
 */
@CreatePresenter(MoneyDetailsPresenter.class)
public class ConsumeMoneyDetailsFragment extends BaseFragment<MoneyDetailsPresenter> implements IGetAllMoneyDetailsView {
    //向下拉的图标
    ImageView pullIcon;
    //状态描述
    TextView stateTv;
    //下拉刷新中的图片
    ImageView refreshingIcon;
    //下拉刷新完成时的对号图标
    ImageView stateIv;
    RelativeLayout headView;
    PullableListView lvInformationGetParcel;
    //向上拉的图标
    ImageView pullUpIcon;
    //加载状态描述
    TextView loadStateTv;
    //上拉加载中的图片
    ImageView loadingIcon;
    //上拉加载完成时的图标
    ImageView loadStateIv;
    RelativeLayout loadMoreView;
    GridViewPullToRefreshLayout refreshView;
    LinearLayout searchEmptyLayout;
    /**
     * Created in onCreateViewInitViewWidget. The refresh listener, onReceiveEvent and
     * loadDataSucceed all assume it already exists.
     */
    private MoneyDetailsListAdapter adapter = null;
    private List<MoneyDetailsListBean.ResultInfo> dataList = new ArrayList<>();
    private static final String THIS_FILE = "IncomeMoneyDetailsFragment";
    //消费金
    private static int billType = 2;
    /**
     * Never assigned in this class, so it is always sent as "0", the same value onReceiveEvent
     * passes literally.
     */
    private static int paymentType;
    //每页显示的条数
    private static final String PAGE_SIZE = "20";
    /**
     * Number of the last requested page, starting at 1. It is raised before a load-more request
     * and lowered back by loadDataFail.
     */
    private static int page = 1;
    private static final String STATE = "4";
    private static final int LOAD_TYPE_ZERO = 0;
    private static final int LOAD_TYPE_ONE = 1;
    private static final int LOAD_TYPE_TWO = 2;
    private static final int LOAD_TYPE_THREE = 3;
    /**
     * Date range sent with every request. It is set to the current month in onPresenterCreate and
     * replaced by onReceiveEvent.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * List scroll position, saved in onPause and restored in onResumeLoadData.
     */
    private Parcelable state;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        if (null != mPresenter) {
            page = 1;
            // Builds the month range from the formatted current time. For text of the form
            // YYYY-MM-dd HH:mm, the date part is split on dashes and starttime becomes YYYY-MM-01.
            // Year and month are parsed as integers (a month of 03 becomes 3) and passed to the
            // end-of-month helper.
            String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            starttime = dateTime.split(" ")[0].split("-")[0] + "-" + dateTime.split(" ")[0].split("-")[1] + "-" + "01";
            endtime = DateTimeUtils.getSupportEndDayofMonth(Integer.valueOf(dateTime.split(" ")[0].split("-")[0]), Integer.valueOf(dateTime.split(" ")[0].split("-")[1]));
            // LOAD_TYPE_THREE marks a full reload, so loadDataSucceed clears the adapter before
            // adding rows.
            mPresenter.getMoneyDetails(LOAD_TYPE_THREE, String.valueOf(billType), String.valueOf(paymentType), starttime, endtime, String.valueOf(page), PAGE_SIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_money, container, false);
        // Binding must come before refreshView is used below, because the fields are null until
        // then. The EventBus registration is undone in onDestroyView.
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        refreshView.setCanPullDown(true);//设置可以下拉
        refreshView.setCanPullUp(true);//设置可以上拉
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
        refreshView.setOnRefreshListener(new GridViewPullToRefreshLayout.GridViewOnRefreshListener() {
            @Override
            public void onRefresh(GridViewPullToRefreshLayout pullToRefreshLayout) {
                // Refresh restarts at page 1 and re-enables pull-up, which loadDataSucceed turns
                // off after an empty page.
                page = 1;
                refreshView.setCanPullUp(true);
                adapter.clearAllList();
                if (null != mPresenter)
                    mPresenter.getMoneyDetails(LOAD_TYPE_THREE, String.valueOf(billType), String.valueOf(paymentType), starttime, endtime, String.valueOf(page), PAGE_SIZE);
            }

            @Override
            public void onLoadMore(GridViewPullToRefreshLayout pullToRefreshLayout) {
                // The page is raised before the request. If the request fails, loadDataFail steps
                // it back so the next pull asks for the same page again. LOAD_TYPE_ONE makes the
                // result append rather than replace.
                page = page + 1;
                if (null != mPresenter)
                    mPresenter.getMoneyDetails(LOAD_TYPE_ONE, String.valueOf(billType), String.valueOf(paymentType), starttime, endtime, String.valueOf(page), PAGE_SIZE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Code 1074 carries the new range as one string, start&end. Text without an ampersand
        // makes the index-1 split throw ArrayIndexOutOfBoundsException.
        if (eventMessage.getCode() ==
                1074) {
            //обновляем время
            starttime = eventMessage.getData().toString().split("&")[0];
            endtime = eventMessage.getData().toString().split("&")[1];
            // Same reset as a pull-down refresh, followed by a full reload over the new range.
            page = 1;
            refreshView.setCanPullUp(true);
            adapter.clearAllList();
            if (null != mPresenter)
                mPresenter.getMoneyDetails(LOAD_TYPE_THREE, String.valueOf(billType), "0", starttime, endtime, String.valueOf(page), PAGE_SIZE);
        }
    }

    @Override
    public void onResumeLoadData() {
        // state stays null until the first onPause, so the first resume restores nothing.
        if (StringUtils.isNotNull(lvInformationGetParcel) && StringUtils.isNotNull(state)) {
            lvInformationGetParcel.onRestoreInstanceState(state);
        }

    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void loadMoneyInfoSucceed(MoneyCommInfoBean moneyCommInfoBean) {

    }

    @Override
    public void loadMoneyInfoFail(String msg) {

    }

    @Override
    public void loadDataSucceed(int loadType, MoneyDetailsListBean moneyDetailsListBean) {
        // Called for every load type, ending either the refresh or the load-more animation.
        refreshView.loadmoreFinish(0);
        if (LOAD_TYPE_THREE == loadType) {
            adapter.clearAllList();
        }
        // dataList then points at the page just received, so its size is that page's count, not
        // the total shown. An empty page disables pull-up until the next refresh or range change;
        // with 40 rows at 20 per page, requesting page 3 does this.
        adapter.addListData(moneyDetailsListBean.result);
        dataList = moneyDetailsListBean.result;
        if (0 == dataList.size()) {
            refreshView.setCanPullUp(false);
        }
        // Emptiness is judged on all rows in the adapter, not just the last page.
        if (adapter.getCount() < 1) {
            searchEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            searchEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataFail(String msg) {
        refreshView.loadmoreFinish(0);
        // Only a failed load-more leaves page above 1, and rolling back keeps page at the last
        // page that loaded. A failed first page stays at 1.
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (StringUtils.isNotNull(lvInformationGetParcel)) {
            state = lvInformationGetParcel.onSaveInstanceState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops onReceiveEvent, which uses refreshView and adapter, from running
        // after the views are released.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }
}
