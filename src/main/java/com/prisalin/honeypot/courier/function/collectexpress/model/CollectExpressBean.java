package com.prisalin.honeypot.courier.function.collectexpress.model;

/**
 * Des:揽件实体类
 */

public class CollectExpressBean {

}
