/*
 * Carries the registration request: phone number, password, the typed code and the token from the
 * send-code reply, which RegisterModel supplies from its stored codeToken.
 */
package com.prisalin.honeypot.courier.function.login.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class RegisterBean extends BaseBean {
    public String phoneNumber;
    public String password;
    public String code;
    public String codeToken;

    public RegisterBean(String phoneNumber, String password, String code, String codeToken) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.code = code;
        this.codeToken = codeToken;
    }
}
