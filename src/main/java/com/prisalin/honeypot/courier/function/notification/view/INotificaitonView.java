/*
 * Callbacks that a notification screen implements, on top of the base view contract, to show
 * loaded notifications or an error message.
 */
package com.prisalin.honeypot.courier.function.notification.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

public interface INotificaitonView extends IBaseView {
    /**
     * 展示数据
     */
    void showNotification();

    /**
     * 错误
     *
     * @param errorMessage 错误信息
     */
    void showNotificationFail(String errorMessage);
}
