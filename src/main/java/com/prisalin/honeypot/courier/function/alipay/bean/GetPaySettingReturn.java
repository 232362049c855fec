/*
 * Response bean for reading the user's pay setting, with a success flag, an ErrorInfo and a nested
 * result that carries the preferred pay type code.
 */
package com.prisalin.honeypot.courier.function.alipay.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class GetPaySettingReturn extends BaseBean {


    /**
     * error : {}
     * result : {"userFirstChoicePayType":1}
     * success : true
     */


    public ErrorInfo error;
    public ResultInfo result;
    public boolean success;


    /**
     * Non-static inner class, so each instance belongs to an enclosing GetPaySettingReturn; it
     * holds the integer pay type code.
     */
    public class ResultInfo {
        /**
         * userFirstChoicePayType : 1
         */

        public int userFirstChoicePayType;

        public int getUserFirstChoicePayType() {
            return userFirstChoicePayType;
        }

        public void setUserFirstChoicePayType(int userFirstChoicePayType) {
            this.userFirstChoicePayType = userFirstChoicePayType;
        }
    }


    @Override
    public String toString() {

        return "";
    }
}
