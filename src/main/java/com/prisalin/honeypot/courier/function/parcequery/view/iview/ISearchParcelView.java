/*
 * Display contract for parcel search results. The presenter delivers either the item list together
 * with the parcel status it belongs to, or a message when fetching that list fails.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;

import java.util.ArrayList;

public interface ISearchParcelView extends IBaseView{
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

}
