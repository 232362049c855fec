package com.prisalin.honeypot.courier.function.wallet.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.wallet.bean.PayBillBean;

/**
 * <p>
 * Description: 充值界面
 */
public interface IRechargeView extends IBaseView {

    /**
     * 获取充值金额列表
     *
     * @param resultValue PayBillBean实体类
     */
    void payBillResult(PayBillBean resultValue);

    /**
     * 获取充值金额列表 失败
     *
     * @param err 错误信息
     */
    void payBillError(String err);

    /**
     * 支付宝支付请求成功
     *
     * @param result 返回结果
     */
    void AliPaySucceedCallBackSucceed(String result);

    /**
     * 支付宝支付请求失败
     *
     * @param errorMsg 错误信息
     */
    void AliPayBillError(String errorMsg);

    /**
     * 支付成功通知后台成功
     */
    void paySucceedCallBackSucceed();

    /**
     * 更新账户信息
     */
    void updateAccountInformation();
}
