/*
 * Body carrying one parcel id as BusinessOrderId; ParcelInnerModel sends it for both recall and
 * resend-message requests.
 */
package com.prisalin.honeypot.courier.function.parcequery.bean;

public class RecallPackageBean {

    public String BusinessOrderId;

    public RecallPackageBean(String BusinessOrderId) {
        this.BusinessOrderId = BusinessOrderId;
    }

}
