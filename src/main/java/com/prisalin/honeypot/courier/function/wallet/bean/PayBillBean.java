package com.prisalin.honeypot.courier.function.wallet.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class PayBillBean extends BaseBean {

    /**
     * result : {"reason":"string success","success":true,"prepayId":"1556","nonceStr":"NONCE_PLACEHOLDER","timestamp":"144","accountId":"4","partnerId":"PARTNER_ID_PLACEHOLDER","paySign":"PAY_SIGN_PLACEHOLDER","payPackage":"Sign=WXPay","weixinAppId":"WEIXIN_APP_ID_PLACEHOLDER"}
     * success : true
     * error : {"details":"<string>","code":0,"message":"There is no such order.","validationErrors":[{"message":"This order is not belong toyou.","members":["id","name"]}]}
     */

    public ResultInfo result;
    /**
     * 通信成功状态
     */
    public boolean success;
    /**
     * 错误消息
     */
    public ErrorInfo error;

    @Override
    public String toString() {
        return "PayBillBean{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }

    /**
     * Parameters for a WeChat Pay app payment. RechargeModel passes the bean on only when both the
     * outer success and this success are true.
     */
    public class ResultInfo {

        /**
         * reason : string success
         * success : true
         * prepayId : 1556
         * nonceStr : NONCE_PLACEHOLDER
         * timestamp : 144
         * accountId : 4
         * partnerId : PARTNER_ID_PLACEHOLDER
         * paySign : PAY_SIGN_PLACEHOLDER
         * payPackage : Sign=WXPay
         * weixinAppId : WEIXIN_APP_ID_PLACEHOLDER
         */

        public String reason;
        public boolean success;
        public String prepayId;
        public String nonceStr;
        /**
         * Kept as text; no number conversion happens on this side.
         */
        public String timestamp;
        public String accountId;
        public String partnerId;
        public String paySign;
        /**
         * The JSON key is payPackage as well; package itself is a Java keyword and cannot name a
         * field.
         */
        public String payPackage;
        public String weixinAppId;

    }
}
