/*
 * Reply to a delivery carrying the device's compartment counts and fees, contract counts, display
 * values and a success flag with a reason; failures come back in an error whose validation
 * problems are a list of messages.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

import java.util.ArrayList;

public class DeliverReturn {
    public ResultInfo result;
    public String targetUrl;
    public boolean success;
    public ErrorInfo error;

    public class ResultInfo {
        public int largeNo;
        public int mediumNo;
        public int smallNo;
        public int deviceNo;
        public int deviceId;
        public String deviceName;
        public boolean isSucceed;
        public String reason;
        public String disPlayNo;
        public float cabinetFee_s11;
        public float cabinetFee_s12;
        public float cabinetFee_s13;
        public int contractLargeNo;
        public int contractMediumNo;
        public int contractSmallNo;
        public String displayAlias;
    }

    public class ErrorInfo {
        public int code;
        public String message;
        public String details;
        /**
         * Each entry holds one message; the field stays null unless it is filled.
         */
        public ArrayList<ValidationErrors> validationErrors;

        public class ValidationErrors {
            public String message;

        }
    }
}
