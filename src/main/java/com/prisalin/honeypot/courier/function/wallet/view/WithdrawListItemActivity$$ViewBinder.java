/*
 * Connects the withdrawal detail screen's view fields to the views in its layout. bind looks up
 * each layout id in source through the finder, casts the view to the field's declared type and
 * writes it straight into the target, which is why those fields are package-private in this same
 * package. unbind later nulls every field that bind assigned, so bind must run before the screen
 * uses its views and unbind when the screen is destroyed.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class WithdrawListItemActivity$$ViewBinder<T extends WithdrawListItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each pair of lines below finds a view
    // and then stores its cast form.
    View view;
    // findRequiredView fails instead of returning null when the id is not in source, and the
    // quoted description names the field in that error, so a layout missing any of these ids stops
    // binding at that lookup.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView converts the found View to the field's type, here ImageView, and reports the same
    // field description if the view is of another type.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_express_number, "field 'tvExpressNumber'");
    target.tvExpressNumber = finder.castView(view, R.id.tv_express_number, "field 'tvExpressNumber'");
    view = finder.findRequiredView(source, R.id.tv_application_date, "field 'tvApplicationDate'");
    target.tvApplicationDate = finder.castView(view, R.id.tv_application_date, "field 'tvApplicationDate'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm'");
    target.rlConfirm = finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
    // Each description string repeats the field name exactly as it is declared, whichever naming
    // style that field uses.
    view = finder.findRequiredView(source, R.id.rl_remark, "field 'rl_remark'");
    target.rl_remark = finder.castView(view, R.id.rl_remark, "field 'rl_remark'");
    view = finder.findRequiredView(source, R.id.tv_shouxufei, "field 'tv_shouxufei'");
    target.tv_shouxufei = finder.castView(view, R.id.tv_shouxufei, "field 'tv_shouxufei'");
    view = finder.findRequiredView(source, R.id.tv_daozhang_money, "field 'tv_daozhang_money'");
    target.tv_daozhang_money = finder.castView(view, R.id.tv_daozhang_money, "field 'tv_daozhang_money'");
    view = finder.findRequiredView(source, R.id.tv_bankCardNum, "field 'tv_bankCardNum'");
    target.tv_bankCardNum = finder.castView(view, R.id.tv_bankCardNum, "field 'tv_bankCardNum'");
    view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tv_phoneNum'");
    target.tv_phoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tv_phoneNum'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_type, "field 'tv_withdraw_type'");
    target.tv_withdraw_type = finder.castView(view, R.id.tv_withdraw_type, "field 'tv_withdraw_type'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rl_phone'");
    target.rl_phone = finder.castView(view, R.id.rl_phone, "field 'rl_phone'");
    view = finder.findRequiredView(source, R.id.rl_cardNum, "field 'rl_cardNum'");
    target.rl_cardNum = finder.castView(view, R.id.rl_cardNum, "field 'rl_cardNum'");
  }

  /**
   * Clears the same eighteen fields that bind set, so the destroyed activity no longer holds
   * references to its views, and any later read of these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvMoney = null;
    target.tvExpressNumber = null;
    target.tvApplicationDate = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvRemark = null;
    target.rlConfirm = null;
    target.rl_remark = null;
    target.tv_shouxufei = null;
    target.tv_daozhang_money = null;
    target.tv_bankCardNum = null;
    target.tv_phoneNum = null;
    target.tv_withdraw_type = null;
    target.rl_phone = null;
    target.rl_cardNum = null;
  }
}
