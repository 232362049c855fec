/*
 * Callbacks a delivery screen implements to receive results for delivering a parcel, loading
 * compartment types, counting retained parcels, SMS content and settings, and recipient phone
 * numbers. Several operations come as a pair: a success method carrying a result bean and a
 * failure method carrying a String.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverLockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.GetPhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerBean;
import com.prisalin.honeypot.courier.function.deliver.bean.PhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.homepage.bean.GetEMSAllListBean;

import java.util.List;

/**
 * Desc: 投递界面
 */

public interface IDeliverView extends IBaseView {

    /**
     * 显示短信内容布局
     */
    void getEMSAllListBean(GetEMSAllListBean data);

    /**
     * 查询滞留快递数量成功
     */
    void showRetentionParcelNumber(RenewalInfo data);

    /**
     * 查询滞留快递数量失败
     */
    void showRetentionParcelNumberFail(String message);

    /**
     * 格口类型
     */
    void showLockerType(DeliverLockerTypeBean data, List<LockerBean> allBoxSizeList);

    /**
     * 格口类型失败
     */
    void showLockerTypeFail(String message);

    /**
     * 投递成功
     */
    void showDeliverSucceed(DeliverReturn data, List<LockerBean> allBoxSizeList);

    /**
     * 投递失败
     */
    void showDeliverFail(String result);

    /**
     * 显示EMS情况
     */
    void showEMS(List<GetEMSAllListBean.ResultInfoItem> data);
    //上传收件人手机号
    void getReceiverPhoneNumberSucceed(GetPhoneNumberBean data);

    /**
     * Failure half of the receiver phone number lookup, carrying a String in place of
     * GetPhoneNumberBean.
     */
    void getReceiverPhoneNumberFail (String data);

    //上传短信配置

    void getUserCourierCompanySetting(List<GetEMSAllListBean.ResultInfoItem> data);

    //关闭弹窗
    void dismissSMSPop();

    //上传配置
    void upLocationSucceed(String data);

    /**
     * Failure half of upLocationSucceed; both sides carry only a String.
     */
    void upLocationFail(String data);

    /**
     * 获取授权手机号并去关联订单
     */
    void getPhoneNumberSucceed(PhoneNumberBean data);
    /**
     * Failure half of getPhoneNumberSucceed, with a String in place of PhoneNumberBean.
     */
    void getPhoneNumberFail(String data);
}
