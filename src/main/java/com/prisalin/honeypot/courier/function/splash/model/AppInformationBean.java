/*
 * Plain data holder for the app update record that SplashModel parses with Gson and SplashActivity
 * uses to decide on and fill the update dialog.
 */
package com.prisalin.honeypot.courier.function.splash.model;

public class AppInformationBean {

    public String appPackage;

    /**
     * Kept as text; SplashActivity runs Integer.parseInt on it to compare with the installed
     * version code.
     */
    public String versionCode;

    public String versionName;

    public String versionContent;

    public String url;

    public boolean isForce;

    public String minimumVersionCode;

    @Override
    public String toString() {
        return "AppInformationBean{" +
                "appPackage='" + appPackage + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionContent='" + versionContent + '\'' +
                ", url='" + url + '\'' +
                ", isForce=" + isForce +
                ", minimumVersionCode='" + minimumVersionCode + '\'' +
                '}';
    }
}
