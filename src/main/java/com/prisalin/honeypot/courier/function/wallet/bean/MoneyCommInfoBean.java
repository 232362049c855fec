/*
 * Models the summary reply that GetMoneyDetailsModel.executeOne parses with Gson. The nested
 * result holds the expenditure and income totals. The success flag reports whether the exchange
 * worked. The error is read on a failed request to supply the message passed to the callback.
 */
package com.prisalin.honeypot.courier.function.wallet.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class MoneyCommInfoBean extends BaseBean {

    public ResultInfo result;
    /**
     * 通信成功状态
     */
    public boolean success;
    /**
     * 错误消息
     */
    public ErrorInfo error;

    /**
     * Joins result, success and error for logging. A null field prints as null, and result prints
     * in Object's default form because ResultInfo does not override toString.
     */
    @Override
    public String toString() {
        return "MoneyCommInfoBean{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }

    public ResultInfo getResult() {
        return result;
    }

    public void setResult(ResultInfo result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ErrorInfo getError() {
        return error;
    }

    public void setError(ErrorInfo error) {
        this.error = error;
    }

    /**
     * Both totals are Strings, so any decimal formatting the server sends reaches the caller
     * unchanged. A key missing from the JSON leaves its field null.
     */
    public class ResultInfo {
        public String totalExpenditure;
        public String totalIncome;

        public String getTotalExpenditure() {
            return totalExpenditure;
        }

        public void setTotalExpenditure(String totalExpenditure) {
            this.totalExpenditure = totalExpenditure;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }
    }
}
