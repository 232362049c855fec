/*
 * Binds the views of an inflated home-fragment layout to the target fragment's fields, and
 * releases them again, in the form ButterKnife's ViewBinder contract expects. bind looks up each
 * id on the source, requires it to exist and casts it to the field's type. unbind nulls the same
 * nineteen fields so the fragment drops its references to the destroyed view hierarchy.
 */
package com.prisalin.honeypot.courier.function.homepage.view.uifragment;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

/**
 * The generic bound lets bind and unbind write HomeFragment's package-private fields directly,
 * without reflection.
 */
public class HomeFragment$$ViewBinder<T extends com.prisalin.honeypot.courier.function.homepage.view.uifragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only holds the found view until castView assigns it
    // to its field.
    View view;
    // findRequiredView fails if the id is absent from the layout and names the field in that
    // error; castView then converts the view to the field's declared type, here CustomerBanner.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    view = finder.findRequiredView(source, R.id.rl_deliver, "field 'rlDeliver'");
    target.rlDeliver = finder.castView(view, R.id.rl_deliver, "field 'rlDeliver'");
    view = finder.findRequiredView(source, R.id.rl_addressee, "field 'rlAddressee'");
    target.rlAddressee = finder.castView(view, R.id.rl_addressee, "field 'rlAddressee'");
    view = finder.findRequiredView(source, R.id.iv_notification, "field 'ivNotification'");
    target.ivNotification = finder.castView(view, R.id.iv_notification, "field 'ivNotification'");
    view = finder.findRequiredView(source, R.id.tv_notification, "field 'tvNotification'");
    target.tvNotification = finder.castView(view, R.id.tv_notification, "field 'tvNotification'");
    view = finder.findRequiredView(source, R.id.tv_notification_more, "field 'tvNotificationMore'");
    target.tvNotificationMore = finder.castView(view, R.id.tv_notification_more, "field 'tvNotificationMore'");
    view = finder.findRequiredView(source, R.id.ll_notification, "field 'llNotification'");
    target.llNotification = finder.castView(view, R.id.ll_notification, "field 'llNotification'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_overtime, "field 'tvOvertime'");
    target.tvOvertime = finder.castView(view, R.id.tv_overtime, "field 'tvOvertime'");
    view = finder.findRequiredView(source, R.id.tv_await, "field 'tvAwait'");
    target.tvAwait = finder.castView(view, R.id.tv_await, "field 'tvAwait'");
    view = finder.findRequiredView(source, R.id.tv_express, "field 'tvExpress'");
    target.tvExpress = finder.castView(view, R.id.tv_express, "field 'tvExpress'");
    view = finder.findRequiredView(source, R.id.tv_express_await_number, "field 'tvExpressAwaitNumber'");
    target.tvExpressAwaitNumber = finder.castView(view, R.id.tv_express_await_number, "field 'tvExpressAwaitNumber'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_back_number, "field 'tvBackNumber'");
    target.tvBackNumber = finder.castView(view, R.id.tv_back_number, "field 'tvBackNumber'");
    view = finder.findRequiredView(source, R.id.tv_await_number, "field 'tvAwaitNumber'");
    target.tvAwaitNumber = finder.castView(view, R.id.tv_await_number, "field 'tvAwaitNumber'");
    view = finder.findRequiredView(source, R.id.tv_user_overtime_number, "field 'tvUserOvertimeNumber'");
    target.tvUserOvertimeNumber = finder.castView(view, R.id.tv_user_overtime_number, "field 'tvUserOvertimeNumber'");
    // The underscore-named fields use the same find-then-cast pattern; the quoted string only
    // describes the field in error messages.
    view = finder.findRequiredView(source, R.id.ll_count, "field 'll_count'");
    target.ll_count = finder.castView(view, R.id.ll_count, "field 'll_count'");
    view = finder.findRequiredView(source, R.id.tv_click_todetail, "field 'tv_click_todetail'");
    target.tv_click_todetail = finder.castView(view, R.id.tv_click_todetail, "field 'tv_click_todetail'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order. A field added to bind needs a matching
    // line here so that no stale view reference outlives onDestroyView.
    target.banner = null;
    target.activityMain = null;
    target.rlDeliver = null;
    target.rlAddressee = null;
    target.ivNotification = null;
    target.tvNotification = null;
    target.tvNotificationMore = null;
    target.llNotification = null;
    target.gridView = null;
    target.tvOvertime = null;
    target.tvAwait = null;
    target.tvExpress = null;
    target.tvExpressAwaitNumber = null;
    target.tvBack = null;
    target.tvBackNumber = null;
    target.tvAwaitNumber = null;
    target.tvUserOvertimeNumber = null;
    target.ll_count = null;
    target.tv_click_todetail = null;
  }
}
