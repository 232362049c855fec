/*
 * Shapes the send-code reply in RegisterModel: on success the result string becomes the stored
 * code token, otherwise error.message is shown.
 */
package com.prisalin.honeypot.courier.function.login.bean;

public class SendMessageCodeReturn {
    public String targetUrl;
    public boolean success;
    public boolean unAuthorizedRequest;
    public String result;
    public ErrorMessage error;

    public class ErrorMessage {
        public int code;
        public String message;
        public String details;
        public String validationErrors;
    }
}
