/*
 * Feedback screen: the user types text, a counter shows its trimmed length against 500, and submit
 * hands the trimmed text to SuggestPresenter. The presenter reports back through submitSucceed or
 * submitFail, and each shows a toast. The back arrow just finishes the activity.
 */
package com.prisalin.honeypot.courier.function.setting.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.setting.presenter.SuggestPresenter;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

/**
 * @desc: 意见反馈
 */

@CreatePresenter(SuggestPresenter.class)
public class SuggestActivity extends BaseActivity<SuggestPresenter> implements ISuggestView {

    /**
     * Filled by the generated binder during ButterKnife.bind and set to null again in onDestroy.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    EditText etSuggest;
    TextView tvContentCount;
    TextView tvSubmit;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        // The layout must be set before binding, because the binder looks the views up in it.
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> finish());
        etSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted after trimming, and going over 500 only warns: the text is not
                // cut, so 503 characters show a toast and the counter reads 503/500.
                if (s.toString().trim().length() > 500) {
                    ToastUtil.showShort(SuggestActivity.this, "最多可输入500字哦");
                }
                tvContentCount.setText(s.toString().trim().length() + "/500");
            }
        });
        tvSubmit.setOnClickListener((View v) -> {
                    // Whitespace-only input is rejected with a prompt to enter feedback, and
                    // nothing is sent.
                    if (TextUtils.isEmpty(etSuggest.getText().toString().trim())) {
                        ToastUtil.showShort(this, "请输入需要反馈的内容");
                        return;
                    }
                    mPresenter.submitSuggestContent(etSuggest.getText().toString().trim());
                }
        );

    }

    @Override
    public void submitSucceed() {
        ToastUtil.showShort(this, "您的反馈已提交成功");
    }

    @Override
    public void submitFail(String failStr) {
        ToastUtil.showShort(this, failStr);
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls the bound fields.
        ButterKnife.unbind(this);
    }
}
