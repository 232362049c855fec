/*
 * Assigns the back arrow and the continue text from a RechargeFailedActivity layout to its two
 * fields in bind, and nulls both in unbind. A lookup fails, naming the quoted field, if its id is
 * missing.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class RechargeFailedActivity$$ViewBinder<T extends RechargeFailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_continue, "field 'tv_continue'");
    target.tv_continue = finder.castView(view, R.id.tv_continue, "field 'tv_continue'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tv_continue = null;
  }
}
