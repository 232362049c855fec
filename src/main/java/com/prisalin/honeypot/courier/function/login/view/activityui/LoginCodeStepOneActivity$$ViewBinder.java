/*
 * Finds each widget of the phone-number login screen by resource id and stores it in the activity
 * field of the same name; unbind clears those fields again. ButterKnife.bind(this) in the
 * activity's onCreateInitView is what reaches bind here, and ButterKnife.unbind(this) in its
 * onDestroy reaches unbind. The two methods must list the same fields, or a view reference
 * outlives the screen or a field stays null.
 */
package com.prisalin.honeypot.courier.function.login.view.activityui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

/**
 * The fields are assigned directly rather than through setters, so every field named here must
 * stay non-private in LoginCodeStepOneActivity and keep exactly this name and type. The type
 * parameter lets the same binder serve any subclass of the activity.
 */
public class LoginCodeStepOneActivity$$ViewBinder<T extends LoginCodeStepOneActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, quoting the field description, when the id is not in the view tree
     * of source. castView throws with the same description when the found view is not of the
     * field's type. A layout edit that drops or retypes one of these ids therefore fails here
     * while the screen is being created, not later as a null field inside a listener.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds the view and then assigns
        // it before the next id is looked up.
        View view;
        view = finder.findRequiredView(source, R.id.rb_account_login, "field 'rbAccountLogin'");
        target.rbAccountLogin = finder.castView(view, R.id.rb_account_login, "field 'rbAccountLogin'");
        view = finder.findRequiredView(source, R.id.rb_message_login, "field 'rbMessageLogin'");
        target.rbMessageLogin = finder.castView(view, R.id.rb_message_login, "field 'rbMessageLogin'");
        view = finder.findRequiredView(source, R.id.rg_login_type, "field 'rgLoginType'");
        target.rgLoginType = finder.castView(view, R.id.rg_login_type, "field 'rgLoginType'");
        view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
        target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.rl_input_phone_number, "field 'rlInputPhoneNumber'");
        target.rlInputPhoneNumber = finder.castView(view, R.id.rl_input_phone_number, "field 'rlInputPhoneNumber'");
        view = finder.findRequiredView(source, R.id.iv_password, "field 'ivPassword'");
        target.ivPassword = finder.castView(view, R.id.iv_password, "field 'ivPassword'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.rl_input_password, "field 'rlInputPassword'");
        target.rlInputPassword = finder.castView(view, R.id.rl_input_password, "field 'rlInputPassword'");
        view = finder.findRequiredView(source, R.id.tv_send_verification, "field 'tvSendVerification'");
        target.tvSendVerification = finder.castView(view, R.id.tv_send_verification, "field 'tvSendVerification'");
        view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
        target.etVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
        view = finder.findRequiredView(source, R.id.rl_input_verification_code, "field 'rlInputVerificationCode'");
        target.rlInputVerificationCode = finder.castView(view, R.id.rl_input_verification_code, "field 'rlInputVerificationCode'");
        view = finder.findRequiredView(source, R.id.tv_register_now, "field 'tvRegisterNow'");
        target.tvRegisterNow = finder.castView(view, R.id.tv_register_now, "field 'tvRegisterNow'");
        view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword'");
        target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
        view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin'");
        target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
        // line1 and line2 are declared as plain View in the activity, so the found view is
        // assigned as is and no castView is needed.
        view = finder.findRequiredView(source, R.id.line_1, "field 'line1'");
        target.line1 = view;
        view = finder.findRequiredView(source, R.id.tv_third_party_login, "field 'tvThirdPartyLogin'");
        target.tvThirdPartyLogin = finder.castView(view, R.id.tv_third_party_login, "field 'tvThirdPartyLogin'");
        view = finder.findRequiredView(source, R.id.line_2, "field 'line2'");
        target.line2 = view;
        view = finder.findRequiredView(source, R.id.iv_we_chat_landing, "field 'ivWeChatLanding'");
        target.ivWeChatLanding = finder.castView(view, R.id.iv_we_chat_landing, "field 'ivWeChatLanding'");
        // rlWeChat and rlWeChatLogin are separate ids and separate fields, and both must exist in
        // the layout.
        view = finder.findRequiredView(source, R.id.rl_we_chat, "field 'rlWeChat'");
        target.rlWeChat = finder.castView(view, R.id.rl_we_chat, "field 'rlWeChat'");
        view = finder.findRequiredView(source, R.id.tv_user_privacy_agreement, "field 'tvUserPrivacyAgreement'");
        target.tvUserPrivacyAgreement = finder.castView(view, R.id.tv_user_privacy_agreement, "field 'tvUserPrivacyAgreement'");
        // cbState must be a CheckBox in the layout, because the activity attaches an
        // OnCheckedChangeListener to it.
        view = finder.findRequiredView(source, R.id.cb_state, "field 'cbState'");
        target.cbState = finder.castView(view, R.id.cb_state, "field 'cbState'");
        view = finder.findRequiredView(source, R.id.rl_we_chat_login, "field 'rlWeChatLogin'");
        target.rlWeChatLogin = finder.castView(view, R.id.rl_we_chat_login, "field 'rlWeChatLogin'");
        view = finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree'");
        target.ivAgree = finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
        // The last two bindings feed the click listeners that open the agreement screen and the
        // password login screen. Their description strings use the same field names, so the text
        // in any exception matches the activity.
        view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service'");
        target.tv_service = finder.castView(view, R.id.tv_service, "field 'tv_service'");
        view = finder.findRequiredView(source, R.id.tv_toPwLogin, "field 'tv_toPwLogin'");
        target.tv_toPwLogin = finder.castView(view, R.id.tv_toPwLogin, "field 'tv_toPwLogin'");
    }

    /**
     * Nulls every field that bind set, in the same order, so the destroyed activity no longer
     * holds its view tree. Any view field added to bind needs a matching line here.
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
        // Both divider views set by bind without a cast are cleared as well.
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
        target.tv_toPwLogin = null;
    }
}
