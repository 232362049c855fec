/*
 * Declares the Retrofit HTTP endpoints the courier app calls: login, registration, SMS codes, user
 * details, locker and package queries, package delivery, recall, resend, phone changes, storage
 * signing, and cabinet rental and payment. Each path is relative and is resolved against the base
 * URL given when Retrofit builds this interface. Each @Body bean is serialized by whatever
 * converter that builder holds. Every method but one returns an RxJava Observable of a raw
 * JsonObject, so callers pick out fields themselves, and the request is sent only when the
 * Observable is subscribed.
 */
package com.prisalin.honeypot.courier.function.globalclass;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.function.authentication.bean.CardAuthenticationBean;
import com.prisalin.honeypot.courier.function.authentication.bean.OssInitBean;
import com.prisalin.honeypot.courier.function.authentication.bean.UpdateRealNameBean;
import com.prisalin.honeypot.courier.function.collectexpress.model.CollectExpressBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerTypeBean;
import com.prisalin.honeypot.courier.function.login.bean.LoginBean;
import com.prisalin.honeypot.courier.function.login.bean.RegisterBean;
import com.prisalin.honeypot.courier.function.login.bean.SendMessageBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.ModifyPhoneBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParceQueryBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.RecallPackageBean;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.bean.ModifyPasswordBean;
import com.prisalin.honeypot.courier.function.rentlocker.bean.PayRentBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiController {

    /**
     * This is the only method that returns a Call rather than an Observable, so nothing is sent
     * until execute or enqueue is called on it. Its path names a static JSON file instead of an
     * api route.
     */
    @GET("honeypotcourier/release/appinformation.json")
    Call<JsonObject> getAppPackageInformation();

    @POST("api/TokenAuth/AuthenticateAndTenancyName")
    Observable<JsonObject> getAuthenticateAndTenancyName(@Body LoginBean messageRecordBean);

    @POST("api/TokenAuth/AuthenticateByUsernameOrPhoneNumber")
    Observable<JsonObject> getAuthenticateByUsernameOrPhoneNumber(@Body LoginBean loginBean);

    @POST("api/services/app/SmsSendCode/SendVerificationCodeAsync")
    Observable<JsonObject> getSendVerificationCodeAsync(@Body SendMessageBean sendMessageBean);

    @POST("api/services/app/Account/AppUserRegister")
    Observable<JsonObject> getAppUserRegister(@Body RegisterBean registerBean);

    @GET("api/services/app/Account/GetMyUserDetails")
    Observable<JsonObject> getMyUserDetails();

    /**
     * This POST takes no arguments, so the caller adds neither a body nor query values.
     */
    @POST("api/services/app/DeliveryPackage/MyAllQueryEmptyCabinetAsync")
    Observable<JsonObject> getEmptyQueryAsync();

    @POST("api/services/app/Account/RetrievePasswordByPhoneNumber")
    Observable<JsonObject> getRetrievePasswordByPhoneNumber(@Body ModifyPasswordBean modifyPasswordBean);

    @GET("api/services/app/CourierCompany/GetSelectListAsync")
    Observable<JsonObject> getExpressCompanyList();

    @POST("api/services/app/DeliveryPackage/QueryEmptyCabinetWithQrUrlAsync")
    Observable<JsonObject> getLockerType(@Body LockerTypeBean messageRecordBean);


    //快递柜上传

    @POST("api/services/app/DeliveryPackage/DeliveryPackageAsync")
    Observable<JsonObject> postDeliveryPackage(@Body DeliverBean messageRecordBean);

    @POST("api/services/app/BusinessPackage/CourierSearchPackageListAsync")
    Observable<JsonObject> loadCourierSearchPackageList(@Body ParceQueryBean parceQueryBean);

    @POST("api/services/app/BusinessPackage/RepeatSendMessageAsync")
    Observable<JsonObject> repeatSendMessageAsync(@Body RecallPackageBean recallPackageBean);

    /**
     * @param orderCode 查询的快递号
     */
    @GET("api/services/app/ExpressNo/GetPhoneNoCenter")
    Observable<JsonObject> getReceiverPhoneNumber(@Query("expressNo") String orderCode,@Query("disPlayNo") String displayNo);

    @POST("api/services/app/BusinessPackage/RecallPackageAsync")
    Observable<JsonObject> recallPackage(@Body RecallPackageBean recallPackageBean);

    @POST("api/Oss/Sign")
    Observable<JsonObject> getSignInfo(@Body OssInitBean initBeanClass);

    @POST("api/services/app/Account/RegisterCourierAsync")
    Observable<JsonObject> registerCourier(@Body CardAuthenticationBean cardAuthenticationBean);

    /**
     * This is the only endpoint here sent as PUT rather than GET or POST.
     */
    @PUT("api/services/app/Account/UpdateRealNameProfile")
    Observable<JsonObject> postUpdateRealNameProfile(@Body UpdateRealNameBean updateRealNameBean);

    @POST("api/services/app/BusinessPackage/ModifyPhoneAsync")
    Observable<JsonObject> modifyPhoneAsync(@Body ModifyPhoneBean modifyPhoneBean);

    /**
     * This uses the same path as the method below, but as a POST carrying a CollectExpressBean
     * body. The two differ only in HTTP method and in whether a body is sent.
     */
    @POST("api/services/app/BusinessPackage/GetCourierPackagesCount")
    Observable<JsonObject> getCollectExpressAsync(@Body CollectExpressBean collectExpressBean);

    @GET("api/services/app/BusinessPackage/GetCourierPackagesCount")
    Observable<JsonObject> getCourierPackagesCountAsync();

    /**
     * The long is written into the query as its decimal text, for example deviceId=42.
     */
    @GET("api/services/app/ContractCabinet/GetContractCabinetPriceAsync")
    Observable<JsonObject> getContractCabinetPriceAsync(@Query("deviceId") long deviceId);

    @POST("api/services/app/ContractCabinet/CreateContractCabinetAsync")
    Observable<JsonObject> createContractCabinetAsync(@Body PayRentBean payRentBean);

    @GET("api/services/app/WeixinPay/GetWeixinPrepayIdAsync")
    Observable<JsonObject> getWeixinPrepayIdAsync(@Query("TotalFee") int TotalFee);

    /**
     * The int is sent under the query key page, whatever its Java parameter is called.
     */
    @GET("api/services/app/ContractCabinet/GetMyContractCabinetAsync")
    Observable<JsonObject> getMyContractCabinetAsync(@Query("page") int TotalFee);



}
