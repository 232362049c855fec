/*
 * Groups parcel entries under one device for the two-level list. ParcelOuterAdapter shows the
 * device name and display number, and the items list feeds the inner adapter.
 */
package com.prisalin.honeypot.courier.function.parcequery.bean;

import java.util.ArrayList;

public class DevicesInfo {
    public String tmcDoorsTmcLockBoardsTmcDevicesDeviceName;
    public boolean isOpenListView;
    public String tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo;
    public ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> list;

    /**
     * Takes the display number before the name, the reverse of the field order. A new group starts
     * expanded, with an empty item list.
     */
    public DevicesInfo(String tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo, String tmcDoorsTmcLockBoardsTmcDevicesDeviceName){
        this.isOpenListView =true;
        list = new ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo>();
        this.tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo = tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo;
        this.tmcDoorsTmcLockBoardsTmcDevicesDeviceName = tmcDoorsTmcLockBoardsTmcDevicesDeviceName;
    }

    public void addItem(ParcelQueryReturn.ResultInfo.ItemInfo resultInfo){
        list.add(resultInfo);
    }


}
