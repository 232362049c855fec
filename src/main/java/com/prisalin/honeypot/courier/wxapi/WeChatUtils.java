/*
 * Checks that WeChat is installed and, if it is, registers this app's id with it, showing a toast
 * when either step fails.
 */
package com.prisalin.honeypot.courier.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

/**
 * 微信操作辅助
 *
 */
public class WeChatUtils {
    /**
     * 微信登陆前判断操作
     *
     * @param mContext 用于提示的上下文
     * @param api      微信接口
     * @return 是否已安装微信
     */
    public static boolean isWXAppInstalled(Context mContext, IWXAPI api) {
        boolean isOk = api.isWXAppInstalled();
        if (isOk) {
            // 将该app注册到微信
            if (!api.registerApp(WXPayEntryActivity.APP_ID)) {
                ToastUtil.showShort(mContext, "微信登录失败！");
            }
        } else {
            ToastUtil.showShort(mContext, "您手机尚未安装微信，请安装后再登录");
        }
        return isOk;
    }

}
