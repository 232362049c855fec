/*
 * Holds the parsed empty-query response: a success flag, an error block and a list of per-device
 * result rows. EmptyQueryModel builds it from JSON through GsonUtils, and the adapter and activity
 * read the result rows.
 */
package com.prisalin.honeypot.courier.function.emptyquery.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.util.ArrayList;

public class EmptyQueryBean extends BaseBean{

    public boolean success;

    public BaseBean.ErrorInfo error;

    /**
     * Rows keep their order from the response. EmptyQueryActivity shows its empty hint when this
     * list has fewer than one row.
     */
    public ArrayList<ReusltInfo> result;
    @Override
    public String toString() {
        return "EmptyQueryBean{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }

    /**
     * One device row. The adapter displays deviceName, largeNo, mediumNo, smallNo and disPlayNo,
     * and passes deviceId with those values to LockerPriceActivity.
     */
    public class ReusltInfo{

        public int deviceId;
        public int contractSmallNo;
        public int contractMediumNo;
        public int contractLargeNo;
        public String deviceName;
        public int deviceNo;
        public int largeNo;
        public int mediumNo;
        public int smallNo;
        public float cabinetFee_s10;
        public float cabinetFee_s11;
        public float cabinetFee_s12;
        public float cabinetFee_s13;
        public float cabinetFee_s14;
        public boolean isSucceed;

        public String disPlayNo;
        public String reason;
    }
}
