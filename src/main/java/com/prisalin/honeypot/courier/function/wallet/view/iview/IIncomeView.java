/*
 * Callback contract for the income screen: a presenter reports the outcome of loading the user's
 * details, passing either the UserDetails entity or an error message.
 */
package com.prisalin.honeypot.courier.function.wallet.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;

public interface IIncomeView extends IBaseView {

    /**
     * 获取用户信息成功
     *
     * @param resultValue 返回值
     */
    void myUserDetails(UserDetails resultValue);

    /**
     * 获取用户信息失败
     *
     * @param error 错误信息
     */
    void myUserDetailsFail(String error);
}
