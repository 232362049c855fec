/*
 * Shapes the registration reply; RegisterModel parses both success replies and error text into it
 * and reports error.message on failure.
 */
package com.prisalin.honeypot.courier.function.login.bean;

public class RegisterReturn {
    public String targetUrl;
    public boolean success;
    public boolean unAuthorizedRequest;
    public ResultInfo result;
    public ErrorMessage error;

    public class ResultInfo {
        public boolean canLogin;
    }

    public class ErrorMessage {
        public String message;
        public String details;
    }
}
