/*
 * Reply to a renewal query whose result holds a length and a fee.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class RenewalInfo extends BaseBean {
    /**
     * result: {"length":1,"fee":0.6}
     * success: true
     * error: null
     */
    public ResultInfo result;
    public boolean success;
    public ErrorInfo error;

    @Override
    public String toString() {
        // With the sample reply this prints RenewalInfo{result=ResultInfo{length=1, fee=0.6},
        // success=true, error=null}; a missing result prints as result=null.
        return "RenewalInfo{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }

    public class ResultInfo {
        public int length;
        /**
         * Held as a float, so fees are subject to float rounding.
         */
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
