package com.prisalin.honeypot.courier.function.takeout.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverLockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.GetPhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerBean;
import com.prisalin.honeypot.courier.function.deliver.bean.PhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;

import java.util.List;

/**
 * 调箱View接口
 */
public interface IDeliverView extends IBaseView {

    /**
     * 发送调箱命令成功
     *
     * @param deliverReturn
     */
    void showDeliverSucceed(DeliverReturn deliverReturn, List<LockerBean> lockerBeanList);

    /**
     * 发送调箱命令失败
     *
     * @param errorMessage 失败原因
     */
    void showDeliverFail(String errorMessage);

    /**
     * 加载箱规成功
     *
     * @param deliverLockerTypeBean
     */
    void showLockerType(DeliverLockerTypeBean deliverLockerTypeBean, List<LockerBean> lockerBeanList);

    /**
     * 加载箱规失败
     *
     * @param errorMessage
     */
    void showLockerTypeFail(String errorMessage);

    /**
     * 获取收件人手机号成功后回调
     */
    void getReceiverPhoneNumberSucceed(GetPhoneNumberBean s);

    /**
     * 获取收件人手机号失败后回调
     */
    void getReceiverPhoneNumberFail(String errorMessage);

    /**
     * 获取集团件用户手机号成功回调
     *
     * @param s
     */
    void getPhoneNumberSucceed(PhoneNumberBean s);

    /**
     * 获取集团件用户手机号失败回调
     *
     * @param errorMessage 错误信息
     */
    void getPhoneNumberFail(String errorMessage);

    /**
     * 展示智能柜续添件数
     */
    void showRetentionParcelNumber(RenewalInfo renewalInfo);

    /**
     * 查询智能柜续添件数失败
     *
     * @param errorMessage 错误信息
     */
    void showRetentionParcelNumberFail(String errorMessage);

    /**
     * 上传定位信息
     *
     * @param result
     */
    void upLocationSucceed(String result);

    /**
     * 上传失败
     *
     * @param errorMessage
     */
    void upLocationFail(String errorMessage);
}
