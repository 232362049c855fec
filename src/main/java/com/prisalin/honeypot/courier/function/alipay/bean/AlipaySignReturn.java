/*
 * Response bean for the Alipay sign request, holding a result string, an ErrorInfo and a success
 * flag.
 */
package com.prisalin.honeypot.courier.function.alipay.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class AlipaySignReturn extends BaseBean {


    /**
     * error : {}
     * success : true
     */

    public String result;
    public ErrorInfo error;
    public boolean success;

}
