/*
 * Holds the fields of a password login request, set once by the constructor in parameter order;
 * LoginModel builds it with rememberClient true and tenancyName "Default".
 */
package com.prisalin.honeypot.courier.function.login.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class LoginBean extends BaseBean {
    public String usernameOrPhoneNumber;
    public String password;
    public boolean rememberClient;
    public String tenancyName;

    public LoginBean(String usernameOrPhoneNumber, String password, boolean rememberClient, String tenancyName) {
        this.usernameOrPhoneNumber = usernameOrPhoneNumber;
        this.password = password;
        this.rememberClient = rememberClient;
        this.tenancyName = tenancyName;
    }
}
