/*
 * Binds the five widgets of the code-entry screen by id into LoginWithCodeActivity's fields, and
 * unbind clears them. codeView is cast to VerificationCodeView, so the layout's codeView element
 * must be of that type or binding throws with the quoted description.
 */
package com.prisalin.honeypot.courier.function.login.view.activityui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jyn.vcview.VerificationCodeView;
import com.prisalin.honeypot.courier.R;

public class LoginWithCodeActivity$$ViewBinder<T extends LoginWithCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tv_phoneNum'");
        target.tv_phoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tv_phoneNum'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode'");
        target.tv_getCode = finder.castView(view, R.id.tv_getCode, "field 'tv_getCode'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.codeView, "field 'codeView'");
        target.codeView = finder.castView(view, R.id.codeView, "field 'codeView'");
    }

    /**
     * Nulls the same five fields that bind sets; a field added to bind needs a line here too.
     */
    @Override
    public void unbind(T target) {
        target.tv_phoneNum = null;
        target.iv_back = null;
        target.tv_getCode = null;
        target.tv_time = null;
        target.codeView = null;
    }
}
