/*
 * Models a server reply that carries only a success flag and an ErrorInfo, with no result payload.
 */
package com.prisalin.honeypot.courier.function.wallet.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class DeleteWithdraw extends BaseBean {
    /**
     * 通信成功状态
     */
    public boolean success;
    /**
     * 错误消息
     */
    public ErrorInfo error;
}
