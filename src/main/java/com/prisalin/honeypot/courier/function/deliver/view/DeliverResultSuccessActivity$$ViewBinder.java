/*
 * Connects the success screen's five view fields to the layout by resource id and releases them.
 * bind finds each required view in the source, casts it to the field type and assigns it, naming
 * the field in the error if a view is absent. unbind nulls the same five fields.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class DeliverResultSuccessActivity$$ViewBinder<T extends com.prisalin.honeypot.courier.function.deliver.view.DeliverResultSuccessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
        target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
        // tv_confirm is the button whose text the success screen rewrites on each countdown tick.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
        target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
        view = finder.findRequiredView(source, R.id.tv_gekou, "field 'tv_gekou'");
        target.tv_gekou = finder.castView(view, R.id.tv_gekou, "field 'tv_gekou'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind sets, so any field added there needs a matching null here.
        target.ivBack = null;
        target.rlBack = null;
        target.tv_cancel = null;
        target.tv_confirm = null;
        target.tv_gekou = null;
    }
}
