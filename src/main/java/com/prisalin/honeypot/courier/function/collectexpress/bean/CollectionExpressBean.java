package com.prisalin.honeypot.courier.function.collectexpress.bean;

/**
 * Des:揽件详情
 */

public class CollectionExpressBean {

}
