/*
 * Fills the view fields of ToBalanceActivity from the transfer-to-balance layout and clears them
 * on unbind. Each lookup goes through the ButterKnife Finder, which checks that the view exists
 * and casts it to the field's type.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class ToBalanceActivity$$ViewBinder<T extends ToBalanceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDescribe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        target.tvWithdrawTitle01 = finder.castView(finder.findRequiredView(source, R.id.tv_withdraw_title_01, "field 'tvWithdrawTitle01'"), R.id.tv_withdraw_title_01, "field 'tvWithdrawTitle01'");
        target.edWithdrawMax = finder.castView(finder.findRequiredView(source, R.id.ed_withdraw_max, "field 'edWithdrawMax'"), R.id.ed_withdraw_max, "field 'edWithdrawMax'");
        target.rlWithdrawMax = finder.castView(finder.findRequiredView(source, R.id.rl_withdraw_max, "field 'rlWithdrawMax'"), R.id.rl_withdraw_max, "field 'rlWithdrawMax'");
        target.tvWithdrawAllTitle = finder.castView(finder.findRequiredView(source, R.id.tv_withdraw_all_title, "field 'tvWithdrawAllTitle'"), R.id.tv_withdraw_all_title, "field 'tvWithdrawAllTitle'");
        target.tvWithdrawAll = finder.castView(finder.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll'"), R.id.tv_withdraw_all, "field 'tvWithdrawAll'");
        target.rlWithdrawAll = finder.castView(finder.findRequiredView(source, R.id.rl_withdraw_all, "field 'rlWithdrawAll'"), R.id.rl_withdraw_all, "field 'rlWithdrawAll'");
        target.rlConfirm = finder.castView(finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm'"), R.id.rl_confirm, "field 'rlConfirm'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.tvWithdrawTitle01 = null;
        target.edWithdrawMax = null;
        target.rlWithdrawMax = null;
        target.tvWithdrawAllTitle = null;
        target.tvWithdrawAll = null;
        target.rlWithdrawAll = null;
        target.rlConfirm = null;
    }
}
