/*
 * Activity that receives WeChat SDK callbacks: onCreate and onNewIntent hand the incoming intent
 * to an IWXAPI, which then calls onResp. Payment responses are forwarded to a static
 * PayWeChatResult, which callers must set through setToPayWeChatResult before a payment returns.
 * The activity finishes after every response, whatever its type.
 */
package com.prisalin.honeypot.courier.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static final String THIS_FILE = "WXPayEntryActivity";
    private IWXAPI api;
    /**
     * Shared static callback that is never cleared here, so the most recently set listener
     * receives every later payment result.
     */
    public static PayWeChatResult mPayWeChatResult;

    public static void setToPayWeChatResult(PayWeChatResult mPayWeChatResult) {
        WXPayEntryActivity.mPayWeChatResult = mPayWeChatResult;
    }

    public interface PayWeChatResult {
        /**
         * 微信服务返回支付信息
         *
         * @param isSuccess true 为成功
         * @param resp      服务器返回支付信息
         */
        public abstract void toPayWeChatResult(boolean isSuccess, BaseResp resp);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, APP_ID);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the activity instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5：微信支付回调
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {// 支付成功
                mPayWeChatResult.toPayWeChatResult(true, resp);
            } else if (resp.errCode == -1) {
                mPayWeChatResult.toPayWeChatResult(false, resp);
            } else {
                mPayWeChatResult.toPayWeChatResult(false, resp);
            }
        }
        finish();

    }
}
