/*
 * Drives the splash screen's two background tasks through models fetched from ModelManager.
 * updateUserInfo logs in again with the stored phone and decrypted password once the saved user
 * data is older than TOKEN_EXPIRE_TIME, and stores the refreshed data on success.
 * loadAppPackageInformation fetches the update record and passes it, or the failure message, to
 * the view. onDetach detaches both models.
 */
package com.prisalin.honeypot.courier.function.splash.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.function.splash.model.AppInformationBean;
import com.prisalin.honeypot.courier.function.splash.view.ISplashView;
import com.prisalin.honeypot.courier.globalclass.IntegerManager;
import com.prisalin.honeypot.courier.utils.AESEncryptUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.network.Token;

public class SplashPresenter extends BasePresenter<ISplashView> {

    private static final String THIS_FILE = "SplashPresenter";

    public void updateUserInfo() {
        UserInfo userInfo = UserInfoUtil.getUserInfo();
        // Age is now minus the saved timestamp and must strictly exceed the limit; with no stored
        // user nothing happens.
        if (userInfo != null && System.currentTimeMillis() - userInfo.getCurrentTimeMillis() > IntegerManager.TOKEN_EXPIRE_TIME) {
            HttpParam httpParam = HttpParam.obtain();
            httpParam.put("phone", userInfo.phoneNumber);

            httpParam.put("et_password_str", AESEncryptUtil.decrypt(userInfo.passWord, "AES_KEY_PLACEHOLDER"));
            // setParam must come before execute, because the login model reads the parameters
            // inside execute.
            ModelManager.getModel(Token.LOGIN_MODEL).setParam(httpParam).execute(new AbstractCallBack<LoginReturn>() {
                @Override
                public void onSuccess(LoginReturn data) {
                    // Failed or unsuccessful logins leave the stored user data unchanged.
                    if (data != null && data.success) {
                        UserInfoUtil.refreshUserInfo(data);
                    }
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }
    }

    public void loadAppPackageInformation(){
        ModelManager.getModel(Token.SPLASH_MODEL).executeOne(new AbstractCallBack<Object>() {
            @Override
            public void onSuccess(Object obj) {
                if (null != mView) {
                    try {
                        // obj may be null. A wrong type, or a bad version code that throws inside
                        // the view, is caught and printed here.
                        mView.loadAppInformationSuccess((AppInformationBean) obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    // The view posts this message over EventBus to be shown as a toast.
                    mView.loadDataFailure(msg);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.SPLASH_MODEL).onDetach();
        ModelManager.getModel(Token.LOGIN_MODEL).onDetach();
    }
}
