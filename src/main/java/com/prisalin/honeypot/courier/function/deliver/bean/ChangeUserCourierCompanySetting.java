/*
 * Holds a reply to changing a user's courier-company setting as a result string, a success flag
 * and an error object.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class ChangeUserCourierCompanySetting extends BaseBean {

    /**
     * result : {"message":"修改成功","code":200,"list":[],"data":0,"name":"Success"}
     * success : true
     * error : null
     */

    public String result;
    public boolean success;
    public ErrorInfo error;

}
