/*
 * Delivery values like DeliverBean plus a courier company id, held as a boxed Integer so a caller
 * can pass null.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

public class DeliverBean1 {
    public Integer courierCompanyId;//物流公司ID
    public int deviceId;//设备Id
    public int doorType;// 1：小门  2：大门
    public String orderPhone;//手机号
    public String expressNo;//快件单号
    public int businessFormType;//价格标准类型  0
    public int sortingModel;   //是否格口合并：传递“1”，不合并，传递“0”

    /**
     * Every field comes straight from a parameter with no default or check, so a null phone or
     * express number is kept as given.
     */
    public DeliverBean1(Integer courierCompanyId, int deviceId, int doorType, String orderPhone, String expressNo, int businessFormType, int sortingModel) {
        this.courierCompanyId = courierCompanyId;
        this.deviceId = deviceId;
        this.doorType = doorType;
        this.orderPhone = orderPhone;
        this.expressNo = expressNo;
        this.sortingModel = sortingModel;
        this.businessFormType = businessFormType;
    }
}
