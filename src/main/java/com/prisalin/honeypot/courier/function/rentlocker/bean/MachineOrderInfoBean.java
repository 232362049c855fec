/*
 * Maps one page of contract-cabinet orders returned by getMyContractCabinetAsync, which
 * RentMachineOrderModel requests by page number and parses with Gson. The reply holds a success
 * flag, a list of orders and an error; each order carries its times, fees, contracted large,
 * medium and small counts and a list of per-door details. Each level implements Serializable, so
 * the whole tree can be serialized.
 */
package com.prisalin.honeypot.courier.function.rentlocker.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Function:机柜订单信息实体类
 */
public class MachineOrderInfoBean extends BaseBean implements Serializable {
    public boolean success;
    public ArrayList<OrderInfo> result;
    public ErrorInfo error;

    public class OrderInfo implements Serializable {
        public int userId;
        public String startTime;
        public String endTime;
        public float payment;
        public String payTime;
        public float totalFee;
        public float discountFee;
        public int contractLargeNo;
        public int contractMediumNo;
        public int contractSmallNo;
        public boolean isActive;
        /**
         * Per-door rows of the order; door state and door type stay raw integers, and times stay
         * the strings the server sends.
         */
        public ArrayList<TmcContractOrderDetails> tmcContractOrderDetails;
        public String deviceName;
        public float adjustFee;
        public String creationTime;

        public class TmcContractOrderDetails implements Serializable {
            public int tmcDoorsId;
            public int tmcDoorsDoorState;
            public String startTime;
            public String endTime;
            public float payment;
            public String creationTime;
            public int tmcDoorsDoorType;
            public String tmcDoorsDisplayAlias;
        }
    }
}
