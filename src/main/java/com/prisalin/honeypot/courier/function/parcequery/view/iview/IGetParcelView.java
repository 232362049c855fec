/*
 * Display contract for the picked-up parcel page. Its presenter pushes the picked-up total, the
 * item list for a parcel status, or a failure message when that list cannot be loaded.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;

import java.util.ArrayList;

public interface IGetParcelView extends IBaseView{
    /**
     * 展示已取件数
     * @param count
     */
    public void showParcelCount(int count);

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
