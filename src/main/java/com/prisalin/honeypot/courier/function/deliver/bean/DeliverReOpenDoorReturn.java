/*
 * Reply to a reopen-door request: the result gives a success flag, a display alias and a reason,
 * next to the outer success flag and error.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

public class DeliverReOpenDoorReturn {
    public ResultInfo result;
    public String targetUrl;
    public boolean success;
    public ErrorInfo error;

    public class ResultInfo {
        public boolean isSucceed;
        public String displayAlias;
        public String reason;
    }

    public class ErrorInfo {
        public int code;
        public String message;
        public String details;

    }
}
