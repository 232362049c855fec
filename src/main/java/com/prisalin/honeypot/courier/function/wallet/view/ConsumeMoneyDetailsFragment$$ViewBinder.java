/*
 * Copies thirteen views from the inflated layout of ConsumeMoneyDetailsFragment into its
 * package-private fields, and clears them again. bind looks up each view by its resource id
 * through the ButterKnife finder and casts it to the field's declared type. unbind sets the same
 * thirteen fields to null, so the two methods must stay in step whenever a field is added to or
 * removed from the fragment.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class ConsumeMoneyDetailsFragment$$ViewBinder<T extends com.prisalin.honeypot.courier.function.wallet.view.ConsumeMoneyDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.lv_information_get_parcel, "field 'lvInformationGetParcel'");
    target.lvInformationGetParcel = finder.castView(view, R.id.lv_information_get_parcel, "field 'lvInformationGetParcel'");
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
    // The id search_empty is bound to searchEmptyLayout, the one field here whose name does not
    // follow its id.
    view = finder.findRequiredView(source, R.id.search_empty, "field 'searchEmptyLayout'");
    target.searchEmptyLayout = finder.castView(view, R.id.search_empty, "field 'searchEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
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
    target.searchEmptyLayout = null;
  }
}
