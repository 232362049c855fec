/*
 * Delivery values keyed by a courier company code instead of an id, plus an electronic waybill
 * flag; the other fields match the other delivery value classes.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

public class DeliverBean2 {
    /**
     * Boxed Integer, so null can be passed, unlike the int fields below.
     */
    public Integer courierCompanyCode;//物流公司code
    public int deviceId;//设备Id
    public int doorType;// 1：小门  2：大门
    public String orderPhone;//手机号
    public String expressNo;//快件单号
    public int businessFormType;//价格标准类型  0
    public int sortingModel;   //是否格口合并
    public int expressNoType;//电子面单标志

    public DeliverBean2(Integer courierCompanyCode, int deviceId, int doorType, String orderPhone, String expressNo, int businessFormType, int sortingModel, int expressNoType) {
        this.courierCompanyCode = courierCompanyCode;
        this.deviceId = deviceId;
        this.doorType = doorType;
        this.orderPhone = orderPhone;
        this.expressNo = expressNo;
        this.sortingModel = sortingModel;
        this.businessFormType = businessFormType;
        this.expressNoType = expressNoType;
    }
}
