/*
 * Collects string keys, one per model class, each set to that class's fully qualified name by
 * Class.getName(). The interface has no methods, and its fields are implicitly public static
 * final. None of the fields is a compile-time constant, so all of them are initialized together
 * the first time any one is read, and evaluating the class literals loads every imported model
 * class at that point. Two keys built from the same class hold equal strings, so code matching on
 * these keys cannot tell them apart.
 */
package com.prisalin.honeypot.courier.widget.network;

import com.prisalin.honeypot.courier.function.alipay.model.PayModel;
import com.prisalin.honeypot.courier.function.authentication.model.CardAuthenticationModel;
import com.prisalin.honeypot.courier.function.authentication.model.IdentityAuthenticationModel;
import com.prisalin.honeypot.courier.function.collectexpress.model.CollectExpressModel;
import com.prisalin.honeypot.courier.function.collectexpress.model.GetCollectExpressModel;
import com.prisalin.honeypot.courier.function.collectexpress.model.WaitingCollectExpressModel;
import com.prisalin.honeypot.courier.function.deliver.model.AddSMSModel;
import com.prisalin.honeypot.courier.function.deliver.model.DeliverModel;
import com.prisalin.honeypot.courier.function.deliver.model.DeliverModelNewOcr;
import com.prisalin.honeypot.courier.function.deliver.model.DeliverResultModel;
import com.prisalin.honeypot.courier.function.deliver.model.SingleRetentionModel;
import com.prisalin.honeypot.courier.function.emptyquery.model.EmptyQueryModel;
import com.prisalin.honeypot.courier.function.homepage.model.HomeModel;
import com.prisalin.honeypot.courier.function.login.model.LoginCodeModel;
import com.prisalin.honeypot.courier.function.login.model.LoginModel;
import com.prisalin.honeypot.courier.function.login.model.RegisterModel;
import com.prisalin.honeypot.courier.function.mainui.MainModel;
import com.prisalin.honeypot.courier.function.myinformation.model.MyModel;
import com.prisalin.honeypot.courier.function.nearby.model.ListNearbyModel;
import com.prisalin.honeypot.courier.function.nearby.model.NearbyModel;
import com.prisalin.honeypot.courier.function.notification.model.NotificationModel;
import com.prisalin.honeypot.courier.function.parcequery.model.GetParcelModel;
import com.prisalin.honeypot.courier.function.parcequery.model.ParcelInnerModel;
import com.prisalin.honeypot.courier.function.parcequery.model.RetentionParcelModel;
import com.prisalin.honeypot.courier.function.parcequery.model.SearchParcelModel;
import com.prisalin.honeypot.courier.function.parcequery.model.WaitingGetParcelModel;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.model.ModifyPasswordModel;
import com.prisalin.honeypot.courier.function.rentlocker.model.CommonMachineModel;
import com.prisalin.honeypot.courier.function.rentlocker.model.LockerRentLockerModel;
import com.prisalin.honeypot.courier.function.rentlocker.model.PayRentMode;
import com.prisalin.honeypot.courier.function.rentlocker.model.RentMachineOrderModel;
import com.prisalin.honeypot.courier.function.setting.model.SettingModel;
import com.prisalin.honeypot.courier.function.setting.model.SuggestModel;
import com.prisalin.honeypot.courier.function.splash.model.SplashModel;
import com.prisalin.honeypot.courier.function.wallet.model.GetMoneyDetailsModel;
import com.prisalin.honeypot.courier.function.wallet.model.RechargeModel;
import com.prisalin.honeypot.courier.function.wallet.model.ToBalanceModel;
import com.prisalin.honeypot.courier.function.wallet.model.ToWithdrawModel;
import com.prisalin.honeypot.courier.function.wallet.model.WalletModel;
import com.prisalin.honeypot.courier.function.wallet.model.WithdrawListItemModel;
import com.prisalin.honeypot.courier.function.wallet.model.WithdrawListModel;
import com.prisalin.honeypot.courier.function.wallet.model.WithdrawModel;

/**
 * Model tokens, keyed by the model class names.
 */
public interface Token {
    /*Main*/
    String MAIN_MODEL = MainModel.class.getName();
    /*Splash*/
    String SPLASH_MODEL = SplashModel.class.getName();
    /*Login*/
    String LOGIN_MODEL = LoginModel.class.getName();
    /**
     * Each token is the fully qualified name of its model class, for example
     * "com.prisalin.honeypot.courier.function.login.model.LoginCodeModel". Moving or renaming a model
     * class therefore changes its token. Because getName() is a method call, none of these are
     * compile-time constants, so they cannot be used as switch case labels.
     */
    String LOGIN_CODE_MODEL = LoginCodeModel.class.getName();
    /**
     * Keys are compared by string content, so code matching REGISTER_MODEL against another string
     * should use equals.
     */
    String REGISTER_MODEL = RegisterModel.class.getName();
    /*Modify password*/
    String MODIFY_PASSWORD_MODEL = ModifyPasswordModel.class.getName();
    /*Home page*/
    String HOME_MODEL = HomeModel.class.getName();
    /*Settings*/
    String SETTING_MODEL = SettingModel.class.getName();
    /*deliver*/
    String DELIVER_MODEL = DeliverModel.class.getName();
    /**
     * DELIVER_RESULT_MODEL and DELIVER_MODEL are distinct strings because they come from different
     * classes in the deliver model package.
     */
    String DELIVER_RESULT_MODEL = DeliverResultModel.class.getName();
    /**
     * The key name leaves off the class's Ocr suffix; its value is the name of DeliverModelNewOcr.
     */
    String DELIVER_MODEL_NEW = DeliverModelNewOcr.class.getName();
    /**
     * The value is the name of AddSMSModel, not of a class with Deliver in its name.
     */
    String ADD_DELIVER_MODEL = AddSMSModel.class.getName();
    /*The parcels to be received*/
    String WAITING_GET_PARCEL_MODEL = WaitingGetParcelModel.class.getName();
    /**
     * Grouped with WAITING_GET_PARCEL_MODEL under parcels to be received; both come from the
     * parcequery model package.
     */
    String SEARCH_PARCEL_MODEL = SearchParcelModel.class.getName();
    /*My page*/
    String MY_MODEL = MyModel.class.getName();

    /*Authentication*/
    String IDENTITY_AUTHENTICATION_MODEL = IdentityAuthenticationModel.class.getName();
    /**
     * Paired with IDENTITY_AUTHENTICATION_MODEL; both classes sit in the authentication model
     * package.
     */
    String CARD_AUTHENTICATION_MODEL = CardAuthenticationModel.class.getName();

    /**
     * PARCEL_INNER_MODEL, GET_PARCEL_MODEL and RETENTION_PARCEL_MODEL also come from the
     * parcequery package, though they are listed outside its comment group.
     */
    String PARCEL_INNER_MODEL = ParcelInnerModel.class.getName();
    String GET_PARCEL_MODEL = GetParcelModel.class.getName();
    String RETENTION_PARCEL_MODEL = RetentionParcelModel.class.getName();
    /**
     * Holds the same string as GET_COLLECT_EXPRESS_MODEL, since both read the name of
     * GetCollectExpressModel.
     */
    String GET_COLLECT_EXPRESS = GetCollectExpressModel.class.getName();
    String WAITING_COLLECT_EXPRESS = WaitingCollectExpressModel.class.getName();
    String RECHARGE_MODEL = RechargeModel.class.getName();
    String RENT_MACHINE_MODEL = RentMachineOrderModel.class.getName();
    String EMPTY_QUERY_MODEL = EmptyQueryModel.class.getName();
    /**
     * Despite its key name, this value is the name of LockerRentLockerModel from the rentlocker
     * package.
     */
    String NEARBY_MACHINE_MODEL = LockerRentLockerModel.class.getName();
    /**
     * Built from PayRentMode, so the value ends in Mode rather than Model.
     */
    String PAY_RENT_MODEL = PayRentMode.class.getName();
    String COMMON_MACHINE_MODEL = CommonMachineModel.class.getName();
    /**
     * Equal to GET_COLLECT_EXPRESS, so either field can be used wherever that key is expected.
     */
    String GET_COLLECT_EXPRESS_MODEL = GetCollectExpressModel.class.getName();
    String COLLECT_EXPRESS_MODEL = CollectExpressModel.class.getName();
    /*Cash withdrawal*/
    String WITHDRAW_MODEL = WithdrawModel.class.getName();
    /**
     * WITHDRAW_LIST_MODEL and WITHDRAW_LIST_ITEM_MODEL come from separate classes, so the list and
     * its items have distinct keys.
     */
    String WITHDRAW_LIST_MODEL = WithdrawListModel.class.getName();
    String WITHDRAW_LIST_ITEM_MODEL = WithdrawListItemModel.class.getName();
    /**
     * Sits under the cash withdrawal comment but comes from the notification package.
     */
    String NOTIFICATION_MODEL = NotificationModel.class.getName();
    String TO_BALANCE_MODEL = ToBalanceModel.class.getName();
    String TO_WITHDRAW_MODEL = ToWithdrawModel.class.getName();
    String WALLET_MODEL = WalletModel.class.getName();
    String SINGLE_RETENTION_MODEL = SingleRetentionModel.class.getName();
    /**
     * NEARBY_MODEL and LIST_NEARBY_MODEL differ from NEARBY_MACHINE_MODEL, which points at a
     * rentlocker class.
     */
    String NEARBY_MODEL = NearbyModel.class.getName();
    String LIST_NEARBY_MODEL = ListNearbyModel.class.getName();
    /**
     * Read from the wallet package, like the withdrawal keys above it.
     */
    String GET_MONEY_DETAILS_MODEL = GetMoneyDetailsModel.class.getName();

    /*Advice and Feedback*/
    String SUGGEST_MODEL = SuggestModel.class.getName();

    /*Pay*/
    String PAY_MODEL = PayModel.class.getName();
}
