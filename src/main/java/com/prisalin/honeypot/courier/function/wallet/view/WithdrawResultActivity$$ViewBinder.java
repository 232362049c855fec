/*
 * Connects the withdrawal result screen's ten view fields to its layout. bind finds each id in
 * source, fails with the quoted field description if the id is absent, casts the view to the
 * field's type and stores it on the target. unbind sets the same ten fields back to null. The
 * fields are written directly, so they must be visible within this package.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class WithdrawResultActivity$$ViewBinder<T extends WithdrawResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_bankCardNum, "field 'tv_bankCardNum'");
    target.tv_bankCardNum = finder.castView(view, R.id.tv_bankCardNum, "field 'tv_bankCardNum'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'tv_apply_time'");
    target.tv_apply_time = finder.castView(view, R.id.tv_apply_time, "field 'tv_apply_time'");
    view = finder.findRequiredView(source, R.id.tv_daozhang_money, "field 'tv_daozhang_money'");
    target.tv_daozhang_money = finder.castView(view, R.id.tv_daozhang_money, "field 'tv_daozhang_money'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'tv_withdraw_money'");
    target.tv_withdraw_money = finder.castView(view, R.id.tv_withdraw_money, "field 'tv_withdraw_money'");
    // The activity attaches close listeners to tv_submit and ivBack, so both of these ids must be
    // present in the layout.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.iv_result, "field 'iv_result'");
    target.iv_result = finder.castView(view, R.id.iv_result, "field 'iv_result'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tv_bankCardNum = null;
    target.tv_apply_time = null;
    target.tv_daozhang_money = null;
    target.tv_withdraw_money = null;
    target.tv_submit = null;
    target.iv_result = null;
  }
}
