/*
 * Binds SingleMachineRetentionActivity's seven view fields to their layout ids when
 * ButterKnife.bind runs, and clears them again on unbind. Views are looked up in the given source,
 * so the activity's content view must already be set.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class SingleMachineRetentionActivity$$ViewBinder<T extends SingleMachineRetentionActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is missing from the layout, naming the field in the
        // message. castView casts to the field's declared type.
        target.rlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        target.refreshView = finder.castView(finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
        target.tvRetentionEmptyHint = finder.castView(finder.findRequiredView(source, R.id.tv_retention_empty_hint, "field 'tvRetentionEmptyHint'"), R.id.tv_retention_empty_hint, "field 'tvRetentionEmptyHint'");
        target.lvInformationRetention = finder.castView(finder.findRequiredView(source, R.id.lv_information_retention, "field 'lvInformationRetention'"), R.id.lv_information_retention, "field 'lvInformationRetention'");
        target.tvXuYue = finder.castView(finder.findRequiredView(source, R.id.tv_xuyue, "field 'tvXuYue'"), R.id.tv_xuyue, "field 'tvXuYue'");
    }

    @Override
    public void unbind(T target) {
        // Called from ButterKnife.unbind in onDestroy, so the activity stops holding view
        // references. Any later access to these fields gets null.
        target.rlBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.refreshView = null;
        target.tvRetentionEmptyHint = null;
        target.lvInformationRetention = null;
        target.tvXuYue = null;
    }
}
