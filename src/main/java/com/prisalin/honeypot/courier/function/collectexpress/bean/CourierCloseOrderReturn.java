package com.prisalin.honeypot.courier.function.collectexpress.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

/**
 * Has no result field, so only success and error are read.
 */
public class CourierCloseOrderReturn extends BaseBean {

    /**
     * success : true
     * error : null
     * result : null
     */

    public boolean success;
    public ErrorInfo error;
}
