/*
 * Binds the five view fields of a DeliverCancelActivity: the back icon, the back area, the
 * continue and back-home labels, and the door message label. bind fails if any of their ids is
 * missing from the source. unbind sets all five to null so the activity stops holding its views.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class DeliverCancelActivity$$ViewBinder<T extends DeliverCancelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws if the id is absent, and castView casts to the field's declared type.
        // Removing or retyping one of these views in the layout therefore fails at bind time.
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.rlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tv_continue = finder.castView((View) finder.findRequiredView(source, R.id.tv_continue, "field 'tv_continue'"), R.id.tv_continue, "field 'tv_continue'");
        target.tv_back_home = finder.castView((View) finder.findRequiredView(source, R.id.tv_back_home, "field 'tv_back_home'"), R.id.tv_back_home, "field 'tv_back_home'");
        target.tv_gekou = finder.castView((View) finder.findRequiredView(source, R.id.tv_gekou, "field 'tv_gekou'"), R.id.tv_gekou, "field 'tv_gekou'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same five fields set in bind, so none keeps a reference to a destroyed view.
        target.ivBack = null;
        target.rlBack = null;
        target.tv_continue = null;
        target.tv_back_home = null;
        target.tv_gekou = null;
    }
}
