/*
 * Copies the registration screen's fifteen views from its inflated layout into the activity's
 * fields, and clears them again. bind pairs each resource id with one field, and the description
 * string names that field so a failed lookup or cast can report which one. unbind nulls the same
 * fields. Ids and field names differ in places, such as take_in_et_phone_number feeding
 * etPhoneNumber, so renaming a layout id means editing the id here, not the field name.
 */
package com.prisalin.honeypot.courier.function.login.view.activityui;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class RegisterActivity$$ViewBinder<T extends com.prisalin.honeypot.courier.function.login.view.activityui.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of lines finds a required view, which fails when the id is absent, then casts it
    // to the declared type of the target field. iv_input_phone_qr is therefore cast to TextView to
    // match the activity's TextView field, and a layout that gives it another view type makes the
    // cast fail.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.iv_phone_logo, "field 'ivPhoneLogo'");
    target.ivPhoneLogo = finder.castView(view, R.id.iv_phone_logo, "field 'ivPhoneLogo'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.take_in_et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.take_in_et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_input_phone_verification_code, "field 'etInputPhoneVerificationCode'");
    target.etInputPhoneVerificationCode = finder.castView(view, R.id.et_input_phone_verification_code, "field 'etInputPhoneVerificationCode'");
    view = finder.findRequiredView(source, R.id.iv_input_phone_qr, "field 'ivInputPhoneQr'");
    target.ivInputPhoneQr = finder.castView(view, R.id.iv_input_phone_qr, "field 'ivInputPhoneQr'");
    view = finder.findRequiredView(source, R.id.iv_user_password, "field 'ivUserPassword'");
    target.ivUserPassword = finder.castView(view, R.id.iv_user_password, "field 'ivUserPassword'");
    view = finder.findRequiredView(source, R.id.et_user_password, "field 'etUserPassword'");
    target.etUserPassword = finder.castView(view, R.id.et_user_password, "field 'etUserPassword'");
    view = finder.findRequiredView(source, R.id.tv_register_click, "field 'tvRegisterClick'");
    target.tvRegisterClick = finder.castView(view, R.id.tv_register_click, "field 'tvRegisterClick'");
    view = finder.findRequiredView(source, R.id.rl_confirm_register, "field 'rlConfirmRegister'");
    target.rlConfirmRegister = finder.castView(view, R.id.rl_confirm_register, "field 'rlConfirmRegister'");
    view = finder.findRequiredView(source, R.id.et_user_password_again, "field 'etUserPasswordAgain'");
    target.etUserPasswordAgain = finder.castView(view, R.id.et_user_password_again, "field 'etUserPasswordAgain'");
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree'");
    target.ivAgree = finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
    view = finder.findRequiredView(source, R.id.tv_user_privacy_agreement, "field 'tvUserPrivacyAgreement'");
    target.tvUserPrivacyAgreement = finder.castView(view, R.id.tv_user_privacy_agreement, "field 'tvUserPrivacyAgreement'");
  }

  /**
   * Nulls all fifteen fields that bind set, so code that touches them after unbind meets null.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.ivPhoneLogo = null;
    target.ivDelete = null;
    target.etPhoneNumber = null;
    target.etInputPhoneVerificationCode = null;
    target.ivInputPhoneQr = null;
    target.ivUserPassword = null;
    target.etUserPassword = null;
    target.tvRegisterClick = null;
    target.rlConfirmRegister = null;
    target.etUserPasswordAgain = null;
    target.ivAgree = null;
    target.tvUserPrivacyAgreement = null;
  }
}
