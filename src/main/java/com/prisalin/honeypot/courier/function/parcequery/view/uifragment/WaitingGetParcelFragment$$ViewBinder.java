/*
 * Copies views from an inflated layout into the fragment's fields, and later clears those fields.
 * bind looks up seventeen required ids on the source, casts each view to its field's declared type
 * and assigns it. unbind sets the same seventeen fields to null. bind must run after the layout
 * that holds all these ids exists, and unbind pairs with it when that view is torn down.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.uifragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

/**
 * The type bound lets one binder serve the fragment or any subclass. It writes the fragment's
 * package-visible fields directly, so those fields cannot be made private while this class assigns
 * them.
 */
public class WaitingGetParcelFragment$$ViewBinder<T extends com.prisalin.honeypot.courier.function.parcequery.view.uifragment.WaitingGetParcelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for each lookup; it holds only the view found most recently, until
    // its cast.
    View view;
    // findRequiredView fails instead of returning null, so once bind returns the fragment can use
    // etSearchWaiting without a null check.
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.et_search_waiting, "field 'etSearchWaiting'");
    // castView takes its target type from the assigned field, here EditText, so the layout element
    // and the declared field type must agree.
    target.etSearchWaiting = finder.castView(view, com.prisalin.honeypot.courier.R.id.et_search_waiting, "field 'etSearchWaiting'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.iv_search_logo_waiting, "field 'ivSearchLogoWaiting'");
    target.ivSearchLogoWaiting = finder.castView(view, com.prisalin.honeypot.courier.R.id.iv_search_logo_waiting, "field 'ivSearchLogoWaiting'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, com.prisalin.honeypot.courier.R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.tv_search_cancel, "field 'tvSearchCancel'");
    target.tvSearchCancel = finder.castView(view, com.prisalin.honeypot.courier.R.id.tv_search_cancel, "field 'tvSearchCancel'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.pull_icon, "field 'pullIcon'");
    target.pullIcon = finder.castView(view, com.prisalin.honeypot.courier.R.id.pull_icon, "field 'pullIcon'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.state_tv, "field 'stateTv'");
    target.stateTv = finder.castView(view, com.prisalin.honeypot.courier.R.id.state_tv, "field 'stateTv'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = finder.castView(view, com.prisalin.honeypot.courier.R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.state_iv, "field 'stateIv'");
    target.stateIv = finder.castView(view, com.prisalin.honeypot.courier.R.id.state_iv, "field 'stateIv'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, com.prisalin.honeypot.courier.R.id.head_view, "field 'headView'");
    // The list is cast to PullableListView, so the layout must declare that widget under this id
    // rather than a plain list view.
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.lv_information_waiting, "field 'lvInformationWaiting'");
    target.lvInformationWaiting = finder.castView(view, com.prisalin.honeypot.courier.R.id.lv_information_waiting, "field 'lvInformationWaiting'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.pull_up_icon, "field 'pullUpIcon'");
    target.pullUpIcon = finder.castView(view, com.prisalin.honeypot.courier.R.id.pull_up_icon, "field 'pullUpIcon'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.load_state_tv, "field 'loadStateTv'");
    target.loadStateTv = finder.castView(view, com.prisalin.honeypot.courier.R.id.load_state_tv, "field 'loadStateTv'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.loading_icon, "field 'loadingIcon'");
    target.loadingIcon = finder.castView(view, com.prisalin.honeypot.courier.R.id.loading_icon, "field 'loadingIcon'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.load_state_iv, "field 'loadStateIv'");
    target.loadStateIv = finder.castView(view, com.prisalin.honeypot.courier.R.id.load_state_iv, "field 'loadStateIv'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.load_more_view, "field 'loadMoreView'");
    target.loadMoreView = finder.castView(view, com.prisalin.honeypot.courier.R.id.load_more_view, "field 'loadMoreView'");
    // The fragment also looks up refresh_view into its own separate field, so both fields end up
    // holding the same layout object.
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, com.prisalin.honeypot.courier.R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, com.prisalin.honeypot.courier.R.id.tv_waiting_empty_hint, "field 'tvWaitingEmptyHint'");
    target.tvWaitingEmptyHint = finder.castView(view, com.prisalin.honeypot.courier.R.id.tv_waiting_empty_hint, "field 'tvWaitingEmptyHint'");
  }

  @Override
  public void unbind(T target) {
    target.etSearchWaiting = null;
    target.ivSearchLogoWaiting = null;
    target.tvSearch = null;
    target.tvSearchCancel = null;
    target.pullIcon = null;
    target.stateTv = null;
    target.refreshingIcon = null;
    target.stateIv = null;
    target.headView = null;
    target.lvInformationWaiting = null;
    target.pullUpIcon = null;
    target.loadStateTv = null;
    target.loadingIcon = null;
    target.loadStateIv = null;
    target.loadMoreView = null;
    target.refreshView = null;
    target.tvWaitingEmptyHint = null;
  }
}
