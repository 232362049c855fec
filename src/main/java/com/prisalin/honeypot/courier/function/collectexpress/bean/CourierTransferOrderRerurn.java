/*
 * Transfer response holding only a success flag and an error; ResultInfo defines an isSucceed flag
 * and reason text.
 */
package com.prisalin.honeypot.courier.function.collectexpress.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

/**
 * 转件返回结果
 */

public class CourierTransferOrderRerurn  extends BaseBean{

    /**
     * success : true
     * error : null
     */

    public boolean success;
    public ErrorInfo error;

    public class ResultInfo {
        /**
         * isSucceed : true
         * reason : string
         */

        public boolean isSucceed;
        public String reason;
    }
}
