package com.prisalin.honeypot.courier.function.authentication.bean;

public class CardAuthenticationReturnBean {

    /**
     * error : {"code":0,"message":"string","details":"string"}
     * success : true
     */

    public ErrorInfo error;
    /**
     * Callers read error.message whenever this is false, so error must be present then.
     */
    public boolean success;

    public class ErrorInfo {
        /**
         * code : 0
         * message : string
         * details : string
         */

        public int code;
        public String message;
        public String details;
    }
}
