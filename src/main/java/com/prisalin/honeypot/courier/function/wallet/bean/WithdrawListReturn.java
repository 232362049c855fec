package com.prisalin.honeypot.courier.function.wallet.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.util.ArrayList;

/**
 * One page of withdrawal records. totalCount is read from the server independently of items;
 * nothing here ties it to items.size().
 */
public class WithdrawListReturn extends BaseBean {

    /**
     * result : {"totalCount":0,"items":[{"id":0,"orderId":0,"amount":0,"paymentNo":"String content","watWithdrawPayType":0,"watWithdrawPayTypeDisplayName":"String content","aliPayAccount":"String content","tmcBankAccountReservedPhoneNumber":"String content","tmcBankAccountIdCardNumber":"String content","tmcBankAccountBankCardNumber":"String content","userRealName":"String content","createTime":"2019-03-08T05:19:06.004Z","remark":"String content","userId":0,"serviceFee":0,"reviewTime":"2019-03-08T05:19:06.004Z","userWallet":0,"payTime":"2019-03-08T05:19:06.004Z","cancelTime":"2019-03-08T05:19:06.004Z","state":0}]}
     * success : true
     * error : {"details":"<string>","code":0,"message":"There is no such order.","validationErrors":[{"message":"This order is not belong toyou.","members":["id","name"]}]}
     */

    public ReusltInfo result;
    /**
     * 通信成功状态
     */
    public boolean success;
    /**
     * 错误消息
     */
    public ErrorInfo error;

    @Override
    public String toString() {
        return "WithdrawListReturn{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }

    public class ReusltInfo {

        /**
         * totalCount : 0
         * items : [{"id":0,"orderId":0,"amount":0,"paymentNo":"String content","watWithdrawPayType":0,"watWithdrawPayTypeDisplayName":"String content","aliPayAccount":"String content","tmcBankAccountReservedPhoneNumber":"String content","tmcBankAccountIdCardNumber":"String content","tmcBankAccountBankCardNumber":"String content","userRealName":"String content","createTime":"2019-03-08T05:19:06.004Z","remark":"String content","userId":0,"serviceFee":0,"reviewTime":"2019-03-08T05:19:06.004Z","userWallet":0,"payTime":"2019-03-08T05:19:06.004Z","cancelTime":"2019-03-08T05:19:06.004Z","state":0}]
         */

        public int totalCount;
        /**
         * Left null, not empty, when the reply has no items key, so check it before iterating.
         */
        public ArrayList<ItemsInfo> items;

        @Override
        public String toString() {
            return "ReusltInfo{" +
                    "totalCount=" + totalCount +
                    ", items=" + items +
                    '}';
        }

        public class ItemsInfo {

            /**
             * id : 0
             * orderId : 0
             * amount : 0
             * paymentNo : String content
             * watWithdrawPayType : 0
             * watWithdrawPayTypeDisplayName : String content
             * aliPayAccount : String content
             * tmcBankAccountReservedPhoneNumber : String content
             * tmcBankAccountIdCardNumber : String content
             * tmcBankAccountBankCardNumber : String content
             * userRealName : String content
             * createTime : 2019-03-08T05:19:06.004Z
             * remark : String content
             * userId : 0
             * serviceFee : 0
             * reviewTime : 2019-03-08T05:19:06.004Z
             * userWallet : 0
             * payTime : 2019-03-08T05:19:06.004Z
             * cancelTime : 2019-03-08T05:19:06.004Z
             * state : 0
             */

            public long id;
            public long orderId;
            /**
             * Money values are float, which keeps only about seven significant digits; 16777217
             * read into a float becomes 16777216. Do not rely on these for exact sums.
             */
            public float amount;
            public String paymentNo;
            /**
             * Numeric code; the server also sends watWithdrawPayTypeDisplayName alongside it, so a
             * label arrives with every item.
             */
            public int watWithdrawPayType;
            public String watWithdrawPayTypeDisplayName;
            public String aliPayAccount;
            public String tmcBankAccountReservedPhoneNumber;
            public String tmcBankAccountIdCardNumber;
            public String tmcBankAccountBankCardNumber;
            public String userRealName;
            /**
             * Timestamps stay as ISO-8601 text; nothing here parses them or applies a time zone.
             */
            public String createTime;
            public String remark;
            public long userId;
            public float serviceFee;
            public String reviewTime;
            public float userWallet;
            public String payTime;
            public String cancelTime;
            public int state;

        }
    }
}
