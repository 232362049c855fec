/*
 * Response model for an express-order list query: a success flag, an error, and a result holding a
 * total count plus a list of order items. ResultInfo and ItemInfo are inner, non-static classes,
 * so each instance is tied to an enclosing instance; the adapter and DevicesInfo use ItemInfo as
 * their row type.
 */
package com.prisalin.honeypot.courier.function.collectexpress.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.util.ArrayList;

public class CollectionExpressReturn extends BaseBean {

    public boolean success;
    public ErrorInfo error;
    public ResultInfo result;
    @Override
    public String toString() {
        return "CollectionExpressReturn{" +
                "success=" + success +
                ", error=" + error +
                ", result=" + result +
                '}';
    }

    public class ResultInfo {

        /**
         * Count reported by the response, kept apart from items.size().
         */
        public int totalCount;
        public ArrayList<ItemInfo> items;

        @Override
        public String toString() {
            return "ResultInfo{" +
                    "totalCount=" + totalCount +
                    ", items=" + items +
                    '}';
        }

        public class ItemInfo {

            public String fromUserName;
            public String fromAddress;
            public String fromUserPhone;
            public String toUserName;
            public String toPhoneNumber;
            public String toAddress;
            /**
             * Numeric order id; the adapter turns it into text for display and stores it boxed in
             * view tags.
             */
            public long orderId;
            public String deviceName;
            public String depositTime;
            public String takeTime;
            public String doorName;
            public String deviceAddress;
            public String mailNo;
            /**
             * Numeric status code; the list row displays stateStr rather than mapping this value.
             */
            public int state;
            public String stateStr;
            /**
             * Shown in the list row after formatting by FloatUtil.decimalFormat.
             */
            public float fee;
            public float income;
            public String itemType;
            public float serviceFee;
            public String closeOrderType;

            /**
             * Prints only a subset of fields; addresses, fees, income and type fields are left
             * out.
             */
            @Override
            public String toString() {
                return "ItemInfo{" +
                        "fromUserName='" + fromUserName + '\'' +
                        ", fromUserPhone='" + fromUserPhone + '\'' +
                        ", orderId=" + orderId +
                        ", deviceName='" + deviceName + '\'' +
                        ", depositTime='" + depositTime + '\'' +
                        ", takeTime='" + takeTime + '\'' +
                        ", state=" + state +
                        '}';
            }
        }
    }


}
