/*
 * Binds the notification list screen's views to the activity's fields, and clears those fields
 * again. bind looks up each required view by resource id in the given source and casts it to the
 * field's declared type. unbind sets each of those same fields back to null. ButterKnife finds
 * this class by name when the activity calls ButterKnife.bind or ButterKnife.unbind, so both
 * methods must cover the same set of fields.
 */
package com.prisalin.honeypot.courier.function.notification.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

/**
 * The bound on T lets this binder serve NotificationActivity or any subclass, because every
 * assignment goes through the target reference.
 */
public class NotificationActivity$$ViewBinder<T extends NotificationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the source, and the quoted field description
   * appears in the error. A layout missing any of these ids therefore fails at bind time rather
   * than leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each following pair of lines finds a view and then
    // casts it into its field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.pull_icon, "field 'pullIcon'");
    target.pullIcon = finder.castView(view, R.id.pull_icon, "field 'pullIcon'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'");
    target.stateTv = finder.castView(view, R.id.state_tv, "field 'stateTv'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'");
    target.stateIv = finder.castView(view, R.id.state_iv, "field 'stateIv'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    // castView converts to the field's type, here PullableListView and later
    // GridViewPullToRefreshLayout, and fails if the view at that id in the layout has a different
    // class.
    view = finder.findRequiredView(source, R.id.lv_notification, "field 'lvNotification'");
    target.lvNotification = finder.castView(view, R.id.lv_notification, "field 'lvNotification'");
    view = finder.findRequiredView(source, R.id.pull_up_icon, "field 'pullUpIcon'");
    target.pullUpIcon = finder.castView(view, R.id.pull_up_icon, "field 'pullUpIcon'");
    view = finder.findRequiredView(source, R.id.load_state_tv, "field 'loadStateTv'");
    target.loadStateTv = finder.castView(view, R.id.load_state_tv, "field 'loadStateTv'");
    view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
    target.loadingIcon = finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
    view = finder.findRequiredView(source, R.id.load_state_iv, "field 'loadStateIv'");
    target.loadStateIv = finder.castView(view, R.id.load_state_iv, "field 'loadStateIv'");
    view = finder.findRequiredView(source, R.id.load_more_view, "field 'loadMoreView'");
    target.loadMoreView = finder.castView(view, R.id.load_more_view, "field 'loadMoreView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_notification_empty_hint, "field 'tvNotificationEmptyHint'");
    target.tvNotificationEmptyHint = finder.castView(view, R.id.tv_notification_empty_hint, "field 'tvNotificationEmptyHint'");
  }

  /**
   * Nulls each field that bind assigned, so the activity no longer holds references into the view
   * tree after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.pullIcon = null;
    target.stateTv = null;
    target.refreshingIcon = null;
    target.stateIv = null;
    target.headView = null;
    target.lvNotification = null;
    target.pullUpIcon = null;
    target.loadStateTv = null;
    target.loadingIcon = null;
    target.loadStateIv = null;
    target.loadMoreView = null;
    target.refreshView = null;
    target.tvNotificationEmptyHint = null;
  }
}
