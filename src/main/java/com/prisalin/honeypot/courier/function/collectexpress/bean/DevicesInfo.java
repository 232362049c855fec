/*
 * Groups order items under one device, identified by a display number and device name given at
 * construction. The list starts empty and addItem appends to it, keeping insertion order and any
 * duplicates.
 */
package com.prisalin.honeypot.courier.function.collectexpress.bean;

import java.util.ArrayList;

public class DevicesInfo {

    public String tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo;
    public String tmcDoorsTmcLockBoardsTmcDevicesDeviceName;
    public ArrayList<CollectionExpressReturn.ResultInfo.ItemInfo> list = new ArrayList<>();

    public DevicesInfo(String tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo, String tmcDoorsTmcLockBoardsTmcDevicesDeviceName) {
        this.tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo = tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo;
        this.tmcDoorsTmcLockBoardsTmcDevicesDeviceName = tmcDoorsTmcLockBoardsTmcDevicesDeviceName;
    }


    public void addItem(CollectionExpressReturn.ResultInfo.ItemInfo bean) {
        list.add(bean);
    }
}
