/*
 * ButterKnife binder that fills EmptyQueryActivity's six view fields from the inflated layout and
 * clears them again. bind looks up each id with findRequiredView, so a missing view fails at bind
 * time with the field name in the message. castView then converts each view to the field's type.
 * unbind sets every field back to null, so the activity must not touch them after unbinding.
 */
package com.prisalin.honeypot.courier.function.emptyquery.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class EmptyQueryActivity$$ViewBinder<T extends EmptyQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.lv_empty_query, "field 'lvEmptyQuery'");
    target.lvEmptyQuery = finder.castView(view, R.id.lv_empty_query, "field 'lvEmptyQuery'");
    view = finder.findRequiredView(source, R.id.tv_empty_hint, "field 'tvEmptyHint'");
    target.tvEmptyHint = finder.castView(view, R.id.tv_empty_hint, "field 'tvEmptyHint'");
  }

  /**
   * Reached through ButterKnife.unbind in EmptyQueryActivity.onDestroy.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.lvEmptyQuery = null;
    target.tvEmptyHint = null;
  }
}
