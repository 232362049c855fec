/*
 * Binds the twelve view fields of AddOrEditActivity, including the back controls, titles, phone
 * and remark inputs, their containers and the confirm button, then clears them on unbind. bind
 * resolves each id through the finder as a required view and casts it to the type of its target
 * field. unbind nulls the same twelve fields. The activity calls ButterKnife.bind after
 * setContentView and ButterKnife.unbind in onDestroy, which drives these two methods.
 */
package com.prisalin.honeypot.courier.function.blacklist.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class AddOrEditActivity$$ViewBinder<T extends AddOrEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of calls first fetches the view, which must be present, then casts it to the
    // declared type of the field. The quoted name identifies the field in any error the finder
    // raises. The target fields must therefore be non-private and of types matching the layout's
    // views.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_phone_title, "field 'tvPhoneTitle'");
    target.tvPhoneTitle = finder.castView(view, R.id.tv_phone_title, "field 'tvPhoneTitle'");
    view = finder.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone'");
    target.etInputPhone = finder.castView(view, R.id.et_input_phone, "field 'etInputPhone'");
    view = finder.findRequiredView(source, R.id.rl_01, "field 'rl01'");
    target.rl01 = finder.castView(view, R.id.rl_01, "field 'rl01'");
    view = finder.findRequiredView(source, R.id.tv_remark_title, "field 'tvRemarkTitle'");
    target.tvRemarkTitle = finder.castView(view, R.id.tv_remark_title, "field 'tvRemarkTitle'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_remark_number, "field 'tvRemarkNumber'");
    target.tvRemarkNumber = finder.castView(view, R.id.tv_remark_number, "field 'tvRemarkNumber'");
    view = finder.findRequiredView(source, R.id.rl_02, "field 'rl02'");
    target.rl02 = finder.castView(view, R.id.rl_02, "field 'rl02'");
    // btConfirm is cast to Button, so the bt_confirm view in the layout must be a Button or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity drops its view
   * references once destroyed.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvPhoneTitle = null;
    target.etInputPhone = null;
    target.rl01 = null;
    target.tvRemarkTitle = null;
    target.etRemark = null;
    target.tvRemarkNumber = null;
    target.rl02 = null;
    target.btConfirm = null;
  }
}
