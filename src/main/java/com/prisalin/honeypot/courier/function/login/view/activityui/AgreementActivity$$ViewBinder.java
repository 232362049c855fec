/*
 * Wires AgreementActivity's back icon, title, description and WebView fields to their layout views
 * by id, and nulls all four again on unbind.
 */
package com.prisalin.honeypot.courier.function.login.view.activityui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails at bind time with a message naming the field if the id is missing
     * from the inflated layout, and castView then checks that the found view matches the field's
     * type.
     */
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webview'"), R.id.webView, "field 'webview'");
    }

    /**
     * Clears each field that bind set, so the activity keeps no view references afterwards.
     * AgreementActivity triggers this through ButterKnife.unbind in onDestroy.
     */
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.webview = null;
    }
}
