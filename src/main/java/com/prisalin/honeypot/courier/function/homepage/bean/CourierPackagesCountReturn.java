/*
 * Wraps a package-count reply: a success flag, an error object and a ResultInfo with five int
 * counters and a visibility flag. Both levels print every field in one line through toString.
 */
package com.prisalin.honeypot.courier.function.homepage.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class CourierPackagesCountReturn extends BaseBean {

    public ResultInfo result;
    public boolean success;
    public ErrorInfo error;

    @Override
    public String toString() {
        // String concatenation turns a null result or error into the text null instead of
        // throwing.
        return "CourierPackagesCountReturn{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }

    /**
     * Inner class, so an instance needs an enclosing CourierPackagesCountReturn. Unfilled counters
     * read 0 and isShow reads false.
     */
    public class ResultInfo {
        public int pickedUpCount;
        public int timeoutCount;
        public int alreadyPickupCount;
        public int depositFailedCount;
        public int takeFailedCount;
        public boolean isShow;

        @Override
        public String toString() {
            return "ResultInfo{" +
                    "pickedUpCount=" + pickedUpCount +
                    ", timeoutCount=" + timeoutCount +
                    ", alreadyPickupCount=" + alreadyPickupCount +
                    ", depositFailedCount=" + depositFailedCount +
                    ", takeFailedCount=" + takeFailedCount +
                    ", isShow=" + isShow +
                    '}';
        }
    }
}
