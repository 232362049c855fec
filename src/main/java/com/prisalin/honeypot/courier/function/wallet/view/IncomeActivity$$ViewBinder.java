/*
 * Binds IncomeActivity's view fields to views from its layout and clears them again. bind runs
 * from ButterKnife.bind(this) in onCreateInitView, and unbind runs from ButterKnife.unbind(this)
 * in onDestroy.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class IncomeActivity$$ViewBinder<T extends IncomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDescribe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
    target.tvAccountMoneyTitle = finder.castView(finder.findRequiredView(source, R.id.tv_account_money_title, "field 'tvAccountMoneyTitle'"), R.id.tv_account_money_title, "field 'tvAccountMoneyTitle'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.rlWithdraw = finder.castView(finder.findRequiredView(source, R.id.rl_withdraw, "field 'rlWithdraw'"), R.id.rl_withdraw, "field 'rlWithdraw'");
    target.rlBalance = finder.castView(finder.findRequiredView(source, R.id.rl_balance, "field 'rlBalance'"), R.id.rl_balance, "field 'rlBalance'");
    target.rlRecord = finder.castView(finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord'"), R.id.rl_record, "field 'rlRecord'");
    target.rlContract = finder.castView(finder.findRequiredView(source, R.id.rl_contract, "field 'rlContract'"), R.id.rl_contract, "field 'rlContract'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvAccountMoneyTitle = null;
    target.tvMoney = null;
    target.rlWithdraw = null;
    target.rlBalance = null;
    target.rlRecord = null;
    target.rlContract = null;
  }
}
