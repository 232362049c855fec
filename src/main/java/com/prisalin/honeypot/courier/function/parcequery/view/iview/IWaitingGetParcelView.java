package com.prisalin.honeypot.courier.function.parcequery.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;

import java.util.ArrayList;

/**
 * 待取件的View层
 */
public interface IWaitingGetParcelView extends IBaseView {
    /**
     * 展示待取件数
     * @param count
     */
    public void showParcelCount(int count);

    /**
     * 显示集团状态下的包裹信息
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
     * @param count
     */
    void showCourierPackageCount(CourierPackagesCountReturn count);
}
