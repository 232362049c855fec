/*
 * Holds one Retrofit client for GlobalParameter.BASE_URL_Anohter, built by the constructor of the
 * eager singleton when the class is initialized. Each request passes through an interceptor that
 * adds "Accept: text/plain" and a Bearer Authorization header. The token is read from TokenUtil on
 * every request, so a refreshed token applies without rebuilding the client. Full request and
 * response bodies are logged through Logger. create builds service interfaces on that client, and
 * cancel disposes the Rx subscriptions of pending calls.
 */
package com.prisalin.honeypot.courier.widget;

import com.prisalin.honeypot.courier.globalclass.GlobalParameter;
import com.prisalin.honeypot.courier.utils.TokenUtil;
import com.prisalin.honeypot.courier.utils.baseutils.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtilsAnother {
    private static final String TAG = "httplog";
    private static final int TIME_OUT = 30;
    /**
     * Written by the constructor; any further `new RetrofitUtilsAnother()` replaces it with a
     * freshly built client.
     */
    private static volatile Retrofit retrofit = null;
    /**
     * Declared after retrofit on purpose: static initializers run in textual order. If it came
     * first, the "= null" initializer would run after the constructor and wipe the client.
     */
    private static final RetrofitUtilsAnother RETROFIT_UTILS = new RetrofitUtilsAnother();

    /**
     * 获取实例
     *
     * @return
     */
    public static RetrofitUtilsAnother get() {
        return RETROFIT_UTILS;
    }

    /**
     * 创建服务接口实例
     *
     * @param clz 接口类Class对象
     * @return
     */
    public static <T> T create(Class<T> clz) {
        // Calling this static method initializes the class first, so the eager instance has
        // already set retrofit.
        return retrofit.create(clz);
    }

    /**
     * 取消请求
     *
     * @param disposables 一个或多个disposable对象，通过disposable.dispose()取消请求
     */
    public static void cancel(Disposable... disposables) {
        // Null entries are skipped, but passing a null array itself throws NullPointerException.
        for (Disposable disposable : disposables) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    /**
     * 默认构造方法
     */
    public RetrofitUtilsAnother() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.e(TAG, message);
            }
        });
        // As a network interceptor it runs after the header interceptor, so the logged requests
        // include the added Accept and Authorization headers.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        retrofit = new Retrofit.Builder()
                .baseUrl(GlobalParameter.BASE_URL_Anohter)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(new OkHttpClient.Builder()
                        .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .addNetworkInterceptor(logging)
                        .addInterceptor(chain -> {
                            Request.Builder requestBuild = chain.request().newBuilder();
                            requestBuild.addHeader("Accept", "text/plain");
                            // Read per request rather than captured when the client is built.
                            requestBuild.addHeader("Authorization", "Bearer " + TokenUtil.getInstance().getAccessToken());
                            Request request = requestBuild.build();
                            return chain.proceed(request);
                        })
                        .build())
                .build();
    }

}
