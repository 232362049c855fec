package com.prisalin.honeypot.courier.baseclass.basemodel;

import java.io.Serializable;

/**
 * Base of the request and reply beans. It holds no fields: each reply declares its own success,
 * result and error, and Gson refuses a field declared twice.
 */
public class BaseBean implements Serializable {

    public static class ErrorInfo implements Serializable {
        public int code;
        public String message;
        public String details;

        @Override
        public String toString() {
            return "ErrorInfo{code=" + code + ", message='" + message + "', details='" + details + "'}";
        }
    }
}
