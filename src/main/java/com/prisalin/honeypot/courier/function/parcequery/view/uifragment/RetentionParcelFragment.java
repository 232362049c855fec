/*
 * Shows the courier's retained parcels (state code "6") in a paged pull-to-refresh list with a
 * phone-number search box. First presenter creation, pull-down, pull-up, search, clear, an adapter
 * callback and one bus event each set the shared page counter and ask the presenter for a page of
 * PAGE_SIZE items. The presenter answers through showParcelInformation, showParcelInformationFail
 * and showParcelCount. The load type sent with a request decides in showParcelInformation whether
 * results replace the list or are appended. The text watcher keeps phoneNumber in step with the
 * box, and every request sends its current value.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.uifragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basefragment.BaseFragment;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.function.parcequery.adapter.ParcelAdapter;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.function.parcequery.presenter.RetentionParcelPresenter;
import com.prisalin.honeypot.courier.function.parcequery.view.iview.IRetentionParcelView;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 滞留包裹的Fragment
 */
@CreatePresenter(RetentionParcelPresenter.class)
public class RetentionParcelFragment extends BaseFragment<RetentionParcelPresenter> implements IRetentionParcelView {
    private static final String THIS_FILE = "RetentionParcelFragment";
    /** 0:首次加载 1:刷新 2:加载更多 3:重新加载(清空后显示) */
    private static final int LOAD_TYPE_ZERO = 0;
    /**
     * The load type goes to the presenter and comes back in showParcelInformation. Only
     * LOAD_TYPE_THREE is checked there: it clears the adapter before adding results, while every
     * other type appends.
     */
    private static final int LOAD_TYPE_ONE = 1;
    private static final int LOAD_TYPE_TWO = 2;
    private static final int LOAD_TYPE_THREE = 3;
    //状态编码，6 表示滞留
    private static final String DOOR_STATE = "6";
    /**
     * The page counter is sent as a string together with this size. Refresh, search, clear and
     * reset paths set it to 1 first, onLoadMore advances it, and showParcelInformationFail steps
     * it back after a failed advance.
     */
    private static final String PAGE_SIZE = "20";
    EditText etSearchRetention;
    ImageView ivSearchLogoRetention;
    TextView tvSearch;
    TextView tvSearchCancel;
    ImageView pullIcon;
    TextView stateTv;
    ImageView refreshingIcon;
    ImageView stateIv;
    RelativeLayout headView;
    PullableListView lvInformationRetention;
    ImageView pullUpIcon;
    TextView loadStateTv;
    ImageView loadingIcon;
    ImageView loadStateIv;
    RelativeLayout loadMoreView;
    GridViewPullToRefreshLayout refreshView;
    TextView tvRetentionEmptyHint;
    /** 下拉刷新的view,上拉加载更多的view */
    private GridViewPullToRefreshLayout pLay = null;
    /** 适配器 */
    private ParcelAdapter adapter = null;
    /** 数据源 */
    private ArrayList dataList = new ArrayList<>();
    /** 当前页码 */
    private int page = 1;
    /** 手机号 */
    private String phoneNumber = "";
    /**
     * Holds the inflated root so the search and clear handlers can pass its window token when
     * hiding the keyboard.
     */
    private View mView = null;
    /**
     * Filled in onCreateViewInitViewWidget; the handlers null-check it before hiding the soft
     * keyboard.
     */
    private InputMethodManager manager = null;
    /** 记录滑动位置 */
    private Parcelable state = null;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        // The first page is requested here only when a presenter exists and the stored user info
        // has a non-empty phone number.
        if (mPresenter != null) {
            UserInfo userInfo = UserInfoUtil.getUserInfo();
            if (StringUtils.isObjectNotNull(userInfo) && !StringUtils.isStringEmpty(userInfo.phoneNumber)) {
                // This starts at page 1 with LOAD_TYPE_ZERO, so the result is appended to the
                // still-empty list. dataList is the same object later passed to the adapter's
                // constructor.
                mPresenter.loadGetParcelInformation(LOAD_TYPE_ZERO, phoneNumber, DOOR_STATE, String.valueOf(page), PAGE_SIZE, dataList);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retention_parce, container, false);
        mView = view;
        // Binding must come before any field access. The EventBus registration made here is undone
        // in onDestroyView.
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        // This finds the same view bound into refreshView. The listener routes pull-down to
        // onRefresh and pull-up to onLoadMore.
        pLay = (GridViewPullToRefreshLayout) view.findViewById(R.id.refresh_view);
        Listener lis = new Listener();
        pLay.setOnRefreshListener(lis);
        //设置支持下拉刷新和上拉加载更多
        pLay.setCanPullDown(true);
        pLay.setCanPullUp(true);
        return view;

    }

    @Override
    public void onCreateViewInitViewWidget() {
        // The callback waits 1500 ms without blocking before reloading, then does the same reset as
        // a pull-down refresh and also reloads the total count.
        adapter = new ParcelAdapter(getActivity(), 1, dataList, (view) -> {
            //延时后再重新加载
            pLay.postDelayed(() -> {
                //下拉刷新
                page = 1;
                pLay.setCanPullUp(true);
                //清除集合内的数据
                adapter.clearAllList();
                //通知服务器
                if (mPresenter != null) {
                    mPresenter.loadGetParcelInformation(LOAD_TYPE_ONE, phoneNumber, DOOR_STATE, String.valueOf(page), PAGE_SIZE, dataList);
                    mPresenter.loadTotalNumber();
                    EventBusUtil.post(new EventMessage(1066, ""));
                }
            }, 1500);
        });
        lvInformationRetention.setAdapter(adapter);
        // requireNonNull throws if the fragment has no activity, so this setup must run while it
        // is attached.
        manager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onCreateViewInitData() {
    }

    @Override
    public void onCreateViewInitListener() {
        tvSearch.setOnClickListener(view -> {
            // The type-three result clears the list again in showParcelInformation. Search sends
            // only the phone number and paging, not the state code or dataList.
            adapter.clearAllList();
            page = 1;
            mPresenter.loadSearchParcelInformation(LOAD_TYPE_THREE, phoneNumber, String.valueOf(page), PAGE_SIZE);
            if (manager != null && manager.isActive()) {
                manager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        //点击清空按钮
        tvSearchCancel.setOnClickListener(view -> {
            phoneNumber = "";
            // Setting empty text fires afterTextChanged, whose empty branch also resets
            // phoneNumber and shows the search logo.
            etSearchRetention.setText("");
            // The reload restarts from page 1 and replaces the list.
            page = 1;
            // Unlike search, this reload filters by the retained state code. Being type three, it
            // replaces whatever the adapter shows.
            mPresenter.loadGetParcelInformation(LOAD_TYPE_THREE, phoneNumber, DOOR_STATE, String.valueOf(page), PAGE_SIZE, dataList);
            EventBusUtil.post(new EventMessage(1060, ""));
            searchLogoShow(false);
            if (manager != null && manager.isActive()) {
                manager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        //设置输入框焦点改变监听事件
        etSearchRetention.setOnFocusChangeListener((view, hasFocus) -> {
            // Losing focus changes nothing; the buttons are hidden only by the clear button or by
            // emptying the box.
            if (hasFocus) {
                //显示遮罩层
                EventBusUtil.post(new EventMessage(1062, ""));
                searchLogoShow(true);
            }
        });
        //动态监听搜索框根据搜索框中的数字动态显示或隐藏搜索按钮
        etSearchRetention.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //获取当前输入框中的内容
                String PhoneNumber = s.toString();
                //如果输入框中有内容,显示搜索按钮
                if (!StringUtils.isStringEmpty((PhoneNumber))) {
                    // Each edit stores the whole box text, so later search, refresh and page
                    // requests use what is typed, even before search is pressed.
                    phoneNumber = PhoneNumber;
                    //展示搜索提示标志,隐藏搜索logo
                    ivSearchLogoRetention.setVisibility(View.GONE);
                    //显示遮罩层
                    EventBusUtil.post(new EventMessage(1062, ""));
                    searchLogoShow(true);
                }
                //如果输入框中的内容为空,隐藏搜索按钮
                else {
                    phoneNumber = "";
                    ivSearchLogoRetention.setVisibility(View.VISIBLE);
                    EventBusUtil.post(new EventMessage(1060, ""));
                    searchLogoShow(false);
                }
            }
        });
        //设置搜索监听事件
        etSearchRetention.setOnEditorActionListener((TextView.OnEditorActionListener) (textview, i, keyEvent) -> {
            // Keyboard search needs no explicit clear, because the type-three result replaces the
            // list. Returning true consumes the action; other actions fall through.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mPresenter.loadSearchParcelInformation(LOAD_TYPE_THREE, phoneNumber, String.valueOf(page), PAGE_SIZE);
                return true;
            }
            return false;
        });
    }

    @Override
    public void showCourierPackagesCount(CourierPackagesCountReturn countReturn) {
    }

    public class Listener implements GridViewPullToRefreshLayout.GridViewOnRefreshListener {
        //下拉刷新
        @Override
        public void onRefresh(GridViewPullToRefreshLayout layout) {
            page = 1;
            // Re-enabling pull-up is needed because an earlier empty page turned it off in
            // showParcelInformation.
            pLay.setCanPullUp(true);
            //清除集合内的数据
            adapter.clearAllList();
            if (mPresenter != null) {
                mPresenter.loadGetParcelInformation(LOAD_TYPE_ONE, phoneNumber, DOOR_STATE, String.valueOf(page), PAGE_SIZE, dataList);
            }
        }

        //上拉加载更多
        @Override
        public void onLoadMore(GridViewPullToRefreshLayout layout) {
            // Example: with page 2 shown, a pull-up asks for page 3. If that fails,
            // showParcelInformationFail sets page back to 2, so the next pull-up retries page 3.
            page = page + 1;
            if (mPresenter != null) {
                mPresenter.loadGetParcelInformation(LOAD_TYPE_TWO, phoneNumber, DOOR_STATE, String.valueOf(page), PAGE_SIZE, dataList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.getCode()) {
            // This bus code reloads page 1 as type three, so the list is replaced rather than
            // appended.
            case 1064:
                page = 1;
                mPresenter.loadGetParcelInformation(LOAD_TYPE_THREE, phoneNumber, DOOR_STATE, String.valueOf(page), PAGE_SIZE, dataList);
                break;
        }
    }

    @Override
    public void onResumeLoadData() {
        // 恢复列表之前的滑动位置
        if (StringUtils.isNotNull(lvInformationRetention) && StringUtils.isNotNull(state)) {
            // state is set only in onPause, so nothing is restored on the first resume.
            lvInformationRetention.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (StringUtils.isNotNull(lvInformationRetention)) {
            // Saving here captures the scroll position that onResumeLoadData puts back.
            state = lvInformationRetention.onSaveInstanceState();
        }
    }

    @Override
    public void showParcelInformation(final int loadType, final ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> itemInfoList) {
        // loadmoreFinish(0) runs on every response, whether it succeeds or fails.
        pLay.loadmoreFinish(0);
        // An empty page stops further pull-up. For example, if page 4 returns nothing, pull-up
        // stays off until a refresh or the adapter callback turns it back on.
        if (itemInfoList.size() == 0) {
            pLay.setCanPullUp(false);
        }
        if (loadType == LOAD_TYPE_THREE) {
            adapter.clearAllList();
        }
        adapter.addListData(itemInfoList);
        // The hint follows the adapter's total after adding, so an empty appended page keeps it
        // hidden while earlier rows remain.
        if (adapter.getCount() < 1) {
            tvRetentionEmptyHint.setVisibility(View.VISIBLE);
        } else {
            tvRetentionEmptyHint.setVisibility(View.GONE);
        }
    }

    /**
     * true shows both the search and clear buttons, false hides both; they always change together.
     */
    private void searchLogoShow(boolean switchIs) {
        if (switchIs) {
            tvSearch.setVisibility(View.VISIBLE);
            tvSearchCancel.setVisibility(View.VISIBLE);
        } else {
            tvSearch.setVisibility(View.GONE);
            tvSearchCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showParcelCount(int count) {
        //更新滞留包裹的数量
        EventBusUtil.post(new EventMessage(1032, String.valueOf(count)));
    }

    @Override
    public void showParcelInformationFail(String message) {
        pLay.loadmoreFinish(0);
        // Only a load-more request leaves page above 1, so this undoes its advance.
        if (page > 1) {
            page = page - 1;
        }
        ToastUtil.showShort(getContext(), message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering stops onReceiveEvent; together they
        // undo the bind and register calls in onCreateView.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }
}
