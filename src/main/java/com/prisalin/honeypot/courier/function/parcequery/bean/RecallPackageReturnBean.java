/*
 * Response of the recall request. ParcelInnerModel reads success and error.message to choose the
 * failure text, and result holds the returned string.
 */
package com.prisalin.honeypot.courier.function.parcequery.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class RecallPackageReturnBean extends BaseBean {

    /**
     * result : 1
     * success : true
     * error : {"code":0,"message":"string","details":"string","validationErrors":[{"message":"string","members":["string"]}]}
     */

    public String result;
    public boolean success;
    public ErrorInfo error;

}
