/*
 * Eagerly built singleton whose constructor sets up the one shared Retrofit used by create. It
 * joins Gson conversion, an RxJava2 adapter that subscribes calls on the io scheduler, and an
 * OkHttp client with 30-second connect, read and write timeouts. An application interceptor adds
 * Accept and a bearer token to every request, and a network interceptor then logs full requests
 * and responses with the Authorization value masked. The static instance is created during class
 * initialization, so retrofit is set before create first runs. The constructor is public, though,
 * and each further call replaces the shared Retrofit.
 */
package com.prisalin.honeypot.courier.widget.network;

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

/**
 * 描述：      网络请求框架工具类
 */
public class RetrofitUtils {
    /**
     * 维护RetrofitUtils实例，保证RetrofitUtils的单例特性
     */
    private static final RetrofitUtils RETROFIT_UTILS = new RetrofitUtils();
    /**
     * 设置超时时间
     */
    private static final int TIME_OUT = 30;
    private static final String TAG = "HttpLogInfo";

    /**
     * 维护Retrofit实例，保证Retrofit和retrofitUtils的单例特性
     */
    private static volatile Retrofit retrofit;

    /**
     * 设置网络请求日志拦截器
     */
    public RetrofitUtils() {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // 不在日志中输出令牌
                if (message != null && message.regionMatches(true, 0, "Authorization:", 0, 14)) {
                    message = "Authorization: ██";
                }
                Logger.e(TAG, message);
            }
        });
        // BODY level logs headers and full bodies. Because this is a network interceptor, it runs
        // after the header interceptor below, which is why the token line reaches it and must be
        // masked.
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        retrofit = new Retrofit.Builder()
                .baseUrl(GlobalParameter.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(new OkHttpClient.Builder()
                        .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .addNetworkInterceptor(logger)
                        .addInterceptor(chain -> {
                            Request original = chain.request();
                            Request.Builder requestBuilder = original.newBuilder();
                            requestBuilder.addHeader("Accept", "*/*");
                            // The token is read on every request, so a new login applies at once
                            // without rebuilding Retrofit. A null token becomes the text "Bearer
                            // null" through string concatenation.
                            requestBuilder.addHeader("Authorization", "Bearer " + TokenUtil.getInstance().getAccessToken());
                            // 添加header的键值对内容
                            Request request = requestBuilder.build();
                            return chain.proceed(request);
                        })
                        .build())
                .build();
    }

    /**
     * 获取RetrofitUtils实例
     */
    public static RetrofitUtils get() {
        return RETROFIT_UTILS;
    }

    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     */
    public static <T> T create(Class<T> service) {
        // Calling this triggers class initialization first, so the constructor above has already
        // set retrofit.
        return retrofit.create(service);
    }

    /**
     * 取消订阅
     */
    public static void cancel(Disposable... disposables) {
        // Null entries are skipped, and an empty argument list does nothing.
        for (Disposable disposable : disposables) {
            if (null != disposable) {
                disposable.dispose();
            }
        }
    }
}
