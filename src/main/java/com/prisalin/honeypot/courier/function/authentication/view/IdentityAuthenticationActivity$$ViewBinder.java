/*
 * Binds the identity authentication activity's widget fields to views from its layout and clears
 * them again. bind looks up each view by resource id through the ButterKnife finder, then casts it
 * to the field's declared type; unbind sets the same eleven fields back to null. The activity
 * calls bind right after setContentView and unbind in onDestroy, so bind needs the layout already
 * inflated.
 */
package com.prisalin.honeypot.courier.function.authentication.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

/**
 * Generic on the activity type, so the fields it writes can also be filled on a subclass; those
 * fields are assigned directly and therefore cannot be private.
 */
public class IdentityAuthenticationActivity$$ViewBinder<T extends IdentityAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the layout,
        // and the quoted field description goes into that failure message; castView then checks
        // the view's type the same way.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
        target.tvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
        view = (View) finder.findRequiredView(source, R.id.iv_hold_identity, "field 'ivHoldIdentity'");
        target.ivHoldIdentity = (ImageView) finder.castView(view, R.id.iv_hold_identity, "field 'ivHoldIdentity'");
        view = (View) finder.findRequiredView(source, R.id.iv_hold_photo, "field 'ivHoldPhoto'");
        target.ivHoldPhoto = (ImageView) finder.castView(view, R.id.iv_hold_photo, "field 'ivHoldPhoto'");
        view = (View) finder.findRequiredView(source, R.id.iv_hold_front_identity, "field 'ivHoldFrontIdentity'");
        target.ivHoldFrontIdentity = (ImageView) finder.castView(view, R.id.iv_hold_front_identity, "field 'ivHoldFrontIdentity'");
        view = (View) finder.findRequiredView(source, R.id.iv_hold_front_photo, "field 'ivHoldFrontPhoto'");
        target.ivHoldFrontPhoto = (ImageView) finder.castView(view, R.id.iv_hold_front_photo, "field 'ivHoldFrontPhoto'");
        view = (View) finder.findRequiredView(source, R.id.iv_hold_reverse_identity, "field 'ivHoldReverseIdentity'");
        target.ivHoldReverseIdentity = (ImageView) finder.castView(view, R.id.iv_hold_reverse_identity, "field 'ivHoldReverseIdentity'");
        view = (View) finder.findRequiredView(source, R.id.iv_hold_reverse_photo, "field 'ivHoldReversePhoto'");
        target.ivHoldReversePhoto = (ImageView) finder.castView(view, R.id.iv_hold_reverse_photo, "field 'ivHoldReversePhoto'");
        // The confirm control is bound as a TextView, so the layout view with this id must be a
        // TextView or a subclass of it.
        view = (View) finder.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm'");
        target.ivConfirm = (TextView) finder.castView(view, R.id.iv_confirm, "field 'ivConfirm'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to its views; any use of these
        // fields after unbind throws a NullPointerException.
        target.ivBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.ivHoldIdentity = null;
        target.ivHoldPhoto = null;
        target.ivHoldFrontIdentity = null;
        target.ivHoldFrontPhoto = null;
        target.ivHoldReverseIdentity = null;
        target.ivHoldReversePhoto = null;
        target.ivConfirm = null;
    }
}
