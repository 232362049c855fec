/*
 * Generic response bean holding only a success flag and an ErrorInfo; its toString returns an
 * empty string.
 */
package com.prisalin.honeypot.courier.function.alipay.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class BaseCommonBeanReturn extends BaseBean {


    /**
     * error : {}
     * success : true
     */
    public ErrorInfo error;
    public boolean success;

    @Override
    public String toString() {

        return "";
    }
}
