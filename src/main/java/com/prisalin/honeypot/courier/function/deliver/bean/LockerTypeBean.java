/*
 * Wraps a single QR URL string given at construction.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

public class LockerTypeBean {
    /**
     * qrUrlString
     */
    public String qrUrlString;

    public LockerTypeBean(String qrUrlString) {
        this.qrUrlString = qrUrlString;
    }
}
