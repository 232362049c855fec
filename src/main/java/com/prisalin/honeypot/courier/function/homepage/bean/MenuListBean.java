/*
 * Holds a response code, an error message and a list of menu entries. Every entry field, sort
 * included, is a string.
 */
package com.prisalin.honeypot.courier.function.homepage.bean;

import java.util.List;

public class MenuListBean {

    public int code;
    public String errorMsg;
    public List<menu> data;

    public class menu {

        public String id;
        public String image;
        public String sort;
        public String label;
        public String url;

    }
}
