/*
 * Display contract for the retained-parcel page. Its presenter pushes the retained total, the item
 * list for a parcel status, or a failure message when loading that list fails. It also hands over
 * the counts object used for the pending-collection figure.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;

import java.util.ArrayList;

public interface IRetentionParcelView extends IBaseView {
    /**
     * 展示滞留件数
     *
     * @param count
     */
    void showParcelCount(int count);

    /**
     *显示当前集团状态下的包裹信息
     * @param parcelStatus
     * @param parcelInfoList
     */
    void showParcelInformation(int parcelStatus, ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> parcelInfoList);

    /**
     *显示获取当前集团状态下的包裹信息失败信息
     * @param msg
     */
    void showParcelInformationFail(String msg);


    /**
     * 获取待揽件数
     *
     * @param count
     */
    void showCourierPackagesCount(CourierPackagesCountReturn count);
}
