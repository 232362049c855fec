/*
 * Wraps android.util.Log behind static methods, all gated by the public isDebug flag, which starts
 * true and can be changed by any caller. The tagged methods log under the given tag and the
 * untagged ones under THIS_FILE. The error methods that take strings split long messages into
 * consecutive Log.e calls so each piece stays within a fixed length. getInstance lazily creates a
 * singleton, although every logging method is static and works without it, and isApkDebug reports
 * the debuggable flag without changing isDebug.
 */
package com.prisalin.honeypot.courier.utils.baseutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * @describe log日志打印工具类
 */
public class Logger {

    public static String CLASS_NAME;

    private static final String THIS_FILE = "Logger";

    /**
     * 单例Logger
     */
    private static Logger instance = null;

    /**
     * 是否打印日志
     */
    public static boolean isDebug = true;

    /**
     * private 私有的构造方法
     */
    private Logger() {
        super();
    }

    /**
     * 获取单例Logger
     *
     * @return 单例Logger
     */
    public static Logger getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new Logger();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否是isDebug模式
     */
    public static boolean isApkDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application flags; any exception while reading
            // them is reported as not debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * error打印信息，过长时分段打印
     */
    public static void E(String tag, String msg) {
        if (isDebug) {
            int maxLogSize = 2000;
            // The chunk length shrinks as the tag grows. For example, tag "Net" gives 2001 - 3 =
            // 1998, so a 4500-character message is logged as 1998, 1998 and then the remaining 504
            // characters.
            int realMaxLength = maxLogSize + 1 - tag.length();
            if (msg.length() > realMaxLength) {
                // Each pass logs the head and keeps the rest; once the loop ends, the remainder,
                // at most realMaxLength long, is logged last.
                while (msg.length() > realMaxLength) {
                    String startSuffex = msg.substring(0, realMaxLength);
                    Log.e(tag, startSuffex);
                    msg = msg.substring(realMaxLength);
                }
                Log.e(tag, msg);
            } else
                Log.e(tag, msg);
        }
    }

    /**
     * error打印信息，过长时分段打印
     */
    public static void E(String msg) {
        if (isDebug) {
            int maxLogSize = 2000;
            // Untagged variants use a fixed 1995-character chunk, so 4000 characters are logged as
            // 1995, 1995 and 10.
            int realMaxLength = maxLogSize - 5;
            if (msg.length() > realMaxLength) {
                while (msg.length() > realMaxLength) {
                    String startSuffex = msg.substring(0, realMaxLength);
                    Log.e(THIS_FILE, startSuffex);
                    msg = msg.substring(realMaxLength);
                }
                Log.e(THIS_FILE, msg);
            } else
                Log.e(THIS_FILE, msg);
        }
    }

    /**
     * info打印信息
     *
     * @param msg 日志内容
     */
    public static void i(String msg) {
        if (isDebug) {
            Log.i(THIS_FILE, msg);
        }
    }

    /**
     * debug打印信息
     *
     * @param msg 日志内容
     */
    public static void d(String msg) {
        if (isDebug) {
            Log.d(THIS_FILE, msg);
        }
    }

    /**
     * error打印信息，过长时分段打印
     */
    public static void e(String logString) {
        // Same splitting as E(String); a null message throws from length() whenever isDebug is
        // true.
        if (isDebug) {
            int maxLogSize = 2000;
            int realMaxLength = maxLogSize - 5;
            if (logString.length() > realMaxLength) {
                while (logString.length() > realMaxLength) {
                    String startSuffex = logString.substring(0, realMaxLength);
                    Log.e(THIS_FILE, startSuffex);
                    logString = logString.substring(realMaxLength);
                }
                Log.e(THIS_FILE, logString);
            } else
                Log.e(THIS_FILE, logString);
        }
    }

    /**
     * error打印布尔值
     */
    public static void e(boolean success) {
        if (isDebug) {
            // Logs the boolean as "true" or "false" at error level, with no splitting.
            Log.e(THIS_FILE, String.valueOf(success));
        }
    }

    /**
     * verbose打印信息
     *
     * @param msg 日志内容
     */
    public static void v(String msg) {
        if (isDebug) {
            Log.v(THIS_FILE, msg);
        }
    }

    /**
     * info打印信息
     *
     * @param msg 日志内容
     */
    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    /**
     * debug打印信息
     *
     * @param msg 日志内容
     */
    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    /**
     * error打印信息，过长时分段打印
     */
    public static void e(String tag, String logString) {
        if (isDebug) {
            String ss = logString;
            int maxLogSize = 2000;
            // Same length rule as E(String, String): 2001 minus the tag length.
            int realMaxLength = maxLogSize + 1 - tag.length();
            if (ss.length() > realMaxLength) {
                while (ss.length() > realMaxLength) {
                    String startSuffex = ss.substring(0, realMaxLength);
                    Log.e(tag, startSuffex);
                    ss = ss.substring(realMaxLength);
                }
                Log.e(tag, ss);
            } else
                Log.e(tag, ss);
        }
    }

    /**
     * verbose打印信息
     *
     * @param msg 日志内容
     */
    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, msg);
        }
    }

    public static void init(Context context) {
    }
}
