/*
 * Response of the phone number query in DeliverModel.executeThree. success decides whether the
 * caller gets this bean or error.message. The result carries a hide flag and the list of numbers,
 * and toString prints the whole envelope in one line.
 */
package com.prisalin.honeypot.courier.function.takeout.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.util.ArrayList;

public class PhoneNumberBean extends BaseBean{

    /** 结果信息 */
    public ResultInfo result;
    /** 是否成功 */
    public boolean success;
    /** 错误信息 */
    public ErrorInfo error;

    @Override
    public String toString() {
        return "PhoneNumberBean{"+"result=" + result + ", success=" + success + ", error="
                + error + '}';
    }


    /**
     * phoneNumbers prints in ArrayList's bracketed form inside toString, and a null list prints as
     * null.
     */
    public class ResultInfo {
        public boolean isHide;
        public ArrayList<String> phoneNumbers;

        @Override
        public String toString() {
            return "ResultInfo{"+"isHide=" + isHide + ", phoneNumbers=" + phoneNumbers
                    + '}';
        }
    }


}
