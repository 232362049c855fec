/*
 * Carries the request body for resetting a password by phone number, filled by ModifyPasswordModel
 * from the user's input and the stored code token.
 */
package com.prisalin.honeypot.courier.function.personinformation.modifypassword.bean;

/**
 * 找回密码请求
 */

public class ModifyPasswordBean {
    //电话号码
    public String phoneNumber;
    //验证码
    public String code;
    //验证码的token
    public String codeToken;
    //新密码
    public String newPassword;
    //再次输入密码,一般与密码相同
    public String confirmPassword;
    //租户名字，一般为Default
    public String tenancyName;

    /**
     * ModifyPasswordModel passes the same password for both newPassword and confirmPassword, and
     * "Default" as tenancyName.
     */
    public ModifyPasswordBean(String phoneNumber, String code, String codeToken, String newPassword, String confirmPassword, String tenancyName) {
        this.phoneNumber = phoneNumber;
        this.code = code;
        this.codeToken = codeToken;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.tenancyName = tenancyName;
    }
}
