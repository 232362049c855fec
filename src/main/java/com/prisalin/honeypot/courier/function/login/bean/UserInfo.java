package com.prisalin.honeypot.courier.function.login.bean;

import java.io.Serializable;

/**
 * The signed-in user as kept in preferences under "UserInfo" (Java serialisation). accessToken is
 * held AES-encrypted (TokenUtil decrypts it), passWord too (the re-logins decrypt it);
 * currentTimeMillis is when it was saved, from which the 12 h silent re-login is reckoned.
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public int userId;
    public String phoneNumber;
    public String passWord;
    public String accessToken;
    public String encryptedAccessToken;
    public int expireInSeconds;
    public long currentTimeMillis;

    public UserInfo(int userId, String phoneNumber, String passWord, String accessToken,
                    String encryptedAccessToken, int expireInSeconds, long currentTimeMillis) {
        this.userId = userId;
        this.phoneNumber = phoneNumber;
        this.passWord = passWord;
        this.accessToken = accessToken;
        this.encryptedAccessToken = encryptedAccessToken;
        this.expireInSeconds = expireInSeconds;
        this.currentTimeMillis = currentTimeMillis;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getEncryptedAccessToken() {
        return encryptedAccessToken;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }
}
