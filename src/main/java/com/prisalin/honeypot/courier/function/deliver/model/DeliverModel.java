/*
 * Runs the network calls behind putting parcels into a locker: looking up the locker type, posting
 * a delivery, fetching receiver phone numbers and renewal info, uploading locker coordinates, and
 * reading courier company settings and lists. Each executeX reads its inputs as strings from
 * getParam(), converts them to numbers where the API needs them, subscribes on an IO thread and
 * observes on the Android main thread, then maps the parsed bean onto onSuccess or onFailure of
 * the given callback. Failures pass through HttpUtil.throwableUtil so an error body can be parsed
 * into the same bean type as a normal response; some paths also post EventMessage events instead
 * of, or as well as, calling back. Each request's Disposable is kept in a field so onDetach can
 * cancel them all together with pending OkHttp calls.
 */
package com.prisalin.honeypot.courier.function.deliver.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverBean1;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverLockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.GetPhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LocationBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LocationResult;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.PhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.homepage.bean.GetEMSAllListBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.OkHttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 邮件投递
 */
public class DeliverModel extends BaseModel {
    private static final String THIS_FILE = "DeliverModel";
    /**
     * Used as the prefix of the event text posted after a delivery attempt; DELIVER_FAIL is
     * followed by the server's reason.
     */
    private static final String DELIVER_SUCCEED = "投递成功！";
    private static final String DELIVER_FAIL = "投递失败！";
    /**
     * Reported by execute when a locker-type error body parses but says the request failed.
     */
    private static final String SCAN_STEP_FAIL = "亲，二维码开小差了，扫描柜机站点失败了哦！";

    /**
     * Sent as the business form type in both delivery requests, the one built in executeOne and
     * the one built in executeSeven.
     */
    private final static int BUSINESS_FORM_TYPE = 2;
    /**
     * 获取柜机类型
     */
    private Disposable lockerTypeDisposable = null;

    /**
     * 投递邮件，确认邮件
     */
    private Disposable confirmDisposable = null;

    /**
     * 快递代投，获取收件人手机号码
     */
    private Disposable getReceiverPhoneNumberDisposable = null;

    /**
     * 获取手机号
     */
    private Disposable getPhoneNumberDisposable = null;

    /**
     * 获取续费信息
     */
    private Disposable getCourierGetRenewalInfo = null;

    /**
     * 快递投递情况统计
     */
    private Disposable courierPackagesCountDisposable = null;

    /**
     * 上传柜机坐标
     */
    private Disposable getLocation = null;

    /**
     * 获取第三方分拣模式
     */
    private Disposable getUserCourierCompanySetting = null;

    /**
     * 获取所有的第三方快递公司信息
     */
    private Disposable allCompanyListDisposable = null;

    /**
     * Looks up the locker type for the serial number passed as "locker_type" and passes a
     * DeliverLockerTypeBean to onSuccess. A response with success false reports the server's error
     * message through onFailure; if the body does not parse, no callback is made.
     */
    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        HttpParam httpParam = getParam();
        //柜机序列号

        String elock_id = httpParam.get("locker_type");

        LockerTypeBean lockerTypeBean = new LockerTypeBean(elock_id);

        lockerTypeDisposable = RetrofitUtils.create(ApiController.class).getLockerType(lockerTypeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject strJson) throws Exception {
                        DeliverLockerTypeBean deliverLockerTypeBean = GsonUtils.json2Bean(strJson.toString(), DeliverLockerTypeBean.class);

                        if (deliverLockerTypeBean != null) {
                            if (deliverLockerTypeBean.success) {
                                callBack.onSuccess(deliverLockerTypeBean);
                            } else {
                                callBack.onFailure(deliverLockerTypeBean.error.message);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error, a body that parses with success true still goes to onSuccess,
                        // and one with success false gets the fixed scan-failure text rather than
                        // the server message. An error with no parsable body posts a 501 event
                        // through EventBusUtil and never calls the callback.
                        DeliverLockerTypeBean deliverLockerTypeBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), DeliverLockerTypeBean.class);

                        if (deliverLockerTypeBean != null) {
                            if (deliverLockerTypeBean.success) {
                                callBack.onSuccess(deliverLockerTypeBean);
                            } else {
                                callBack.onFailure(SCAN_STEP_FAIL);
                            }
                        } else {
                            EventBusUtil.post(new EventMessage<>(501, "网络连接异常，请检查网络！"));
                        }
                    }
                });
    }

    /**
     * Posts the delivery of one parcel into a locker door. device_id, door_type and sorting_model
     * must be decimal integer strings, since Integer.valueOf throws NumberFormatException on null
     * or non-numeric text before any request is made; order_phone and express_no are sent as
     * given.
     */
    @Override
    public void executeOne(AbstractCallBack callBack) {
        super.executeOne(callBack);
        HttpParam httpParam = getParam();
        String device_id = httpParam.get("device_id");
        String device_type = httpParam.get("door_type");
        String phone_num = httpParam.get("order_phone");
        String tracking_num = httpParam.get("express_no");
        String SortingModel = httpParam.get("sorting_model");
        confirmDisposable = RetrofitUtils.create(ApiController.class).postDeliveryPackage(new DeliverBean(Integer.valueOf(device_id), Integer.valueOf(device_type), phone_num, tracking_num, BUSINESS_FORM_TYPE, Integer.valueOf(SortingModel)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject strJson) throws Exception {
                        DeliverReturn objDeliverReturn = GsonUtils.json2Bean(strJson.toString(), DeliverReturn.class);
                        // A body that does not parse ends here, with no callback and no event.
                        if (objDeliverReturn == null) {
                            return;
                        }
                        // Two outcomes are checked: success is the request-level flag and
                        // result.isSucceed the delivery itself. On a successful delivery the 200
                        // event is posted before onSuccess; on either failure onFailure comes
                        // first and a 500 event follows, whose text is DELIVER_FAIL followed by
                        // the reason, so a reason "X" gives the failure prefix then "X".
                        if (objDeliverReturn.success) {
                            if (objDeliverReturn.result.isSucceed) {
                                EventBus.getDefault().post(new EventMessage<>(200, DELIVER_SUCCEED));
                                callBack.onSuccess(objDeliverReturn);
                            } else {
                                callBack.onFailure(objDeliverReturn.result.reason);
                                EventBus.getDefault().post(new EventMessage<>(500, DELIVER_FAIL + objDeliverReturn.result.reason));
                            }
                        } else {
                            callBack.onFailure(objDeliverReturn.error.message);
                            EventBus.getDefault().post(new EventMessage<>(500, DELIVER_FAIL + objDeliverReturn.error.message));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error bodies with success false report through onFailure and a 500
                        // event, both using the server message when an error object is present and
                        // the fixed fallback text otherwise. With no parsable body, a 501 event
                        // carries the throwable's own message and the callback is not called.
                        DeliverReturn objDeliverReturn = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), DeliverReturn.class);
                        if (objDeliverReturn != null) {
                            if (!objDeliverReturn.success) {
                                callBack.onFailure(objDeliverReturn.error != null ? objDeliverReturn.error.message : "网络连接异常，请检查网络！");
                                EventBus.getDefault().post(new EventMessage<>(500, DELIVER_FAIL + (objDeliverReturn.error != null ? objDeliverReturn.error.message : "网络连接异常，请检查网络！")));
                            }
                        } else {
                            EventBusUtil.post(new EventMessage<>(501, throwable.getMessage()));
                        }
                    }
                });
    }

    /**
     * Fetches the receiver's phone number for a tracking number and company code, for delivery on
     * behalf of another courier. The parsed body goes to onSuccess without its success flag being
     * read, so the caller must check it.
     */
    @Override
    public void executeTwo(AbstractCallBack callBack) {
        super.executeTwo(callBack);
        HttpParam httpParam = getParam();
        String expressNo = httpParam.get("express_no");
        String companyCode = httpParam.get("display_no ");
        getReceiverPhoneNumberDisposable = RetrofitUtils.create(ApiController.class).getReceiverPhoneNumber(expressNo, companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject strJson) throws Exception {
                        GetPhoneNumberBean getPhoneNumberBean = GsonUtils.json2Bean(strJson.toString(), GetPhoneNumberBean.class);
                        callBack.onSuccess(getPhoneNumberBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error body that parses with success true leads to no callback; only a
                        // failed or unparsable error body reaches onFailure.
                        GetPhoneNumberBean getPhoneNumberBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), GetPhoneNumberBean.class);
                        if (getPhoneNumberBean != null) {
                            if (!getPhoneNumberBean.success) {
                                callBack.onFailure(getPhoneNumberBean.error != null ? getPhoneNumberBean.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    /**
     * Does the same lookup as executeTwo but also sends the locker's device id. Unlike executeTwo,
     * the success flag is checked before calling back, and a failed response reports the server's
     * error message.
     */
    @Override
    public void executeThree(AbstractCallBack callBack) {
        super.executeTwo(callBack);
        HttpParam httpParam = getParam();
        String expressNo = httpParam.get("express_no");
        String companyCode = httpParam.get("display_no ");
        String deviceId = httpParam.get("device_id");
        // deviceId is parsed with Long.valueOf, so a null or non-numeric "device_id" throws
        // NumberFormatException before the request is built.
        getPhoneNumberDisposable = RetrofitUtils.create(ApiController.class).getPhoneNo(expressNo, companyCode, Long.valueOf(deviceId).longValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject strJson) throws Exception {
                        PhoneNumberBean phoneNumberBean = GsonUtils.json2Bean(strJson.toString(), PhoneNumberBean.class);
                        if (phoneNumberBean.success) {
                            callBack.onSuccess(phoneNumberBean);
                        } else {
                            callBack.onFailure(phoneNumberBean.error.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        PhoneNumberBean phoneNumberBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), PhoneNumberBean.class);
                        if (phoneNumberBean != null) {
                            if (!phoneNumberBean.success) {
                                callBack.onFailure(phoneNumberBean.error != null ? phoneNumberBean.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    /**
     * Fetches renewal information for the locker given by "device_id" and passes RenewalInfo to
     * onSuccess only when its success flag is set.
     */
    @Override
    public void executeFour(AbstractCallBack callBack) {
        super.executeFour(callBack);
        HttpParam httpParam = getParam();
        String device_id = httpParam.get("device_id");
        // The id is parsed as an int and then widened to long for the API, so text outside the int
        // range throws NumberFormatException here even though the API accepts a long.
        int intdevice_id = Integer.valueOf(device_id);
        getCourierGetRenewalInfo = RetrofitUtils.create(ApiController.class).getCourierGetRenewalInfo(Long.valueOf(intdevice_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject strJson) throws Exception {
                        RenewalInfo renewalInfo = GsonUtils.json2Bean(strJson.toString(), RenewalInfo.class);
                        if (renewalInfo.success) {
                            callBack.onSuccess(renewalInfo);
                        } else {
                            callBack.onFailure(renewalInfo.error.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RenewalInfo renewalInfo = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), RenewalInfo.class);
                        if (renewalInfo != null) {
                            if (!renewalInfo.success) {
                                callBack.onFailure(renewalInfo.error != null ? renewalInfo.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    /**
     * Uploads the locker's coordinates from "device_id", "latitude" and "longitude"; the
     * coordinates are parsed as doubles, e.g. "31.23" becomes 31.23. On success the callback
     * receives an empty string because no result data is passed on, and a response with success
     * false produces no callback.
     */
    @Override
    public void executeFive(AbstractCallBack callBack) {
        super.executeFour(callBack);
        HttpParam httpParam = getParam();
        String device_id = httpParam.get("device_id");
        String latitude = httpParam.get("latitude");
        String longitude = httpParam.get("longitude");

        getLocation = RetrofitUtils.create(ApiController.class).getCreateDeviceLocation(new LocationBean(Integer.valueOf(device_id).intValue(), Double.valueOf(latitude), Double.valueOf(longitude)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject strJson) throws Exception {
                        LocationResult locationResult = GsonUtils.json2Bean(strJson.toString(), LocationResult.class);
                        if (locationResult.success) {
                            callBack.onSuccess("");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error body is parsed as RenewalInfo, of which only the success flag
                        // and error message are read.
                        RenewalInfo renewalInfo = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), RenewalInfo.class);
                        if (renewalInfo != null) {
                            if (!renewalInfo.success) {
                                callBack.onFailure(renewalInfo.error != null ? renewalInfo.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    /**
     * Sends the same inputs as executeThree to the pattern-based phone number lookup and handles
     * the result the same way. It stores its subscription in the same field as executeThree, so
     * when both run only the later one is held and disposed on detach.
     */
    @Override
    public void executeSix(AbstractCallBack callBack) {
        super.executeTwo(callBack);
        HttpParam httpParam = getParam();
        String expressNo = httpParam.get("express_no");
        String companyCode = httpParam.get("display_no ");
        String deviceId = httpParam.get("device_id");

        getPhoneNumberDisposable = RetrofitUtils.create(ApiController.class).getPhoneNoByPattern(expressNo, companyCode, Long.valueOf(deviceId).longValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject strJson) throws Exception {
                        PhoneNumberBean phoneNumberBean = GsonUtils.json2Bean(strJson.toString(), PhoneNumberBean.class);
                        if (phoneNumberBean.success) {
                            callBack.onSuccess(phoneNumberBean);
                        } else {
                            callBack.onFailure(phoneNumberBean.error.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        PhoneNumberBean phoneNumberBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), PhoneNumberBean.class);
                        if (phoneNumberBean != null) {
                            if (!phoneNumberBean.success) {
                                callBack.onFailure(phoneNumberBean.error != null ? phoneNumberBean.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    /**
     * Posts a delivery through a chosen courier company. The caller receives the raw DeliverReturn
     * and decides from it whether the delivery succeeded; no success or failure events are posted
     * here.
     */
    @Override
    public void executeSeven(AbstractCallBack callBack) {
        super.executeOne(callBack);
        HttpParam httpParam = getParam();
        String courier_company_id = httpParam.get("courier_company_id");
        String deviceId = httpParam.get("device_id");
        String deviceType = httpParam.get("door_type");
        String phoneNum = httpParam.get("order_phone");
        String trackingNum = httpParam.get("express_no");
        String SortingModel = httpParam.get("sorting_model");

        // An empty or null courier_company_id is sent as null rather than parsed; the device id,
        // door type and sorting model must still parse as ints, or NumberFormatException is thrown
        // before the request.
        DeliverBean1 deliverBean = new DeliverBean1(
                TextUtils.isEmpty(courier_company_id) ?  null : Integer.valueOf(courier_company_id),
                Integer.valueOf(deviceId), Integer.valueOf(deviceType), phoneNum, trackingNum, BUSINESS_FORM_TYPE, Integer.valueOf(SortingModel));


        // Shares confirmDisposable with executeOne, so starting one delivery replaces the other's
        // handle.
        confirmDisposable = RetrofitUtils.create(ApiController.class).DeliveryPackageByCourierCompanyAsync(deliverBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject strJson) throws Exception {
                        // Unlike executeOne, the outcome is not inspected: success and result are
                        // left for the caller to read.
                        DeliverReturn deliverReturn = GsonUtils.json2Bean(strJson.toString(), DeliverReturn.class);
                        if (deliverReturn != null) {
                            callBack.onSuccess(deliverReturn);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Parsed error bodies also go to onSuccess, so the caller sees server
                        // failures in the same shape as results; only an error without a parsable
                        // body posts a 501 event with the throwable's message.
                        DeliverReturn deliverReturn = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), DeliverReturn.class);
                        if (deliverReturn != null) {//失败的情况
                            callBack.onSuccess(deliverReturn);
                        } else {
                            EventBusUtil.post(new EventMessage<>(501, throwable.getMessage()));
                        }
                    }
                });
    }

    /**
     * Reads the user's courier company setting, parsed as GetEMSAllListBean. A response with
     * success false gives no callback, and an error reaches onFailure only when its body parses
     * and carries an error object; otherwise the error is dropped silently.
     */
    @Override
    public void executeEight(AbstractCallBack back) {
        super.executeEight(back);
        getUserCourierCompanySetting = RetrofitUtils.create(ApiController.class)
                .getUserCourierCompanySetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strJson -> {
                    GetEMSAllListBean emsAllListBean = GsonUtils.json2Bean(strJson.toString(), GetEMSAllListBean.class);
                    if (emsAllListBean.success) {
                        back.onSuccess(emsAllListBean);
                    }
                }, throwable -> {
                    if (throwable != null) {
                        GetEMSAllListBean errorResult = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), GetEMSAllListBean.class);
                        if (StringUtils.isObjectNotNull(errorResult) && errorResult.error != null) {
                            back.onFailure(errorResult.error.message);
                        }
                    }
                });
    }

    /**
     * Loads the full list of courier companies. The parsed bean goes to onSuccess without any
     * check, and any error reports the throwable's own message rather than a parsed error body.
     */
    @Override
    public void executeNine(AbstractCallBack back) {
        super.executeNine(back);
        allCompanyListDisposable = RetrofitUtils.create(ApiController.class).getAllList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strJson -> {
                    back.onSuccess(GsonUtils.json2Bean(strJson.toString(), GetEMSAllListBean.class));
                }, throwable -> {
                    back.onFailure(throwable.getMessage());
                });
    }

    /**
     * Called when the owner detaches: hands every subscription field to RetrofitUtils.cancel in
     * one call and then cancels pending OkHttp requests. Any new request stored in a field must be
     * added to this list, or it will not be cancelled here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        RetrofitUtils.cancel(lockerTypeDisposable, confirmDisposable, getReceiverPhoneNumberDisposable,
                getPhoneNumberDisposable, courierPackagesCountDisposable, getCourierGetRenewalInfo, getLocation,
                getUserCourierCompanySetting, allCompanyListDisposable);
        OkHttpUtil.cancel();
    }

}
