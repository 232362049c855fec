/*
 * Request body for changing a parcel's order phone; id carries the value ParcelInnerModel reads
 * from parcel_id.
 */
package com.prisalin.honeypot.courier.function.parcequery.bean;

public class ModifyPhoneBean {


    /**
     * id : string
     * orderPhone : string
     */

    public String id;
    public String orderPhone;

    public ModifyPhoneBean(String id, String orderPhone) {
        this.id = id;
        this.orderPhone = orderPhone;
    }
}
