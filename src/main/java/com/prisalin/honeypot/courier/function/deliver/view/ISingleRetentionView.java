/*
 * Callbacks for a screen that handles one retained parcel: renewal details, the retained count,
 * and one parcel's query results. Each load except the count has a String failure method.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.deliver.bean.Renewal;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;

import java.util.ArrayList;

/**
 * Desc: 单个滞留件操作界面
 */

public interface ISingleRetentionView extends IBaseView{

    /**
     * Success and failure halves of the same details load; one delivers a Renewal and the other a
     * message.
     */
    void loadRenewalSucceed(Renewal data);//获取详情数据
    void loadRenewalFail(String message);//获取详情失败
    /**
     * 查询滞留快递数量成功
     */
    void showRetentionParcelNumber(RenewalInfo data);

    /**
     * 显示单个订单信息
     */
    void showParcelInformation(int mailNumber, ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> emsAllListResult);

    /**
     * 显示单个订单信息失败
     */
    void showParcelInformationFail(String data);
}
