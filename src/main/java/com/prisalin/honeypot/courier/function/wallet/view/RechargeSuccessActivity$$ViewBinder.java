/*
 * Binds the back button and the two navigation buttons of the payment-success screen to
 * RechargeSuccessActivity's fields, and nulls them again on unbind.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class RechargeSuccessActivity$$ViewBinder<T extends RechargeSuccessActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        target.tv_continue = finder.castView(finder.findRequiredView(source, R.id.tv_continue, "field 'tv_continue'"), R.id.tv_continue, "field 'tv_continue'");
        target.tv_back_home = finder.castView(finder.findRequiredView(source, R.id.tv_back_home, "field 'tv_back_home'"), R.id.tv_back_home, "field 'tv_back_home'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tv_continue = null;
        target.tv_back_home = null;
    }
}
