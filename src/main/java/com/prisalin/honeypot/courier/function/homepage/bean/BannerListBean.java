/*
 * Holds a response code, an error message and the list of home banner items.
 */
package com.prisalin.honeypot.courier.function.homepage.bean;

import java.util.List;

public class BannerListBean {

    public int code;
    public String errorMsg;
    public List<HomeViewPagerBean> data;

}
