/*
 * Connects ListNearbyActivity's view fields to the inflated layout and releases them again.
 * ButterKnife finds this class by its name when the activity calls ButterKnife.bind and unbind;
 * bind looks each view up by resource id and casts it into the matching field, and unbind sets
 * every one of those fields back to null. The fields must stay non-private, and each id must exist
 * in the layout that is set before binding.
 */
package com.prisalin.honeypot.courier.function.nearby.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

public class ListNearbyActivity$$ViewBinder<T extends com.prisalin.honeypot.courier.function.nearby.view.ListNearbyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is not in the view tree,
    // so every id used here must be present in the activity's layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    // castView checks the view against the field's type, so changing a widget's class in the
    // layout without changing the field breaks binding here.
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    // lv and refreshView are the pull-to-refresh widgets, so the layout must declare those exact
    // classes at these ids.
    target.lv = (PullableListView) finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (RelativeLayout) finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
    target.loadingIcon = (ImageView) finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
    view = finder.findRequiredView(source, R.id.load_state_iv, "field 'loadStateIv'");
    target.loadStateIv = (ImageView) finder.castView(view, R.id.load_state_iv, "field 'loadStateIv'");
    view = finder.findRequiredView(source, R.id.load_more_view, "field 'loadMoreView'");
    target.loadMoreView = (RelativeLayout) finder.castView(view, R.id.load_more_view, "field 'loadMoreView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (GridViewPullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_empty_hint, "field 'tvEmptyHint'");
    target.tvEmptyHint = (TextView) finder.castView(view, R.id.tv_empty_hint, "field 'tvEmptyHint'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references after destroy stops the activity from holding its views; any field
    // read after this point is null.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvRight = null;
    target.lv = null;
    target.headView = null;
    target.loadingIcon = null;
    target.loadStateIv = null;
    target.loadMoreView = null;
    target.refreshView = null;
    target.tvEmptyHint = null;
  }
}
