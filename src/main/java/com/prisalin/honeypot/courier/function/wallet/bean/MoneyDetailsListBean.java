package com.prisalin.honeypot.courier.function.wallet.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.util.List;

/**
 * One page of the wallet's money records (income and spending), newest first as the server
 * sends them.
 */
public class MoneyDetailsListBean extends BaseBean {

    public boolean success;
    public ErrorInfo error;
    public List<ResultInfo> result;

    /**
     * One record: when, how much, and what kind (expensesType 1 投递费用, 2 逾期费用, 3 首取费用,
     * 4 寄递费用, 5 暂存费用 ... as MoneyDetailsListAdapter names them).
     */
    public static class ResultInfo {
        /**
         * UTC time text as the server writes it, e.g. "2019-03-08T05:19:06.004Z".
         */
        public String createTime;
        public float amount;
        public int expensesType;

        public String getCreateTime() {
            return createTime;
        }

        public float getAmount() {
            return amount;
        }

        public int getExpensesType() {
            return expensesType;
        }
    }
}
