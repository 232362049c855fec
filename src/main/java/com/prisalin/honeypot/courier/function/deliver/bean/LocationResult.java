/*
 * Reply that keeps only a success flag and an error; no result value is stored.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class LocationResult extends BaseBean {
    /**
     * result: ''
     * success: true
     * error: null
     */
    public boolean success;
    public ErrorInfo error;
}
