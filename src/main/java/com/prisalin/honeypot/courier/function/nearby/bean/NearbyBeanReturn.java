/*
 * Response shape for the nearby-site query, filled by Gson from JSON: a success flag, an error
 * whose message ListNearbyModel reports, and the list of sites found.
 */
package com.prisalin.honeypot.courier.function.nearby.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.util.ArrayList;

/**
 * 联网接口返回集合
 */
public class NearbyBeanReturn extends BaseBean {

    public ArrayList<Result> result;
    public boolean success;
    public ErrorInfo error;

    @Override
    public String toString() {
        return "NearbyBeanReturn{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }

    public static class Result {
        public String province;
        public String city;
        public String disPlayNo;
        public String siteName;
        public double lng;
        public double lat;
        public String villages;
        public String siteAddress;
        /**
         * ListNearbyAdapter truncates this to whole metres for display.
         */
        public double distance;
        public int doorCount;
    }

}
