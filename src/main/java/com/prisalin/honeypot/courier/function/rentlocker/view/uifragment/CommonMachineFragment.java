package com.prisalin.honeypot.courier.function.rentlocker.view.uifragment;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basefragment.BaseFragment;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.rentlocker.adapter.CommonMachineAdapter;
import com.prisalin.honeypot.courier.function.rentlocker.bean.CommonMachineInfoBean;
import com.prisalin.honeypot.courier.function.rentlocker.presenter.CommonMachinePresenter;
import com.prisalin.honeypot.courier.function.rentlocker.view.iview.INearbyMachineView;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

import java.util.ArrayList;

/**
 * 常用柜机: the first page of RentActivity. Lists the lockers the courier may rent boxes on; a
 * row's rent button (handled by CommonMachineAdapter) opens LockerPriceActivity for that locker.
 * The whole list comes in one reply, so there is no paging; it is loaded again on every resume,
 * so the free box counts are fresh after returning from a rent.
 */
@CreatePresenter(CommonMachinePresenter.class)
public class CommonMachineFragment extends BaseFragment<CommonMachinePresenter> implements INearbyMachineView {

    private static final String THIS_FILE = "CommonMachineFragment";

    /**
     * Passed to the presenter and handed back with the reply; every reply replaces the list.
     */
    private static final int LOAD_TYPE_ZERO = 0;

    ListView lvCommonMachine;
    TextView tvCommonMachineEmptyHint;

    private CommonMachineAdapter adapter = null;
    /**
     * The same list instance is held by the adapter.
     */
    private ArrayList<CommonMachineInfoBean> dataList = new ArrayList<>();

    /**
     * The presenter normally arrives before the first resume, which then loads the list; if it
     * comes later, the list is loaded here instead.
     */
    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        if (null != mPresenter && isResumed()) {
            mPresenter.loadMachineInformation(LOAD_TYPE_ZERO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_machine, container, false);
        lvCommonMachine = (ListView) view.findViewById(R.id.lv_common_machine);
        tvCommonMachineEmptyHint = (TextView) view.findViewById(R.id.tv_common_machine_empty_hint);
        return view;
    }

    @Override
    public void onCreateViewInitViewWidget() {
        // The adapter calls nothing on the listener, so an empty one is enough.
        adapter = new CommonMachineAdapter(getActivity(), dataList, new RefreshUtil.RentRefreshListener() {
        });
        lvCommonMachine.setAdapter(adapter);
    }

    @Override
    public void onCreateViewInitListener() {

    }

    @Override
    public void onCreateViewInitData() {

    }

    @Override
    public void onResumeLoadData() {
        if (null != mPresenter) {
            mPresenter.loadMachineInformation(LOAD_TYPE_ZERO);
        }
    }

    @Override
    public void loadDataSucceed(int type, ArrayList<CommonMachineInfoBean> listBeanArrayList) {
        adapter.clearAllList();
        adapter.addListData(listBeanArrayList);
        if (adapter.getCount() < 1) {
            tvCommonMachineEmptyHint.setVisibility(View.VISIBLE);
        } else {
            tvCommonMachineEmptyHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataFail(String message) {
        ToastUtil.showShort(getContext(), message);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }
}
