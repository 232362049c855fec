package com.prisalin.honeypot.courier.function.myinformation.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.function.homepage.model.HomeModel;

/**
 * 我的：the signed-in courier's details (Account/GetMyUserDetails), the same call as the home
 * screen's.
 */
public class MyModel extends HomeModel {

    /**
     * 获取用户详情: a successful reply goes to onSuccess (a MyUserDetailsBean), a server error to
     * onFailure with its message.
     */
    @Override
    public void execute(AbstractCallBack callBack) {
        executeOne(callBack);
    }
}
