/*
 * Request body for confirming a delivery, filled in entirely by its constructor from the values
 * DeliverModel parses out of its string parameters.
 */
package com.prisalin.honeypot.courier.function.takeout.bean;

public class DeliverBean {
    public int deviceId;
    public int doorType;
    public String orderPhone;
    public String expressNo;
    public int sortingModel;
    public int businessFormType;


    /**
     * businessFormType comes before sortingModel in the parameter list, so callers must pass the
     * two ints in that order.
     */
    public DeliverBean(
            int deviceId, int doorType, String orderPhone, String expressNo, int businessFormType, int sortingModel
    ) {
        this.deviceId = deviceId;
        this.doorType = doorType;
        this.orderPhone = orderPhone;
        this.expressNo = expressNo;
        this.sortingModel = sortingModel;
        this.businessFormType = businessFormType;
    }
}
