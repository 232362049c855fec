/*
 * Wraps a reply with a success flag, an error object and a ResultInfo holding an int type code and
 * a reason string.
 */
package com.prisalin.honeypot.courier.function.homepage.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

//{"result":{"type":1,"reason":"成功"},"success":true,"error":null}
public class WeChatResult extends BaseBean {

    public ResultInfo result;
    public boolean success;
    public ErrorInfo error;

    @Override
    public String toString() {
        return "WeChatResult{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }

    /**
     * Static nested class, so it can be created without a WeChatResult instance, unlike the inner
     * ResultInfo classes in the other beans.
     */
    public static class ResultInfo {
        public int type;
        public String reason;

        @Override
        public String toString() {
            return "ResultInfo{" +
                    "type=" + type +
                    ", reason='" + reason + '\'' +
                    '}';
        }
    }
}
