/*
 * Collects a real name and an ID number, and turns the confirm area grey or yellow depending on
 * whether both fields hold text. On click it checks both values and forwards them as extras to
 * IdentityAuthenticationActivity. onCreateInitView inflates the layout and binds the view fields.
 * The listeners in onCreateSetListener dereference those fields, so the fields must be bound
 * first. onDestroy releases the bindings.
 */
package com.prisalin.honeypot.courier.function.authentication.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.authentication.presenter.RealAuthenticationPresenter;
import com.prisalin.honeypot.courier.utils.RegexUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

/**
 * description 填写真实的信息
 */
@CreatePresenter(RealAuthenticationPresenter.class)
public class RealAuthenticationActivity extends BaseActivity<RealAuthenticationPresenter> {

    /**
     * Package-private so the generated binder can assign these fields directly. They are non-null
     * only between ButterKnife.bind and ButterKnife.unbind.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    TextView tvName;
    EditText etInputRealName;
    TextView tvNumber;
    RelativeLayout rlConfirm;
    EditText etInputIdNumber;

    /**
     * Extra keys for the two values passed on; the receiving activity must read the same strings.
     */
    private static final String REAL_NAME="realName";
    private static final String ID_NUMBER="idNumber";

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_real_authentication);
        // Must come after setContentView, because binding finds the views in the layout just
        // inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> {
            finish();
        });

        // Both watchers call confirmRealName after every edit, so the confirm area's look and
        // clickability always follow the latest contents of both fields, whichever one changed.
        etInputIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmRealName();
            }
        });

        etInputRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmRealName();
            }
        });


        // The checks run in a fixed order: name empty, name not matching validateChineseName, ID
        // empty, ID failing isRealIdCard. The first failure shows its toast and returns. For
        // example, with both fields empty only the name message appears.
        rlConfirm.setOnClickListener(v -> {
            String idNumber = etInputIdNumber.getText().toString();
            String realName = etInputRealName.getText().toString();

            if (StringUtils.isStringEmpty(realName)){
                ToastUtil.showShort(this, "真实姓名不能为空！");
                return;
            }
            if (!RegexUtil.validateChineseName(realName)) {
                ToastUtil.showShort(this, "请输入中文正确真实姓名！");
                return;
            }
            if (StringUtils.isStringEmpty(idNumber)){
                ToastUtil.showShort(this, "身份证号不能为空！");
                return;
            }
            if (!RegexUtil.isRealIdCard(idNumber)) {
                ToastUtil.showShort(this, "请输入正确身份证号！");
                return;
            }



            // The raw text of both fields travels as extras. finish is not called, so going back
            // returns to this form.
            Intent intent=new Intent(this,IdentityAuthenticationActivity.class);
            intent.putExtra(ID_NUMBER,idNumber);
            intent.putExtra(REAL_NAME,realName);
            startActivity(intent);

        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls the bound view fields through the binder.
        ButterKnife.unbind(this);

    }


    /**
     * 确认真实姓名，身份证号是否填写
     */
    public void confirmRealName(){
        // The check compares against "" exactly, so a field holding only spaces counts as filled
        // here and makes the area yellow. Before the first edit this method has not run, so
        // rlConfirm keeps the clickable state that setOnClickListener gave it.
        String idNumber = etInputIdNumber.getText().toString();
        String realName = etInputRealName.getText().toString();
        if (TextUtils.equals(idNumber,"") || TextUtils.equals(realName,"")){
            rlConfirm.setBackgroundResource(R.drawable.bg_grey_shape_button);
            rlConfirm.setClickable(false);
            return;
        }
        rlConfirm.setBackgroundResource(R.drawable.bg_yellow_shape_button);
        rlConfirm.setClickable(true);
    }
}
