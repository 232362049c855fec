/*
 * Request body for the paged parcel list filtered by door state. The constructor takes IsTimeout
 * second, and GetParcelModel.execute passes false.
 */
package com.prisalin.honeypot.courier.function.parcequery.bean;

public class ParcelQueryBean {

    public int doorState;
    public String keyword;
    public boolean IsTimeout;
    public int page;
    public int pageSize;


    public ParcelQueryBean(int doorState, boolean IsTimeout, String keyword, int page, int pageSize) {
        this.doorState = doorState;
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
        this.IsTimeout = IsTimeout;
    }

}
