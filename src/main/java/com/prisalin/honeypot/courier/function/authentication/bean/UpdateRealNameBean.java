/*
 * Request body for the real-name submission: the name, the ID number and three photo addresses,
 * each built from host plus key after an upload.
 */
package com.prisalin.honeypot.courier.function.authentication.bean;

/**
 * 实名认证入参bean
 */
public class UpdateRealNameBean {
    public String realName;
    public String idCardNumber;
    public String idCardFrontView;
    public String idCardRearView;
    public String idHandheldView;

    public UpdateRealNameBean(String realName, String idNumber, String idCardFrontView, String idCardRearView, String idHandheldView) {
        this.realName = realName;
        // The idNumber argument is stored under the field name idCardNumber.
        idCardNumber = idNumber;
        this.idCardFrontView = idCardFrontView;
        this.idCardRearView = idCardRearView;
        this.idHandheldView = idHandheldView;
    }
}
