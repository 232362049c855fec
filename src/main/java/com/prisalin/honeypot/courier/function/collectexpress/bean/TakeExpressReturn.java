/*
 * Pickup response: a success flag, an error, and a result whose isSucceed flag and reason text
 * report the outcome of the pickup.
 */
package com.prisalin.honeypot.courier.function.collectexpress.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

/**
 * 揽件接口返回结果
 */

public class TakeExpressReturn  extends BaseBean{

    /**
     * success : true
     * error : null
     * result : {"isSucceed":true,"reason":"取件口结果"}
     */

    public boolean success;
    public ErrorInfo error;
    public ResultInfo result;

    public class ResultInfo {
        /**
         * isSucceed : true
         * reason : 取件口结果
         */

        public boolean isSucceed;
        public String reason;

        /**
         * Prints both result fields, with the reason quoted, for logging the outcome.
         */
        @Override
        public String toString() {
            return "ResultInfo{" +
                    "isSucceed=" + isSucceed +
                    ", reason='" + reason + '\'' +
                    '}';
        }
    }
}
