/*
 * Shows the courier a paged, pull-to-refresh list of collection orders in state "4", twenty per
 * request. The orders are fetched through GetCollectExpressPresenter and drawn by
 * CollectInnerGetAdapter over dataList. Each request carries a load type: 1 clears the list before
 * asking (refresh), 2 appends the next page, and 3 replaces the list when the answer arrives
 * (after a send-back or event 1070). Answers come back through loadDataSucceed and loadDataFail,
 * and both adjust the shared page counter and the load-more state. List scroll position is saved
 * in onPause and restored in onResumeLoadData.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basefragment.BaseFragment;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.collectexpress.adapter.CollectInnerGetAdapter;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierCloseOrderReturn;
import com.prisalin.honeypot.courier.function.collectexpress.presenter.GetCollectExpressPresenter;
import com.prisalin.honeypot.courier.function.collectexpress.view.ivew.IGetCollectExpressView;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.globalclass.ParameterManger;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(GetCollectExpressPresenter.class)
public class GetCollectExpressUnliquidatedFragment extends
        BaseFragment<GetCollectExpressPresenter> implements
        IGetCollectExpressView {
    private static final String THIS_FILE = "GetCollectExpressFragment";
    /**
     * Load types are sent with every request and come back as loadType in loadDataSucceed. That
     * method only tests for LOAD_TYPE_THREE.
     */
    private static final int LOAD_TYPE_ZERO = 0;

    private static final int LOAD_TYPE_ONE = 1;

    private static final int LOAD_TYPE_TWO = 2;

    private static final int LOAD_TYPE_THREE = 3;

    /**
     * Page size, close-order type and state are sent as strings in every list request, so every
     * page asks for twenty state-"4" orders.
     */
    private static final String PAGE_SIZE = "20";

    private static final String CLOSE_ORDER_TYPE = "0";

    private static final String STATE = "4";

    /**
     * 页数
     */
    private int page = 1;

    /** 上拉刷新图标 */
    @Bind(R.id.pull_icon)
    ImageView pullIcon;

    /** 提示文本 */
    @Bind(R.id.state_tv)
    TextView stateTv;

    /** 刷新图标 */
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;

    /** 中央控制图标 */
    @Bind(R.id.state_iv)
    ImageView stateIv;

    /** 顶部刷新view */
    @Bind(R.id.head_view)
    RelativeLayout headView;

    /** 内容listview */
    @Bind(R.id.lv_information_get_parcel)
    PullableListView lvInformationGetParcel;

    /** 上拉加载图标 */
    @Bind(R.id.pull_up_icon)
    ImageView pullUpIcon;

    /** 提示文本 */
    @Bind(R.id.load_state_tv)
    TextView loadStateTv;

    /** 加载图标 */
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;

    /** 中央控制图标 */
    @Bind(R.id.load_state_iv)
    ImageView loadStateIv;

    /** 底部加载view */
    @Bind(R.id.load_more_view)
    RelativeLayout loadMoreView;

    /** 刷新界面view */
    @Bind(R.id.refresh_view)
    GridViewPullToRefreshLayout refreshView;

    /** 无数据的提示 */
    @Bind(R.id.tv_waiting_empty_hint)
    TextView tvWaitingEmptyHint;

    /**
     * Stays null until onCreateViewInitViewWidget runs, so the refresh listeners and callbacks
     * that call adapter methods depend on that setup having happened.
     */
    private CollectInnerGetAdapter adapter = null;

    /**
     * 显示取件集合
     */
    private List<CollectionExpressReturn.ResultInfo.ItemInfo> dataList = new ArrayList<>();

    /**
     * Holds the list's saved scroll state from the last onPause. It is null before the first
     * pause, so the first resume restores nothing.
     */
    private Parcelable state;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        if (mPresenter != null) {
            UserInfo userInfo = UserInfoUtil.getUserInfo();
            // The first page is requested only when a stored user with a non-empty phone number
            // exists. Otherwise the list stays empty until the user pulls down.
            if (StringUtils.isObjectNotNull(userInfo) && !StringUtils.isStringEmpty(userInfo.phoneNumber)) {
                mPresenter.getCollectExpressPresenter(
                        ParameterManger.ADAPTER_TYPE_ONE, STATE, String.valueOf(page), PAGE_SIZE, CLOSE_ORDER_TYPE);
            }
        }
    }

    @Override
    public void onCreateViewInitData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_collect_express, container, false);
        ButterKnife.bind(this, view);
        // Registering here lets onReceiveEvent get event 1070. The matching unregister is in
        // onDestroyView.
        EventBusUtil.register(this);
        refreshView.setCanPullDown(true);
        // Pull-up starts enabled. loadDataSucceed turns it off after an empty page, and each
        // refresh turns it back on.
        refreshView.setCanPullUp(true);
        return view;
    }

    /**
     * Builds the adapter over dataList with two callbacks. Send-back calls getCollectExpressBack,
     * whose success reloads the list through expressBackSucceed; collect and transfer do nothing
     * here. The second callback repeats the pull-down refresh.
     */
    @Override
    public void onCreateViewInitViewWidget() {
        // dataList is the list handed to the adapter.
        adapter = new CollectInnerGetAdapter(getActivity(), 1, dataList, new RefreshUtil.CollectExpressClickListener() {
            @Override
            public void collectExpressBackListener(long mailNo) {
                if (mPresenter != null) {
                    mPresenter.getCollectExpressBack(mailNo);
                }
            }

            @Override
            public void collectExpressCollectListener(long mailNo, String allocationId, String branch) {
            }

            @Override
            public void collectExpressTransfer(long mailNo) {

            }
        }, i -> {
            // Same reset as onRefresh: page 1, pull-up re-enabled, list cleared at once, then a
            // type-1 request.
            page = 1;
            refreshView.setCanPullUp(true);
            adapter.clearAllList();
            if (mPresenter != null) {
                mPresenter.getCollectExpressPresenter(
                        LOAD_TYPE_ONE, STATE, String.valueOf(page), PAGE_SIZE, CLOSE_ORDER_TYPE);
            }
        });
        lvInformationGetParcel.setAdapter(adapter);
    }

    @Override
    public void onCreateViewInitListener() {
        refreshView.setOnRefreshListener(new GridViewPullToRefreshLayout.GridViewOnRefreshListener() {
            @Override
            public void onRefresh(GridViewPullToRefreshLayout view) {
                page = 1;
                refreshView.setCanPullUp(true);
                // Clearing before the request means the list is empty while a refresh is in
                // flight, unlike type 3, which clears only when the answer arrives.
                adapter.clearAllList();
                if (mPresenter != null) {
                    mPresenter.getCollectExpressPresenter(
                            LOAD_TYPE_ONE, STATE, String.valueOf(page), PAGE_SIZE, CLOSE_ORDER_TYPE);
                }
            }

            @Override
            public void onLoadMore(GridViewPullToRefreshLayout view) {
                // The page is raised before the request and rolled back in loadDataFail. For
                // example, a failed request for page 3 sets page to 2, so the next pull-up asks
                // for page 3 again.
                ++page;
                if (mPresenter != null) {
                    mPresenter.getCollectExpressPresenter(
                            LOAD_TYPE_TWO, STATE, String.valueOf(page), PAGE_SIZE, CLOSE_ORDER_TYPE);
                }
            }
        });
    }

    @Override
    public void onLoaderReset(Loader objectLoader) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.getCode() == 1070) {
            page = 1;
            // Reloads page 1 with type 3, so the current rows stay visible until the new ones
            // replace them.
            mPresenter.getCollectExpressPresenter(
                    LOAD_TYPE_THREE, STATE, String.valueOf(page), PAGE_SIZE, CLOSE_ORDER_TYPE);
        }
    }

    @Override
    public void onResumeLoadData() {
        // Restores the saved scroll position only when both the list and a saved state exist.
        if (StringUtils.isNotNull(lvInformationGetParcel) && StringUtils.isNotNull(state)) {
            lvInformationGetParcel.onRestoreInstanceState(state);
        }
    }

    @Override
    public void loadDataSucceed(int loadType, CollectionExpressReturn saveValue) {
        // Ends the load-more indicator on every answer, whatever its load type, and loadDataFail
        // does the same.
        refreshView.loadmoreFinish(0);
        // Posts the total count from the answer on the event bus as code 1073, on each successful
        // load.
        EventBusUtil.post(new EventMessage<>(1073, saveValue.result.totalCount));

        if (LOAD_TYPE_THREE == loadType) {
            // Type 3 clears here rather than before the request, so the reloaded page 1 replaces
            // the old rows instead of being appended after them.
            adapter.clearAllList();
        }
        adapter.addListData(saveValue.result.items);
        if (saveValue.result.items == null || saveValue.result.items.isEmpty()) {
            // An empty page disables pull-up until the next refresh turns it back on.
            refreshView.setCanPullUp(false);
        }
        // The hint follows the adapter's whole row count, not just this page. If page 1 returned
        // 20 rows and page 2 returns none, the hint stays hidden.
        if (adapter.getCount() < 1) {
            tvWaitingEmptyHint.setVisibility(View.VISIBLE);
        } else {
            tvWaitingEmptyHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataFail(String errorMessage) {
        refreshView.loadmoreFinish(0);
        // Only load-more raises page above 1, so this undoes that raise. A failed page-1 request
        // leaves page at 1.
        if (page > 1) {
            --page;
        }
        ToastUtil.showShort(getContext(), errorMessage);
    }

    @Override
    public void expressBackSucceed(CourierCloseOrderReturn ss) {
        if (mPresenter != null) {
            // After an order is sent back, the list reloads from page 1 with type 3, replacing its
            // rows when the answer arrives.
            page = 1;
            mPresenter.getCollectExpressPresenter(
                    LOAD_TYPE_THREE, STATE, String.valueOf(page), PAGE_SIZE, CLOSE_ORDER_TYPE);
        }
    }

    @Override
    public void expressBackFail(String errorMessage) {
        ToastUtil.showShort(getActivity(), errorMessage);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (StringUtils.isNotNull(lvInformationGetParcel)) {
            // Saves the list's scroll state so that onResumeLoadData can put it back.
            state = lvInformationGetParcel.onSaveInstanceState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are unbound, and the fragment leaves the event bus, whenever the view is
        // destroyed, matching the bind and register in onCreateView.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }
}
