/*
 * Connects AlipayCloseActivity's one view field to its layout: bind finds the required iv_back
 * view and casts it into ivBack, and unbind sets ivBack back to null.
 */
package com.prisalin.honeypot.courier.function.alipay.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class AlipayCloseActivity$$ViewBinder<T extends AlipayCloseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
    }
}
