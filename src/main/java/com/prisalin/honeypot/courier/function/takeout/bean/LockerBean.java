/*
 * Plain holder for one locker option: a selection flag plus type, number and contract number as
 * strings, all set through the constructor.
 */
package com.prisalin.honeypot.courier.function.takeout.bean;

public class LockerBean {

    public boolean isSelect;
    public String type;
    public String number;
    public String contractNumber;

    public LockerBean(boolean isSelect, String type, String number, String contractNumber) {
        this.isSelect = isSelect;
        this.type = type;
        this.number = number;
        this.contractNumber = contractNumber;
    }
}
