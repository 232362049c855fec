/*
 * Reply to a renewal carrying only a success flag and an error, with no result field.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class Renewal extends BaseBean {

    /**
     * result: ''
     * success: true
     * error: null
     */
    public boolean success;
    public ErrorInfo error;
}
