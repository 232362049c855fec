/*
 * Wires the income-detail fragment's widgets from an inflated view tree into its fields, and
 * clears them again. bind looks up each view by resource id and casts it to the declared type of
 * the matching field, filling all thirteen fields in one pass. unbind sets the same fields back to
 * null. bind must run before the fragment touches any of these fields, and unbind drops the
 * references once the view is gone.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

/**
 * The class is generic over the fragment type, so the same binder also fills the inherited fields
 * of any subclass of IncomeMoneyDetailsFragment.
 */
public class IncomeMoneyDetailsFragment$$ViewBinder<T extends com.prisalin.honeypot.courier.function.wallet.view.IncomeMoneyDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each lookup is required, so a layout
        // without one of these ids makes findRequiredView fail rather than leave a null field. The
        // quoted text names the field in that failure's message.
        View view;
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
        // This is the list that shows the money records. castView turns the found View into a
        // PullableListView to match the field.
        view = finder.findRequiredView(source, R.id.lv_information_get_parcel, "field 'lvInformationGetParcel'");
        target.lvInformationGetParcel = finder.castView(view, R.id.lv_information_get_parcel, "field 'lvInformationGetParcel'");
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
        // This is the pull-to-refresh container that the fragment drives for both refresh and
        // load-more.
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.search_empty, "field 'searchEmptyLayout'");
        target.searchEmptyLayout = finder.castView(view, R.id.search_empty, "field 'searchEmptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field bound above, in the same order, so the fragment holds no view after
        // its view tree is gone.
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
        target.searchEmptyLayout = null;
    }
}
