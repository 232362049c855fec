/*
 * Connects the six view fields of SingleMachineRetentionActivity to the views in its layout, and
 * later clears them. bind looks up each id in source, checks its type and writes straight into the
 * target's field. This works because those fields are package-private and this class is in the
 * same package. unbind sets all six fields back to null.
 */
package com.prisalin.honeypot.courier.function.takeout.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

public class SingleMachineRetentionActivity$$ViewBinder<T extends SingleMachineRetentionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each view is required: the finder throws when the id is missing, and castView throws
        // when the view is not the declared type. The quoted field name goes into the error
        // message.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = (GridViewPullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = (View) finder.findRequiredView(source, R.id.tv_retention_empty_hint, "field 'tvRetentionEmptyHint'");
        target.tvRetentionEmptyHint = (TextView) finder.castView(view, R.id.tv_retention_empty_hint, "field 'tvRetentionEmptyHint'");
        view = (View) finder.findRequiredView(source, R.id.lv_information_retention, "field 'lvInformationRetention'");
        target.lvInformationRetention = (PullableListView) finder.castView(view, R.id.lv_information_retention, "field 'lvInformationRetention'");
    }

    @Override
    public void unbind(T target) {
        target.rlBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.refreshView = null;
        target.tvRetentionEmptyHint = null;
        target.lvInformationRetention = null;
    }
}
