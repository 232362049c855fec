/*
 * Model for the list screen. execute first hands the callback to the base model, then reads the
 * phone and password values from the parameter set that the caller stored through setParam before
 * execute.
 */
package com.prisalin.honeypot.courier.function.parcellist.model;

import android.annotation.SuppressLint;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.parcellist.bean.ParceListBean;

public class ParceListModel extends BaseModel<ParceListBean> {
    @Override
    @SuppressLint("CheckResult")
    public void execute(AbstractCallBack<ParceListBean> callBack) {
        super.execute(callBack);
        HttpParam param = getParam();
        String phone = param.get("phone");
        String password = param.get("et_password_str");


    }
}
