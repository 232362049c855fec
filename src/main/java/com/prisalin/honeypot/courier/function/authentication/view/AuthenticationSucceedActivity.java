/*
 * Static confirmation screen. It inflates its layout, sets the title, and makes both the back
 * arrow and the home button close the screen. It loads no data, and without @CreatePresenter its
 * loader delivers null, so it has no presenter.
 */
package com.prisalin.honeypot.courier.function.authentication.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;

/**
 * @class describe 认证成功: shown after the courier registration (RegisterCourierAsync) was
 * accepted. Back and 返回首页 both just close it.
 */
public class AuthenticationSucceedActivity extends BaseActivity {

    private static final String SUCCEED_TITLE = "认证成功";

    ImageView ivBack;
    TextView tvTitle;
    Button btBackHome;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authentication_succeed);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btBackHome = (Button) findViewById(R.id.bt_back_home);
    }

    @Override
    public void onCreateInitViewWidget() {
        tvTitle.setText(SUCCEED_TITLE);
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> finish());
        btBackHome.setOnClickListener(v -> finish());
    }

    /**
     * Left empty, since nothing on this screen changes on resume.
     */
    @Override
    public void onResumeLoadData() {

    }
}
