/*
 * Holds shared constants: the success status code in both int and string form, and the keys under
 * which user data is saved.
 */
package com.prisalin.honeypot.courier.function.globalclass;

public class ParameterMange {

    /*
       成功情况参数的返回状态码
   */
    public static final int RESULT_OK_INT = 200;
    /**
     * This is the string form of the int above, for comparing against status codes that arrive as
     * text.
     */
    public static final String RESULT_OK_STRING = "200";


    //程序登陆后的用户信息保存
    public static final String USER_INFO = "UserInfo";
    public static final String USER_DETAILS = "UserDetails";
}
