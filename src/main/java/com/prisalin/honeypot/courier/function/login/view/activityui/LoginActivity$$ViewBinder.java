/*
 * Connects a LoginActivity's view fields to the views in its inflated layout, and releases them
 * again. bind finds each view by its resource id in source through the finder and casts it to the
 * field's type, failing with the quoted field description if a required view is missing. unbind
 * sets the same fields back to null so the activity stops holding the views. bind must run after
 * the layout is set and before any field is read, and unbind only once the views are no longer
 * needed.
 */
package com.prisalin.honeypot.courier.function.login.view.activityui;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

/**
 * The bound T lets this binder fill fields of LoginActivity or any subclass. The fields have no
 * access modifier, so this class has to stay in LoginActivity's package to write them.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches in, such as the activity itself when bound with
   * ButterKnife.bind(this). The quoted string in each call names the field in the error raised
   * when the view is not found.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView gets the same id and description again, so a view whose type does not match the
    // field is reported under the same field name as a missing one.
    target.rbAccountLogin = finder.castView((View) finder.findRequiredView(source, R.id.rb_account_login, "field 'rbAccountLogin'"), R.id.rb_account_login, "field 'rbAccountLogin'");
    target.rbMessageLogin = finder.castView((View) finder.findRequiredView(source, R.id.rb_message_login, "field 'rbMessageLogin'"), R.id.rb_message_login, "field 'rbMessageLogin'");
    target.rgLoginType = finder.castView((View) finder.findRequiredView(source, R.id.rg_login_type, "field 'rgLoginType'"), R.id.rg_login_type, "field 'rgLoginType'");
    target.ivUser = finder.castView((View) finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'"), R.id.iv_user, "field 'ivUser'");
    target.ivDelete = finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'");
    target.etUserName = finder.castView((View) finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'"), R.id.et_user_name, "field 'etUserName'");
    target.rlInputPhoneNumber = finder.castView((View) finder.findRequiredView(source, R.id.rl_input_phone_number, "field 'rlInputPhoneNumber'"), R.id.rl_input_phone_number, "field 'rlInputPhoneNumber'");
    target.ivPassword = finder.castView((View) finder.findRequiredView(source, R.id.iv_password, "field 'ivPassword'"), R.id.iv_password, "field 'ivPassword'");
    target.etPassword = finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    target.rlInputPassword = finder.castView((View) finder.findRequiredView(source, R.id.rl_input_password, "field 'rlInputPassword'"), R.id.rl_input_password, "field 'rlInputPassword'");
    target.tvSendVerification = finder.castView((View) finder.findRequiredView(source, R.id.tv_send_verification, "field 'tvSendVerification'"), R.id.tv_send_verification, "field 'tvSendVerification'");
    target.etVerificationCode = finder.castView((View) finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'"), R.id.et_verification_code, "field 'etVerificationCode'");
    target.rlInputVerificationCode = finder.castView((View) finder.findRequiredView(source, R.id.rl_input_verification_code, "field 'rlInputVerificationCode'"), R.id.rl_input_verification_code, "field 'rlInputVerificationCode'");
    target.tvRegisterNow = finder.castView((View) finder.findRequiredView(source, R.id.tv_register_now, "field 'tvRegisterNow'"), R.id.tv_register_now, "field 'tvRegisterNow'");
    target.tvForgetPassword = finder.castView((View) finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword'"), R.id.tv_forget_password, "field 'tvForgetPassword'");
    target.btLogin = finder.castView((View) finder.findRequiredView(source, R.id.bt_login, "field 'btLogin'"), R.id.bt_login, "field 'btLogin'");
    // line1 and line2 are declared as plain View, so they are assigned with a cast only and need
    // no castView type check.
    target.line1 = (View) finder.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.tvThirdPartyLogin = finder.castView((View) finder.findRequiredView(source, R.id.tv_third_party_login, "field 'tvThirdPartyLogin'"), R.id.tv_third_party_login, "field 'tvThirdPartyLogin'");
    target.line2 = (View) finder.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.ivWeChatLanding = finder.castView((View) finder.findRequiredView(source, R.id.iv_we_chat_landing, "field 'ivWeChatLanding'"), R.id.iv_we_chat_landing, "field 'ivWeChatLanding'");
    target.rlWeChat = finder.castView((View) finder.findRequiredView(source, R.id.rl_we_chat, "field 'rlWeChat'"), R.id.rl_we_chat, "field 'rlWeChat'");
    target.tvUserPrivacyAgreement = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_privacy_agreement, "field 'tvUserPrivacyAgreement'"), R.id.tv_user_privacy_agreement, "field 'tvUserPrivacyAgreement'");
    target.cbState = finder.castView((View) finder.findRequiredView(source, R.id.cb_state, "field 'cbState'"), R.id.cb_state, "field 'cbState'");
    target.rlWeChatLogin = finder.castView((View) finder.findRequiredView(source, R.id.rl_we_chat_login, "field 'rlWeChatLogin'"), R.id.rl_we_chat_login, "field 'rlWeChatLogin'");
    target.ivAgree = finder.castView((View) finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree'"), R.id.iv_agree, "field 'ivAgree'");
    // The description strings repeat the field names exactly, underscores included, so an error
    // points at the field a maintainer will search for.
    target.tv_service = finder.castView((View) finder.findRequiredView(source, R.id.tv_service, "field 'tv_service'"), R.id.tv_service, "field 'tv_service'");
    target.tv_toCodeLogin = finder.castView((View) finder.findRequiredView(source, R.id.tv_toCodeLogin, "field 'tv_toCodeLogin'"), R.id.tv_toCodeLogin, "field 'tv_toCodeLogin'");
  }

  /**
   * unbind must clear the same set of fields that bind fills. A field added to bind but left out
   * here would keep its view referenced after LoginActivity calls unbind in onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.rbAccountLogin = null;
    target.rbMessageLogin = null;
    target.rgLoginType = null;
    target.ivUser = null;
    target.ivDelete = null;
    target.etUserName = null;
    target.rlInputPhoneNumber = null;
    target.ivPassword = null;
    target.etPassword = null;
    target.rlInputPassword = null;
    target.tvSendVerification = null;
    target.etVerificationCode = null;
    target.rlInputVerificationCode = null;
    target.tvRegisterNow = null;
    target.tvForgetPassword = null;
    target.btLogin = null;
    target.line1 = null;
    target.tvThirdPartyLogin = null;
    target.line2 = null;
    target.ivWeChatLanding = null;
    target.rlWeChat = null;
    target.tvUserPrivacyAgreement = null;
    target.cbState = null;
    target.rlWeChatLogin = null;
    target.ivAgree = null;
    target.tv_service = null;
    target.tv_toCodeLogin = null;
  }
}
