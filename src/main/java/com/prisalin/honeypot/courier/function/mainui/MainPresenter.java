/*
 * Presenter for the main screen that drives two models through ModelManager. updateUserInfo logs
 * in again in the background with the stored credentials once the saved login is older than the
 * expiry time. getVersionInfo passes the version code to the main model and forwards the result to
 * the attached view. onDetach detaches both models, which cancels the pending version request.
 */
package com.prisalin.honeypot.courier.function.mainui;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.function.login.bean.VersionInfoBean;
import com.prisalin.honeypot.courier.globalclass.IntegerManager;
import com.prisalin.honeypot.courier.utils.AESEncryptUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.network.Token;

public class MainPresenter extends BasePresenter<IMainActivityView> {

    private static final String THIS_FILE = "MainPresenter";

    /*
     * Description : 更新用户登录信息
     * */
    public void updateUserInfo() {
        final UserInfo info = UserInfoUtil.getUserInfo();
        // 登录信息超过12小时则自动重新登录
        if (info != null && System.currentTimeMillis() - info.getCurrentTimeMillis() > IntegerManager.TOKEN_EXPIRE_TIME) {
            HttpParam param = HttpParam.obtain();
            param.put("phone", info.phoneNumber);
            // The stored password is AES-decrypted with a fixed key before it is sent to the login
            // model.
            param.put("et_password_str", AESEncryptUtil.decrypt(info.passWord, "AES_KEY_PLACEHOLDER"));
            ModelManager.getModel(Token.LOGIN_MODEL).setParam(param).execute(new AbstractCallBack<LoginReturn>() {
                @Override
                public void onSuccess(final LoginReturn s) {
                    // Stored user info is refreshed only for a non-null result flagged as
                    // successful. A failure leaves the old info in place.
                    if (s != null && s.success) {
                        UserInfoUtil.refreshUserInfo(s);
                    }
                }

                @Override
                public void onFailure(String error) {
                }
            });
        }
    }

    /*
     * Description : 加载app更新信息
     * */
    public void loadAppPackageInformation() {
        // Runs the main model's execute, the package-information fetch, without params and
        // discards the outcome.
        ModelManager.getModel(Token.MAIN_MODEL).execute(new AbstractCallBack<Object>(){
            @Override
            public void onSuccess(final Object s) {
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    public void getVersionInfo(String versionCode) {
        HttpParam param = HttpParam.obtain();
        
        param.put("version_code", versionCode);
        
        ModelManager.getModel(Token.MAIN_MODEL).setParam(param).executeOne(new AbstractCallBack<VersionInfoBean>() {
            @Override
            public void onSuccess(VersionInfoBean s) {
                // The view can already be detached when the response arrives, so it is checked
                // before use.
                if (null != mView) mView.loadAppInformationSuccess(s);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    @Override
    public void onDetach() {
        // Detaches both models, so MainModel.onDetach cancels any version request still pending.
        super.onDetach();
        
        ModelManager.getModel(Token.LOGIN_MODEL).onDetach();
        ModelManager.getModel(Token.MAIN_MODEL).onDetach();
    }
}
