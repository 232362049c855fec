/*
 * Lazily created single instance that reads the stored login record and returns its access token,
 * either decrypted or in the separately stored encrypted form.
 */
package com.prisalin.honeypot.courier.utils;

import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.utils.savedata.SharedPreferencesHelper;

public class TokenUtil {

    private static TokenUtil instance;

    /**
     * Double-checked locking creates the instance once, on first call.
     */
    public static TokenUtil getInstance() {
        if (instance == null) {
            synchronized (TokenUtil.class) {
                if (instance == null) {
                    instance = new TokenUtil();
                }
            }
        }
        return instance;
    }


    /**
     * @return 返回解密后的AccessToken，若无则返回空
     */
    public String getAccessToken() {

        UserInfo user = (UserInfo) SharedPreferencesHelper.getInstance().getObject("UserInfo");
        if (user != null) {
            // Decrypts with the same fixed key string UserInfoUtil uses when saving; an empty
            // string means no stored user.
            return AESEncryptUtil.decrypt(user.getAccessToken(), "AES_KEY_PLACEHOLDER");
        }
        return "";
    }

    /**
     * @return 返回加密的AccessToken,若无则返回空
     */
    public String getEncryptedAccessToken() {
        UserInfo user = (UserInfo) SharedPreferencesHelper.getInstance().getObject("UserInfo");
        if (user != null) {
            return user.getEncryptedAccessToken();
        }
        return "";
    }

}
