/*
 * Fills the view fields of GetParcelFragment from its layout. bind looks up each view by resource
 * ID in source through the ButterKnife Finder, casts it to the field's type and stores it straight
 * on the target, which is why the target's fields are not private. unbind sets the same seventeen
 * fields back to null, and the fragment reaches it through ButterKnife.unbind in onDestroyView, so
 * the fields hold views only between bind and that call.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.uifragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

/**
 * The bound on T lets this binder also serve subclasses of GetParcelFragment, since it only
 * touches fields they inherit.
 */
public class GetParcelFragment$$ViewBinder<T extends com.prisalin.honeypot.courier.function.parcequery.view.uifragment.GetParcelFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each found view is only needed until it
        // has been cast and stored.
        View view;
        // findRequiredView fails instead of returning null when the ID is absent from source. The
        // quoted field description is what appears in that error, and also in castView's error
        // when the view has another type.
        view = finder.findRequiredView(source, R.id.et_search_get, "field 'etSearchGet'");
        target.etSearchGet = (EditText) finder.castView(view, R.id.et_search_get, "field 'etSearchGet'");
        view = finder.findRequiredView(source, R.id.iv_search_logo_get, "field 'ivSearchLogoGet'");
        target.ivSearchLogoGet = (ImageView) finder.castView(view, R.id.iv_search_logo_get, "field 'ivSearchLogoGet'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel'");
        target.tvSearchCancel = (TextView) finder.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'");
        view = finder.findRequiredView(source, R.id.pull_icon, "field 'pullIcon'");
        target.pullIcon = (ImageView) finder.castView(view, R.id.pull_icon, "field 'pullIcon'");
        view = finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'");
        target.stateTv = (TextView) finder.castView(view, R.id.state_tv, "field 'stateTv'");
        view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
        target.refreshingIcon = (ImageView) finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
        view = finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'");
        target.stateIv = (ImageView) finder.castView(view, R.id.state_iv, "field 'stateIv'");
        // headView and loadMoreView are cast to RelativeLayout, so the layout must use that class
        // (or a subclass) for these IDs.
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (RelativeLayout) finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.lv_information_get_parcel, "field 'lvInformationGetParcel'");
        target.lvInformationGetParcel = (PullableListView) finder.castView(view, R.id.lv_information_get_parcel, "field 'lvInformationGetParcel'");
        view = finder.findRequiredView(source, R.id.pull_up_icon, "field 'pullUpIcon'");
        target.pullUpIcon = (ImageView) finder.castView(view, R.id.pull_up_icon, "field 'pullUpIcon'");
        view = finder.findRequiredView(source, R.id.load_state_tv, "field 'loadStateTv'");
        target.loadStateTv = (TextView) finder.castView(view, R.id.load_state_tv, "field 'loadStateTv'");
        view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
        target.loadingIcon = (ImageView) finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
        view = finder.findRequiredView(source, R.id.load_state_iv, "field 'loadStateIv'");
        target.loadStateIv = (ImageView) finder.castView(view, R.id.load_state_iv, "field 'loadStateIv'");
        view = finder.findRequiredView(source, R.id.load_more_view, "field 'loadMoreView'");
        target.loadMoreView = (RelativeLayout) finder.castView(view, R.id.load_more_view, "field 'loadMoreView'");
        // refresh_view is the same ID the fragment looks up again for pLay in onCreateView, so
        // both fields end up pointing at one layout object.
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = (GridViewPullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.tv_get_parcel_empty_hint, "field 'tvGetParcelEmptyHint'");
        target.tvGetParcelEmptyHint = (TextView) finder.castView(view, R.id.tv_get_parcel_empty_hint, "field 'tvGetParcelEmptyHint'");
    }

    @Override
    public void unbind(T target) {
        // After this, any use of these fields before the next bind dereferences null and throws
        // NullPointerException.
        target.etSearchGet = null;
        target.ivSearchLogoGet = null;
        target.tvSearch = null;
        target.tvSearchCancel = null;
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
        target.tvGetParcelEmptyHint = null;
    }
}
