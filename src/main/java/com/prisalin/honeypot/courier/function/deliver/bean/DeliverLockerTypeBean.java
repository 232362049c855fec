/*
 * Reply describing a locker device's compartment counts, fees and contract counts, with an error
 * block when the call fails. The outer class and both nested classes override toString, so
 * printing the outer object spells out result and error field by field instead of showing object
 * identities.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

public class DeliverLockerTypeBean {
    public ResultInfo result; //结果信息
    public ErrorInfo error;   //错误信息
    public String targetUrl;  //重定向地址
    public boolean success;   //是否执行成功
    public boolean unAuthorizedRequest;// 是否未经授权的请求

    @Override
    public String toString() {
        // A null string field prints inside quotes as 'null', so an empty reply prints
        // DeliverLockerTypeBean{result=null, error=null, targetUrl='null', success=false,
        // unAuthorizedRequest=false}, and a missing URL looks the same as the text null.
        return "DeliverLockerTypeBean{" +
                "result=" + result +
                ", error=" + error +
                ", targetUrl='" + targetUrl + '\'' +
                ", success=" + success +
                ", unAuthorizedRequest=" + unAuthorizedRequest +
                '}';
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing DeliverLockerTypeBean.
     */
    public class ResultInfo {
        public int largeNo; //柜子大号 快递盒大小判断标准
        public int mediumNo; //柜子中号
        public int smallNo; //柜子小号
        public int deviceNo; //设备编号
        public int deviceId; //设备ID
        public String deviceName; //设备名称
        public boolean isSucceed; //是否获取成功 true为获取成功 false为失败
        public String reason; //失败原因
        public String disPlayNo; //显示编号
        public float cabinetFee_s11; //s11柜子费用
        public float cabinetFee_s12; //s12柜子费用
        public float cabinetFee_s13; //s13柜子费用
        public int contractLargeNo; //合同大号
        public int contractMediumNo; //合同中号
        public int contractSmallNo; //合同小号
        public boolean isUpdateLocation; //是否更新设备位置 true为更新位置 false不更新位置
        /**
         * The label printed for isUpdateLocation is isUpdateDeviceLocation, so a log search for
         * the field name will not match.
         */
        @Override
        public String toString() {
            return "ResultInfo{" +
                    "largeNo=" + largeNo +
                    ", mediumNo=" + mediumNo +
                    ", smallNo=" + smallNo +
                    ", deviceNo=" + deviceNo +
                    ", deviceId=" + deviceId +
                    ", deviceName='" + deviceName + '\'' +
                    ", isSucceed=" + isSucceed +
                    ", reason='" + reason + '\'' +
                    ", disPlayNo='" + disPlayNo + '\'' +
                    ", cabinetFee_s11=" + cabinetFee_s11 +
                    ", cabinetFee_s12=" + cabinetFee_s12 +
                    ", cabinetFee_s13=" + cabinetFee_s13 +
                    ", contractLargeNo=" + contractLargeNo +
                    ", contractMediumNo=" + contractMediumNo +
                    ", contractSmallNo=" + contractSmallNo +
                    ", isUpdateDeviceLocation=" + isUpdateLocation +
                    '}';
        }
    }

    public class ErrorInfo {
        public int code;         //错误ID
        public String message;   //错误信息
        public String details;   //错误详情
        /**
         * A single string here, not the list of messages that DeliverReturn uses.
         */
        public String validationErrors; //验证错误

        @Override
        public String toString() {
            return "ErrorInfo{" +
                    "code=" + code +
                    ", message='" + message + '\'' +
                    ", details='" + details + '\'' +
                    ", validationErrors='" + validationErrors + '\'' +
                    '}';
        }
    }

}
