/*
 * One locker size option with a selected flag, a type, a count, a contract count and an optional
 * price.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

public class LockerBean {
    public boolean isSelect;
    public String type;
    public String number;
    public String contractNumber;
    public String price;

    /**
     * This form leaves price null; use the five-argument constructor when a price is needed.
     */
    public LockerBean(boolean isSelect, String type, String number, String contract) {
        this.isSelect = isSelect;
        this.type = type;
        this.number = number;
        this.contractNumber = contract;
    }

    public LockerBean(boolean isSelect, String type, String number, String contractNumber, String price) {
        this.isSelect = isSelect;
        this.type = type;
        this.number = number;
        this.contractNumber = contractNumber;
        this.price = price;
    }
}
