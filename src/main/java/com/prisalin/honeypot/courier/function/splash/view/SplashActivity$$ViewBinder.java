/*
 * Generated ButterKnife binder for SplashActivity. bind finds the two required views by id, casts
 * them into tvCopy and rlSplash, and throws if one is missing. unbind sets both fields back to
 * null when ButterKnife.unbind runs in onDestroy.
 */
package com.prisalin.honeypot.courier.function.splash.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'");
        target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
        view = finder.findRequiredView(source, R.id.rl_splash, "field 'rlSplash'");
        target.rlSplash = finder.castView(view, R.id.rl_splash, "field 'rlSplash'");
    }

    @Override
    public void unbind(T target) {
        target.tvCopy = null;
        target.rlSplash = null;
    }
}
