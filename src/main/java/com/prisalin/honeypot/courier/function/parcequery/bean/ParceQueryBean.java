/*
 * Plain holder of query arguments, set once through the constructor.
 */
package com.prisalin.honeypot.courier.function.parcequery.bean;

public class ParceQueryBean {
    public int doorState;
    public String keyword;
    public int page;
    public int pageSize;
    public boolean IsTimeout;

    /**
     * Argument order differs from field order: the timeout flag comes second.
     */
    public ParceQueryBean(int doorState, boolean isTimeout, String keyword, int page, int pageSize) {
        this.doorState = doorState;
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
        this.IsTimeout = isTimeout;
    }
}
