/*
 * Binds NearbyActivity's view fields to views found by resource id in the given source, and puts a
 * click handler on the location image that forwards to onViewClicked. bind must run before the
 * activity touches these fields, and unbind nulls the five view fields while the click listener
 * stays on its view.
 */
package com.prisalin.honeypot.courier.function.nearby.view;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;

/**
 * 绑定view
 */
public class NearbyActivity$$ViewBinder<T extends NearbyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the inflated layout, so a layout
        // missing any of these ids fails here at bind time rather than later with a null field.
        target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.addressTex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.addressTex, "field 'addressTex'"), R.id.addressTex, "field 'addressTex'");
        target.pLay = (GridViewPullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'pLay'"), R.id.refresh_view, "field 'pLay'");
        target.lvNear = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_near, "field 'lvNear'"), R.id.lv_near, "field 'lvNear'");
        View view;
        view = finder.findRequiredView(source, R.id.locationImg, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so onViewClicked is not run again
        // for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rlBack = null;
         target.tvTitle = null;
         target.addressTex = null;
         target.pLay = null;
         target.lvNear = null;
    }
}
