/*
 * Attaches SetPayTypeActivity's six view fields to its layout. bind finds each id as a required
 * view, failing with the quoted field name if the layout lacks it, and casts the view to the
 * field's type, ImageView or RelativeLayout. unbind sets all six fields back to null when
 * ButterKnife.unbind runs in the activity's onDestroy.
 */
package com.prisalin.honeypot.courier.function.alipay.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class SetPayTypeActivity$$ViewBinder<T extends SetPayTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Whenever the activity has a user, it shows only one of ivOpen and iv_aliSelect, chosen
        // by the signed flag, so both ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.ivOpen, "field 'ivOpen'");
        target.ivOpen = finder.castView(view, R.id.ivOpen, "field 'ivOpen'");
        view = finder.findRequiredView(source, R.id.iv_aliSelect, "field 'iv_aliSelect'");
        target.iv_aliSelect = finder.castView(view, R.id.iv_aliSelect, "field 'iv_aliSelect'");
        view = finder.findRequiredView(source, R.id.iv_commonSelect, "field 'iv_commonSelect'");
        target.iv_commonSelect = finder.castView(view, R.id.iv_commonSelect, "field 'iv_commonSelect'");
        view = finder.findRequiredView(source, R.id.rl_payType_common, "field 'rl_payType_common'");
        target.rl_payType_common = finder.castView(view, R.id.rl_payType_common, "field 'rl_payType_common'");
        view = finder.findRequiredView(source, R.id.rl_payType_ali, "field 'rl_payType_ali'");
        target.rl_payType_ali = finder.castView(view, R.id.rl_payType_ali, "field 'rl_payType_ali'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.ivOpen = null;
        target.iv_aliSelect = null;
        target.iv_commonSelect = null;
        target.rl_payType_common = null;
        target.rl_payType_ali = null;
    }
}
