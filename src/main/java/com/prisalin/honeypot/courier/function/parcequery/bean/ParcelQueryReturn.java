/*
 * Response of both parcel list requests, filled by Gson from the server JSON. result wraps
 * totalCount and the current page of items, while success and error report a failure.
 * GetParcelModel parses both successful bodies and error bodies into this type; on failure only
 * error.message is read. ItemInfo carries one parcel's door, device, courier, express and fee
 * data. DevicesInfo holds lists of these items under a device display number and name, which
 * ParcelOuterAdapter renders.
 */
package com.prisalin.honeypot.courier.function.parcequery.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.util.ArrayList;

public class ParcelQueryReturn extends BaseBean {

    /**
     * result : {"totalCount":1,"items":[{"courieUserId":1,"tmcWeixinUserRealName":"string","doorId":0,"tmcDoorsDisplayAlias":"string","tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo":"string","tmcDoorsTmcLockBoardsTmcDevicesDeviceName":"string","tmcDoorsDoorType":0,"courierCompanyId":0,"courierPhone":"string","doorState":0,"orderPhone":"string","expressNo":"string","expressName":"string","cabinetFee":0,"depositTime":"string","depositTimeStr":"string","takeTime":"string","takeTimeStr":"string","overdueTime":"string","overdueFee":0,"takeFee":0,"takePackageMode":0,"isRemission":true,"doorStateStr":"string","deviceName":"string","isBack":true,"remarks":"string","id":"string"}]}
     * success : true
     * error : {"code":0,"message":"string","details":"string","validationErrors":[{"message":"string","members":["string"]}]}
     */

    public ResultInfo result;
    /**
     * On the error path, GetParcelModel.execute calls onFailure when the parsed body has this
     * field set to false.
     */
    public boolean success;

    /**
     * Its message is the text the failure callback shows; when error is null, a fixed
     * network-error text is used instead.
     */
    public ErrorInfo error;


    /**
     * Explicit no-argument constructor, which Gson uses to create the object.
     */
    public ParcelQueryReturn() {
    }


    @Override
    public String toString() {
        // ResultInfo has no toString of its own, so result prints as its type name and hash, not
        // its items.
        return "ParcelQueryReturn{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }

    /**
     * Mirrors the result object's keys. A key that is absent from the JSON leaves its field at the
     * Java default, so items may be null and totalCount 0.
     */
    public class ResultInfo {
        /**
         * totalCount : 1
         * items : [{"courieUserId":1,"tmcWeixinUserRealName":"string","doorId":0,"tmcDoorsDisplayAlias":"string","tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo":"string","tmcDoorsTmcLockBoardsTmcDevicesDeviceName":"string","tmcDoorsDoorType":0,"courierCompanyId":0,"courierPhone":"string","doorState":0,"orderPhone":"string","expressNo":"string","expressName":"string","cabinetFee":0,"depositTime":"string","depositTimeStr":"string","takeTime":"string","takeTimeStr":"string","overdueTime":"string","overdueFee":0,"takeFee":0,"takePackageMode":0,"isRemission":true,"doorStateStr":"string","deviceName":"string","isBack":true,"remarks":"string","id":"string"}]
         */

        public int totalCount;
        public ArrayList<ItemInfo> items;

        /**
         * One parcel entry. Fields are matched to JSON keys by their exact names, since no
         * renaming annotation is used, so every name here must keep the server's spelling.
         */
        public class ItemInfo {
            /**
             * courieUserId : 1
             * tmcWeixinUserRealName : string
             * doorId : 0
             * tmcDoorsDisplayAlias : string
             * tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo : string
             * tmcDoorsTmcLockBoardsTmcDevicesDeviceName : string
             * tmcDoorsDoorType : 0
             * courierCompanyId : 0
             * courierPhone : string
             * doorState : 0
             * orderPhone : string
             * expressNo : string
             * expressName : string
             * cabinetFee : 0
             * depositTime : string
             * depositTimeStr : string
             * takeTime : string
             * takeTimeStr : string
             * overdueTime : string
             * overdueFee : 0
             * takeFee : 0
             * takePackageMode : 0
             * isRemission : true
             * doorStateStr : string
             * deviceName : string
             * isBack : true
             * remarks : string
             * id : string
             */

            public int courieUserId;
            public String tmcWeixinUserRealName;
            public int doorId;
            public String tmcDoorsDisplayAlias;
            /**
             * Device display number and device name, the same pair of values DevicesInfo takes to
             * label a device group.
             */
            public String tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo;
            public String tmcDoorsTmcLockBoardsTmcDevicesDeviceName;
            public int tmcDoorsDoorType;
            public int courierCompanyId;
            public String courierPhone;
            public int doorState;
            public String orderPhone;
            public String expressNo;
            public String expressName;
            /**
             * The fee fields are float, so Gson accepts both fractional amounts and the integer 0
             * shown in the sample.
             */
            public float cabinetFee;
            public String depositTime;
            public String depositTimeStr;
            public String takeTime;
            public String takeTimeStr;
            public String overdueTime;
            public float overdueFee;
            public float takeFee;
            public int takePackageMode;
            public boolean isRemission;
            public String doorStateStr;
            public String deviceName;
            public boolean isBack;
            public String remarks;
            public String id;
            /**
             * Not part of the sample JSON above; when the server omits it, Gson leaves it at 0.
             */
            public int expressNoType;

            /**
             * String fields are printed inside quotes and numbers and booleans bare, so a null
             * string appears as 'null'.
             */
            @Override
            public String toString() {
                return "ItemInfo{" +
                        "courieUserId=" + courieUserId +
                        ", tmcWeixinUserRealName='" + tmcWeixinUserRealName + '\'' +
                        ", doorId=" + doorId +
                        ", tmcDoorsDisplayAlias='" + tmcDoorsDisplayAlias + '\'' +
                        ", tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo='" + tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo + '\'' +
                        ", tmcDoorsTmcLockBoardsTmcDevicesDeviceName='" + tmcDoorsTmcLockBoardsTmcDevicesDeviceName + '\'' +
                        ", tmcDoorsDoorType=" + tmcDoorsDoorType +
                        ", courierCompanyId=" + courierCompanyId +
                        ", courierPhone='" + courierPhone + '\'' +
                        ", doorState=" + doorState +
                        ", orderPhone='" + orderPhone + '\'' +
                        ", expressNo='" + expressNo + '\'' +
                        ", expressName='" + expressName + '\'' +
                        ", cabinetFee=" + cabinetFee +
                        ", depositTime='" + depositTime + '\'' +
                        ", depositTimeStr='" + depositTimeStr + '\'' +
                        ", takeTime='" + takeTime + '\'' +
                        ", takeTimeStr='" + takeTimeStr + '\'' +
                        ", overdueTime='" + overdueTime + '\'' +
                        ", overdueFee=" + overdueFee +
                        ", takeFee=" + takeFee +
                        ", takePackageMode=" + takePackageMode +
                        ", isRemission=" + isRemission +
                        ", doorStateStr='" + doorStateStr + '\'' +
                        ", deviceName='" + deviceName + '\'' +
                        ", isBack=" + isBack +
                        ", remarks='" + remarks + '\'' +
                        ", id='" + id + '\'' +
                        '}';
            }
        }
    }
}
