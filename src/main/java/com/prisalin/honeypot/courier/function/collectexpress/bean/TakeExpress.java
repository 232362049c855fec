/*
 * Pickup request body pairing a long order id with a WeChat QR code string.
 */
package com.prisalin.honeypot.courier.function.collectexpress.bean;

/**
 * 揽件接口
 */

public class TakeExpress {

    public long orderId;
    public String weChatQrCode;

    public TakeExpress(long orderId, String weChatQrCode) {
        this.orderId = orderId;
        this.weChatQrCode = weChatQrCode;
    }
}
