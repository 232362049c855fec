/*
 * Runs the model registered under the notification token with a fresh HttpParam and relays success
 * or failure to the attached view. On detach it also detaches the model registered under that same
 * token.
 */
package com.prisalin.honeypot.courier.function.notification.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.notification.view.INotificaitonView;
import com.prisalin.honeypot.courier.widget.network.Token;

/**
 * 通知Presenter
 */
public class NotificationPersenter extends BasePresenter<INotificaitonView> {
    private static final String THIS_FILE = "GetParcelPresenter";

    public void loadNotificationInformation() {
        HttpParam param = HttpParam.obtain();
        ModelManager.
                getModel(Token.NOTIFICATION_MODEL).setParam(param).execute(new AbstractCallBack() {
            @Override
            public void onSuccess(Object object, String info) {
                // The view is checked before each callback because it may be null by the time the
                // response arrives.
                if (mView != null) {
                    mView.showNotification();
                }
            }

            @Override
            public void onFailure(String failString) {
                // The base class handles the failure first; the view is told only afterwards, and
                // only if one is still attached.
                super.onFailure(failString);
                if (mView != null) {
                    mView.showNotificationFail(failString);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the model looked up by the same token used in loadNotificationInformation.
        ModelManager.getModel(Token.NOTIFICATION_MODEL).onDetach();
    }
}
