/*
 * Three string values for confirming a delivery: an id, a confirm state and whether the door
 * opened.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

public class DeliverConfirmBean {
    public String id;
    public String confirmState;
    public String DoorOpened;

    public DeliverConfirmBean(String id, String confirmState, String doorOpened) {
        this.id = id;
        this.confirmState = confirmState;
        // Field and parameter differ only in letter case, so no this. prefix is needed.
        DoorOpened = doorOpened;
    }
}
