/*
 * Transfer request carrying the order id as a String plus the recipient phone number.
 */
package com.prisalin.honeypot.courier.function.collectexpress.bean;

/**
 * 转件
 */

public class CourierTransferOrder {

    public String orderId;
    public String toPhoneNumber;

    public CourierTransferOrder(String orderId, String toPhoneNumber) {
        this.orderId = orderId;
        this.toPhoneNumber = toPhoneNumber;
    }
}
