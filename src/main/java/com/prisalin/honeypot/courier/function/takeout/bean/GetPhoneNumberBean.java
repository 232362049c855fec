/*
 * Response of the receiver phone lookup in DeliverModel.executeTwo, holding the result as one
 * string together with a success flag and error info.
 */
package com.prisalin.honeypot.courier.function.takeout.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class GetPhoneNumberBean extends BaseBean {
    /** 返回结果 */
    public String result;
    /** 是否成功 */
    public boolean success;
    /** 错误信息 */
    public ErrorInfo error;

}
