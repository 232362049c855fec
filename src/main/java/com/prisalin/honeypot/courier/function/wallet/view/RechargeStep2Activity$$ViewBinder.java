/*
 * Looks up each view of the recharge payment screen by resource id and stores it in the matching
 * field of RechargeStep2Activity, then clears those fields again on unbind. The ButterKnife Finder
 * does both the lookup and the cast, and puts the quoted field name into its error if a view is
 * missing or has the wrong type.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class RechargeStep2Activity$$ViewBinder<T extends RechargeStep2Activity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The first view goes through the local variable while the rest are looked up inline, with
        // the same result.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDescribe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        target.tvConfirmPay = finder.castView(finder.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay'"), R.id.tv_confirm_pay, "field 'tvConfirmPay'");
        target.tvRechargeClick = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_click, "field 'tvRechargeClick'"), R.id.tv_recharge_click, "field 'tvRechargeClick'");
        target.rl_alipay = finder.castView(finder.findRequiredView(source, R.id.rl_alipay, "field 'rl_alipay'"), R.id.rl_alipay, "field 'rl_alipay'");
        target.rl_we_chat_pay = finder.castView(finder.findRequiredView(source, R.id.rl_we_chat_pay, "field 'rl_we_chat_pay'"), R.id.rl_we_chat_pay, "field 'rl_we_chat_pay'");
        target.iv_we_chat_selector = finder.castView(finder.findRequiredView(source, R.id.iv_we_chat_selector, "field 'iv_we_chat_selector'"), R.id.iv_we_chat_selector, "field 'iv_we_chat_selector'");
        target.iv_ali_selector = finder.castView(finder.findRequiredView(source, R.id.iv_ali_selector, "field 'iv_ali_selector'"), R.id.iv_ali_selector, "field 'iv_ali_selector'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.tvCount = null;
        target.tvConfirmPay = null;
        target.tvRechargeClick = null;
        target.rl_alipay = null;
        target.rl_we_chat_pay = null;
        target.iv_we_chat_selector = null;
        target.iv_ali_selector = null;
    }
}
