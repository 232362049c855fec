/*
 * Presenter for identity (real-name) checks, using the model under
 * Token.IDENTITY_AUTHENTICATION_MODEL. initOss uploads a bitmap with file_name and photo_type
 * params. Its success callback is empty, and failures reach only the base callback, so the view is
 * never told about the upload. identityAuthentication sends the ID number and real name. It
 * reports success to the view as step 1 with the Boolean result, and on failure passes the error
 * string. onDetach detaches the presenter and then the model.
 */
package com.prisalin.honeypot.courier.function.authentication.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.authentication.view.iview.IdentityAuthenticationView;
import com.prisalin.honeypot.courier.widget.network.Token;

public class IdentityAuthenticationPresenter extends BasePresenter<IdentityAuthenticationView> {
    private static final String THIS_FILE = "AuthenticationPresenter";

    /**
     * 上传图片
     *
     * @param context                  视图上下文对象
     * @param idNumber                 作为文件名（file_name）
     * @param bitmap                   要上传的图片
     * @param personIdentityPhotoType 照片类型（photo_type）
     */
    public void initOss(final Context context, final String idNumber, final Bitmap bitmap, final String personIdentityPhotoType) {
        HttpParam loaderParam = HttpParam.obtain();
        loaderParam.put("file_name", idNumber);
        loaderParam.put("photo_type", personIdentityPhotoType);

        // The bitmap goes to execute as a separate argument, not in the HttpParam, which carries
        // only the two text fields.
        ModelManager
                .getModel(Token.IDENTITY_AUTHENTICATION_MODEL).setParam(loaderParam).execute(bitmap, new AbstractCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(String err) {
                super.onFailure(err);
            }
        });
    }

    /**
     * 提交实名认证
     *
     * @param idNumber 身份证号
     * @param realName 真实姓名
     */
    public void identityAuthentication(final String idNumber, final String realName) {
        HttpParam loaderParam;
        loaderParam = HttpParam.obtain();
        // These keys are camelCase, unlike the snake_case keys used by initOss and the card
        // presenter.
        loaderParam.put("idNumber", idNumber);
        loaderParam.put("realName", realName);

        ModelManager
                .getModel(Token.IDENTITY_AUTHENTICATION_MODEL).setParam(loaderParam).execute(new AbstractCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) {
                    // The first argument is always the fixed value 1. The cast needs the model to
                    // deliver a Boolean.
                    mView.identityAuthenticationNext(1, (Boolean) data);
                }
            }

            @Override
            public void onFailure(String err) {
                super.onFailure(err);
                if (mView != null) {
                    mView.identityAuthenticationFail(err);
                }
            }

        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.IDENTITY_AUTHENTICATION_MODEL).onDetach();
    }
}
