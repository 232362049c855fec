package com.prisalin.honeypot.courier.function.takeout.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.deliver.bean.Renewal;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;

import java.util.ArrayList;

/**
 * 单包续添View接口
 */
public interface ISingleRetentionView extends IBaseView {

    /**
     * 续添数据加载成功
     *
     * @param renewal
     */
    void loadRenewalSucceed(Renewal renewal);

    /**
     * 续添数据加载失败
     *
     * @param errorMessage
     */
    void loadRenewalFail(String errorMessage);

    /**
     * 展示包裹信息
     */
    void showParcelInformation(int count, ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> infoList);

    /**
     * 查询包裹信息失败
     *
     * @param errorMessage 错误信息
     */
    void showParcelInformationFail(String errorMessage);

    /**
     * 展示智能柜续添件数
     */
    void showRetentionParcelNumber(RenewalInfo renewalInfo);
}
