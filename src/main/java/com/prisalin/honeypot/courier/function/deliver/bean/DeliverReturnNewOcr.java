/*
 * Shorter delivery reply holding the order id, a success flag with its reason, the display alias
 * and the device name, with errors shaped as in DeliverReturn.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

import java.util.ArrayList;

public class DeliverReturnNewOcr {
    public ResultInfo result;
    public String targetUrl;
    public boolean success;
    public ErrorInfo error;

    public class ResultInfo {
        public String id;//订单编号
        public boolean isSucceed;
        public String reason;
        public String displayAlias;
        public String deviceName;
    }

    public class ErrorInfo {
        public int code;
        public String message;
        public String details;
        public ArrayList<ValidationErrors> validationErrors;

        public class ValidationErrors {
            public String message;

        }
    }
}
