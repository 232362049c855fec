/*
 * Request body for keyword search. Unlike ParcelQueryBean it carries no door state, and
 * GetParcelModel.executeOne passes IsTimeout true.
 */
package com.prisalin.honeypot.courier.function.parcequery.bean;

public class SearchParcelQueryBean {

    public boolean IsTimeout;
    public String keyword;
    public int page;
    public int pageSize;


    public SearchParcelQueryBean( boolean IsTimeout,String keyword, int page, int pageSize) {

        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
        this.IsTimeout = IsTimeout;
    }

}
