/*
 * Holds one locker option: a selected flag, type and number labels, a rent count, a price and a
 * range-time text.
 */
package com.prisalin.honeypot.courier.function.rentlocker.bean;

public class RentLockerBean {
    public boolean isSelect;
    public String type;
    public String number;
    public int rentNumber;
    public float price;
    public String rangTime;

    public RentLockerBean(boolean isSelect, String type, String number, int rentNumber, float price, String rangTime) {
        this.isSelect = isSelect;
        this.type = type;
        this.number = number;
        this.rentNumber = rentNumber;
        this.price = price;
        this.rangTime = rangTime;
    }

    /**
     * Debug text that labels the number field as Number and leaves rangTime unquoted, e.g.
     * RentLockerBean{isSelect=true, type='S', Number='3', rentNumber=2, price=5.0, rangTime=…}.
     */
    @Override
    public String toString() {
        return "RentLockerBean{" +
                "isSelect=" + isSelect +
                ", type='" + type + '\'' +
                ", Number='" + number + '\'' +
                ", rentNumber=" + rentNumber +
                ", price=" + price +
                ", rangTime=" + rangTime +
                '}';
    }
}
