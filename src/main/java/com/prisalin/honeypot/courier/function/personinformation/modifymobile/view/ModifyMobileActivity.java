/*
 * Shows the change-mobile-number screen. onCreateInitView sets the layout and binds the widget
 * fields, onCreateSetListener makes the back icon close the screen, and onDestroy releases the
 * bindings. The screen is typed to ModifyPasswordPresenter through BaseActivity and
 * @CreatePresenter, and it sends no request itself.
 */
package com.prisalin.honeypot.courier.function.personinformation.modifymobile.view;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.presenter.ModifyPasswordPresenter;

/**
 * Describe：修改手机号码
 */
@CreatePresenter(ModifyPasswordPresenter.class)
public class ModifyMobileActivity extends BaseActivity<ModifyPasswordPresenter> implements IModifyMobileView {

    private static final String THIS_FILE = "ModifyMobileActivity";
    /**
     * These fields are package-private so the binder in this package can assign them. They are
     * null until onCreateInitView binds them, and null again after onDestroy.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    RelativeLayout rlModificationMobile;
    EditText etInputVerificationCode;
    TextView ivInputStepQr;
    TextView tvNewMobileTitle;
    EditText etInputNewMobile;
    RelativeLayout rlNewPassword;
    RelativeLayout rlConfirm;

    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        // The layout must be set before binding, because binding looks its ids up in the content
        // view.
        setContentView(R.layout.activity_modify_modile);
        ButterKnife.bind(this);
    }


    @Override
    public void onCreateSetListener() {
        // This relies on ivBack having been bound by onCreateInitView first, since a null ivBack
        // here would throw.
        ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bound fields are cleared only after the base class finishes its own teardown.
        ButterKnife.unbind(this);
    }

}
