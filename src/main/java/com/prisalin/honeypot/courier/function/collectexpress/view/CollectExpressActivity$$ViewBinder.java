/*
 * Connects the views of the collect-express screen to the activity's fields and later releases
 * them. bind looks up each view by its resource id in source, casts it to the type of the field it
 * goes into, and writes it straight into the target. unbind sets those same fields back to null.
 * The activity calls ButterKnife.bind after setContentView and ButterKnife.unbind in onDestroy, so
 * binding only works once the layout is inflated. The fields must stay non-private in this package
 * for the direct assignments to compile.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class CollectExpressActivity$$ViewBinder<T extends com.prisalin.honeypot.courier.function.collectexpress.view.CollectExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the inflated
    // layout, and the quoted field name only goes into the error message. A layout without iv_back
    // therefore fails here at bind time, not later through a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.rb_waiting_collect, "field 'rbWaitingCollect'");
    target.rbWaitingCollect = finder.castView(view, R.id.rb_waiting_collect, "field 'rbWaitingCollect'");
    view = finder.findRequiredView(source, R.id.rb_get_collect, "field 'rbGetCollect'");
    target.rbGetCollect = finder.castView(view, R.id.rb_get_collect, "field 'rbGetCollect'");
    view = finder.findRequiredView(source, R.id.rg_collect_express, "field 'rgCollectExpress'");
    target.rgCollectExpress = finder.castView(view, R.id.rg_collect_express, "field 'rgCollectExpress'");
    // castView takes its target type from the field, so the view with id ll_parcel_list_title must
    // be a RelativeLayout, as llParcelListTitle is declared. Any other view class makes the cast
    // fail during bind.
    view = finder.findRequiredView(source, R.id.ll_parcel_list_title, "field 'llParcelListTitle'");
    target.llParcelListTitle = finder.castView(view, R.id.ll_parcel_list_title, "field 'llParcelListTitle'");
    view = finder.findRequiredView(source, R.id.parcel_viewpager_content, "field 'parcelViewpagerContent'");
    target.parcelViewpagerContent = finder.castView(view, R.id.parcel_viewpager_content, "field 'parcelViewpagerContent'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.rl_toSearch, "field 'rlToSearch'");
    target.rlToSearch = finder.castView(view, R.id.rl_toSearch, "field 'rlToSearch'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all eleven references stops the activity from holding its views after onDestroy;
    // any of these fields read after this point is null.
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.rbWaitingCollect = null;
    target.rbGetCollect = null;
    target.rgCollectExpress = null;
    target.llParcelListTitle = null;
    target.parcelViewpagerContent = null;
    target.mTabLayout = null;
    target.rlToSearch = null;
  }
}
