/*
 * Copies the views of the black-list screen into the fields of a BlackListActivity. bind looks up
 * each of 21 views by resource id in the given source, casts it to the declared type of the
 * matching field and stores it there. unbind sets the same 21 fields back to null. Both methods
 * must list the same fields: a field bound but never cleared keeps its view reachable after
 * unbinding.
 */
package com.prisalin.honeypot.courier.function.blacklist.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

/**
 * The type parameter lets one binder serve BlackListActivity and its subclasses, and it writes the
 * target's fields directly, so those fields cannot be private.
 */
public class BlackListActivity$$ViewBinder<T extends BlackListActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines handles one field: a lookup by id in source, then a cast to the field's
     * type. The quoted string is only the description used in the error when a lookup or cast
     * fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, and each value is used by the cast on the
        // next line before it is overwritten.
        View view;
        // findRequiredView fails instead of returning null when the id is absent. The exception
        // then stops binding here and leaves every later field unassigned.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        // The cast target comes from the field's declared type, ImageView here. A view of another
        // class under this id makes the cast fail.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
        target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
        view = finder.findRequiredView(source, R.id.et_search_retention, "field 'etSearchRetention'");
        target.etSearchRetention = finder.castView(view, R.id.et_search_retention, "field 'etSearchRetention'");
        view = finder.findRequiredView(source, R.id.iv_search_logo_retention, "field 'ivSearchLogoRetention'");
        target.ivSearchLogoRetention = finder.castView(view, R.id.iv_search_logo_retention, "field 'ivSearchLogoRetention'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view = finder.findRequiredView(source, R.id.rl_add_black_list, "field 'rlAddBlackList'");
        target.rlAddBlackList = finder.castView(view, R.id.rl_add_black_list, "field 'rlAddBlackList'");
        view = finder.findRequiredView(source, R.id.pull_icon, "field 'pullIcon'");
        target.pullIcon = finder.castView(view, R.id.pull_icon, "field 'pullIcon'");
        view = finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'");
        target.stateTv = finder.castView(view, R.id.state_tv, "field 'stateTv'");
        view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
        target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
        view = finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'");
        target.stateIv = finder.castView(view, R.id.state_iv, "field 'stateIv'");
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
        // The list must be a PullableListView in the layout, because a plain ListView would fail
        // this cast.
        view = finder.findRequiredView(source, R.id.lv_black_list, "field 'lvBlackList'");
        target.lvBlackList = finder.castView(view, R.id.lv_black_list, "field 'lvBlackList'");
        view = finder.findRequiredView(source, R.id.pull_up_icon, "field 'pullUpIcon'");
        target.pullUpIcon = finder.castView(view, R.id.pull_up_icon, "field 'pullUpIcon'");
        view = finder.findRequiredView(source, R.id.load_state_tv, "field 'loadStateTv'");
        target.loadStateTv = finder.castView(view, R.id.load_state_tv, "field 'loadStateTv'");
        view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
        target.loadingIcon = finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
        view = finder.findRequiredView(source, R.id.load_state_iv, "field 'loadStateIv'");
        target.loadStateIv = finder.castView(view, R.id.load_state_iv, "field 'loadStateIv'");
        view = finder.findRequiredView(source, R.id.load_more_view, "field 'loadMoreView'");
        target.loadMoreView = finder.castView(view, R.id.load_more_view, "field 'loadMoreView'");
        // By this point all earlier fields are already assigned, so a failure here leaves the
        // activity only partly bound.
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    }

    /**
     * unbind does no lookups and only clears fields. It needs no layout and drops the activity's
     * references to its views.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.etSearchRetention = null;
        target.ivSearchLogoRetention = null;
        target.tvSearch = null;
        target.ivAdd = null;
        target.rlAddBlackList = null;
        target.pullIcon = null;
        target.stateTv = null;
        target.refreshingIcon = null;
        target.stateIv = null;
        target.headView = null;
        target.lvBlackList = null;
        target.pullUpIcon = null;
        target.loadStateTv = null;
        target.loadingIcon = null;
        target.loadStateIv = null;
        target.loadMoreView = null;
        target.refreshView = null;
    }
}
