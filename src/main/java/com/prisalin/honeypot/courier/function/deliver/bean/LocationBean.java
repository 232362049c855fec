/*
 * Pairs a device id with a latitude and a longitude; the id is a long here.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

public class LocationBean {
    public long deviceId;
    public double lat;
    public double lng;

    public LocationBean(long deviceId, double lat, double lng) {
        this.deviceId = deviceId;
        this.lat = lat;
        this.lng = lng;
    }
}
