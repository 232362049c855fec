/*
 * Plain holder with two public string fields and no behavior.
 */
package com.prisalin.honeypot.courier.function.parcequery.bean;

public class ParceInnerBean {

    public String id;

    //收件人手机号
    public String orderPhone;

}
