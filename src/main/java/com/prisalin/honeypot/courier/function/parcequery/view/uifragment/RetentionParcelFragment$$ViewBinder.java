/*
 * Connects the fragment's view fields to the inflated layout. bind looks up each of seventeen view
 * ids in the source, casts each found view to its field's type and stores it on the target. unbind
 * clears the same seventeen fields. bind has to run before the fragment reads any of these fields,
 * and after unbind every one of them reads as null until the next bind.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.uifragment;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class RetentionParcelFragment$$ViewBinder<T extends RetentionParcelFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.etSearchRetention = finder.castView((View) finder.findRequiredView(source, R.id.et_search_retention, "field 'etSearchRetention'"), R.id.et_search_retention, "field 'etSearchRetention'");
        target.ivSearchLogoRetention = finder.castView((View) finder.findRequiredView(source, R.id.iv_search_logo_retention, "field 'ivSearchLogoRetention'"), R.id.iv_search_logo_retention, "field 'ivSearchLogoRetention'");
        target.tvSearch = finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
        target.tvSearchCancel = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel'"), R.id.tv_search_cancel, "field 'tvSearchCancel'");
        target.pullIcon = finder.castView((View) finder.findRequiredView(source, R.id.pull_icon, "field 'pullIcon'"), R.id.pull_icon, "field 'pullIcon'");
        target.stateTv = finder.castView((View) finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'"), R.id.state_tv, "field 'stateTv'");
        target.refreshingIcon = finder.castView((View) finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'"), R.id.refreshing_icon, "field 'refreshingIcon'");
        target.stateIv = finder.castView((View) finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'"), R.id.state_iv, "field 'stateIv'");
        target.headView = finder.castView((View) finder.findRequiredView(source, R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'");
        target.lvInformationRetention = finder.castView((View) finder.findRequiredView(source, R.id.lv_information_retention, "field 'lvInformationRetention'"), R.id.lv_information_retention, "field 'lvInformationRetention'");
        target.pullUpIcon = finder.castView((View) finder.findRequiredView(source, R.id.pull_up_icon, "field 'pullUpIcon'"), R.id.pull_up_icon, "field 'pullUpIcon'");
        target.loadStateTv = finder.castView((View) finder.findRequiredView(source, R.id.load_state_tv, "field 'loadStateTv'"), R.id.load_state_tv, "field 'loadStateTv'");
        target.loadingIcon = finder.castView((View) finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'"), R.id.loading_icon, "field 'loadingIcon'");
        target.loadStateIv = finder.castView((View) finder.findRequiredView(source, R.id.load_state_iv, "field 'loadStateIv'"), R.id.load_state_iv, "field 'loadStateIv'");
        target.loadMoreView = finder.castView((View) finder.findRequiredView(source, R.id.load_more_view, "field 'loadMoreView'"), R.id.load_more_view, "field 'loadMoreView'");
        // refresh_view is bound into refreshView here, and the fragment separately looks up the
        // same id into its own pLay field, so both fields point to one layout object.
        target.refreshView = finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
        target.tvRetentionEmptyHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_retention_empty_hint, "field 'tvRetentionEmptyHint'"), R.id.tv_retention_empty_hint, "field 'tvRetentionEmptyHint'");
    }

    @Override
    public void unbind(T target) {
        target.etSearchRetention = null;
        target.ivSearchLogoRetention = null;
        target.tvSearch = null;
        target.tvSearchCancel = null;
        target.pullIcon = null;
        target.stateTv = null;
        target.refreshingIcon = null;
        target.stateIv = null;
        target.headView = null;
        target.lvInformationRetention = null;
        target.pullUpIcon = null;
        target.loadStateTv = null;
        target.loadingIcon = null;
        target.loadStateIv = null;
        target.loadMoreView = null;
        target.refreshView = null;
        target.tvRetentionEmptyHint = null;
    }
}
