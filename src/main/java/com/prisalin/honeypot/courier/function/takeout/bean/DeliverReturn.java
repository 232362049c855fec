/*
 * Response envelope of the confirm-delivery request, read by DeliverModel.executeOne. It checks
 * success, then result.isSucceed and result.reason, or error.message, to choose the callback and
 * the EventBus message. Unlike the locker type response, the result also carries displayAlias, and
 * validation errors come as a list of message objects.
 */
package com.prisalin.honeypot.courier.function.takeout.bean;

import java.util.ArrayList;

public class DeliverReturn {

    /** 结果信息 */
    public ResultInfo result;
    /** 失败信息 */
    public ErrorInfo error;
    /** 网址 */
    public String targetUrl;
    /** 是否成功 */
    public boolean success;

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
        /** 显示别名 */
        public String displayAlias;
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

    }


    public class ErrorInfo {
        /** 代码 */
        public int code;
        /** 信息 */
        public String message;
        /** 细节 */
        public String details;
        /** 验证错误 */
        public ArrayList<ValidationErrors> validationErrors;

        /**
         * Each entry of the validation error list carries one message.
         */
        public class ValidationErrors {
            /** 信息 */
            public String message;

        }
    }

}
