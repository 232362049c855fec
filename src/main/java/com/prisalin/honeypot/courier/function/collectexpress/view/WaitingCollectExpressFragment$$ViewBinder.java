/*
 * Copies widget references from an inflated layout into the matching package-private fields of a
 * WaitingCollectExpressFragment, and clears them again later. bind and unbind touch the same
 * thirteen fields, so a field added to one needs the matching line in the other.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class WaitingCollectExpressFragment$$ViewBinder<T extends com.prisalin.honeypot.courier.function.collectexpress.view.WaitingCollectExpressFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id as a required view and then cast to the declared type of its
   * target field. ButterKnife fails with an error naming the quoted field when an id is absent
   * from the layout, so the layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view variable is reused for every lookup; only the cast result is kept on the
    // target.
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
    view = finder.findRequiredView(source, R.id.lv_information_waiting_parcel, "field 'lvInformationWaitingParcel'");
    target.lvInformationWaitingParcel = finder.castView(view, R.id.lv_information_waiting_parcel, "field 'lvInformationWaitingParcel'");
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
    view = finder.findRequiredView(source, R.id.tv_waiting_empty_hint, "field 'tvWaitingEmptyHint'");
    target.tvWaitingEmptyHint = finder.castView(view, R.id.tv_waiting_empty_hint, "field 'tvWaitingEmptyHint'");
  }

  /**
   * Nulls every field assigned in bind, so the fragment holds no widgets of a destroyed view.
   * After this, any access to these fields before the next bind sees null.
   */
  @Override public void unbind(T target) {
    target.pullIcon = null;
    target.stateTv = null;
    target.refreshingIcon = null;
    target.stateIv = null;
    target.headView = null;
    target.lvInformationWaitingParcel = null;
    target.pullUpIcon = null;
    target.loadStateTv = null;
    target.loadingIcon = null;
    target.loadStateIv = null;
    target.loadMoreView = null;
    target.refreshView = null;
    target.tvWaitingEmptyHint = null;
  }
}
