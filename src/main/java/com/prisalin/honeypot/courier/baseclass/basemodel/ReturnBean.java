/*
 * Holds the fixed-shape result of a call: a success flag, a result flag and an optional nested
 * ErrorInfo with code, message and details, each type printable through toString.
 */
package com.prisalin.honeypot.courier.baseclass.basemodel;

/**
 * ================================================
 * 返回结果 返回格式固定的描述
 * ================================================
 */
public class ReturnBean {




    /**
     * success	boolean	访问成功
     * result	boolean	操作是否成功
     * error	ErrorInfo	错误信息
     */
    public boolean success;
    public boolean result;
    public ErrorInfo error;

    @Override
    public String toString() {
        return "ReturnBean{" +
                "success=" + success +
                ", result=" + result +
                ", error=" + error +
                '}';
    }


    /**
     * Static nested class, so it can be created without a ReturnBean; toString wraps message and
     * details in quotes, so a null field prints as 'null'.
     */
    public static class ErrorInfo {
        /**
         * code	integer	错误码
         * message	string	错误详细信息
         * details string错误详细信息
         **/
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
