/*
 * Application subclass that, at process start, publishes itself as a static context and
 * initializes image loading, logging, analytics, speech and xUtils before installing a global
 * crash handler. That handler waits five seconds, logs the exception, then hands it to the handler
 * installed before it, or kills the process if there was none.
 */
package com.prisalin.honeypot.courier.globalclass;

import android.app.Application;
import android.content.Context;
import android.system.ErrnoException;
import android.system.Os;

import com.iflytek.cloud.SpeechUtility;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.prisalin.honeypot.courier.utils.baseutils.Logger;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.imagemanage.ImageLoadInit;

import org.xutils.x;

public class GlobalApplication extends Application {
    public static Context sGlobalAppContext;
    private static final String THIS_FILE = "GlobalApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any initializer runs, so the static context is readable from the start of
        // onCreate.
        sGlobalAppContext = this;
        ImageLoadInit.initImageLoad(this);
        Logger.init(this);
        ImageLoadInit.initImageLoad(this);
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        SpeechUtility.createUtility(GlobalApplication.this, "appid=YOUR_APP_ID");
        x.Ext.init(this);
        x.Ext.setDebug(false);
        try {
            // The third argument true overwrites existing values; a failing call is only printed
            // and startup continues.
            Os.setenv("KMP_DUPLICATE_LIB_OK", "true", true);
            Os.setenv("OMP_NUM_THREADS", "4", true);
        } catch (ErrnoException e) {
            e.printStackTrace();
        }
        //全局未捕获异常处理
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler must be read before this call; read afterwards it would be
        // restartHandler itself and delegation would recurse.
        Thread.setDefaultUncaughtExceptionHandler(restartHandler);
    }

    /**
     * 获取全局上下文环境
     */
    public Context getInstance() {
        if (StringUtils.isObjectNotNull(sGlobalAppContext)) {
            return sGlobalAppContext;
        }
        return null;
    }

    /**
     * The default handler that was installed before onCreate registered restartHandler.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * The five-second sleep runs on the crashing thread before logging or delegation.
     */
    private Thread.UncaughtExceptionHandler restartHandler = (thread, ex) -> {
        try {
            // 延迟5秒
            Thread.sleep(5 * 1000);
            //记录错误日志
            Logger.E(THIS_FILE, ex.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    };
}
