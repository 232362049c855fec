/*
 * Minimal response with only a success flag and error info, carrying no result payload.
 */
package com.prisalin.honeypot.courier.function.takeout.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class Renewal extends BaseBean {
    /** 是成功吗 */
    public boolean success;
    /** 错误信息 */
    public ErrorInfo error;

}
