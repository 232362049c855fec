/*
 * Response shape with a success flag, an error part and a result part. The result holds a total
 * count and a list of item records. Each item is made only of public string, number and flag
 * fields, with no behavior, so all logic lives in whatever code reads these fields.
 */
package com.prisalin.honeypot.courier.function.parcequery.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.util.ArrayList;

public class ParceQueryReturn extends BaseBean {


    public boolean success;
    public ErrorInfo error;
    public ResultInfo result;

    /**
     * ResultInfo and ItemInfo are non-static inner classes, so Java code can only create them
     * through an enclosing instance, for example outer.new ResultInfo().
     */
    public class ResultInfo{
        public int totalCount ;
        public ArrayList<ItemInfo> items;

        public class ItemInfo{
            public String depositTimeStr ;
            public String overdueTime ;
            public boolean isBack ;
            public String deviceName ;
            public String doorStateStr ;
            public String depositTime ;
            public String orderPhone ;
            public int doorId ;
            public String id ;
            public boolean isRemission ;
            public String takeTime ;
            public String expressName ;
            public int courierCompanyId ;
            public String expressNo ;
            public String courierPhone;
            public String takeTimeStr ;
            public int doorState;
            public int courieUserId ;
            public float takeFee ;
            public float cabinetFee ;
            public float overdueFee ;
            public String remarks ;
            public int takePackageMode ;
            public String tmcDoorsTmcLockBoardsTmcDevicesDeviceName ;
            public int  tmcDoorsDoorType ;
            public String tmcDoorsDisplayAlias ;
            public String tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo ;
            public String tmcWeixinUserRealName ;
        }
    }


}
