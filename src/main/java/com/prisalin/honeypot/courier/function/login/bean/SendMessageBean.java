/*
 * Request body asking for a verification code for phoneNumber; the models pass type 18 or 4
 * unchanged.
 */
package com.prisalin.honeypot.courier.function.login.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class SendMessageBean extends BaseBean {
    public String phoneNumber;
    public int type;

    public SendMessageBean(String phoneNumber, int type) {
        this.phoneNumber = phoneNumber;
        this.type = type;
    }
}
