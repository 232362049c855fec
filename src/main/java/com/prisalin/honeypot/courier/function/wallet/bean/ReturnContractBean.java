/*
 * Models a reply whose result is a plain String instead of a nested object, alongside the success
 * flag and an ErrorInfo holding failure details.
 */
package com.prisalin.honeypot.courier.function.wallet.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class ReturnContractBean extends BaseBean {

    /**
     * result : String content
     * success : true
     * error : {"message":"error","validationErrors":[{"message":"error message","members":[]}]}
     */

    /**
     * 通信成功状态
     */
    public boolean success;
    /**
     * 返回的结果集
     */
    public String result;
    /**
     * 错误消息
     */
    public ErrorInfo error;

    /**
     * Concatenates the three fields for logging. A null result or error prints as the text null.
     */
    @Override
    public String toString() {
        return "ReturnContractBean{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }
}
