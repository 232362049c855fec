/*
 * Shows the parcels waiting to be collected as a paged list of twenty items per request, with
 * pull-down refresh and pull-up loading. Every fetch calls the presenter's
 * getCollectExpressPresenter with a load type, the fixed state, the page and the page size.
 * Results come back through loadDataSucceed or loadDataFail, which finish the pull-up animation,
 * change the shared list and toggle the empty hint. The page counter is shared state: refreshes
 * reset it to 1, load-more raises it, and a failure steps it back.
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

/**
 * 收件信息Fragment--待领取快件
 */
@CreatePresenter(GetCollectExpressPresenter.class)
public class GetCollectExpressFragment extends BaseFragment<GetCollectExpressPresenter> implements IGetCollectExpressView {

    // 标签
    private static final String THIS_FILE = "GetCollectExpressFragment";

    /**
     * Kept as a string because the presenter takes both page and size as strings.
     */
    private static final String PAGE_SIZE = "20";

    private static final int LOAD_TYPE_ZERO = 0;
    // 请求数据状态————首次
    private static final int LOAD_TYPE_ONE = 1;
    // 请求数据状态————上拉加载更多
    private static final int LOAD_TYPE_TWO = 2;
    // 请求数据状态————清空列表后重新加载
    private static final int LOAD_TYPE_THREE = 3;

    /**
     * Fixed state value sent with every list request this fragment makes.
     */
    private static final String STATE = "4";

    // 刷新头部
    ImageView pullIcon;

    TextView stateTv;

    ImageView refreshingIcon;

    ImageView stateIv;

    RelativeLayout headView;

    // 内容
    PullableListView lvInformationGetParcel;

    // 加载更多底部
    ImageView pullUpIcon;

    TextView loadStateTv;

    ImageView loadingIcon;

    ImageView loadStateIv;

    RelativeLayout loadMoreView;

    GridViewPullToRefreshLayout refreshView;

    // 无数据提示
    TextView tvWaitingEmptyHint;

    // 分页页码
    private int page = 1;

    // 待取件适配器
    private CollectInnerGetAdapter adapter = null;

    // 待取件列表集合
    private List<CollectionExpressReturn.ResultInfo.ItemInfo> dataList = new ArrayList<CollectionExpressReturn.ResultInfo.ItemInfo>();

    /**
     * 记录当前位置的角标
     */
    private Parcelable state;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        // The first request goes out only when stored user info exists with a non-empty phone
        // number; otherwise the list stays empty until a refresh. page is still 1 here.
        if (mPresenter != null) {
            UserInfo userInfo = UserInfoUtil.getUserInfo();
            if (StringUtils.isObjectNotNull(userInfo) && !StringUtils.isStringEmpty(userInfo.phoneNumber)) {
                mPresenter.getCollectExpressPresenter(ParameterManger.ADAPTER_TYPE_ONE, GetCollectExpressFragment.STATE, String
                        .valueOf(page), PAGE_SIZE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_collect_express, container, false);
        // Views must be bound before refreshView is used below. Registering here is paired with
        // unregistering in onDestroyView, so events arrive only while the view exists.
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        refreshView.setCanPullDown(true);
        refreshView.setCanPullUp(true);
        return view;
    }

    @Override
    public void onCreateViewInitViewWidget() {
        // loadDataSucceed reads dataList's size to judge what addListData added, which holds only
        // if the adapter appends to this same list. Only the return callback does work: it asks
        // the presenter to return that delivery number, and on success expressBackSucceed reloads.
        adapter = new CollectInnerGetAdapter(getActivity(), 1, dataList, new RefreshUtil.CollectExpressClickListener() {
            @Override
            public void collectExpressBackListener(long deliverNumber) {
                if (mPresenter != null)
                    mPresenter.getCollectExpressBack(deliverNumber);
            }

            @Override
            public void collectExpressCollectListener(long deliverNumber, String hopCodeId, String hopCodeName) {}

            @Override
            public void collectExpressTransfer(long deliverNumber) {}
        }, i -> {
            page = 1;
            refreshView.setCanPullUp(true);
            adapter.clearAllList();
            if (mPresenter != null) {
                mPresenter.getCollectExpressPresenter(LOAD_TYPE_ONE, GetCollectExpressFragment.STATE, String
                        .valueOf(page), PAGE_SIZE);
            }
        });
        lvInformationGetParcel.setAdapter(adapter);
    }

    @Override
    public void onCreateViewInitData() {}

    @Override
    public void onCreateViewInitListener() {
        refreshView.setOnRefreshListener(new GridViewPullToRefreshLayout.GridViewOnRefreshListener() {
            @Override
            public void onRefresh(GridViewPullToRefreshLayout pullToRefreshLayout) {
                // Pull-up is turned back on because an earlier empty page may have switched it
                // off. The list is cleared before the request, whereas LOAD_TYPE_THREE reloads
                // keep the old rows until new data arrives.
                page = 1;
                refreshView.setCanPullUp(true);
                adapter.clearAllList();
                if (mPresenter != null) {
                    mPresenter.getCollectExpressPresenter(LOAD_TYPE_ONE, GetCollectExpressFragment.STATE, String
                            .valueOf(page), PAGE_SIZE);
                }
            }

            @Override
            public void onLoadMore(GridViewPullToRefreshLayout pullToRefreshLayout) {
                // page is raised before the request, and loadDataFail lowers it again on failure.
                // Example: after page 2 has loaded, pull-up asks for 3; if that fails, page drops
                // back to 2 and the next pull-up asks for 3 again.
                page++;
                if (mPresenter != null) {
                    mPresenter.getCollectExpressPresenter(LOAD_TYPE_TWO, GetCollectExpressFragment.STATE, String
                            .valueOf(page), PAGE_SIZE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Code 1070 reloads from page 1. LOAD_TYPE_THREE makes loadDataSucceed clear the list only
        // just before it adds the new items.
        if (message.getCode() == 1070) {
            page = 1;
            mPresenter.getCollectExpressPresenter(LOAD_TYPE_THREE, GetCollectExpressFragment.STATE, String
                    .valueOf(page), PAGE_SIZE);
        }
    }

    @Override
    public void onResumeLoadData() {
        // Restores the scroll position saved in onPause, if a position was saved and the list is
        // bound.
        if (StringUtils.isNotNull(lvInformationGetParcel) && StringUtils.isNotNull(state))
            lvInformationGetParcel.onRestoreInstanceState(state);
    }

    @Override
    public void loadDataSucceed(int loadType, CollectionExpressReturn collectionExpressReturn) {
        // Ends the pull-up animation for every result, refresh or load-more alike, and posts the
        // total count to other subscribers as event 1056.
        refreshView.loadmoreFinish(0);
        EventBusUtil.post(new EventMessage<>(1056, collectionExpressReturn.result.totalCount));
        if (LOAD_TYPE_THREE == loadType) {
            adapter.clearAllList();
        }
        int sizeBefore = dataList.size();
        adapter.addListData(collectionExpressReturn.result.items);
        // A result that adds no items disables pull-up, so no further page is requested
        // for an empty result.
        if (dataList.size() == sizeBefore) {
            refreshView.setCanPullUp(false);
        }

        // The hint follows the adapter's whole count, not this page alone: an empty later page
        // with earlier rows still shown keeps the hint hidden.
        if (adapter.getCount() < 1) {
            tvWaitingEmptyHint.setVisibility(View.VISIBLE);
        } else {
            tvWaitingEmptyHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataFail(String msg) {
        refreshView.loadmoreFinish(0);
        // Undoes the increment from onLoadMore. page never drops below 1, so a failed first-page
        // load leaves it at 1.
        if (page > 1) {
            page--;
        }
        ToastUtil.showShort(getContext(), msg);
    }

    @Override
    public void expressBackSucceed(CourierCloseOrderReturn courierCloseOrderReturn) {
        // After a successful return the list reloads from page 1 with LOAD_TYPE_THREE, so the old
        // rows stay until the new first page replaces them.
        if (mPresenter != null) {
            page = 1;
            mPresenter.getCollectExpressPresenter(LOAD_TYPE_THREE, GetCollectExpressFragment.STATE, String
                    .valueOf(page), PAGE_SIZE);
        }
    }

    @Override
    public void expressBackFail(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    @Override
    public void onLoaderReset(Loader loader) {}

    @Override
    public void onPause() {
        super.onPause();
        // Saves the list's scroll state so onResumeLoadData can restore the same position.
        if (StringUtils.isNotNull(lvInformationGetParcel))
            state = lvInformationGetParcel.onSaveInstanceState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and stops EventBus delivery, so no handler touches a
        // destroyed view.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }
}
