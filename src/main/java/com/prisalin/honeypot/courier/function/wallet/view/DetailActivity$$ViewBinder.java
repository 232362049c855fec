/*
 * Binds the view fields of DetailActivity to views from its layout and releases them again.
 * ButterKnife.bind(this) in DetailActivity's onCreateInitView leads to bind, and
 * ButterKnife.unbind(this) in its onDestroy leads to unbind, so the fields hold views only between
 * those two calls.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDescribe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
    target.tvYearTitle = finder.castView(finder.findRequiredView(source, R.id.tv_year_title, "field 'tvYearTitle'"), R.id.tv_year_title, "field 'tvYearTitle'");
    target.tvMonth = finder.castView(finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'"), R.id.tv_month, "field 'tvMonth'");
    target.rlSelectDate = finder.castView(finder.findRequiredView(source, R.id.ll_select_date, "field 'rlSelectDate'"), R.id.ll_select_date, "field 'rlSelectDate'");
    target.tvMonthOut = finder.castView(finder.findRequiredView(source, R.id.tv_month_out, "field 'tvMonthOut'"), R.id.tv_month_out, "field 'tvMonthOut'");
    target.tvMonthIncome = finder.castView(finder.findRequiredView(source, R.id.tv_month_income, "field 'tvMonthIncome'"), R.id.tv_month_income, "field 'tvMonthIncome'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.ViewpagerContent = finder.castView(finder.findRequiredView(source, R.id.viewpager_content, "field 'ViewpagerContent'"), R.id.viewpager_content, "field 'ViewpagerContent'");
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvYearTitle = null;
    target.tvMonth = null;
    target.rlSelectDate = null;
    target.tvMonthOut = null;
    target.tvMonthIncome = null;
    target.tvMoney = null;
    target.ViewpagerContent = null;
    target.tabLayout = null;
  }
}
