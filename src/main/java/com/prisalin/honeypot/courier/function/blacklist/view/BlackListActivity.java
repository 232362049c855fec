/*
 * Shows a black-list screen with a search field, an add entry and a pull-to-refresh list.
 * ButterKnife fills the view fields from activity_black_list, and EventBusUtil registers the
 * activity for EventMessage events. Once the presenter exists, the activity asks it to load the
 * black-list data. onDestroy undoes both the binding and the event registration.
 */
package com.prisalin.honeypot.courier.function.blacklist.view;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.blacklist.presenter.BlackListPresenter;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(BlackListPresenter.class)
public class BlackListActivity extends BaseActivity<BlackListPresenter> {


    /**
     * BlackListActivity$$ViewBinder assigns these fields directly, which is why none of them is
     * private.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.et_search_retention)
    EditText etSearchRetention;
    @Bind(R.id.iv_search_logo_retention)
    ImageView ivSearchLogoRetention;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.rl_add_black_list)
    RelativeLayout rlAddBlackList;
    @Bind(R.id.pull_icon)
    ImageView pullIcon;
    @Bind(R.id.state_tv)
    TextView stateTv;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.state_iv)
    ImageView stateIv;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.lv_black_list)
    PullableListView lvBlackList;
    @Bind(R.id.pull_up_icon)
    ImageView pullUpIcon;
    @Bind(R.id.load_state_tv)
    TextView loadStateTv;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.load_state_iv)
    ImageView loadStateIv;
    @Bind(R.id.load_more_view)
    RelativeLayout loadMoreView;
    @Bind(R.id.refresh_view)
    GridViewPullToRefreshLayout refreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds against whatever content view is in place when super.onCreate returns.
        // onCreateInitView binds again after it sets activity_black_list.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onCreateSetListener() {

    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        // The content view must be set before binding, because the required lookups search this
        // layout and fail on any missing id.
        setContentView(R.layout.activity_black_list);
        ButterKnife.bind(this);
        // Registration comes after binding, so an event handler can already use the bound views.
        // It is paired with the unregister call in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This nulls every bound view field, so no view may be touched after this point.
        ButterKnife.unbind(this);
        // Stops events from reaching the activity once it is destroyed.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        // Loading is requested only when the presenter exists. If it is null, nothing is loaded.
        if (StringUtils.isObjectNotNull(mPresenter)) {
            mPresenter.loadBlackListData();
        }
    }


    /**
     * 接收数据
     *
     * @param eventMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {

    }

    @Override
    public void onResumeLoadData() {

    }

}
