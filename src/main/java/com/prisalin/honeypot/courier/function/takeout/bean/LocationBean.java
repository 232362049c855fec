/*
 * Request body for uploading a device position, built by DeliverModel.executeFive from its string
 * parameters.
 */
package com.prisalin.honeypot.courier.function.takeout.bean;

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
