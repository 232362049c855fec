/*
 * Request body for saving the user's preferred pay type, holding the integer code passed to its
 * constructor.
 */
package com.prisalin.honeypot.courier.function.alipay.bean;

public class PaySettingBeanReq {


    /**
     * userFirstChoicePayType : 1
     */

    public int userFirstChoicePayType;

    public PaySettingBeanReq(int userFirstChoicePayType) {
        this.userFirstChoicePayType = userFirstChoicePayType;

    }

}
