/*
 * Wires AlipayOpenActivity's four view fields to its layout. bind looks up each id as a required
 * view and casts it to the field's declared type. unbind nulls all four fields, which drops the
 * activity's references when ButterKnife.unbind runs in onDestroy.
 */
package com.prisalin.honeypot.courier.function.alipay.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class AlipayOpenActivity$$ViewBinder<T extends AlipayOpenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view = finder.findRequiredView(source, R.id.ll_success, "field 'layoutSuccess'");
        target.layoutSuccess = finder.castView(view, R.id.ll_success, "field 'layoutSuccess'");
        // The description passes the field name ll_toCloseAlipay exactly as it stands, so a
        // missing id is reported under that name.
        view = finder.findRequiredView(source, R.id.ll_toCloseAlipay, "field 'll_toCloseAlipay'");
        target.ll_toCloseAlipay = finder.castView(view, R.id.ll_toCloseAlipay, "field 'll_toCloseAlipay'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvSubmit = null;
        target.layoutSuccess = null;
        target.ll_toCloseAlipay = null;
    }
}
