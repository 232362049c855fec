/*
 * Binds eight views of ContractResultActivity's layout to its fields by resource id, and clears
 * them again on unbind. bind and unbind must cover the same fields.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class ContractResultActivity$$ViewBinder<T extends ContractResultActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tv_contract_result, "field 'tv_contract_result'");
    target.tv_contract_result = finder.castView(view, R.id.tv_contract_result, "field 'tv_contract_result'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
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
    target.tv_contract_result = null;
    target.tv_2 = null;
    target.tv_submit = null;
    target.iv_result = null;
  }
}
