package com.prisalin.honeypot.courier.function.collectexpress.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

/**
 * 审核快递员返回结果
 */

public class CourierReviewReturn extends BaseBean{

    /**
     * success : true
     * error : null
     * result : {"isSucceed":true,"reason":"string"}
     */

    public boolean success;
    public ErrorInfo error;
    public ResultInfo result;

    /**
     * isSucceed and reason come beside the outer success flag. Both are separate outcomes to
     * check.
     */
    public class ResultInfo {
        /**
         * isSucceed : true
         * reason : string
         */

        public boolean isSucceed;
        public String reason;
    }
}
