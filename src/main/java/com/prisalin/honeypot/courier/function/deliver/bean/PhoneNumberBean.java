/*
 * Reply to a phone-number lookup whose result gives the courier company id, code and name, the
 * candidate phone numbers, and display flags such as isHide and readOnly.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.util.ArrayList;

public class PhoneNumberBean extends BaseBean {

    /**
     * success : true
     * error : null
     */
    public ResultInfo result;
    public boolean success;
    public ErrorInfo error;

    @Override
    public String toString() {
        return "PhoneNumberBean{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }

    public class ResultInfo {
        public boolean isHide;
        public int courierCompanyId;
        public int courierCompanyCode;
        public String courierCompanyName;
        /**
         * A null list prints as null in toString, and an empty one prints as [].
         */
        public ArrayList<String> phoneNumbers;
        public boolean readOnly;
        public String remark;
        public int phoneNumberType;
        public int expressNoType;

        /**
         * Prints only isHide, the three company fields and phoneNumbers; readOnly, remark,
         * phoneNumberType and expressNoType are left out, so logs never show them.
         */
        @Override
        public String toString() {
            return "ResultInfo{" +
                    "isHide=" + isHide +
                    ", courierCompanyId=" + courierCompanyId +
                    ", courierCompanyCode=" + courierCompanyCode +
                    ", courierCompanyName='" + courierCompanyName + '\'' +
                    ", phoneNumbers=" + phoneNumbers +
                    '}';
        }
    }
}
