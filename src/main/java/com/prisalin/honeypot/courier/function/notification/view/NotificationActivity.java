/*
 * Notification list screen. During view setup it inflates its layout, binds its views and
 * registers for event bus messages. Once its presenter exists, it asks the presenter to load
 * notification data. The CreatePresenter annotation names NotificationPersenter as the presenter
 * type. Tapping the back row finishes the activity, and onDestroy unbinds the views and
 * unregisters from the bus, undoing what onCreateInitView set up.
 */
package com.prisalin.honeypot.courier.function.notification.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.notification.presenter.NotificationPersenter;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：消息通知界面
 */
@CreatePresenter(NotificationPersenter.class)
public class NotificationActivity extends BaseActivity<NotificationPersenter> implements INotificaitonView {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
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
    @Bind(R.id.lv_notification)
    PullableListView lvNotification;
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
    @Bind(R.id.tv_notification_empty_hint)
    TextView tvNotificationEmptyHint;


    /**
     * Calls the base implementation first, then starts loading only when mPresenter is non-null,
     * so a missing presenter skips the load instead of throwing. Loading here rather than in
     * onResumeLoadData means it happens once per presenter creation, not on every resume.
     */
    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        if (StringUtils.isObjectNotNull(mPresenter)) {
            mPresenter.loadNotificationInformation();
        }
    }

    @Override
    public void showNotification() {

    }

    @Override
    public void showNotificationFail(String errorMessage) {

    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notification);
        // Binding must follow setContentView, because the generated binder searches the inflated
        // layout and throws for any required id it cannot find.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; onReceiveEvent is the subscriber method that the
        // bus delivers messages to.
        EventBusUtil.register(this);
    }


    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onCreateSetListener() {
        // The listener sits on the whole rlBack container, not just ivBack, so a tap anywhere in
        // that area closes the screen.
        rlBack.setOnClickListener(view -> finish());
    }


    @Override
    public void onResumeLoadData() {

    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so code here may update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msgEvent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the generated binder's unbind to null the view fields, then unregisters so the
        // destroyed activity receives no further events.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

    /**
     * Calls the base onCreate first, then binds the view fields against whatever content view is
     * set at that point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
