/*
 * Fills and clears the view fields of GetCollectExpressUnliquidatedFragment through ButterKnife.
 * bind looks up each layout id in the source, casts the view to the field's type and stores it on
 * the target. unbind nulls the same thirteen fields, so the fragment holds no views between its
 * onDestroyView and the next onCreateView. The fragment reaches bind through ButterKnife.bind in
 * onCreateView and unbind through ButterKnife.unbind in onDestroyView.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class GetCollectExpressUnliquidatedFragment$$ViewBinder<T extends GetCollectExpressUnliquidatedFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. If an id is missing from the inflated layout, or its view cannot
     * be cast to the field's type, binding fails, and the quoted "field '...'" text names the
     * field in the error.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.pullIcon = finder.castView(finder.findRequiredView(source, R.id.pull_icon, "field 'pullIcon'"), R.id.pull_icon, "field 'pullIcon'");
        target.stateTv = finder.castView(finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'"), R.id.state_tv, "field 'stateTv'");
        target.refreshingIcon = finder.castView(finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'"), R.id.refreshing_icon, "field 'refreshingIcon'");
        target.stateIv = finder.castView(finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'"), R.id.state_iv, "field 'stateIv'");
        target.headView = finder.castView(finder.findRequiredView(source, R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'");
        target.lvInformationGetParcel = finder.castView(finder.findRequiredView(source, R.id.lv_information_get_parcel, "field 'lvInformationGetParcel'"), R.id.lv_information_get_parcel, "field 'lvInformationGetParcel'");
        target.pullUpIcon = finder.castView(finder.findRequiredView(source, R.id.pull_up_icon, "field 'pullUpIcon'"), R.id.pull_up_icon, "field 'pullUpIcon'");
        target.loadStateTv = finder.castView(finder.findRequiredView(source, R.id.load_state_tv, "field 'loadStateTv'"), R.id.load_state_tv, "field 'loadStateTv'");
        target.loadingIcon = finder.castView(finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'"), R.id.loading_icon, "field 'loadingIcon'");
        target.loadStateIv = finder.castView(finder.findRequiredView(source, R.id.load_state_iv, "field 'loadStateIv'"), R.id.load_state_iv, "field 'loadStateIv'");
        target.loadMoreView = finder.castView(finder.findRequiredView(source, R.id.load_more_view, "field 'loadMoreView'"), R.id.load_more_view, "field 'loadMoreView'");
        // refreshView must resolve to the pull-to-refresh layout, because the fragment calls
        // setCanPullDown and setCanPullUp on it right after binding.
        target.refreshView = finder.castView(finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
        target.tvWaitingEmptyHint = finder.castView(finder.findRequiredView(source,
                R.id.tv_waiting_empty_hint, "field 'tvWaitingEmptyHint'"), R.id.tv_waiting_empty_hint,
                "field 'tvWaitingEmptyHint'");
    }

    /**
     * Nulls every field that bind set, in the same set of thirteen. Any code that reaches these
     * fields after this runs sees null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.pullIcon = null;
        target.stateTv = null;
        target.refreshingIcon = null;
        target.stateIv = null;
        target.headView = null;
        target.lvInformationGetParcel = null;
        target.pullUpIcon = null;
        target.loadStateTv = null;
        target.loadingIcon = null;
        target.loadStateIv = null;
        target.loadMoreView = null;
        target.refreshView = null;
        target.tvWaitingEmptyHint = null;

    }
}
