/*
 * Copies views out of a RechargeActivity layout into that activity's package-visible fields, and
 * clears them again. bind looks up each of 20 ids in the source, casts each view to its field's
 * declared type and assigns it. unbind sets the same 20 fields back to null.
 * ButterKnife.bind(this) in the activity's onCreateInitView leads to bind after setContentView,
 * and ButterKnife.unbind in onDestroy leads to unbind.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.numberpicker.CustomNumberView;

/**
 * The type bound T is RechargeActivity or any subclass, and the fields written here are assigned
 * directly, so they must stay visible from this package.
 */
public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is the object searched for views, here the activity itself. Every lookup assumes the
   * layout is already inflated; if it is not, the first required view is missing and that lookup
   * fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and its value only matters from a find call
    // to the cast that follows it.
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is absent or the
    // view has the wrong type, so it has to change whenever the field is renamed.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_custom_number, "field 'tvCustomNumber'");
    target.tvCustomNumber = finder.castView(view, R.id.tv_custom_number, "field 'tvCustomNumber'");
    view = finder.findRequiredView(source, R.id.tv_recharge_title, "field 'tvRechargeTitle'");
    target.tvRechargeTitle = finder.castView(view, R.id.tv_recharge_title, "field 'tvRechargeTitle'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view = finder.findRequiredView(source, R.id.iv_we_chat_head, "field 'ivWeChatHead'");
    target.ivWeChatHead = finder.castView(view, R.id.iv_we_chat_head, "field 'ivWeChatHead'");
    view = finder.findRequiredView(source, R.id.rl_we_chat_pay, "field 'rlWeChatPay'");
    target.rlWeChatPay = finder.castView(view, R.id.rl_we_chat_pay, "field 'rlWeChatPay'");
    view = finder.findRequiredView(source, R.id.iv_ali_pay_head, "field 'ivAliPayHead'");
    target.ivAliPayHead = finder.castView(view, R.id.iv_ali_pay_head, "field 'ivAliPayHead'");
    view = finder.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay'");
    target.rlAliPay = finder.castView(view, R.id.rl_ali_pay, "field 'rlAliPay'");
    view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm'");
    target.rlConfirm = finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
    view = finder.findRequiredView(source, R.id.iv_we_chat_selector, "field 'ivWeChatSelector'");
    target.ivWeChatSelector = finder.castView(view, R.id.iv_we_chat_selector, "field 'ivWeChatSelector'");
    view = finder.findRequiredView(source, R.id.iv_ali_pay_selector, "field 'ivAliPaySelector'");
    target.ivAliPaySelector = finder.castView(view, R.id.iv_ali_pay_selector, "field 'ivAliPaySelector'");
    view = finder.findRequiredView(source, R.id.tv_pay_privacy_agreement, "field 'tvPayPrivacyAgreement'");
    target.tvPayPrivacyAgreement = finder.castView(view, R.id.tv_pay_privacy_agreement, "field 'tvPayPrivacyAgreement'");
    // This cast makes sure cbState really is a CheckBox, which the activity relies on when it
    // attaches an OnCheckedChangeListener to it.
    view = finder.findRequiredView(source, R.id.cb_state, "field 'cbState'");
    target.cbState = finder.castView(view, R.id.cb_state, "field 'cbState'");
    view = finder.findRequiredView(source, R.id.customer_service, "field 'customerService'");
    target.customerService = finder.castView(view, R.id.customer_service, "field 'customerService'");
    // The four preset-amount rows are bound like the rest. The activity sends their clicks to its
    // own onClick, which switches on view id, so these ids must match the cases there.
    view = finder.findRequiredView(source, R.id.rl_payCount_10, "field 'rlPayCount10'");
    target.rlPayCount10 = finder.castView(view, R.id.rl_payCount_10, "field 'rlPayCount10'");
    view = finder.findRequiredView(source, R.id.rl_payCount_50, "field 'rlPayCount50'");
    target.rlPayCount50 = finder.castView(view, R.id.rl_payCount_50, "field 'rlPayCount50'");
    view = finder.findRequiredView(source, R.id.rl_payCount_80, "field 'rlPayCount80'");
    target.rlPayCount80 = finder.castView(view, R.id.rl_payCount_80, "field 'rlPayCount80'");
    view = finder.findRequiredView(source, R.id.rl_payCount_300, "field 'rlPayCount300'");
    target.rlPayCount300 = finder.castView(view, R.id.rl_payCount_300, "field 'rlPayCount300'");
  }

  /**
   * Nulling every field lets the views, and the layout behind them, be released even while the
   * activity object is still referenced. Any code that reads these fields after onDestroy will see
   * null.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvCustomNumber = null;
    target.tvRechargeTitle = null;
    target.tvRecharge = null;
    target.ivWeChatHead = null;
    target.rlWeChatPay = null;
    target.ivAliPayHead = null;
    target.rlAliPay = null;
    target.rlConfirm = null;
    target.ivWeChatSelector = null;
    target.ivAliPaySelector = null;
    target.tvPayPrivacyAgreement = null;
    target.cbState = null;
    target.customerService = null;
    target.rlPayCount10 = null;
    target.rlPayCount50 = null;
    target.rlPayCount80 = null;
    target.rlPayCount300 = null;
  }
}
