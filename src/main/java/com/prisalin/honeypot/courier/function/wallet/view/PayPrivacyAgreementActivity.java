/*
 * Shows the top-up agreement, a local HTML page bundled in the app's assets, in a WebView under a
 * fixed title, with a back button that closes the screen. The views are bound right after the
 * layout is set. The widget setup then fills in the title and loads the page, and onDestroy
 * releases the bindings.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;

public class PayPrivacyAgreementActivity extends BaseActivity {
    /** 充值协议*/
    private static final String PAY_PRIVACY_PATH = "file:///android_asset/web/充值协议.html";

    /** 充值协议标题 */
    private static final String PAY_PRIVACY_TITLE = "充值协议";

    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    WebView webview;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agreement);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void onCreateInitViewWidget() {
        tvTitle.setText(PAY_PRIVACY_TITLE);

        WebSettings webSettings = webview.getSettings();
        webview.getSettings().setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webview.getSettings().setAllowFileAccessFromFileURLs(true);     //支持通过JS访问H5文件
        webview.loadUrl(PAY_PRIVACY_PATH);        //显示充值协议HTML
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(view -> finish());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (webview != null) {
            webview.destroy();
        }
    }

}
