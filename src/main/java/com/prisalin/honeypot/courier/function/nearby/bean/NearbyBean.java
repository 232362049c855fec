/*
 * Holds the four values of a nearby query: a latitude and longitude pair, a range and a page
 * number.
 */
package com.prisalin.honeypot.courier.function.nearby.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class NearbyBean extends BaseBean {

    public double lat;
    public double lng;
    public int range;
    public int page;

    public NearbyBean(double lat, double lng, int range, int page) {
        this.lat = lat;
        this.lng = lng;
        this.range = range;
        this.page = page;
    }
}
