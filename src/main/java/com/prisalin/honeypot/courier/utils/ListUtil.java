package com.prisalin.honeypot.courier.utils;

import com.prisalin.honeypot.courier.function.parcequery.bean.DevicesInfo;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtil {

    /**
     * Sorts parcels into their cabinets. Each item (a parcel bean with the fields of
     * ParcelQueryReturn.ResultInfo.ItemInfo) is added to the DevicesInfo of datalist with the same
     * device name; a cabinet not there yet is appended. datalist keeps the earlier pages, so
     * the next page's parcels join the cabinets already shown.
     *
     * @return datalist, grouped
     */
    public static <T> ArrayList<DevicesInfo> getGroupByDeviceName(List<T> items, ArrayList<DevicesInfo> datalist) {
        if (datalist == null) {
            datalist = new ArrayList<>();
        }
        if (items == null) {
            return datalist;
        }
        for (T item : items) {
            ParcelQueryReturn.ResultInfo.ItemInfo parcel = GsonUtils.json2Bean(GsonUtils.bean2Json(item),
                    ParcelQueryReturn.ResultInfo.ItemInfo.class);
            if (parcel == null) {
                continue;
            }
            DevicesInfo device = null;
            for (DevicesInfo info : datalist) {
                if (info.tmcDoorsTmcLockBoardsTmcDevicesDeviceName == null
                        ? parcel.tmcDoorsTmcLockBoardsTmcDevicesDeviceName == null
                        : info.tmcDoorsTmcLockBoardsTmcDevicesDeviceName.equals(parcel.tmcDoorsTmcLockBoardsTmcDevicesDeviceName)) {
                    device = info;
                    break;
                }
            }
            if (device == null) {
                device = new DevicesInfo(parcel.tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo,
                        parcel.tmcDoorsTmcLockBoardsTmcDevicesDeviceName);
                datalist.add(device);
            }
            device.addItem(parcel);
        }
        return datalist;
    }
}
