/*
 * Connects ModifyPasswordActivity's view fields to the views of its layout and sends clicks back
 * to it. bind looks up each id in the source, casts the view to the field's declared type and
 * stores it on the target. The three clickable views are the back arrow, the send-code control and
 * the confirm layout; each also gets a listener that passes the clicked view to
 * target.onViewClicked, which switches on its id. unbind only clears the fields, so it must follow
 * bind, and it leaves the click listeners attached to the views.
 */
package com.prisalin.honeypot.courier.function.personinformation.modifypassword.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prisalin.honeypot.courier.R;

/**
 * The type parameter lets this binder serve ModifyPasswordActivity or any subclass, since every
 * field is reached through target.
 */
public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error carrying the quoted description if the layout has
        // no view with this id. Renaming an id in the layout without changing it here breaks the
        // screen when bind runs.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against the field's type, so the view behind iv_back must
        // stay an ImageView or the cast fails.
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables, so a
        // fast double tap reaches onViewClicked once; target is final so the listener can call it
        // later.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields that take no click handler are looked up and cast in one expression, because no
        // listener needs the view afterwards.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        target.etInputPhoneNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_input_phone_number, "field 'etInputPhoneNumber'"), R.id.et_input_phone_number, "field 'etInputPhoneNumber'");
        target.rlModificationPassword = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_modification_password, "field 'rlModificationPassword'"), R.id.rl_modification_password, "field 'rlModificationPassword'");
        target.etInputVerificationCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_input_verification_code, "field 'etInputVerificationCode'"), R.id.et_input_verification_code, "field 'etInputVerificationCode'");
        view = (View) finder.findRequiredView(source, R.id.iv_input_step_qr, "field 'ivInputStepQr' and method 'onViewClicked'");
        // ivInputStepQr is cast to TextView to match the activity's field, so the layout view must
        // be a TextView or a subclass of it.
        target.ivInputStepQr = (TextView) finder.castView(view, R.id.iv_input_step_qr, "field 'ivInputStepQr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvNewPasswordTitle and tvNewPasswordAgainTitle are cast to ImageView, so the layout
        // views behind those ids must be images.
        target.tvNewPasswordTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new_password_title, "field 'tvNewPasswordTitle'"), R.id.tv_new_password_title, "field 'tvNewPasswordTitle'");
        target.etInputNewPassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_input_new_password, "field 'etInputNewPassword'"), R.id.et_input_new_password, "field 'etInputNewPassword'");
        target.rlNewPassword = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_new_password, "field 'rlNewPassword'"), R.id.rl_new_password, "field 'rlNewPassword'");
        target.tvNewPasswordAgainTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new_password_again_title, "field 'tvNewPasswordAgainTitle'"), R.id.tv_new_password_again_title, "field 'tvNewPasswordAgainTitle'");
        target.etInputNewPasswordAgain = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_input_new_password_again, "field 'etInputNewPasswordAgain'"), R.id.et_input_new_password_again, "field 'etInputNewPasswordAgain'");
        target.rlNewPasswordAgain = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_new_password_again, "field 'rlNewPasswordAgain'"), R.id.rl_new_password_again, "field 'rlNewPasswordAgain'");
        // This is the third and last view whose click goes to onViewClicked; there the rl_confirm
        // case checks the inputs before requesting the change.
        view = (View) finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
        target.rlConfirm = (RelativeLayout) finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Setting each field to null drops the activity's references to the views; the views keep
        // their listeners, which still hold the target until the views are released.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.etInputPhoneNumber = null;
        target.rlModificationPassword = null;
        target.etInputVerificationCode = null;
        target.ivInputStepQr = null;
        target.tvNewPasswordTitle = null;
        target.etInputNewPassword = null;
        target.rlNewPassword = null;
        target.tvNewPasswordAgainTitle = null;
        target.etInputNewPasswordAgain = null;
        target.rlNewPasswordAgain = null;
        target.rlConfirm = null;
    }
}
