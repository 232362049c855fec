/*
 * Response envelope of the locker type query, built from JSON by DeliverModel.execute. The success
 * flag decides which part is read: result holds the device's door counts and fees, and error holds
 * the failure message. Each toString includes the nested objects' toString output, so one log line
 * shows the whole response.
 */
package com.prisalin.honeypot.courier.function.takeout.bean;

public class DeliverLockerTypeBean {

    /** 结果信息 */
    public ResultInfo result;
    /** 失败信息 */
    public ErrorInfo error;
    /** 网址 */
    public String targetUrl;
    /** 是否成功 */
    public boolean success;
    /** 是否未授权 */
    public boolean unAuthorizedRequest;


    /**
     * String fields are wrapped in single quotes, and a null object or string prints as null.
     */
    @Override
    public String toString() {
        return "DeliverLockerTypeBean{"+"result=" + result + ", error=" + error
                + ", targetUrl='" + targetUrl + '\''
                + ", success=" + success + ", unAuthorizedRequest=" + unAuthorizedRequest
                + '}';
    }

    /**
     * 结果信息
     */
    public class ResultInfo {
        /** 大 */
        public int largeNo;
        /** 中 */
        public int mediumNo;
        /** 小 */
        public int smallNo;
        /** 设备数 */
        public int deviceNo;
        /** 设备Id */
        public int deviceId;
        /** 设备名字 */
        public String deviceName;
        /** 是成功吗 */
        public boolean isSucceed;
        /** 原因 */
        public String reason;
        /** 显示no */
        public String disPlayNo;
        /** cabinet费用_s11 */
        public float cabinetFee_s11;
        /** cabinet费用_s12 */
        public float cabinetFee_s12;
        /** cabinet费用_s13 */
        public float cabinetFee_s13;
        /** 合同大no */
        public int contractLargeNo;
        /** 合同中no */
        public int contractMediumNo;
        /** 合同小no */
        public int contractSmallNo;
        /** 是否更新设备位置 */
        public boolean isUpdateLocation;

        @Override
        public String toString() {
            // The log output labels isUpdateLocation as isUpdateDeviceLocation, so search the logs
            // under that key.
            return "ResultInfo{largeNo=" + largeNo + ", mediumNo=" + mediumNo + ", smallNo=" + smallNo + ", deviceNo=" + deviceNo + ", deviceId=" + deviceId + ", deviceName='" + deviceName + '\'' + ", isSucceed=" + isSucceed + ", reason='" + reason + '\'' + ", disPlayNo='" + disPlayNo + '\'' + ", cabinetFee_s11=" + cabinetFee_s11 + ", cabinetFee_s12=" + cabinetFee_s12 + ", cabinetFee_s13=" + cabinetFee_s13 + ", contractLargeNo=" + contractLargeNo + ", contractMediumNo=" + contractMediumNo + ", contractSmallNo=" + contractSmallNo + ", isUpdateDeviceLocation=" + isUpdateLocation + '}';
        }
    }



    /**
     * Failure details. Here validationErrors is kept as a single string.
     */
    public class ErrorInfo {
        /** 代码 */
        public int code;
        /** 信息 */
        public String message;
        /** 细节 */
        public String details;
        /** 验证错误 */
        public String validationErrors;


        @Override
        public String toString() {
            return "ErrorInfo{"+"code=" + code + ", message='" + message + '\''
                    + ", details='" + details + '\'' + ", validationErrors='" + validationErrors + '\''
                    + '}';
        }
    }


}
