package com.prisalin.honeypot.courier.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信登录(授权)回调: WeChat returns here after a SendAuth.Req. The code is exchanged for the
 * user's profile through WeChat's OAuth API and handed to the listener set by
 * setLoginWeChatResult.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String THIS_FILE = "WXEntryActivity";

    private static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private static final String USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private IWXAPI api;

    /**
     * Set by the screen that sent the auth request; the newest one replaces the old one.
     */
    private static LoginWeChatResult mLoginWeChatResult;

    public static void setLoginWeChatResult(LoginWeChatResult loginWeChatResult) {
        WXEntryActivity.mLoginWeChatResult = loginWeChatResult;
    }

    public interface LoginWeChatResult {
        /**
         * 微信授权登录结果, called on the main thread.
         *
         * @param succeed      true when the profile was obtained
         * @param errorMessage why it failed, null on success
         * @param sex          1 男, 2 女, 0 未知 (0 also on failure)
         */
        void loginWeChatResult(boolean succeed, String errorMessage, String openId, String nickName, int sex,
                               String language, String city, String province, String country,
                               String headImgUrl, String unionId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == 0) {
                getAccessToken(((SendAuth.Resp) resp).code);
            } else {
                fail(resp.errStr != null ? resp.errStr : "微信授权失败(" + resp.errCode + ")");
            }
        }
        // The profile requests go on without this screen, so it closes at once.
        finish();
    }

    /**
     * Exchanges the auth code for an access token and the openid, then asks for the profile.
     */
    private static void getAccessToken(String code) {
        String url = ACCESS_TOKEN_URL + "?appid=" + Constants.APP_ID + "&secret=" + Constants.APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code";
        get(url, json -> getUserInfo(json.optString("access_token"), json.optString("openid")));
    }

    /**
     * Reads the profile (sns/userinfo) and passes it to the listener.
     */
    private static void getUserInfo(String accessToken, String openId) {
        String url = USER_INFO_URL + "?access_token=" + accessToken + "&openid=" + openId;
        get(url, json -> MAIN.post(() -> {
            if (mLoginWeChatResult != null) {
                mLoginWeChatResult.loginWeChatResult(true, null,
                        json.optString("openid"), json.optString("nickname"), json.optInt("sex"),
                        json.optString("language"), json.optString("city"), json.optString("province"),
                        json.optString("country"), json.optString("headimgurl"), json.optString("unionid"));
            }
        }));
    }

    /**
     * GETs a WeChat API url. A reply holding errcode, an unreadable reply or a network error goes
     * to fail; anything else to onJson (on OkHttp's thread).
     */
    private static void get(String url, JsonCallBack onJson) {
        Request request = new Request.Builder().url(url).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail("微信授权失败:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    if (json.has("errcode") && json.optInt("errcode") != 0) {
                        fail("微信授权失败:" + json.optString("errmsg"));
                    } else {
                        onJson.onJson(json);
                    }
                } catch (Exception e) {
                    fail("微信授权失败:" + e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Tells the listener, on the main thread, that no profile was obtained.
     */
    private static void fail(String errorMessage) {
        MAIN.post(() -> {
            if (mLoginWeChatResult != null) {
                mLoginWeChatResult.loginWeChatResult(false, errorMessage, null, null, 0,
                        null, null, null, null, null, null);
            }
        });
    }

    private interface JsonCallBack {
        void onJson(JSONObject json);
    }
}
