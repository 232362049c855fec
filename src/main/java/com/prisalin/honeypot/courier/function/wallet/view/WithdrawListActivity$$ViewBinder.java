/*
 * Binds the withdrawal list screen's views from layout ids into the activity's package-visible
 * fields, and clears them again. bind looks up each id in the given source and casts it to the
 * field's declared widget type, in a fixed sequence of nineteen fields. unbind sets those same
 * nineteen fields back to null. The activity's fields must stay non-private and keep these types,
 * or this class will not compile against it.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

public class WithdrawListActivity$$ViewBinder<T extends WithdrawListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field if the id is absent
   * from source. castView fails the same way if the found view is not of the cast type. So a
   * layout change that drops or retypes any of these ids breaks the screen at bind time rather
   * than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.pull_icon, "field 'pullIcon'");
    target.pullIcon = (ImageView) finder.castView(view, R.id.pull_icon, "field 'pullIcon'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'");
    target.stateTv = (TextView) finder.castView(view, R.id.state_tv, "field 'stateTv'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = (ImageView) finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'");
    target.stateIv = (ImageView) finder.castView(view, R.id.state_iv, "field 'stateIv'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (RelativeLayout) finder.castView(view, R.id.head_view, "field 'headView'");
    // lvWithdraw is cast to the custom PullableListView, so the layout must declare that class for
    // this id, not a plain ListView.
    view = finder.findRequiredView(source, R.id.lv_withdraw, "field 'lvWithdraw'");
    target.lvWithdraw = (PullableListView) finder.castView(view, R.id.lv_withdraw, "field 'lvWithdraw'");
    view = finder.findRequiredView(source, R.id.pull_up_icon, "field 'pullUpIcon'");
    target.pullUpIcon = (ImageView) finder.castView(view, R.id.pull_up_icon, "field 'pullUpIcon'");
    view = finder.findRequiredView(source, R.id.load_state_tv, "field 'loadStateTv'");
    target.loadStateTv = (TextView) finder.castView(view, R.id.load_state_tv, "field 'loadStateTv'");
    view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
    target.loadingIcon = (ImageView) finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
    view = finder.findRequiredView(source, R.id.load_state_iv, "field 'loadStateIv'");
    target.loadStateIv = (ImageView) finder.castView(view, R.id.load_state_iv, "field 'loadStateIv'");
    view = finder.findRequiredView(source, R.id.load_more_view, "field 'loadMoreView'");
    target.loadMoreView = (RelativeLayout) finder.castView(view, R.id.load_more_view, "field 'loadMoreView'");
    // refreshView and the header and footer pieces bound above come from the same layout. The
    // activity turns pull-down and pull-up on for refreshView only after this binding has run.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (GridViewPullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_waiting_empty_hint, "field 'tvWaitingEmptyHint'");
    target.tvWaitingEmptyHint = (TextView) finder.castView(view, R.id.tv_waiting_empty_hint, "field 'tvWaitingEmptyHint'");
    // tv_time and ll_time_pick keep their underscore names here because the binder must match the
    // activity's field names exactly.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.ll_time_pick, "field 'll_time_pick'");
    target.ll_time_pick = (LinearLayout) finder.castView(view, R.id.ll_time_pick, "field 'll_time_pick'");
  }

  /**
   * Releases the view references by nulling every field set in bind, so any binding added above
   * needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.pullIcon = null;
    target.stateTv = null;
    target.refreshingIcon = null;
    target.stateIv = null;
    target.headView = null;
    target.lvWithdraw = null;
    target.pullUpIcon = null;
    target.loadStateTv = null;
    target.loadingIcon = null;
    target.loadStateIv = null;
    target.loadMoreView = null;
    target.refreshView = null;
    target.tvWaitingEmptyHint = null;
    target.tv_time = null;
    target.ll_time_pick = null;
  }
}
