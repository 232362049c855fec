/*
 * Response of the renewal info query in DeliverModel.executeFour; the result gives a length and a
 * fee.
 */
package com.prisalin.honeypot.courier.function.takeout.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class RenewalInfo extends BaseBean {
    /** 结果信息 */
    public ResultInfo result;
    /**
     * executeFour sends the whole bean to onSuccess when this is true; otherwise it reports
     * error.message.
     */
    public boolean success;
    /** 错误信息 */
    public ErrorInfo error;

    @Override
    public String toString() {
        return "RenewalInfo{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }


    /**
     * Non-static inner class read only through the outer bean; toString prints both values on one
     * line.
     */
    public class ResultInfo {
        /** 长度 */
        public int length;
        /** 费用 */
        public float fee;

        @Override
        public String toString() {
            return "ResultInfo{" +
                    "length=" + length +
                    ", fee=" + fee +
                    '}';
        }
    }

}
