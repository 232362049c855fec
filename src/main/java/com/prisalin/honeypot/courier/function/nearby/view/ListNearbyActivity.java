/*
 * Shows nearby results as a pull-to-refresh list and offers a switch to the map screen. Pulling
 * down resets to page 1, clears the adapter and asks the presenter for that page, while pulling up
 * asks for the next page; both send a request only when lat and lng are non-zero, and otherwise
 * they just end the gesture. Answers come back through loadDataSucceed and loadDataFail, which end
 * the load indicator and either append the results or roll the page counter back. Views are bound
 * in onCreateInitView, which must run before the other setup steps use them.
 */
package com.prisalin.honeypot.courier.function.nearby.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.nearby.adapter.ListNearbyAdapter;
import com.prisalin.honeypot.courier.function.nearby.bean.NearbyBeanReturn;
import com.prisalin.honeypot.courier.function.nearby.presenter.ListNearbyPresenter;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(ListNearbyPresenter.class)
public class ListNearbyActivity extends BaseActivity<ListNearbyPresenter> implements IListNearbyView {
    private static final String THIS_FILE = "ListNearbyActivity";
    /**
     * Search radius passed unchanged to every page request.
     */
    private static final int RANGE = 1500;
    /**
     * Load types are tagged onto requests and returned with the results; only type 3 clears the
     * list on success, and the listener here sends only types 1 and 2.
     */
    private static final int LOAD_TYPE_ZERO = 0;
    private static final int LOAD_TYPE_ONE = 1;
    private static final int LOAD_TYPE_TWO = 2;
    private static final int LOAD_TYPE_THREE = 3;
    RelativeLayout headView;
    TextView tvRight;
    ImageView loadingIcon;
    ImageView loadStateIv;
    TextView tvDescribe;
    PullableListView lv;
    GridViewPullToRefreshLayout refreshView;
    RelativeLayout rlBack;
    TextView tvTitle;
    RelativeLayout loadMoreView;
    TextView tvEmptyHint;
    /**
     * Zero in either coordinate means there is no position yet; the refresh listener sends no
     * request while either one is 0.
     */
    private double lat = 0;
    private double lng = 0;
    /**
     * Current page number: refresh sets it to 1, load-more increments it before requesting, and a
     * failure rolls it back.
     */
    private int page = 0;
    private ArrayList<NearbyBeanReturn.Result> dataList = new ArrayList<>();
    private ListNearbyAdapter adapter;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();

    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nearby_list);
        // Binding must come before setOnRefreshListener below, because refreshView stays null
        // until ButterKnife assigns it.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so that the event bus releases this
        // activity.
        EventBusUtil.register(this);
        Listener listener = new Listener();
        refreshView.setOnRefreshListener(listener);
        refreshView.setCanPullDown(true);
        refreshView.setCanPullUp(true);
    }

    @Override
    public void onCreateInitViewWidget() {
        tvRight.setText("\u5730\u56fe\u6a21\u5f0f");
        // The adapter is built over dataList, which loadDataSucceed appends to before calling
        // notifyDataSetChanged; the trailing lambda is an empty callback.
        adapter = new ListNearbyAdapter(this, dataList, () -> {
        });
        lv.setAdapter(adapter);
    }

    @Override
    public void onCreateSetListener() {
        rlBack.setOnClickListener(v -> finish());
        tvRight.setOnClickListener(v -> {
            Intent intent = new Intent(this, NearbyActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventState) {

    }

    @Override
    public void onResumeLoadData() {

    }

    /**
     * loadDataSucceed
     * 数据加载成功(方法)
     * @param loadType
     * @param nbr
     */
    public void loadDataSucceed(int loadType, NearbyBeanReturn nbr) {
        // Ends the pull-up indicator for every successful response, whichever load type started
        // it.
        refreshView.loadmoreFinish(0);
        // An empty page turns off pull-up, so no more pages are requested until a pull-down
        // refresh turns it back on.
        if (nbr.result.size() == 0) {
            refreshView.setCanPullUp(false);
        }
        // Load type 3 replaces the list instead of appending to it.
        if (loadType == LOAD_TYPE_THREE) {
            adapter.clearAllList();
        }
        dataList.addAll(nbr.result);
        adapter.notifyDataSetChanged();
        /* 更新视图(展示视图空数据提示) */
        if (adapter.getCount() < 1) {
            // The empty hint shows only when the adapter holds no rows after this update.
            tvEmptyHint.setVisibility(View.VISIBLE);
        } else {
            tvEmptyHint.setVisibility(View.GONE);
        }
    }

    public void loadDataFail(String msg) {
        refreshView.loadmoreFinish(0);
        // Undoes the increment from onLoadMore so the failed page is asked for again: if the
        // request for page 3 fails, page drops to 2 and the next pull-up asks for 3 again. Page 1
        // is never lowered.
        if (page > 1) {
            page--;
        }
    }

    /**
     * GridView刷新监听
     */
    public class Listener implements GridViewPullToRefreshLayout.GridViewOnRefreshListener {

        @Override
        public void onRefresh(GridViewPullToRefreshLayout gridViewPullToRefreshLayout) {
            page = 1;
            refreshView.setCanPullUp(true);
            // The list is emptied before the request, so it stays empty when no position is known
            // or the request fails.
            adapter.clearAllList();
            if (mPresenter != null) {
                // Without a position no request is sent, and the pull-down gesture is ended
                // straight away.
                if (lat != 0.0 && lng != 0.0) {
                    mPresenter.getListData(LOAD_TYPE_ONE, lat, lng, RANGE, page);
                } else {
                    refreshView.refreshFinish(0);
                }

            }
        }

        @Override
        public void onLoadMore(GridViewPullToRefreshLayout gridViewPullToRefreshLayout) {
            // The page is advanced even when no request goes out for lack of a position.
            page++;
            if (mPresenter != null) {
                if (lat != 0.0 && lng != 0.0) {
                    mPresenter.getListData(LOAD_TYPE_TWO, lat, lng, RANGE, page);
                } else {
                    refreshView.loadmoreFinish(0);
                }

            }
        }
    }
}
