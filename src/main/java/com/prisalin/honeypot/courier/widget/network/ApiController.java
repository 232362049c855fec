/*
 * Retrofit service description of the courier backend. RetrofitUtils.create turns it into a
 * working object whose calls put the paths below after the configured base URL. @Body objects are
 * sent as Gson JSON, and replies come back as raw JsonObject for callers to parse. Observable
 * results run on the io scheduler that the adapter in RetrofitUtils sets, and every request
 * carries the bearer token added there. Paths starting with "/" resolve from the host root rather
 * than under the base URL's path. The app package information method returns a Call that the
 * caller executes or enqueues itself.
 */
package com.prisalin.honeypot.courier.widget.network;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.function.alipay.bean.PaySettingBeanReq;
import com.prisalin.honeypot.courier.function.authentication.bean.CardAuthenticationBean;
import com.prisalin.honeypot.courier.function.authentication.bean.OssInitBean;
import com.prisalin.honeypot.courier.function.authentication.bean.UpdateRealNameBean;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierReview;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierTransferOrder;
import com.prisalin.honeypot.courier.function.collectexpress.bean.TakeExpress;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverBean1;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverBean2;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverConfirmBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReOpenDoorBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LocationBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerTypeBean;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatBean;
import com.prisalin.honeypot.courier.function.login.bean.LoginBean;
import com.prisalin.honeypot.courier.function.login.bean.LoginCodeBean;
import com.prisalin.honeypot.courier.function.login.bean.RegisterBean;
import com.prisalin.honeypot.courier.function.login.bean.SendMessageBean;
import com.prisalin.honeypot.courier.function.login.bean.VersionInfoReqBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.ModifyPhoneBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.RecallPackageBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.SearchParcelQueryBean;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.bean.ModifyPasswordBean;
import com.prisalin.honeypot.courier.function.rentlocker.bean.PayRentBean;
import com.prisalin.honeypot.courier.function.setting.bean.SubmitContentBean;
import com.prisalin.honeypot.courier.function.wallet.bean.SubmitContractBean;
import com.prisalin.honeypot.courier.function.wallet.bean.SubmitContractStepTwoBean;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 描述：      后端进行网络请求数据接口静态方法集成对象
 */
public interface ApiController {
    /**
     * POST with a JSON body built from RegisterBean; most POST methods below follow this same
     * pattern with their own bean.
     */
    @POST("api/services/app/Account/AppUserRegister")
    Observable<JsonObject> getAppUserRegister(@Body RegisterBean registerBean);

    /**
     * The two authentication endpoints differ only in body: SMS captcha login versus user name or
     * phone number with password.
     */
    @POST("api/TokenAuth/AuthenticateBySmsCaptcha")
    Observable<JsonObject> getAuthenticateByCode(@Body LoginCodeBean loginCodeBean);

    @POST("api/TokenAuth/AuthenticateByUsernameOrPhoneNumber")
    Observable<JsonObject> getAuthenticateByUsernameOrPhoneNumber(@Body LoginBean loginBean);

    @POST("api/services/app/SmsSendCode/SendVerificationCodeAsync")
    Observable<JsonObject> getSendVerificationCodeAsync(@Body SendMessageBean sendMessageBean);

    @GET("IntegrationServices/File/GetCloudBannner2")
    Observable<JsonObject> getBannner();

    /**
     * Takes no arguments; the server picks out the user from the Authorization header that
     * RetrofitUtils adds.
     */
    @GET("api/services/app/Account/GetMyUserDetails")
    Observable<JsonObject> getMyUserDetails();

    @POST("api/services/app/Account/AppUserUnBindWeChat")
    Observable<JsonObject> getAppUserUnBindWeChat();

    @POST("api/services/app/Account/AppUserBindWeChat")
    Observable<JsonObject> getAppUserBindWeChat(@Body WeChatBean weChatBean);

    /**
     * Uses PUT rather than POST, so the server treats it as an update of the existing profile.
     */
    @PUT("api/services/app/Account/UpdateRealNameProfile")
    Observable<JsonObject> postUpdateRealNameProfile(@Body UpdateRealNameBean updateRealNameBean);

    @POST("api/services/app/DeliveryPackage/MyAllQueryEmptyCabinetAsync")
    Observable<JsonObject> getEmptyQueryAsync();

    @POST("api/services/app/DeliveryPackage/QueryEmptyCabinetWithQrUrlAsync")
    Observable<JsonObject> getLockerType(@Body LockerTypeBean lockerTypeBean);

    @POST("api/services/app/DeliveryPackage/DeliveryPackageAsync")
    Observable<JsonObject> postDeliveryPackage(@Body DeliverBean deliverBean);

    /**
     * Two overloads share this path; the longer one adds DisableVagueMatch, and the shorter one
     * leaves that query parameter out so the server default applies.
     */
    @GET("api/services/app/ExpressNo/GetPhoneNo")
    Observable<JsonObject> getPhoneNo(@Query("expressNo") String expressNo, @Query("disPlayNo") String disPlayNo, @Query("deviceId") long deviceId);

    @GET("api/services/app/ExpressNo/GetPhoneNo")
    Observable<JsonObject> getPhoneNo(@Query("expressNo") String expressNo, @Query("disPlayNo") String disPlayNo, @Query("deviceId") long deviceId, @Query("DisableVagueMatch") boolean DisableVagueMatch);

    /**
     * Same parameter shapes as getPhoneNo but on the pattern-based endpoint, again with an
     * overload that adds DisableVagueMatch.
     */
    @GET("api/services/app/ExpressNo/GetPhoneNoByPattern")
    Observable<JsonObject> getPhoneNoByPattern(@Query("expressNo") String expressNo, @Query("disPlayNo") String disPlayNo, @Query("deviceId") long deviceId);

    @GET("api/services/app/ExpressNo/GetPhoneNoByPattern")
    Observable<JsonObject> getPhoneNoByPattern(@Query("expressNo") String expressNo, @Query("disPlayNo") String disPlayNo, @Query("deviceId") long deviceId, @Query("DisableVagueMatch") boolean DisableVagueMatch);

    @GET("api/services/app/ExpressNo/GetPhoneNoCenter")
    Observable<JsonObject> getReceiverPhoneNumber(@Query("expressNo") String expressNo, @Query("disPlayNo") String disPlayNo);

    /**
     * DELETE carrying the record id as a query parameter, since Retrofit forbids a body on DELETE.
     */
    @DELETE("api/services/app/Account/DeleteMyWalletWithdraw")
    Observable<JsonObject> deleteMyWalletWithdraw(@Query("id") int id);

    @POST("api/services/app/ContractCabinet/CreateContractCabinetAsync")
    Observable<JsonObject> createContractCabinetAsync(@Body PayRentBean payRentBean);

    @POST("api/services/app/Account/CreateWalletWithdraw")
    Observable<JsonObject> createWalletWithdraw(@Body WithdrawBean withdrawBean);

    @POST("api/services/app/BankAccount/AddBankAccount")
    Observable<JsonObject> reqContract(@Body SubmitContractBean submitContractBean);

    @POST("api/services/app/BankAccount/BindBankAccount")
    Observable<JsonObject> reqContractStepTwo(@Body SubmitContractStepTwoBean submitContractStepTwoBean);

    /**
     * The leading slash makes this path resolve from the host root, dropping any path part of the
     * base URL.
     */
    @GET("/api/services/app/Account/GetUserCourierCompanySetting")
    Observable<JsonObject> getUserCourierCompanySetting();

    /**
     * The Integer array is serialized by Gson as a bare JSON array, for example [3,7], and
     * replaces the whole selection.
     */
    @POST("/api/services/app/Account/ChangeUserCourierCompanySetting")
    Observable<JsonObject> getChangeUserCourierCompanySetting(@Body Integer[] CourierCompanyIds);

    @GET("/api/services/app/CourierCompany/GetAllList")
    Observable<JsonObject> getAllList();

    @GET("api/services/app/UserSetting/GetUserPaySetting")
    Observable<JsonObject> getUserPaySetting();

    @POST("api/services/app/UserSetting/SetUserPaySetting")
    Observable<JsonObject> setUserPaySetting(@Body PaySettingBeanReq paySettingBeanReq);

    /**
     * All three filters are strings passed unchanged, and a null one is left out of the query.
     */
    @GET("api/services/app/PayRecord/GetMyPayRecordSummation")
    Observable<JsonObject> getMoneyInfo(@Query("PaymentType") String paymentType, @Query("starttime") String starttime, @Query("endtime") String endtime);

    /**
     * Paged query; PageSize here is capitalized while the withdraw list below uses pageSize, so
     * keep each name exactly as the server expects.
     */
    @GET("api/services/app/PayRecord/GetMyAllPayRecord")
    Observable<JsonObject> getMoneyDetails(@Query("BillType") String billType, @Query("PaymentType") String paymentType, @Query("starttime") String starttime, @Query("endtime") String endtime, @Query("page") int page, @Query("PageSize") int PageSize);

    @GET("api/services/app/Account/GetMyWalletWithdrawPageList")
    Observable<JsonObject> getMyWalletWithdrawPageList(@Query("starttime") String starttime, @Query("endtime") String endtime, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("api/services/app/ContractCabinet/GetMyContractCabinetAsync")
    Observable<JsonObject> getMyContractCabinetAsync(@Query("page") int page);

    @GET("api/services/app/ContractCabinet/GetContractCabinetPriceAsync")
    Observable<JsonObject> getContractCabinetPriceAsync(@Query("deviceId") long deviceId);

    /**
     * The fee is an int here while the Alipay amount below is a String, so each endpoint has its
     * own amount format.
     */
    @GET("api/services/app/WeixinPay/GetWeixinPrepayIdAsync")
    Observable<JsonObject> getWeixinPrepayIdAsync(@Query("TotalFee") int TotalFee);

    @POST("api/services/app/FeedBack/Submit")
    Observable<JsonObject> submitSuggest(@Body SubmitContentBean submitContentBean);

    @GET("api/services/app/Alipay/GetAliPayOrderString")
    Observable<JsonObject> getAliPayOrderString(@Query("TotalAmount") String TotalAmount);

    /**
     * POST with no parameters; the signing request relies only on the caller's token.
     */
    @POST("api/services/app/Alipay/WithHoldingPaySign")
    Observable<JsonObject> getAlipaySign();

    @GET("api/services/app/CourierCompany/GetSelectListAsync")
    Observable<JsonObject> getExpressCompanyList();

    /**
     * Same server method as getDevicesInRangeAsync below, but rooted at the host and without a
     * page parameter.
     */
    @GET("/api/services/app/NearDevice/GetDevicesInRangeAsync")
    Observable<JsonObject> getDevicesMapInRangeAsync(@Query("lat") double lat, @Query("lng") double lng, @Query("range") int range);

    @POST("api/services/app/devices/CreateDeviceLocation")
    Observable<JsonObject> getCreateDeviceLocation(@Body LocationBean locationBean);

    //寄件相关

    @POST("api/services/app/SendPackage/CourierCloseOrder")
    Observable<JsonObject> getCourierCloseOrder(@Query("orderId") long orderId);

    /**
     * Paged variant without the leading slash, so it resolves under the base URL's path.
     */
    @GET("api/services/app/NearDevice/GetDevicesInRangeAsync")
    Observable<JsonObject> getDevicesInRangeAsync(@Query("lat") double lat, @Query("lng") double lng, @Query("range") int range, @Query("page") int page);

    @GET("api/services/app/SendPackage/GetCourierOrderCount")
    Observable<JsonObject> getCourierOrderCount();

    @POST("api/services/app/SendPackage/CourierReview")
    Observable<JsonObject> getCourierReview(@Body CourierReview courierReview);

    /**
     * Three overloads share this path. This one filters by state only, the next adds Keyword and
     * the third adds CloseOrderType, and Retrofit picks one by parameter count and order.
     */
    @GET("api/services/app/SendPackage/GetCourierSendPackageOrder")
    Observable<JsonObject> getCourierSendPackageOrder(@Query("State") String state, @Query("Page") int page, @Query("PageSize") int pageSize);

    @GET("api/services/app/SendPackage/GetCourierSendPackageOrder")
    Observable<JsonObject> getSearchCourierSendPackageOrder(@Query("Keyword") String keyword, @Query("State") String state, @Query("Page") int page, @Query("PageSize") int pageSize);

    @GET("api/services/app/SendPackage/GetCourierSendPackageOrder")
    Observable<JsonObject> getCourierSendPackageOrder(@Query("CloseOrderType") String closeOrderType, @Query("State") String state, @Query("Page") int page, @Query("PageSize") int pageSize);

    @POST("api/services/app/SendPackage/CourierTakeSendPackageOrder")
    Observable<JsonObject> getCourierTakeSendPackageOrder(@Body TakeExpress takeExpress);

    @POST("api/services/app/SendPackage/CourierTransferOrder")
    Observable<JsonObject> getCourierTransferOrder(@Body CourierTransferOrder courierTransferOrder);
    //包裹续柜相关

    @GET("api/services/app/BusinessPackage/GetCourierPackagesCount")
    Observable<JsonObject> getCourierPackagesCountAsync();

    /**
     * POST that sends deviceId in the URL query rather than in a body.
     */
    @POST("api/services/app/BusinessPackage/CourierGetRenewalInfo")
    Observable<JsonObject> getCourierGetRenewalInfo(@Query("deviceId") long deviceId);

    @POST("api/services/app/BusinessPackage/CourierQuickRenewal")
    Observable<JsonObject> getCourierQuickRenewal(@Query("deviceId") long deviceId);

    /**
     * Two methods hit the same search endpoint with different body beans; the server receives
     * whatever fields the chosen bean serializes.
     */
    @POST("api/services/app/BusinessPackage/CourierSearchPackageListAsync")
    Observable<JsonObject> loadCourierSearchPackageList(@Body ParcelQueryBean parcelQueryBean);

    @POST("api/services/app/BusinessPackage/CourierSearchPackageListAsync")
    Observable<JsonObject> loadSearchPackageList(@Body SearchParcelQueryBean searchParcelQueryBean);

    @POST("api/services/app/BusinessPackage/ModifyPhoneAsync")
    Observable<JsonObject> modifyPhoneAsync(@Body ModifyPhoneBean modifyPhoneBean);

    //版本更新接口

    @POST("IntegrationServices/Version/GetVertionInfo")
    Observable<JsonObject> getVersionInfo(@Body VersionInfoReqBean versionInfoReqBean);

    /**
     * Takes the same RecallPackageBean as recallPackage below, so one request object can drive
     * both resending the message and recalling the package.
     */
    @POST("api/services/app/BusinessPackage/RepeatSendMessageAsync")
    Observable<JsonObject> repeatSendMessageAsync(@Body RecallPackageBean recallPackageBean);

    @POST("api/services/app/Delivery/DeliveryConfirm")
    Observable<JsonObject> DeliveryConfirm(@Body DeliverConfirmBean deliverConfirmBean);

    @POST("api/services/app/Delivery/ReOpenDoor")
    Observable<JsonObject> DeliveryReopenDoorConfirm(@Body DeliverReOpenDoorBean deliverReOpenDoorBean);

    @POST("api/services/app/BusinessPackage/RecallPackageAsync")
    Observable<JsonObject> recallPackage(@Body RecallPackageBean recallPackageBean);

    /**
     * Overloaded by body type: DeliverBean1 goes to this company delivery path and DeliverBean2 to
     * the Delivery endpoint, so the argument type decides the URL.
     */
    @POST("api/services/app/DeliveryPackage/DeliveryPackageByCourierCompanyAsync")
    Observable<JsonObject> DeliveryPackageByCourierCompanyAsync(@Body DeliverBean1 deliverBean1);

    @POST("api/services/app/Delivery/Delivery")
    Observable<JsonObject> DeliveryPackageByCourierCompanyAsync(@Body DeliverBean2 deliverBean2);

    /**
     * 获取OSS上传签名信息
     */
    @POST("api/Oss/Sign")
    Observable<JsonObject> getSignInfo(@Body OssInitBean ossInitBean);

    /**
     * 注册接口
     */
    @POST("api/services/app/Account/RegisterCourierAsync")
    Observable<JsonObject> registerCourier(@Body CardAuthenticationBean cardAuthenticationBean);


    /**
     * 通过手机号找回密码
     */
    @POST("api/services/app/Account/RetrievePasswordByPhoneNumber")
    Observable<JsonObject> getRetrievePasswordByPhoneNumber(@Body ModifyPasswordBean modifyPasswordBean);

    /**
     * 获取APP安装包信息
     */
    @GET("honeypotcourier/release/appinformation.json")
    Call<JsonObject> getAppPackageInformation();


    /**
     * 获取APP设备下的菜单信息
     */
    @GET("IntegrationServices/File/GetMenu2")
    Observable<JsonObject> getMenu(@Query("device") String device);
}
