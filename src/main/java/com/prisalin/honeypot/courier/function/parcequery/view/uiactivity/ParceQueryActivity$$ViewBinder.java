/*
 * Binds the thirteen annotated view fields of ParceQueryActivity and releases them again. bind
 * looks up each id in source through the finder, casts the found view to the target field's type,
 * and assigns it. The quoted field description is what Butter Knife puts in its error when a
 * required view is missing or of the wrong type. unbind sets the same thirteen fields back to
 * null, so the activity must not use them afterwards.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.UIActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

// Generated code from Butter Knife. Do not modify!
public class ParceQueryActivity$$ViewBinder<T extends com.prisalin.honeypot.courier.function.parcequery.view.UIActivity.ParceQueryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when ButterKnife.bind is called, and each pair of lines reuses the single local view.
   * Because a missing id throws, binding stops at that field and leaves the later fields unset.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
        target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.dp_datePicker, "field 'dpDatePicker'");
        target.dpDatePicker = finder.castView(view, R.id.dp_datePicker, "field 'dpDatePicker'");
    view = finder.findRequiredView(source, R.id.iv_date, "field 'ivDate'");
        target.ivDate = finder.castView(view, R.id.iv_date, "field 'ivDate'");
    view = finder.findRequiredView(source, R.id.rb_waitting_parce, "field 'rbWaittingParce'");
        target.rbWaittingParce = finder.castView(view, R.id.rb_waitting_parce, "field 'rbWaittingParce'");
    view = finder.findRequiredView(source, R.id.rb_retention_parce, "field 'rbRetentionParce'");
        target.rbRetentionParce = finder.castView(view, R.id.rb_retention_parce, "field 'rbRetentionParce'");
    view = finder.findRequiredView(source, R.id.rb_get_parce, "field 'rbGetParce'");
        target.rbGetParce = finder.castView(view, R.id.rb_get_parce, "field 'rbGetParce'");
    view = finder.findRequiredView(source, R.id.rg_parce_list, "field 'rgParceList'");
        target.rgParceList = finder.castView(view, R.id.rg_parce_list, "field 'rgParceList'");
    // ll_parce_list_title is cast to the RelativeLayout field type, so the layout must declare it
    // as a RelativeLayout or a subclass for castView to succeed.
    view = finder.findRequiredView(source, R.id.ll_parce_list_title, "field 'llParceListTitle'");
        target.llParceListTitle = finder.castView(view, R.id.ll_parce_list_title, "field 'llParceListTitle'");
    view = finder.findRequiredView(source, R.id.parce_viewpager_content, "field 'parceViewpagerContent'");
        target.parceViewpagerContent = finder.castView(view, R.id.parce_viewpager_content, "field 'parceViewpagerContent'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.rl_date, "field 'rlDate'");
        target.rlDate = finder.castView(view, R.id.rl_date, "field 'rlDate'");
  }

  /**
   * Called through ButterKnife.unbind from the activity's onDestroy. Nulling the fields drops the
   * references to the destroyed layout.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.dpDatePicker = null;
    target.ivDate = null;
    target.rbWaittingParce = null;
    target.rbRetentionParce = null;
    target.rbGetParce = null;
    target.rgParceList = null;
    target.llParceListTitle = null;
    target.parceViewpagerContent = null;
    target.rlBack = null;
    target.rlDate = null;
  }
}
