/*
 * Request body for courier registration, carrying the identification number and company name that
 * executeOne reads from its parameters.
 */
package com.prisalin.honeypot.courier.function.authentication.bean;

/**
 * 卡号认证请求Bean
 */
public class CardAuthenticationBean {

    public String identificationNumber;
    public String courierCompanyName;

    public CardAuthenticationBean(String identificationNumber, String courierCompanyName) {
        this.identificationNumber = identificationNumber;
        this.courierCompanyName = courierCompanyName;
    }
}
