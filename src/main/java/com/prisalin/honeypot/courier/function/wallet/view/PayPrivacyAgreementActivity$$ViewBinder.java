/*
 * Fills the agreement screen's four view fields from the inflated layout by resource id, casting
 * each to its field's type. unbind sets them back to null.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class PayPrivacyAgreementActivity$$ViewBinder<T extends com.prisalin.honeypot.courier.function.wallet.view.PayPrivacyAgreementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so binding fails if the layout lacks one of these ids. The
        // quoted text names the field in the error.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
        target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
        // The id is webView while the field is webview, and the binder pairs the two explicitly.
        view = finder.findRequiredView(source, R.id.webView, "field 'webview'");
        target.webview = finder.castView(view, R.id.webView, "field 'webview'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.webview = null;
    }
}
