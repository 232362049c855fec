/*
 * Runs once per process before any screen starts. It stores the application context in a static
 * field, then initializes image loading, logging, analytics, speech and xUtils in that order.
 */
package com.prisalin.honeypot.courier.function.globalclass;

import android.app.Application;
import android.content.Context;

import com.iflytek.cloud.SpeechUtility;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.prisalin.honeypot.courier.utils.baseutils.Logger;
import com.prisalin.honeypot.courier.widget.imagemanage.ImageLoadInit;

import org.xutils.x;

public class GlobalApplication extends Application {
    /**
     * This is null until onCreate runs. It holds the Application rather than an activity, so
     * keeping it in a static field does not hold on to any screen.
     */
    public static Context sGlobalAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sGlobalAppContext = this;
        ImageLoadInit.initImageLoad(this);
        Logger.init(this);
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        // Lets the analytics SDK record crashes that no code catches.
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        ImageLoadInit.initImageLoad(this);//注册图片管理的类
        SpeechUtility.createUtility(GlobalApplication.this, "appid=YOUR_APP_ID");

        x.Ext.init(this);//xUtils 初始化
        x.Ext.setDebug(false); // 关闭debug日志
    }




}
