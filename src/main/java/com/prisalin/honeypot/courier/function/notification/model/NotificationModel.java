/*
 * Notification model: execute hands the callback to the base class and then calls getParam, and
 * onDetach cancels the stored Disposable through RetrofitUtils when one is held.
 */
package com.prisalin.honeypot.courier.function.notification.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.disposables.Disposable;

public class NotificationModel extends BaseModel {

    private static final String THIS_FILE = "NotificationModel";
    private Disposable disposable = null;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        getParam();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check keeps the cancel call from running when no request is stored.
        if (disposable != null) {
            RetrofitUtils.cancel(disposable);
        }
    }
}
