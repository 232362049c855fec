package com.prisalin.honeypot.courier.function.rentlocker.view.uifragment;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basefragment.BaseFragment;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.rentlocker.adapter.MachineOrderAdapter;
import com.prisalin.honeypot.courier.function.rentlocker.bean.MachineOrderInfoBean;
import com.prisalin.honeypot.courier.function.rentlocker.presenter.RentMachineOrderPresenter;
import com.prisalin.honeypot.courier.function.rentlocker.view.iview.IRentMachineView;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

import java.util.ArrayList;

/**
 * 已租用的格口: the second page of RentActivity. Lists the courier's rental contracts page by page;
 * tapping a row's title (handled by MachineOrderAdapter) opens RentLockInformationActivity with
 * its doors, or toasts that the contract is no longer active.
 */
@CreatePresenter(RentMachineOrderPresenter.class)
public class RentMachineOrderFragment extends BaseFragment<RentMachineOrderPresenter> implements IRentMachineView {

    private static final String THIS_FILE = "RentMachineOrderFragment";

    /**
     * These load types go to the presenter and come back into loadDataSucceed. ONE (pull down)
     * clears the list before sending, TWO (pull up) appends, THREE (resume) clears the list when
     * the reply arrives.
     */
    private static final int LOAD_TYPE_ONE = 1;
    private static final int LOAD_TYPE_TWO = 2;
    private static final int LOAD_TYPE_THREE = 3;

    PullableListView lvRentMachineOrder;
    GridViewPullToRefreshLayout refreshView;
    TextView tvRentMachineEmptyHint;

    private MachineOrderAdapter adapter = null;
    /**
     * The same list instance is held by the adapter.
     */
    private ArrayList<MachineOrderInfoBean.OrderInfo> dataList = new ArrayList<>();
    /**
     * Page numbers start at 1. Refresh and resume reset it to 1, and each load-more adds one.
     */
    private int page = 1;

    /**
     * The presenter normally arrives before the first resume, which then loads page 1; if it
     * comes later, page 1 is loaded here instead.
     */
    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        if (null != mPresenter && isResumed()) {
            page = 1;
            mPresenter.loadRentMachineOrder(LOAD_TYPE_THREE, page);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rent_machine_order, container, false);
        lvRentMachineOrder = (PullableListView) view.findViewById(R.id.lv_rent_machine_order);
        refreshView = (GridViewPullToRefreshLayout) view.findViewById(R.id.refresh_view);
        tvRentMachineEmptyHint = (TextView) view.findViewById(R.id.tv_rent_machine_empty_hint);
        // Pull-up is turned off when a page comes back empty and turned on again by a reload.
        refreshView.setCanPullDown(true);
        refreshView.setCanPullUp(true);
        return view;
    }

    @Override
    public void onCreateViewInitViewWidget() {
        // The adapter calls nothing on the listener, so an empty one is enough.
        adapter = new MachineOrderAdapter(getActivity(), dataList, new RefreshUtil.RentRefreshListener() {
        });
        lvRentMachineOrder.setAdapter(adapter);
    }

    @Override
    public void onCreateViewInitListener() {
        refreshView.setOnRefreshListener(new GridViewPullToRefreshLayout.GridViewOnRefreshListener() {
            @Override
            public void onRefresh(GridViewPullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                refreshView.setCanPullUp(true);
                adapter.clearAllList();
                if (null != mPresenter) {
                    mPresenter.loadRentMachineOrder(LOAD_TYPE_ONE, page);
                }
            }

            @Override
            public void onLoadMore(GridViewPullToRefreshLayout pullToRefreshLayout) {
                page++;
                if (null != mPresenter) {
                    mPresenter.loadRentMachineOrder(LOAD_TYPE_TWO, page);
                }
            }
        });
    }

    @Override
    public void onCreateViewInitData() {

    }

    /**
     * Reloads page 1 on every resume, so a contract made on the price screen shows on return.
     */
    @Override
    public void onResumeLoadData() {
        if (null != mPresenter) {
            page = 1;
            refreshView.setCanPullUp(true);
            mPresenter.loadRentMachineOrder(LOAD_TYPE_THREE, page);
        }
    }

    @Override
    public void loadDataSucceed(int curPage, ArrayList<MachineOrderInfoBean.OrderInfo> listBeanArrayList) {
        refreshView.loadmoreFinish(0);
        if (curPage == LOAD_TYPE_THREE) {
            adapter.clearAllList();
        }
        // The reply may carry no list at all; that counts as an empty page.
        if (null == listBeanArrayList || listBeanArrayList.size() == 0) {
            refreshView.setCanPullUp(false);
        } else {
            adapter.addListData(listBeanArrayList);
        }
        if (adapter.getCount() < 1) {
            tvRentMachineEmptyHint.setVisibility(View.VISIBLE);
        } else {
            tvRentMachineEmptyHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataFail(String message) {
        refreshView.loadmoreFinish(0);
        // Only a load-more moves the page past 1, so step back to retry the same page.
        if (page > 1) {
            page--;
        }
        ToastUtil.showShort(getContext(), message);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }
}
