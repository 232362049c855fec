package com.prisalin.honeypot.courier.utils;

/**
 * Listeners shared between screens and their adapters through static fields.
 */
public class ListenerManage {

    /**
     * Set by LockerPriceActivity; called whenever a rent-locker choice changes so the price is
     * worked out again.
     */
    public static RentLockerPriceListener rentLockerPriceListener;

    public static void setRentLockerPriceListener(RentLockerPriceListener listener) {
        rentLockerPriceListener = listener;
    }

    public interface RentLockerPriceListener {
        void rentLockerPrice();
    }
}
