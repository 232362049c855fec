/*
 * Connects the settings activity's package-private view fields to views by resource id, and clears
 * them again. bind looks up each of twelve views with findRequiredView and casts it to the field's
 * type, and unbind sets the same twelve fields to null. ButterKnife.bind and ButterKnife.unbind in
 * the activity drive these two methods, so any field added to the activity needs a matching line
 * in both.
 */
package com.prisalin.honeypot.courier.function.setting.view;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

/**
 * Binder实现类
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws when an id is missing from the source and puts the quoted field text
     * in its message, so a layout without one of these ids fails at bind time instead of leaving a
     * null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The explicit cast sets the widget type the field expects, and castView checks the found
        // view against it, so a view of another class under this id fails here.
        target.ivBack = finder.castView((android.widget.ImageView) finder.findRequiredView(source,
                R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTitle = finder.castView((android.widget.TextView) finder.findRequiredView(source,
                R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDescribe = finder.castView((android.widget.TextView) finder.findRequiredView(source,
                R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        target.rlModificationPassword = finder.castView((android.widget.RelativeLayout) finder.findRequiredView(source,
                R.id.rl_modification_password, "field 'rlModificationPassword'"), R.id.rl_modification_password, "field 'rlModificationPassword'");
        target.rlModificationPhone = finder.castView((android.widget.RelativeLayout) finder.findRequiredView(source,
                R.id.rl_modification_phone, "field 'rlModificationPhone'"), R.id.rl_modification_phone, "field 'rlModificationPhone'");
        target.rlService = finder.castView((android.widget.RelativeLayout) finder.findRequiredView(source,
                R.id.rl_service, "field 'rlService'"), R.id.rl_service, "field 'rlService'");
        target.rlCloseAccount = finder.castView((android.widget.RelativeLayout) finder.findRequiredView(source,
                R.id.rl_close_account, "field 'rlCloseAccount'"), R.id.rl_close_account, "field 'rlCloseAccount'");
        target.rlLoginOut = finder.castView((android.widget.RelativeLayout) finder.findRequiredView(source,
                R.id.rl_login_out, "field 'rlLoginOut'"), R.id.rl_login_out, "field 'rlLoginOut'");
        target.tvVersion = finder.castView((android.widget.TextView) finder.findRequiredView(source,
                R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
        target.rlBindWeChat = finder.castView((android.widget.RelativeLayout) finder.findRequiredView(source,
                R.id.rl_bind_we_chat, "field 'rlBindWeChat'"), R.id.rl_bind_we_chat, "field 'rlBindWeChat'");
        // weChatAccount is the label the activity rewrites with the bound WeChat nickname or the
        // bind state.
        target.weChatAccount = finder.castView((android.widget.TextView) finder.findRequiredView(source,
                R.id.we_chat_account, "field 'weChatAccount'"), R.id.we_chat_account, "field 'weChatAccount'");
        target.rlSuggest = finder.castView((android.widget.RelativeLayout) finder.findRequiredView(source,
                R.id.rl_suggest, "field 'rlSuggest'"), R.id.rl_suggest, "field 'rlSuggest'");
    }

    @Override
    public void unbind(T target) {
        // After these twelve fields are set to null, the activity must not touch them until bind
        // runs again.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.rlModificationPassword = null;
        target.rlModificationPhone = null;
        target.rlService = null;
        target.rlCloseAccount = null;
        target.rlLoginOut = null;
        target.tvVersion = null;
        target.rlBindWeChat = null;
        target.weChatAccount = null;
        target.rlSuggest = null;
    }
}
