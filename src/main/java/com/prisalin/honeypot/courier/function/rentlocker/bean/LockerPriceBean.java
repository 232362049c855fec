/*
 * Gson target for the reply of getContractCabinetPriceAsync, which LockerRentLockerModel.execute
 * parses: a success flag, an error holder and one ResultInfo with a device's retention, overdue,
 * deposit, pickup and per-suffix fee and contract-price settings.
 */
package com.prisalin.honeypot.courier.function.rentlocker.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class LockerPriceBean extends BaseBean {

    public boolean success;
    public ResultInfo result;
    /**
     * Read only on the error path; a null error makes the model report its fixed network-error
     * text instead of a server message.
     */
    public ErrorInfo error;

    public class ResultInfo {

        public int id;
        public int retentionHours;
        public boolean isOverdueCharge;
        public int siteDiscount;
        public int freeOverdueHours;
        public float overduePrice;   //超期费单价
        public int unitOverdueHours;
        public boolean isDepositCharge;   //是否收取押金
        public boolean isTakeCharge;    //取件时是否收取取件费用
        public float cabinetFee_s10;
        public float pickupCharges;     //取件费用
        public float cabinetFee_s11;
        public float cabinetFee_s12;
        public float cabinetFee_s13;
        public float cabinetFee_s14;
        public float contractPrice_s11;
        public float contractPrice_s12;
        public float contractPrice_s13;
        public float contractPrice_s14;
        public float tmcDeviceFeeContractPrice_s10;
        public float tmcDeviceFeeContractPrice_s11;
        public float tmcDeviceFeeContractPrice_s12;
        public float tmcDeviceFeeContractPrice_s13;
        public float tmcDeviceFeeContractPrice_s14;
    }

}
