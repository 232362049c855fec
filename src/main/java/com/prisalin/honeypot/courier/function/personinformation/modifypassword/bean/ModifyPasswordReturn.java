/*
 * Holds the parsed reset-password reply, read from both success bodies and error bodies; on
 * failure, error supplies the message.
 */
package com.prisalin.honeypot.courier.function.personinformation.modifypassword.bean;

/**
 * Describe：找回（修改）密码返回信息
 */

public class ModifyPasswordReturn {
    //成功失败标记
    public boolean success;
    public ResultInfo result;
    public ErrorInfo error;
    public boolean unAuthorizedRequest;
    public String targetUrl;

    public class ErrorInfo {
        public int code;
        public String message;
        public String details;
    }

    public class ResultInfo {
        public String newPassword;
    }
}
