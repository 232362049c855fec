package com.prisalin.honeypot.courier.function.wallet.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

/**
 * Here result is a single integer. A missing result reads as 0, the same as an explicit 0, so
 * success decides the outcome.
 */
public class WithdrawReturn extends BaseBean {

    /**
     * result : 0
     * success : true
     * error : {"details":"<string>","code":0,"message":"There is no such order.","validationErrors":[{"message":"This order is not belong toyou.","members":["id","name"]}]}
     */

    public int result;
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
        return "WithdrawReturn{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }
}
