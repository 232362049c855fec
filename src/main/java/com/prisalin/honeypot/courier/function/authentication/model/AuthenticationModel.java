/*
 * Empty model extending BaseModel, adding no fields or behaviour of its own.
 */
package com.prisalin.honeypot.courier.function.authentication.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;

public class AuthenticationModel extends BaseModel {

  public AuthenticationModel() {}


}
