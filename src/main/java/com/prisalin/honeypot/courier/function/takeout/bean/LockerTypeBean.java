/*
 * Request body of the locker type query; DeliverModel.execute fills it from the locker_type
 * parameter.
 */
package com.prisalin.honeypot.courier.function.takeout.bean;

public class LockerTypeBean {


    // 二维码url
    public String qrUrlString;

    public LockerTypeBean(String qrUrlString) {
        this.qrUrlString = qrUrlString;
    }
}
