/*
 * Reply to a delivery confirmation: a result with id, message and its own success flag, next to
 * the outer success flag, targetUrl and error.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

public class DeliverConfirmReturn {
    public ResultInfo result;
    public String targetUrl;
    public boolean success;
    public ErrorInfo error;

    public class ResultInfo {
        public String id;
        public String msg;
        public boolean success;
    }

    public class ErrorInfo {
        public int code;
        public String message;
        public String details;

    }
}
