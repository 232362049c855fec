/*
 * Holds a success flag and a nested pair of order counts.
 */
package com.prisalin.honeypot.courier.function.homepage.bean;

public class CourierOrderCount {
    public ResultInfo result;
    public boolean success;

    @Override
    public String toString() {
        return "CourierOrderCount{" +
                "result=" + result +
                ", success=" + success +
                '}';
    }

    /**
     * Non-static inner class, so each instance needs an enclosing CourierOrderCount.
     */
    public class ResultInfo {
        public int waitTakeCount;
        public int refuseCount;
    }

}
