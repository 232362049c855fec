/*
 * Declares the callbacks that carry presenter results to the pay screens: user details, the pay
 * setting, the Alipay sign request and the pay type change. The sign request and the pay type
 * change each have a success method and a failure method that takes a message.
 */
package com.prisalin.honeypot.courier.function.alipay.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.alipay.bean.AlipaySignReturn;
import com.prisalin.honeypot.courier.function.alipay.bean.BaseCommonBeanReturn;
import com.prisalin.honeypot.courier.function.alipay.bean.GetPaySettingReturn;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;

public interface IPayView extends IBaseView {
    void myUserDetails(UserDetails userDetailsReturnBean);
    void paySettingReturn(GetPaySettingReturn paySettingReturn);
    void getAlipaySignSuccess(AlipaySignReturn openServiceReturn);
    void getAlipaySignFail(String info);
    void setPayTypeSuccessReturn(BaseCommonBeanReturn baseCommonBeanReturn);
    void setPayTypeFaildReturn(String info);
}
