/*
 * Wires the change-mobile screen's widgets into a ModifyMobileActivity. bind looks up each of ten
 * layout ids in the given source and stores the cast view in the matching package-private field of
 * the target, and unbind clears those same ten fields. ModifyMobileActivity calls bind right after
 * setting its layout and calls unbind from onDestroy, so the fields hold views only between those
 * two points.
 */
package com.prisalin.honeypot.courier.function.personinformation.modifymobile.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class ModifyMobileActivity$$ViewBinder<T extends ModifyMobileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so binding stops with an error naming the field if the
   * layout lacks any of these ids. castView fails in the same way if a view isn't of the field's
   * type, for example if iv_input_step_qr were not a TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = (View) finder.findRequiredView(source, R.id.rl_modification_mobile, "field 'rlModificationMobile'");
    target.rlModificationMobile = (RelativeLayout) finder.castView(view, R.id.rl_modification_mobile, "field 'rlModificationMobile'");
    view = (View) finder.findRequiredView(source, R.id.et_input_verification_code, "field 'etInputVerificationCode'");
    target.etInputVerificationCode = (EditText) finder.castView(view, R.id.et_input_verification_code, "field 'etInputVerificationCode'");
    view = (View) finder.findRequiredView(source, R.id.iv_input_step_qr, "field 'ivInputStepQr'");
    target.ivInputStepQr = (TextView) finder.castView(view, R.id.iv_input_step_qr, "field 'ivInputStepQr'");
    view = (View) finder.findRequiredView(source, R.id.tv_new_mobile_title, "field 'tvNewMobileTitle'");
    target.tvNewMobileTitle = (TextView) finder.castView(view, R.id.tv_new_mobile_title, "field 'tvNewMobileTitle'");
    view = (View) finder.findRequiredView(source, R.id.et_input_new_mobile, "field 'etInputNewMobile'");
    target.etInputNewMobile = (EditText) finder.castView(view, R.id.et_input_new_mobile, "field 'etInputNewMobile'");
    view = (View) finder.findRequiredView(source, R.id.rl_new_password, "field 'rlNewPassword'");
    target.rlNewPassword = (RelativeLayout) finder.castView(view, R.id.rl_new_password, "field 'rlNewPassword'");
    view = (View) finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm'");
    target.rlConfirm = (RelativeLayout) finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
  }

  /**
   * Dropping the references after destruction keeps the activity from holding its old view tree.
   * Any use of these fields after unbind meets null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.rlModificationMobile = null;
    target.etInputVerificationCode = null;
    target.ivInputStepQr = null;
    target.tvNewMobileTitle = null;
    target.etInputNewMobile = null;
    target.rlNewPassword = null;
    target.rlConfirm = null;
  }
}
