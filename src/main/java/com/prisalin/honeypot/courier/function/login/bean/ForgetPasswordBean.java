/*
 * Declares an empty request body type that only inherits from BaseBean.
 */
package com.prisalin.honeypot.courier.function.login.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class ForgetPasswordBean extends BaseBean {

}
