/*
 * Binds the eight view fields of RealAuthenticationActivity to their layout views, and clears them
 * again. bind looks up each id with the finder as a required view, then casts it to the field's
 * declared type. unbind nulls the same eight fields. The activity's ButterKnife.bind and
 * ButterKnife.unbind calls reach these two methods, so bind must run only after the layout holding
 * these ids has been set.
 */
package com.prisalin.honeypot.courier.function.authentication.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class RealAuthenticationActivity$$ViewBinder<T extends RealAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every pair of calls. findRequiredView fetches the view by id, and
    // castView converts it to the field's type. The quoted field name labels any error the finder
    // reports for that id.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_input_real_name, "field 'etInputRealName'");
    target.etInputRealName = finder.castView(view, R.id.et_input_real_name, "field 'etInputRealName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm'");
    target.rlConfirm = finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
    view = finder.findRequiredView(source, R.id.et_input_id_number, "field 'etInputIdNumber'");
    target.etInputIdNumber = finder.castView(view, R.id.et_input_id_number, "field 'etInputIdNumber'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity no longer references its views once
   * ButterKnife.unbind has run in onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvName = null;
    target.etInputRealName = null;
    target.tvNumber = null;
    target.rlConfirm = null;
    target.etInputIdNumber = null;
  }
}
