/*
 * Reply holding a phone-number result as one string, with a success flag and an error.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class GetPhoneNumberBean extends BaseBean {

    /**
     * success : true
     * error : null
     */
    public String result;
    public boolean success;
    public ErrorInfo error;
}
