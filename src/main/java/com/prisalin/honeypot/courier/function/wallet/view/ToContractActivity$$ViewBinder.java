/*
 * Fills the nine view fields of a ToContractActivity from its layout and clears them again.
 * ButterKnife.bind(this) in onCreateInitView reaches bind here, and ButterKnife.unbind(this) in
 * onDestroy reaches unbind, so the activity can use its views only between those two calls.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class ToContractActivity$$ViewBinder<T extends ToContractActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the quoted field if the id is missing from
        // the layout. castView casts the view to the field's declared type. A layout change that
        // drops or retypes one of these ids therefore breaks the screen at bind time.
        target.ivBack = finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.rlBack = finder.castView((View)finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDescribe = finder.castView((View)finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");

        target.tv_name = finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_idCardNum = finder.castView((View)finder.findRequiredView(source, R.id.tv_idCardNum, "field 'tv_idCardNum'"), R.id.tv_idCardNum, "field 'tv_idCardNum'");

        target.et_bankCardNum = finder.castView((View)finder.findRequiredView(source, R.id.et_bankCardNum, "field 'et_bankCardNum'"), R.id.et_bankCardNum, "field 'et_bankCardNum'");
        target.et_phoneNum = finder.castView((View)finder.findRequiredView(source, R.id.et_phoneNum, "field 'et_phoneNum'"), R.id.et_phoneNum, "field 'et_phoneNum'");

        target.tv_submit = finder.castView((View)finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");

    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the destroyed activity drop its references to the view
        // tree. A click handler that touched these fields after this would find null.
        target.ivBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.tv_name = null;
        target.tv_idCardNum = null;
        target.et_bankCardNum = null;
        target.et_phoneNum = null;
        target.tv_submit = null;
    }
}
