/*
 * Notification detail screen. While its view is set up, it inflates its layout, binds the header
 * views and registers for event bus messages, and onDestroy undoes both. Tapping the back row
 * finishes the activity. Unlike the list screen it names no presenter, and it overrides
 * onLoadFinished using the raw Loader type.
 */
package com.prisalin.honeypot.courier.function.notification.view;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：消息通知详情
 */
public class NotificationDetailActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notification_detail);
        // Binding comes after setContentView, because the required lookups search the layout that
        // call just inflated.
        ButterKnife.bind(this);
        //注册
        EventBusUtil.register(this);

    }

    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onCreateSetListener() {
        // The lambda finishes the activity on any tap inside rlBack.
        rlBack.setOnClickListener(view -> finish());
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        //反注册
        EventBusUtil.unregister(this);
    }

    /**
     * 请注意，此方法为重写系统方法，对于原来一个界面中有多次返回请求时请根据 loader.getid()区分
     *
     * @param loader loader
     * @param data   data
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {

    }

    /**
     * Delivered on the main thread, and only between the register call in onCreateInitView and the
     * unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msgEvent) {

    }


}
