/*
 * Connects the failure screen's six view fields to the views in its layout by resource id, and
 * detaches them again. bind finds each required view in the source, casts it to the field's type
 * and stores it on the target, and the quoted field name is used in the error raised when a view
 * is missing. unbind sets the same six fields back to null so the target no longer holds its
 * views.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class DeliverResultFaildActivity$$ViewBinder<T extends com.prisalin.honeypot.courier.function.deliver.view.DeliverResultFaildActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup result is consumed by the cast on the next line, so each find and cast pair
        // must stay together and in this order.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
        target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
        view = finder.findRequiredView(source, R.id.tv_door_unopen, "field 'tv_door_unopen'");
        target.tv_door_unopen = finder.castView(view, R.id.tv_door_unopen, "field 'tv_door_unopen'");
        view = finder.findRequiredView(source, R.id.tv_deliverSuccess, "field 'tv_deliverSuccess'");
        target.tv_deliverSuccess = finder.castView(view, R.id.tv_deliverSuccess, "field 'tv_deliverSuccess'");
        view = finder.findRequiredView(source, R.id.tv_gekou, "field 'tv_gekou'");
        target.tv_gekou = finder.castView(view, R.id.tv_gekou, "field 'tv_gekou'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.rlBack = null;
        target.tv_cancel = null;
        target.tv_door_unopen = null;
        target.tv_deliverSuccess = null;
        target.tv_gekou = null;
    }
}
