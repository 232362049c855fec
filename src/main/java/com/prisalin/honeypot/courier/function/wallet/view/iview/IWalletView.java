package com.prisalin.honeypot.courier.function.wallet.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;

/**
 * <p>
 * Description: 钱包界面逻辑处理
 */
public interface IWalletView extends IBaseView {

    /**
     * 获取用户信息
     *
     * @param resultValue 实体类
     */
    void myUserDetails(UserDetails resultValue);

    /**
     * 获取用户信息失败
     *
     * @param error 错误信息
     */
    void myUserDetailsFail(String error);
}
