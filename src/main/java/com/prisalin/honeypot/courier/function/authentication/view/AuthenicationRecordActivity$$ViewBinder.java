/*
 * Copies view references from an inflated layout into the fields of AuthenicationRecordActivity
 * and clears them again. bind looks up each id through the ButterKnife finder and casts it to the
 * field's declared type. unbind nulls the same nine fields so the activity no longer holds its
 * views. bind has to run before the activity touches any of these fields.
 */
package com.prisalin.honeypot.courier.function.authentication.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class AuthenicationRecordActivity$$ViewBinder<T extends AuthenicationRecordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, so every one of these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        // castView converts the found view to the field's type, reusing the same id and
        // description for its error message.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
        target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
        view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
        target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
        view = finder.findRequiredView(source, R.id.tv_real_name_state, "field 'tvRealNameState'");
        target.tvRealNameState = finder.castView(view, R.id.tv_real_name_state, "field 'tvRealNameState'");
        view = finder.findRequiredView(source, R.id.tv_courier, "field 'tvCourier'");
        target.tvCourier = finder.castView(view, R.id.tv_courier, "field 'tvCourier'");
        view = finder.findRequiredView(source, R.id.tv_courier_state, "field 'tvCourierState'");
        target.tvCourierState = finder.castView(view, R.id.tv_courier_state, "field 'tvCourierState'");
        view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm'");
        target.rlConfirm = finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field by field, so a field added to bind must also be cleared here.
        target.ivBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.tvRealName = null;
        target.tvRealNameState = null;
        target.tvCourier = null;
        target.tvCourierState = null;
        target.rlConfirm = null;
    }

}
