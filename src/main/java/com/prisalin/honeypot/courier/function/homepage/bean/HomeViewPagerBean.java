/*
 * One banner entry: a numeric id and a file path string.
 */
package com.prisalin.honeypot.courier.function.homepage.bean;

public class HomeViewPagerBean {

    public int id;
    public String filePath;

}
