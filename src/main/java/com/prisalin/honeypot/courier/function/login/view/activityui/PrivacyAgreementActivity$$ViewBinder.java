/*
 * Binds the privacy agreement screen's four view fields from its inflated layout and clears them
 * again. bind finds each id as a required view, so a layout lacking one of these ids fails at bind
 * time, and castView casts the view to the type of the field it is assigned to. unbind nulls the
 * same four fields once the screen is done.
 */
package com.prisalin.honeypot.courier.function.login.view.activityui;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class PrivacyAgreementActivity$$ViewBinder<T extends com.prisalin.honeypot.courier.function.login.view.activityui.PrivacyAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webview'");
    target.webview = finder.castView(view, R.id.webView, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.webview = null;
  }
}
