package com.prisalin.honeypot.courier.function.wallet.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

/**
 * 支付宝返回的JsonBean
 */
public class AliPayBean extends BaseBean {


    /**
     * result : {"body":"","reason":"String content","success":true}
     * success : true
     * error : {"details":"String content","code":0,"message":"String content","validationErrors":[{"message":"String content","members":["String content"]}]}
     */

    /**
     * body : JSON 后的支付 SDK 调用
     * reason : 成功或失败原因
     * success : 是否成功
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
     * Outer success means the call went through, while ResultInfo.success and reason describe the
     * payment order itself. RechargeModel reads only body and treats an empty one as failure.
     */
    public class ResultInfo {
        public String body;
        public String reason;
        public boolean success;

    }
}
