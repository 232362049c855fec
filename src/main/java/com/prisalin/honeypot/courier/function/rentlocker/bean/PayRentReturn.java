/*
 * Reply to the rent request: only a success flag and an error holder.
 */
package com.prisalin.honeypot.courier.function.rentlocker.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class PayRentReturn extends BaseBean {

    public boolean success;
    public ErrorInfo error;

}
