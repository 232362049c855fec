/*
 * Response of the location upload; executeFive reads only success on a normal reply.
 */
package com.prisalin.honeypot.courier.function.takeout.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class LocationResult extends BaseBean {
    /** 是成功吗 */
    public boolean success;
    /** 错误信息 */
    public ErrorInfo error;
}
