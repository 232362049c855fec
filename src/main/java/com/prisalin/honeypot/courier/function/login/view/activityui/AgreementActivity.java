/*
 * Shows the terms of service. The layout is set and ButterKnife binds the views, then the title is
 * filled in and a bundled HTML page from the app's assets is loaded into a WebView with
 * JavaScript, file, content and DOM storage access turned on. The back icon closes the activity,
 * and onDestroy unbinds the views before handling the WebView.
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

public class AgreementActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    WebView webview;


    private static final String HTML_PATH = "file:///android_asset/web/用户使用条款.html";
    private static final String SERVICE_TITLE = "服务条款";

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agreement);
        // Binding has to follow setContentView, because the binder looks up each id in the layout
        // that was just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        tvTitle.setText(SERVICE_TITLE);

        // Every setting is applied before loadUrl, so the page's scripts start with these
        // permissions already in effect.
        WebSettings webSettings = webview.getSettings();
        webview.getSettings().setJavaScriptEnabled(true);
        //设置允许加载本地文件html  file协议
        webSettings.setAllowFileAccess(true);
        //设置允许通过file url加载的Javascript读取其他的本地文件
        webSettings.setAllowFileAccessFromFileURLs(true);
        //允许访问 content URL
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webview.getSettings().setAllowFileAccessFromFileURLs(true);

        //使用本地的html页面
        webview.loadUrl(HTML_PATH);
    }

    @Override
    public void onCreateSetListener() {
        // Pressing back only finishes this activity, and it returns no result.
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Nothing reloads on resume, because the page is loaded once during widget setup.
     */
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
