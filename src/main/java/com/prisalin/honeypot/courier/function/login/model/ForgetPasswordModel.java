/*
 * Runs the base model's request handling with the given callback, then reads the "phone" and
 * "et_password_str" values from the parameters set on the model before the call.
 */
package com.prisalin.honeypot.courier.function.login.model;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.CallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.login.bean.ForgetPasswordBean;

public class ForgetPasswordModel extends BaseModel<ForgetPasswordBean> {
    @SuppressLint("CheckResult")
    @Override
    public void execute(@Nullable CallBack<ForgetPasswordBean> subscribe) {
        super.execute(subscribe);
        // getParam returns what the caller stored with setParam, so setParam has to be called
        // before execute, as the presenter's chained call does.
        HttpParam param = getParam();
        String mobileNumber = param.get("phone");
        String password = param.get("et_password_str");
    }
}
