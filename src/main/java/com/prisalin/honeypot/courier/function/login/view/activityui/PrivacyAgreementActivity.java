/*
 * Shows the user privacy agreement page in a WebView under a fixed title, with a back icon that
 * closes the screen. onCreateInitView inflates the layout and binds the views.
 * onCreateInitViewWidget and onCreateSetListener then dereference those bound fields, so they only
 * work after it has run.
 */
package com.prisalin.honeypot.courier.function.login.view.activityui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;

/**
 * @function 用户隐私协议
 */

public class PrivacyAgreementActivity extends BaseActivity {
    /**
     * 跳转的目标HTML
     */
    private static final String HTML_PRIVACY_PATH = "https://resource.courier-app.example/Resource/PrivacyAgreement/CourierApp.html";
    /**
     * 【用户隐私协议】
     */
    private static final String USER_PRIVACY_TITLE = "用户隐私协议";


    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    WebView webview;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agreement);
        // Binding has to follow setContentView, because the binder looks up each required id in
        // the layout that this call inflates.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {

        tvTitle.setText(USER_PRIVACY_TITLE);

        WebSettings webSettings = webview.getSettings();
        webview.getSettings().setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webview.getSettings().setAllowFileAccessFromFileURLs(true);


        // The page is loaded from the remote address each time the widgets are set up. The
        // settings above are applied first, so scripts and DOM storage are already enabled when
        // the page runs.
        webview.loadUrl(HTML_PRIVACY_PATH);
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (null != webview) {
            webview.destroy();
        }
    }
}
