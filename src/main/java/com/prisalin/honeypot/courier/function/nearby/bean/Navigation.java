package com.prisalin.honeypot.courier.function.nearby.bean;

/**
 * A map app offered for navigation: its id ("0" Gaode, "1" Baidu, "2" Tencent), the name shown,
 * its package name, and the page to download it from.
 */
public class Navigation {

    private String id;
    private String name;
    private String pack;
    private String apkUrl;

    public Navigation(String id, String name, String pack, String apkUrl) {
        this.id = id;
        this.name = name;
        this.pack = pack;
        this.apkUrl = apkUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPack() {
        return pack;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
