/*
 * Connects the views of the withdraw screen to the fields of a ToWithdrawActivity: bind looks up
 * every required id in source and stores the cast view in the matching field of target, and unbind
 * sets those same fields back to null. bind has to run before the activity touches any of these
 * fields, and nothing should read them after unbind. A field added to the activity and the layout
 * needs a line in both methods.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

/**
 * Each field is found by id in activity_withdraw and cast to its declared type. The quoted text
 * names the field in any error. The click listeners are set by the activity itself.
 */
public class ToWithdrawActivity$$ViewBinder<T extends ToWithdrawActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills all 25 fields in one pass; a missing id or a view of the wrong class throws, and
     * fields assigned before that point stay set while later ones stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each view is needed only until it is cast
        // and stored.
        View view;
        // The target fields are assigned directly, so they must not be private in
        // ToWithdrawActivity.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
        target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_title, "field 'tvWithdrawTitle'");
        target.tvWithdrawTitle = finder.castView(view, R.id.tv_withdraw_title, "field 'tvWithdrawTitle'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_title_01, "field 'tvWithdrawTitle01'");
        target.tvWithdrawTitle01 = finder.castView(view, R.id.tv_withdraw_title_01, "field 'tvWithdrawTitle01'");
        // ed_withdraw_max is cast to whatever type edWithdrawMax is declared as; changing the
        // widget class in the layout without changing the field breaks at this cast.
        view = finder.findRequiredView(source, R.id.ed_withdraw_max, "field 'edWithdrawMax'");
        target.edWithdrawMax = finder.castView(view, R.id.ed_withdraw_max, "field 'edWithdrawMax'");
        view = finder.findRequiredView(source, R.id.rl_withdraw_max, "field 'rlWithdrawMax'");
        target.rlWithdrawMax = finder.castView(view, R.id.rl_withdraw_max, "field 'rlWithdrawMax'");
        // tv_withdraw_all_title, tv_withdraw_all and rl_withdraw_all are three separate required
        // views, so each must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_withdraw_all_title, "field 'tvWithdrawAllTitle'");
        target.tvWithdrawAllTitle = finder.castView(view, R.id.tv_withdraw_all_title, "field 'tvWithdrawAllTitle'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll'");
        target.tvWithdrawAll = finder.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'");
        view = finder.findRequiredView(source, R.id.rl_withdraw_all, "field 'rlWithdrawAll'");
        target.rlWithdrawAll = finder.castView(view, R.id.rl_withdraw_all, "field 'rlWithdrawAll'");
        // The AliPay and WeChat rows each bind a container, a head image and a selector image;
        // only the AliPay row has an account field, edAliPayAccount.
        view = finder.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay'");
        target.rlAliPay = finder.castView(view, R.id.rl_ali_pay, "field 'rlAliPay'");
        view = finder.findRequiredView(source, R.id.iv_ali_pay_head, "field 'ivAliPayHead'");
        target.ivAliPayHead = finder.castView(view, R.id.iv_ali_pay_head, "field 'ivAliPayHead'");
        view = finder.findRequiredView(source, R.id.iv_ali_pay_selector, "field 'ivAliPaySelector'");
        target.ivAliPaySelector = finder.castView(view, R.id.iv_ali_pay_selector, "field 'ivAliPaySelector'");
        view = finder.findRequiredView(source, R.id.ed_ali_pay_account, "field 'edAliPayAccount'");
        target.edAliPayAccount = finder.castView(view, R.id.ed_ali_pay_account, "field 'edAliPayAccount'");
        view = finder.findRequiredView(source, R.id.rl_we_chat_pay, "field 'rlWeChatPay'");
        target.rlWeChatPay = finder.castView(view, R.id.rl_we_chat_pay, "field 'rlWeChatPay'");
        view = finder.findRequiredView(source, R.id.iv_we_chat_head, "field 'ivWeChatHead'");
        target.ivWeChatHead = finder.castView(view, R.id.iv_we_chat_head, "field 'ivWeChatHead'");
        view = finder.findRequiredView(source, R.id.iv_we_chat_selector, "field 'ivWeChatSelector'");
        target.ivWeChatSelector = finder.castView(view, R.id.iv_we_chat_selector, "field 'ivWeChatSelector'");
        view = finder.findRequiredView(source, R.id.we_chat_hint, "field 'weChatHint'");
        target.weChatHint = finder.castView(view, R.id.we_chat_hint, "field 'weChatHint'");
        // From here the fields keep the snake_case names of their ids, so the quoted text repeats
        // those names exactly.
        view = finder.findRequiredView(source, R.id.tv_bankCardNum, "field 'tv_bankCardNum'");
        target.tv_bankCardNum = finder.castView(view, R.id.tv_bankCardNum, "field 'tv_bankCardNum'");
        view = finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate'");
        target.tv_rate = finder.castView(view, R.id.tv_rate, "field 'tv_rate'");
        view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tv_phoneNum'");
        target.tv_phoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tv_phoneNum'");
        view = finder.findRequiredView(source, R.id.tv_shouxufei, "field 'tv_shouxufei'");
        target.tv_shouxufei = finder.castView(view, R.id.tv_shouxufei, "field 'tv_shouxufei'");
        view = finder.findRequiredView(source, R.id.tv_daozhang_money, "field 'tv_daozhang_money'");
        target.tv_daozhang_money = finder.castView(view, R.id.tv_daozhang_money, "field 'tv_daozhang_money'");
        // rlConfirm is bound last, so a failure earlier in the list leaves it null.
        view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm'");
        target.rlConfirm = finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
    }

    /**
     * Undoes bind field by field so the activity holds no view references afterwards; it does no
     * lookups, so it never throws for a missing id.
     */
    @Override
    public void unbind(T target) {
        // The list matches bind one for one; a field bound there but left out here would keep its
        // view after unbind.
        target.ivBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.tvWithdrawTitle = null;
        target.tvWithdrawTitle01 = null;
        target.edWithdrawMax = null;
        target.rlWithdrawMax = null;
        target.tvWithdrawAllTitle = null;
        target.tvWithdrawAll = null;
        target.rlWithdrawAll = null;
        target.rlAliPay = null;
        target.ivAliPayHead = null;
        target.ivAliPaySelector = null;
        target.edAliPayAccount = null;
        target.rlWeChatPay = null;
        target.ivWeChatHead = null;
        target.ivWeChatSelector = null;
        target.weChatHint = null;
        target.tv_bankCardNum = null;
        target.tv_rate = null;
        target.tv_phoneNum = null;
        target.tv_shouxufei = null;
        target.tv_daozhang_money = null;
        target.rlConfirm = null;
    }
}
