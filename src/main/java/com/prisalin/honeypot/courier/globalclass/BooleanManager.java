package com.prisalin.honeypot.courier.globalclass;

/**
 * <p>
 * Description: Boolean型管理类
 */
public class BooleanManager {

    /**
     * 布尔值TRUE
     */
    public static final boolean TRUE = true;

    /**
     * 布尔值FALSE
     */
    public static final boolean FALSE = false;

}
