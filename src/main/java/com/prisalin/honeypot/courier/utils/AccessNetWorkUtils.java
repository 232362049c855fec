/*
 * Thin wrappers around the xUtils x.http() client that send GET or POST requests and download
 * files, with results arriving asynchronously through the callback. The JSON POST variants build
 * RequestParams from a URL and body string, and they differ only in their timeout, cache and retry
 * settings. download writes to a file path and supports resuming. Two abstract callback adapters
 * give every method except onSuccess an empty default body. The String adapter also shows a toast
 * on timeout and connect failures.
 */
package com.prisalin.honeypot.courier.utils;

import android.widget.Toast;

import com.prisalin.honeypot.courier.globalclass.GlobalApplication;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AccessNetWorkUtils {

    /**
     * @param params 参数
     * @param commoncallback 接口回调
     */
    public static void accessNetWorkPost(RequestParams params, Callback.CommonCallback commoncallback) {
        // The caller's params are sent as given; nothing is added to them here.
        x.http().post(params, commoncallback);
    }

    /**
     * @param params 参数
     * @param commoncallback 接口回调
     */
    public static void accessNetWorkGet(RequestParams params, Callback.CommonCallback commoncallback) {
        x.http().get(params, commoncallback);
    }

    /**
     * 发送json 格式的参数
     * @param url 网址
     * @param json json参数
     * @param commoncallback 接口回调
     */
    public static void accessNetWorkPost(String url, String json, Callback.CommonCallback commoncallback) {
        // Uses a 5-second connect timeout and a JSON body, with no cache or retry settings, unlike
        // accessNetWorkPost2.
        RequestParams params = new RequestParams(url);
        //设置连接超时时间
        params.setConnectTimeout(5 * 1000);
        //设置使用json格式作为请求体的内容
        params.setAsJsonContent(true);
        // 使用字符串作为请求body
        params.setBodyContent(json);
        x.http().post(params, commoncallback);
    }
    /**
     * 发送json 格式的参数
     * @param url 网址
     * @param json json参数
     * @param commoncallback 接口回调
     */
    public static void accessNetWorkPost2(String url, String json, Callback.CommonCallback commoncallback) {
        // Uses a 15-second connect timeout, a 10-second (10*1000 ms) cache max age and up to 10
        // retries, which suits slower or less reliable calls.
        RequestParams params = new RequestParams(url);
        //设置连接超时时间
        params.setConnectTimeout(15 * 1000);
        //设置请求缓存最大有效时间是10秒钟
        params.setCacheMaxAge(10 * 1000);
        //设置最大重连次数
        params.setMaxRetryCount(10);

        //设置使用json格式作为请求体的内容
        params.setAsJsonContent(true);
        // 使用字符串作为请求body
        params.setBodyContent(json);
        x.http().post(params, commoncallback);
    }

    public static void download(String url, String local_apk_save_path, Callback.ProgressCallback callback){

        // autoResume lets an interrupted download continue into the same save path. The 100 ms
        // span limits how often onLoading fires. A cache age and size of 0 keep the file out of
        // the HTTP cache.
        RequestParams params = new RequestParams(url);
        // 设置断点续传
        params.setAutoResume(true);
        params.setSaveFilePath(local_apk_save_path);
        params.setLoadingUpdateMaxTimeSpan(100);
        // 设置请求缓存最大有效时间
        params.setCacheMaxAge(0);
        // 设置缓存内存大小
        params.setCacheSize(0);

        x.http().get(params, callback);
    }
    /**
     * Subclasses must implement only onSuccess. Errors, cancellation and progress are silently
     * ignored unless they are overridden.
     */
    public static abstract class AbstractConcreteProgressCallback implements Callback.ProgressCallback<File>{
        @Override
        public abstract void onSuccess(File result);

        @Override
        public void onError(Throwable ex, boolean isOnCallback) { }


        @Override
        public void onCancelled(CancelledException cex) { }

        @Override
        public void onFinished() { }

        @Override
        public void onWaiting() { }

        @Override
        public void onStarted() { }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) { }
    }

    /**
     * Uses the application-wide context for the toasts, so it needs no activity. Errors other than
     * timeouts and connect failures show nothing.
     */
    public static abstract class AbstractConcreteCommonCallback implements Callback.CommonCallback<String> {
        @Override
        public abstract void onSuccess(String result);

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            if (ex instanceof SocketTimeoutException) {
                // 超时
                Toast.makeText(GlobalApplication.sGlobalAppContext, "连接网络超时，请检查网络", Toast.LENGTH_SHORT).show();
            } else if (ex instanceof ConnectException) {
                // 网络连接异常
                Toast.makeText(GlobalApplication.sGlobalAppContext, "访问网络异常，请打开网络连接", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancelled(CancelledException cex) { }

        @Override
        public void onFinished() { }
    }
}
