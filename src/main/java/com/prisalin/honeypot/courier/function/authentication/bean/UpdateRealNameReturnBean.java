package com.prisalin.honeypot.courier.function.authentication.bean;

/**
 * 实名认证返回bean
 */
public class UpdateRealNameReturnBean {
    /**
     * targetUrl : string
     * success : true
     * error : {"code":0,"message":"string","details":"string"}
     */

    public String targetUrl;
    public boolean success;
    /**
     * Callers read error.message whenever success is false, so it must be present then.
     */
    public Error error;

    public class Error {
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
