/*
 * Pairs a version string with an int device value, both set by the constructor.
 */
package com.prisalin.honeypot.courier.function.login.bean;

public class VersionInfoReqBean {
    public String version;
    public int device;

    public VersionInfoReqBean(String version, int device) {
        this.version = version;
        this.device = device;
    }
}
