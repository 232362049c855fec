/*
 * Callbacks through which the withdraw screen receives results: user details, the withdrawal
 * request, contract creation and lookup, and WeChat binding and unbinding. Apart from user
 * details, each of these results arrives as a success method carrying the returned entity and a
 * failure method carrying only an error string.
 */
package com.prisalin.honeypot.courier.function.wallet.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatResult;
import com.prisalin.honeypot.courier.function.wallet.bean.PayBillBean;
import com.prisalin.honeypot.courier.function.wallet.bean.ReturnContractBean;
import com.prisalin.honeypot.courier.function.wallet.bean.UnWeChatResult;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawReturn;

/**
 * <p>
 * Description: 提现 View层 代理接口
 */
public interface IWithdrawView extends IBaseView {

    /**
     * 获取用户信息
     *
     * @param resultValue 实体类
     */
    void myUserDetails(UserDetails resultValue);

    /**
     * 提现成功
     *
     * @param resultValue 实体类
     */
    void withdrawSucceed(WithdrawReturn resultValue);

    /**
     * 提现失败
     *
     * @param error 错误信息
     */
    void withdrawFail(String error);

    /**
     * Success half of the contract-adding pair; addContractFaild receives the error text instead.
     */
    void addContractSuccess(ReturnContractBean returnContractBean);

    void addContractFaild(String error);

    void contractSuccess(PayBillBean payBillBea);

    void contractFaild(String error);

    void weChatSucceed(WeChatResult weChatInfo);

    void weChatFail(String errorMsg);

    void unWeChatResultSucceed(UnWeChatResult unWeChatResult);

    void unWeChatResultFail(String err);
}
