/*
 * Fills the eleven view fields of a WalletActivity from its layout when ButterKnife.bind runs in
 * onCreateInitView, and nulls them all when ButterKnife.unbind runs in onDestroy. Each line looks
 * up a required id and casts the view to the field's type.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivBack = finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDescribe = finder.castView((View)finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        target.tvAccountMoneyTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_account_money_title, "field 'tvAccountMoneyTitle'"), R.id.tv_account_money_title, "field 'tvAccountMoneyTitle'");
        target.tvMoney = finder.castView((View)finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        // castView takes the field's declared type, which for tvRechargeable and tvDetail is
        // RelativeLayout. The view with that id in activity_wallet must be one, or binding fails
        // with the quoted field name in the message.
        target.tvRechargeable = finder.castView((View)finder.findRequiredView(source, R.id.tv_rechargeable, "field 'tvRechargeable'"), R.id.tv_rechargeable, "field 'tvRechargeable'");
        target.tvDetail = finder.castView((View)finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'"), R.id.tv_detail, "field 'tvDetail'");
        target.rlNameAuthentication = finder.castView((View)finder.findRequiredView(source, R.id.rl_name_authentication, "field 'rlNameAuthentication'"), R.id.rl_name_authentication, "field 'rlNameAuthentication'");
        target.rlInvoicing = finder.castView((View)finder.findRequiredView(source, R.id.rl_invoicing, "field 'rlInvoicing'"), R.id.rl_invoicing, "field 'rlInvoicing'");
        target.tvAccountStatus = finder.castView((View)finder.findRequiredView(source, R.id.tv_account_status, "field 'tvAccountStatus'"), R.id.tv_account_status, "field 'tvAccountStatus'");
        // rlIncome, tvRechargeable, tvDetail and rlInvoicing get click listeners in
        // onCreateSetListener, so they must be bound before it runs.
        target.rlIncome = finder.castView((View)finder.findRequiredView(source, R.id.rl_income, "field 'rlIncome'"), R.id.rl_income, "field 'rlIncome'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared here, so the two lists have to change together when a
        // view is added or removed.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.tvAccountMoneyTitle = null;
        target.tvMoney = null;
        target.tvRechargeable = null;
        target.tvDetail = null;
        target.rlNameAuthentication = null;
        target.rlInvoicing = null;
        target.tvAccountStatus = null;
        target.rlIncome = null;
    }
}
