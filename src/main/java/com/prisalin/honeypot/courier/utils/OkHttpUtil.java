package com.prisalin.honeypot.courier.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.function.authentication.bean.OssInitReturnBean;
import com.prisalin.honeypot.courier.globalclass.GlobalParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Requests made with OkHttp directly, outside Retrofit. Every callback runs on the main thread,
 * and a cancelled call calls back nothing.
 */
public class OkHttpUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The photo upload in flight (postImage); cancel() stops it.
     */
    private static Call postImageCall;
    /**
     * The parcel search in flight (getCourierSearchPackageListAsync); cancel01() stops it.
     */
    private static Call searchPackageListCall;

    /**
     * Searches the courier's parcels in one cabinet: POSTs the same JSON as the Retrofit
     * CourierSearchPackageListAsync requests (doorState, IsTimeout, keyword, page, pageSize) plus
     * deviceId, with the Bearer token. The answer's body is read before it reaches the main
     * thread, so the callback may call response.body().string() there.
     */
    public static void getCourierSearchPackageListAsync(int doorState, Long deviceId, boolean isTimeout, String keyword,
                                                        int page, int pageSize, CourierSearchPackageListCallBack callBack) {
        JsonObject json = new JsonObject();
        json.addProperty("doorState", doorState);
        json.addProperty("deviceId", deviceId);
        json.addProperty("IsTimeout", isTimeout);
        json.addProperty("keyword", keyword);
        json.addProperty("page", page);
        json.addProperty("pageSize", pageSize);

        Request request = new Request.Builder()
                .url(GlobalParameter.BASE_URL + "api/services/app/BusinessPackage/CourierSearchPackageListAsync")
                .addHeader("Accept", "*/*")
                .addHeader("Authorization", "Bearer " + TokenUtil.getInstance().getAccessToken())
                .post(RequestBody.create(JSON, json.toString()))
                .build();

        searchPackageListCall = CLIENT.newCall(request);
        searchPackageListCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) {
                    MAIN.post(() -> callBack.courierSearchPackageListFailCallBack(c, e));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                Response buffered;
                try {
                    buffered = buffer(response);
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                }
                if (!c.isCanceled()) {
                    MAIN.post(() -> callBack.courierSearchPackageListCallBack(c, buffered));
                }
            }
        });
    }

    /**
     * Uploads a photo to Aliyun OSS with a PostObject form signed by the server (bean.result):
     * key, policy, OSSAccessKeyId, Signature, callback and success_action_status, then the JPEG
     * as file. The photo then lives at result.host + result.key.
     *
     * @param callBack told (true, "") on an HTTP 2xx answer; otherwise (false, why)
     */
    public static void postImage(OssInitReturnBean bean, Bitmap bitmap, PostImageCallBack callBack) {
        if (bean == null || bean.result == null) {
            String message = bean != null && bean.error != null ? bean.error.message : "";
            callBack.postImageCallBack(false, "OSS初始化失败！" + (message == null ? "" : message));
            return;
        }
        OssInitReturnBean.ResultInfo sign = bean.result;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        String fileName = sign.key.substring(sign.key.lastIndexOf('/') + 1);

        MultipartBody.Builder form = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", sign.key)
                .addFormDataPart("policy", sign.policy)
                .addFormDataPart("OSSAccessKeyId", sign.ossAccessKeyId)
                .addFormDataPart("Signature", sign.signature);
        if (sign.callback != null && !sign.callback.isEmpty()) {
            form.addFormDataPart("callback", sign.callback);
        }
        if (sign.success_Action_Status > 0) {
            form.addFormDataPart("success_action_status", String.valueOf(sign.success_Action_Status));
        }
        // OSS reads every field after file as part of the file, so it goes last.
        form.addFormDataPart("file", fileName, RequestBody.create(JPEG, stream.toByteArray()));

        Request request = new Request.Builder()
                .url(sign.host)
                .post(form.build())
                .build();

        postImageCall = CLIENT.newCall(request);
        postImageCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) {
                    MAIN.post(() -> callBack.postImageCallBack(false, "图片上传失败：" + e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                boolean succeed = response.isSuccessful();
                String message = "";
                if (!succeed) {
                    String body = "";
                    try {
                        body = response.body() == null ? "" : response.body().string();
                    } catch (IOException ignored) {
                    }
                    message = "图片上传失败：" + response.code() + " " + body;
                }
                response.close();
                if (!c.isCanceled()) {
                    final String msg = message;
                    MAIN.post(() -> callBack.postImageCallBack(succeed, msg));
                }
            }
        });
    }

    /**
     * Stops the photo upload in flight, if any.
     */
    public static void cancel() {
        if (postImageCall != null) {
            postImageCall.cancel();
            postImageCall = null;
        }
    }

    /**
     * Stops the parcel search in flight, if any.
     */
    public static void cancel01() {
        if (searchPackageListCall != null) {
            searchPackageListCall.cancel();
            searchPackageListCall = null;
        }
    }

    /**
     * A copy of response whose body is held in memory, so it can be read on the main thread.
     */
    private static Response buffer(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        try {
            byte[] bytes = body.bytes();
            return response.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
        } finally {
            response.close();
        }
    }

    public interface CourierSearchPackageListCallBack {
        void courierSearchPackageListCallBack(Call call, Response response);

        void courierSearchPackageListFailCallBack(Call call, IOException e);
    }

    public interface PostImageCallBack {
        /**
         * @param succeed true when OSS accepted the photo
         * @param msg     why it failed; "" on success
         */
        void postImageCallBack(boolean succeed, String msg);
    }
}
