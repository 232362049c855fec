/*
 * Shapes the JSON reply to a login request: success and error report the outcome, and result holds
 * the access token data. Both login models parse replies and error bodies into it; LoginCodeModel
 * reports error.message, LoginModel reports error.details.
 */
package com.prisalin.honeypot.courier.function.login.bean;

public class LoginReturn {
    public String targetUrl;
    public boolean success;
    public ErrorMessage error;
    public boolean unAuthorizedRequest;
    public AccessTokenReturn result;

    public class AccessTokenReturn {
        public String accessToken;
        public String encryptedAccessToken;
        public int expireInSeconds;
        public int userId;
    }

    public class ErrorMessage {
        public int code;
        public String message;
        public String details;

        @Override
        public String toString() {
            return "ErrorMessage{" +
                    "code=" + code +
                    ", message='" + message + '\'' +
                    ", details='" + details + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "LoginReturn{" +
                "targetUrl='" + targetUrl + '\'' +
                ", success=" + success +
                ", error=" + error +
                ", unAuthorizedRequest=" + unAuthorizedRequest +
                ", result=" + result +
                '}';
    }
}
