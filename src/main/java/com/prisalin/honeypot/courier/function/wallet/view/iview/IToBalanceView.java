package com.prisalin.honeypot.courier.function.wallet.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawReturn;

/**
 * <p>
 * Description: 提现到余额 View层 代理接口
 */
public interface IToBalanceView extends IBaseView {

    /**
     * 获取用户信息
     *
     * @param resultValue 实体类
     */
    void myUserDetails(UserDetails resultValue);

    /**
     * 提现申请成功
     *
     * @param resultValue 实体类
     */
    void withdrawSucceed(WithdrawReturn resultValue);

    /**
     * 提现申请失败
     *
     * @param error 错误信息
     */
    void withdrawFail(String error);
}
