/*
 * Names statistics events and their parameters as string constants: a recharge event with amount
 * and type keys, and a deliver event.
 */
package com.prisalin.honeypot.courier.globalclass;

/**
 *友盟统计的事件参数
 */

public class UmengParameter {
    //友盟统计事件（充值）
    public static final String EVENT_PAY = "event_pay";
    public static final String EVENT_PAY_MONEY = "event_pay_money";
    public static final String EVENT_PAY_TYPE = "event_pay_type";

    public static final String EVENT_DELIVER = "event_deliver";
    public static final String EVENT_DELIVER_OPEN_SUCCEED = "开柜成功";
}
