/*
 * Shows the outcome of a contract signing, passed in the intent extra result. The exact string
 * success gives the success image and text with the submit button hidden. Any other value,
 * including a missing extra, shows the failure image with that value as the description and the
 * button visible. The back icon and the submit button both simply close the activity.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;

public class ContractResultActivity extends BaseActivity {

    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvDescribe;
    TextView tv_contract_result;
    TextView tv_2;
    TextView tv_submit;
    ImageView iv_result;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_contract_result);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
//result	签约结果
        if (TextUtils.equals("success", getIntent().getStringExtra("result"))) {
            // 签约成功
            tv_2.setText("恭喜你签约成功，您可以进行提现操作");
            tv_contract_result.setText("签约成功");
            iv_result.setImageResource(R.mipmap.icon_contract_success);
            tv_submit.setVisibility(View.GONE);
        } else {
            // 签约失败
            tv_2.setText(getIntent().getStringExtra("result"));
            tv_contract_result.setText("签约失败");
            iv_result.setImageResource(R.mipmap.icon_contract_faild);
            tv_submit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {

    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener((v) -> finish());
        tv_submit.setOnClickListener((v) ->
                finish());
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields bound in onCreateInitView.
        ButterKnife.unbind(this);

    }
}
