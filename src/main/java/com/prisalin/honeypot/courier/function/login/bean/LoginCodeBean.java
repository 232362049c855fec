/*
 * Carries a phone number, the code the user typed and the code token for a code-based login;
 * LoginCodeModel.execute fills it from its parameters.
 */
package com.prisalin.honeypot.courier.function.login.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class LoginCodeBean extends BaseBean {
    public String phoneNumber;
    public String code;
    public String codeToken;

    public LoginCodeBean(String phoneNumber, String code, String codeToken) {
        this.phoneNumber = phoneNumber;
        this.code = code;
        this.codeToken = codeToken;
    }
}
