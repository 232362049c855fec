/*
 * Carries one machine's data: a success flag with a failure reason, its id, number, display number
 * and name, and small, medium and large integer fields.
 */
package com.prisalin.honeypot.courier.function.rentlocker.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class CommonMachineInfoBean extends BaseBean {

    public boolean isSucceed;

    public int mediumNo;

    public int smallNo;

    public int largeNo;

    public int deviceId;

    public String deviceName;

    public String disPlayNo;

    public int deviceNo;

    public String reason;
}
