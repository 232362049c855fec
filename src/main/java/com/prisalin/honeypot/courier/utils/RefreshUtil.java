package com.prisalin.honeypot.courier.utils;

/**
 * Callbacks from list rows back to the screen that owns the list.
 */
public class RefreshUtil {

    /**
     * The hook that receives the next cabinet QR scanned for collecting; each collect adapter sets
     * it when built, and the screen that gets the scan result hands the code on.
     */
    public static CollectExpressScanQR collectExpressScanQR;

    /**
     * A cabinet QR code scanned while collecting.
     */
    public interface CollectExpressScanQR {
        void collectExpressScanQrCode(String qrCode);
    }

    /**
     * The row buttons of a collect order.
     */
    public interface CollectExpressClickListener {
        /** 退件 / 关单 */
        void collectExpressBackListener(long orderId);

        /** 揽件: the order, its door name and the sender's phone */
        void collectExpressCollectListener(long orderId, String doorName, String phone);

        /** 转单 */
        void collectExpressTransfer(long orderId);
    }

    /**
     * A collect list asks its screen to reload.
     */
    public interface CollectExpressRefreshListener {
        void collectExpressRefreshListener(int position);
    }

    /**
     * A parcel row changed a parcel (the int is the EventBus-style code of what happened, e.g.
     * 1038, 1040), so the screen reloads.
     */
    public interface QueryRefreshListener {
        void queryRefreshListener(int code);
    }

    /**
     * An empty-door row asks its screen to reload.
     */
    public interface EmptyQueryListener {
        void emptyQueryListener(int position);
    }

    /**
     * Held by the rent-locker adapters; they call nothing on it.
     */
    public interface RentRefreshListener {
    }

    /**
     * Held by the blacklist adapter; it calls nothing on it.
     */
    public interface BlackListRefreshListener {
    }

    /**
     * Held by the blacklist adapter; it calls nothing on it.
     */
    public interface BlackListClickListener {
    }
}
