/*
 * Target for parsing the reply to a send-code request in LoginCodeModel: success chooses which
 * callback runs, and error.message becomes the failure text.
 */
package com.prisalin.honeypot.courier.function.login.bean;

public class LoginCodeReturnBean {
    /**
     * Holds the service's result text; getResult and setResult wrap this same public field.
     */
    public String result;
    public boolean success;

    public ErrorInfo error;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static class ErrorInfo {
        public int code;
        public String message;
        public String details;

        @Override
        public String toString() {
            return "ErrorInfo{" +
                    "code=" + code +
                    ", message='" + message + '\'' +
                    ", details='" + details + '\'' +
                    '}';
        }
    }
}
