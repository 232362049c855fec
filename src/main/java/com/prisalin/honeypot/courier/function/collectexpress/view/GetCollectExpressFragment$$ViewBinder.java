/*
 * Binds the thirteen views of GetCollectExpressFragment's layout to its fields and clears them
 * again. bind looks up each id in the source through the ButterKnife finder, casts the view to the
 * field's type and assigns it. unbind nulls the same thirteen fields so they keep no view alive
 * after the view is gone. The two methods must stay in step: a field added to only one is either
 * never set or never released.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

public class GetCollectExpressFragment$$ViewBinder<T extends GetCollectExpressFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each pair of lines finds a view by id and then casts it, and the
    // quoted text names the field in the error raised if the view is missing or has another type.
    View view;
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
    view = finder.findRequiredView(source, R.id.lv_information_get_parcel, "field 'lvInformationGetParcel'");
    target.lvInformationGetParcel = (PullableListView) finder.castView(view, R.id.lv_information_get_parcel, "field 'lvInformationGetParcel'");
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
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    // refreshView is cast to GridViewPullToRefreshLayout, the type the fragment calls
    // setCanPullDown, setCanPullUp and loadmoreFinish on, so refresh_view in the layout must be
    // that class.
    target.refreshView = (GridViewPullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_waiting_empty_hint, "field 'tvWaitingEmptyHint'");
    target.tvWaitingEmptyHint = (TextView) finder.castView(view, R.id.tv_waiting_empty_hint, "field 'tvWaitingEmptyHint'");
  }

  @Override
  public void unbind(T target) {
    // Runs through ButterKnife.unbind in the fragment's onDestroyView; until bind runs again, any
    // use of these fields throws NullPointerException.
    target.pullIcon = null;
    target.stateTv = null;
    target.refreshingIcon = null;
    target.stateIv = null;
    target.headView = null;
    target.lvInformationGetParcel = null;
    target.pullUpIcon = null;
    target.loadStateTv = null;
    target.loadingIcon = null;
    target.loadStateIv = null;
    target.loadMoreView = null;
    target.refreshView = null;
    target.tvWaitingEmptyHint = null;
  }
}
