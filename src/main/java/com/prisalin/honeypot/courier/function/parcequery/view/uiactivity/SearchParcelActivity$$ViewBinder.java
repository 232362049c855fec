/*
 * Connects a SearchParcelActivity to its inflated layout. bind looks up fourteen views by resource
 * id in the given source, casts each one to its field's type and stores it in the matching field
 * of the target. unbind sets those same fields back to null. The activity calls ButterKnife.bind
 * after setContentView and ButterKnife.unbind in onDestroy, so the fields hold views only between
 * those two calls.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.uiactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

public class SearchParcelActivity$$ViewBinder<T extends SearchParcelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the source lacks any of these ids, findRequiredView fails with a
   * message naming the field, and binding stops there with the earlier fields already set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found first and then cast in a separate
    // call, so a wrong view type is reported with its id and field name.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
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
    // The refresh layout and the list use the app's own widget classes, so the layout must declare
    // exactly these types or the cast fails at bind time.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (GridViewPullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.lv_information_waiting, "field 'lvInformationWaiting'");
    target.lvInformationWaiting = (PullableListView) finder.castView(view, R.id.lv_information_waiting, "field 'lvInformationWaiting'");
    // Ids and field names do not always match: tv_search_confirm goes to tvSearch and
    // iv_speech_logo_retention goes to ivSpeechLogo, so renaming either side means editing both
    // places.
    view = finder.findRequiredView(source, R.id.tv_search_confirm, "field 'tvSearch'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search_confirm, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (TextView) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_search_empty, "field 'llSearchEmpty'");
    target.llSearchEmpty = (LinearLayout) finder.castView(view, R.id.ll_search_empty, "field 'llSearchEmpty'");
    view = finder.findRequiredView(source, R.id.iv_speech_logo_retention, "field 'ivSpeechLogo'");
    target.ivSpeechLogo = (ImageView) finder.castView(view, R.id.iv_speech_logo_retention, "field 'ivSpeechLogo'");
  }

  /**
   * Clearing the fields drops the activity's references to its views, and any field read after
   * this is null.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.pullUpIcon = null;
    target.loadStateTv = null;
    target.loadingIcon = null;
    target.loadStateIv = null;
    target.loadMoreView = null;
    target.refreshView = null;
    target.lvInformationWaiting = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.llSearchEmpty = null;
    target.ivSpeechLogo = null;
  }
}
