package com.prisalin.honeypot.courier.utils;

import android.app.Activity;

import com.prisalin.honeypot.courier.function.wallet.bean.PayBillBean;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Payments through outside apps.
 */
public class PayUtil {

    /**
     * Opens WeChat Pay for the order the server prepared. WeChat answers in
     * wxapi.WXPayEntryActivity, which tells the listener set there.
     * The bean comes from RechargeModel only when the order was made (result set).
     */
    public static void weChatPay(Activity activity, PayBillBean payBillBean) {
        PayBillBean.ResultInfo bill = payBillBean.result;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bill.weixinAppId, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort(activity, "您手机尚未安装微信，请安装后再支付");
            return;
        }
        api.registerApp(bill.weixinAppId);

        PayReq req = new PayReq();
        req.appId = bill.weixinAppId;
        req.partnerId = bill.partnerId;
        req.prepayId = bill.prepayId;
        req.nonceStr = bill.nonceStr;
        req.timeStamp = bill.timestamp;
        req.packageValue = bill.payPackage;
        req.sign = bill.paySign;
        if (!api.sendReq(req)) {
            ToastUtil.showShort(activity, "微信支付失败");
        }
    }
}
