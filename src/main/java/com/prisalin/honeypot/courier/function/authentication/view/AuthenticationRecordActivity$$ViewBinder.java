/*
 * ButterKnife binder for AuthenticationRecordActivity. bind finds each of nine views by resource
 * id in the source and assigns it to the matching activity field. unbind sets the same nine fields
 * back to null. findRequiredView fails when an id is missing from the inflated layout, so bind
 * must run after setContentView. The string passed with each lookup names the target field and is
 * used in that failure's message.
 */
package com.prisalin.honeypot.courier.function.authentication.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class AuthenticationRecordActivity$$ViewBinder<T extends AuthenticationRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts the found View to the field's declared type. A layout element of another
        // widget class makes this fail.
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        target.tvRealName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'"), R.id.tv_real_name, "field 'tvRealName'");
        target.tvRealNameState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_real_name_state, "field 'tvRealNameState'"), R.id.tv_real_name_state, "field 'tvRealNameState'");
        target.tvCourier = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_courier, "field 'tvCourier'"), R.id.tv_courier, "field 'tvCourier'");
        target.tvCourierState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_courier_state, "field 'tvCourierState'"), R.id.tv_courier_state, "field 'tvCourierState'");
        target.rlConfirm = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm'"), R.id.rl_confirm, "field 'rlConfirm'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the references to the views. Any later use of them throws
        // NullPointerException.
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
