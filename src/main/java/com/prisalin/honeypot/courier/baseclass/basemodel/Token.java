/*
 * Gathers string tokens for the app's screens and operations, each one the fully qualified name of
 * a different model class, so no two tokens are equal. The values come from Class.getName() when
 * the interface is initialized rather than from written literals, so a token changes with its
 * class if that class is renamed or moved. For example, LOGIN_MODE holds
 * "com.prisalin.honeypot.courier.function.login.model.LoginModel". Any code that compares or
 * stores these strings therefore relies on the model classes keeping their current names and
 * packages.
 */
package com.prisalin.honeypot.courier.baseclass.basemodel;

import com.prisalin.honeypot.courier.function.authentication.model.AuthenticationModel;
import com.prisalin.honeypot.courier.function.authentication.model.CardAuthenticationModel;
import com.prisalin.honeypot.courier.function.authentication.model.IdentityAuthenticationModel;
import com.prisalin.honeypot.courier.function.collectexpress.model.GetCollectExpressModel;
import com.prisalin.honeypot.courier.function.collectexpress.model.WaitingCollectExpressModel;
import com.prisalin.honeypot.courier.function.deliver.model.DeliverModel;
import com.prisalin.honeypot.courier.function.emptyquery.model.EmptyQueryModel;
import com.prisalin.honeypot.courier.function.homepage.model.HomeModel;
import com.prisalin.honeypot.courier.function.login.model.LoginModel;
import com.prisalin.honeypot.courier.function.login.model.RegisterModel;
import com.prisalin.honeypot.courier.function.myinformation.model.MyModel;
import com.prisalin.honeypot.courier.function.parcellist.model.ParceListModel;
import com.prisalin.honeypot.courier.function.parcequery.model.GetParceModel;
import com.prisalin.honeypot.courier.function.parcequery.model.ParceInnerModel;
import com.prisalin.honeypot.courier.function.parcequery.model.RetentionParceModel;
import com.prisalin.honeypot.courier.function.parcequery.model.WaitingGetParceModel;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.model.ModifyPasswordModel;
import com.prisalin.honeypot.courier.function.rentlocker.model.CommonMachineModel;
import com.prisalin.honeypot.courier.function.rentlocker.model.LockerRentLockerModel;
import com.prisalin.honeypot.courier.function.rentlocker.model.PayRentMode;
import com.prisalin.honeypot.courier.function.rentlocker.model.RentMachineOrderModel;
import com.prisalin.honeypot.courier.function.splash.model.SplashModel;
import com.prisalin.honeypot.courier.function.wallet.model.RechargeModel;

/**
 * Fields declared in an interface are implicitly public, static and final, so every caller or
 * implementer sees the same values. Each initializer is a method call, so none of these fields is
 * a compile-time constant: they are not inlined into other classes and cannot be used as case
 * labels in a switch, so matching code has to use equals or a map lookup. Initializing this
 * interface also loads all twenty-three model classes it names, because each getName() call needs
 * that class's Class object.
 */
public interface Token {
    /**
     * 闪屏页面的Token
     */
    String SPLASH_MODE = SplashModel.class.getName();
    /**
     * 登录页面的Token
     */
    String LOGIN_MODE = LoginModel.class.getName();
    /**
     * 注册页面的Token
     */
    String REGISTER_MODE = RegisterModel.class.getName();
    /**
     * 修改密码页面的Token
     */
    String MODIFY_PASSWORD_MODEL = ModifyPasswordModel.class.getName();
    /**
     * 首页页面的Token
     */
    String HOME_MODE = HomeModel.class.getName();
    /**
     * 包裹列表页面的Token
     */
    String PARCELIST_MODE = ParceListModel.class.getName();
    /**
     * 投件 Token
     */
    String DELIVER_MODE = DeliverModel.class.getName();
    /**
     * 待取件结果的Token
     */
    String WAITING_GET_PARCE_MODE = WaitingGetParceModel.class.getName();
    /**
     * 我的页面的Token
     */
    String MY_MODLE = MyModel.class.getName();
    /**
     * 实名认证页面的Token
     */
    String AUTHENTICATION_MODEL = AuthenticationModel.class.getName();
    /**
     * 身份证识别的Token
     */
    String IDENTITY_AUTHENTICATION_MODEL = IdentityAuthenticationModel.class.getName();
    /**
     * 银行卡识别的token
     */
    String CARDAUTHENTICATION_MODEL = CardAuthenticationModel.class.getName();
    /**
     * 查询内件的token
     */
    String PARCEINNER_MODEL = ParceInnerModel.class.getName();
    /**
     * 取件的Token
     */
    String GET_PARCE_MODEL = GetParceModel.class.getName();
    /**
     * 滞留件的Token
     */
    String RETENTION_PARCE_MODEL = RetentionParceModel.class.getName();
    /**
     * 获取揽件单的Token
     */
    String GET_COLLECT_EXPRESS = GetCollectExpressModel.class.getName();
    /**
     * 待揽件的Token
     */
    String WAITING_COLLECT_EXPRESS = WaitingCollectExpressModel.class.getName();
    /**
     * 充钱的 Token
     */
    String RECHARGE_MODEL = RechargeModel.class.getName();
    /**
     * 租柜订单的 token
     */
    String RENT_MACHINE_MODEL = RentMachineOrderModel.class.getName();
    /**
     * 查空箱的Token
     */
    String EMPTY_QUERY_MODEL = EmptyQueryModel.class.getName();
    /**
     * 租赁过程的Token
     */
    String NEARBY_MACHINE_MODEL = LockerRentLockerModel.class.getName();
    /**
     * 支付租金的 token
     */
    String PAY_RENT_MODEL = PayRentMode.class.getName();
    /**
     * 公共机的Token
     */
    String COMMON_MACHINE_MODEL = CommonMachineModel.class.getName();
}
