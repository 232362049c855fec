/*
 * Wires the views of AllMoneyDetailsFragment to its package-private fields and clears them again.
 * bind looks up each of thirteen views by id in the given source, casts it to the field's type and
 * assigns it to the target. unbind sets the same thirteen fields back to null so the fragment
 * holds no views once they are gone. The fragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, and those calls reach these two methods.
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

public class AllMoneyDetailsFragment$$ViewBinder<T extends AllMoneyDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the layout has no view with this id, and castView fails when
        // the view is not the field's type. The quoted field name labels that error. Each field
        // added to the fragment needs a matching line here and in unbind.
        target.pullIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pull_icon, "field 'pullIcon'"), R.id.pull_icon, "field 'pullIcon'");
        target.stateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'"), R.id.state_tv, "field 'stateTv'");
        target.refreshingIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'"), R.id.refreshing_icon, "field 'refreshingIcon'");
        target.stateIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'"), R.id.state_iv, "field 'stateIv'");
        target.headView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'");
        // The list that shows the money-detail rows. The fragment sets its adapter and saves and
        // restores its scroll state through this field.
        target.lvInformationGetParcel = (PullableListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_information_get_parcel, "field 'lvInformationGetParcel'"), R.id.lv_information_get_parcel, "field 'lvInformationGetParcel'");
        target.pullUpIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pull_up_icon, "field 'pullUpIcon'"), R.id.pull_up_icon, "field 'pullUpIcon'");
        target.loadStateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.load_state_tv, "field 'loadStateTv'"), R.id.load_state_tv, "field 'loadStateTv'");
        target.loadingIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'"), R.id.loading_icon, "field 'loadingIcon'");
        target.loadStateIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.load_state_iv, "field 'loadStateIv'"), R.id.load_state_iv, "field 'loadStateIv'");
        target.loadMoreView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.load_more_view, "field 'loadMoreView'"), R.id.load_more_view, "field 'loadMoreView'");
        // The pull-to-refresh container. Its refresh and load-more callbacks drive the paging in
        // the fragment.
        target.refreshView = (GridViewPullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
        // The layout with id search_empty is bound to searchEmptyLayout. The fragment shows it
        // when the adapter has no rows.
        target.searchEmptyLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.search_empty, "field 'searchEmptyLayout'"), R.id.search_empty, "field 'searchEmptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same order, so that no view is referenced after
        // unbinding.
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
