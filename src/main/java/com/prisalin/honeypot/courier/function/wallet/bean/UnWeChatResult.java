/*
 * Reply parsed by ToWithdrawModel.executeFive, which calls onSuccess only when success is true.
 */
package com.prisalin.honeypot.courier.function.wallet.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class UnWeChatResult extends BaseBean {
    /**
     * 通信成功状态
     */
    public boolean success;
    /**
     * 错误消息
     */
    public ErrorInfo error;
}
