/*
 * Request body for createContractCabinetAsync, built by both LockerRentLockerModel.executeOne and
 * PayRentMode.execute from their string parameters.
 */
package com.prisalin.honeypot.courier.function.rentlocker.bean;

public class PayRentBean {
    public long DeviceId;
    public int BuyDays;
    public int CabinetNumber_s11;
    public int CabinetNumber_s12;
    public int CabinetNumber_s13;
    public float TotalFee;

    /**
     * Both callers pass large, medium and little locker counts as s11, s12 and s13, in that order.
     */
    public PayRentBean(long deviceId, int buyDays, int cabinetNumber_s11, int cabinetNumber_s12, int cabinetNumber_s13, float totalFee) {
        DeviceId = deviceId;
        BuyDays = buyDays;
        CabinetNumber_s11 = cabinetNumber_s11;
        CabinetNumber_s12 = cabinetNumber_s12;
        CabinetNumber_s13 = cabinetNumber_s13;
        TotalFee = totalFee;
    }
}
