/*
 * Callbacks the settings screen gets for a WeChat bind: the parsed server result on success, or a
 * message to show on failure.
 */
package com.prisalin.honeypot.courier.function.setting.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatResult;

/**
 * ================================================
 * description:设置中心
 * <p/>
 * ================================================
 */
public interface ISettingView extends IBaseView {

    void weChatSucceed(WeChatResult weChatResult);

    void weChatFail(String failString);
}
