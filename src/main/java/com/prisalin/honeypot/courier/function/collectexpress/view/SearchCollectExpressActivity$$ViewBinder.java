/*
 * Copies the seventeen view references the search activity needs out of the inflated layout into
 * its annotated fields, and clears them again on unbind. bind runs once the content view is set;
 * each pair of calls looks up one id in source, casts it to the field's declared type and stores
 * it on the target. unbind sets every one of those same fields back to null.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

/**
 * T is bounded by SearchCollectExpressActivity because every assignment below writes straight into
 * that activity's package-visible fields.
 */
public class SearchCollectExpressActivity$$ViewBinder<T extends com.prisalin.honeypot.courier.function.collectexpress.view.SearchCollectExpressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout without any of these ids fails here rather than leaving a
   * null field for later code to trip on.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it has been
    // cast and stored.
    View view;
    // The quoted text names the field and is used only to describe a lookup or cast failure, for
    // example a missing pull_icon is reported as field 'pullIcon'.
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
    view = finder.findRequiredView(source, R.id.tv_waiting_empty_hint, "field 'tvWaitingEmptyHint'");
    target.tvWaitingEmptyHint = finder.castView(view, R.id.tv_waiting_empty_hint, "field 'tvWaitingEmptyHint'");
    // The field name differs from the id here: the tv_search_confirm view lands in tvSearch.
    view = finder.findRequiredView(source, R.id.tv_search_confirm, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search_confirm, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Likewise, the iv_speech_logo_retention view lands in ivSpeechLogo.
    view = finder.findRequiredView(source, R.id.iv_speech_logo_retention, "field 'ivSpeechLogo'");
    target.ivSpeechLogo = finder.castView(view, R.id.iv_speech_logo_retention, "field 'ivSpeechLogo'");
  }

  /**
   * Clears exactly the fields bind set, so the activity keeps no view references after unbinding.
   */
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
    target.tvWaitingEmptyHint = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.ivBack = null;
    target.ivSpeechLogo = null;
  }
}
