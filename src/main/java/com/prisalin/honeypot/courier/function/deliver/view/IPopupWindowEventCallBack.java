/*
 * Callback through which a popup passes a cancel reason back to its host.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

/**
 * Desc: pop回调消息
 */

public interface IPopupWindowEventCallBack {


    void cancelClick(String ok);//取消按钮点击
}
