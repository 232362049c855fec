package com.prisalin.honeypot.courier.function.login.bean;

/**
 * Reply of IntegrationServices/Version/GetVertionInfo, in that service's {code, errorMsg, data}
 * envelope. data tells whether a newer Android build is out and where to get it.
 */
public class VersionInfoBean {

    public int code;
    public String errorMsg;
    public DataInfo data;

    public DataInfo getData() {
        return data;
    }

    public static class DataInfo {
        /**
         * A newer version than the one sent exists.
         */
        public boolean update;
        public String androidVersionName;
        /**
         * The changes; items are separated by "|".
         */
        public String updateContent;
        /**
         * The update cannot be put off.
         */
        public boolean forceUpdate;
        public String androidApkUrl;

        public boolean isUpdate() {
            return update;
        }

        public String getAndroidVersionName() {
            return androidVersionName;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public String getAndroidApkUrl() {
            return androidApkUrl;
        }
    }
}
