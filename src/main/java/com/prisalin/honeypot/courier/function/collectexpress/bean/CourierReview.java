/*
 * Request body for a courier's decision on an order: the order id, a WeChat QR code string,
 * whether the order is accepted, and a refusal reason.
 */
package com.prisalin.honeypot.courier.function.collectexpress.bean;

/**
 * 审核快递员
 */

public class CourierReview {

    public long orderId;
    /**微信二维码*/
    public String weChatQrCode;
    /**是否 接单 */
    public boolean accept;
    /**拒绝原因*/
    public String reason;

    public CourierReview(long orderId, String weChatQrCode, boolean accept, String reason) {
        this.orderId = orderId;
        this.weChatQrCode = weChatQrCode;
        this.accept = accept;
        this.reason = reason;
    }
}
