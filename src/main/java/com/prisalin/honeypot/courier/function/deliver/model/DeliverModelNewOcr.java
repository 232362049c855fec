/*
 * Sends the courier delivery flow's server requests: locker types, putting a package into a locker
 * door, looking up receiver phone numbers, renewal info, uploading a device's location, and
 * reading courier company settings and lists. Each executeX method reads string values from
 * getParam(), builds a Retrofit call through ApiController, runs it on the io scheduler, and
 * handles the result on the Android main thread. The JSON is parsed into a bean with GsonUtils,
 * and the outcome goes to the AbstractCallBack through onSuccess or onFailure; some outcomes are
 * also posted as EventMessage codes on the event bus. The error path feeds the text from
 * HttpUtil.throwableUtil to the same bean class, so server error bodies are handled like normal
 * replies. Every subscription is kept in a Disposable field so that onDetach can cancel it.
 */
package com.prisalin.honeypot.courier.function.deliver.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverBean2;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverLockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturnNewOcr;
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
 * @function: 投递逻辑
 */
public class DeliverModelNewOcr extends BaseModel {

    private static final String THIS_FILE = "DeliverModel";

    //获取柜型
    private Disposable lockerTypeDisposable = null;

    //投递
    private Disposable confirmDisposable = null;

    //获取手机号码
    private Disposable getReceiverPhoneNumberDisposable = null;

    /**
     * Shared by executeThree and executeSix, so a later call replaces the earlier handle, and
     * onDetach can then cancel only the most recent of the two.
     */
    private Disposable getPhoneNumberDisposable = null;

    /**
     * Handle for the renewal-info request started by executeFour.
     */
    private Disposable getCourierGetRenewalInfo = null;
    private Disposable courierPackagesCountDisposable = null;

    /**
     * Handle for the location upload started by executeFive.
     */
    private Disposable getLocation = null;
    /**
     * Handle for the courier company settings request started by executeEight.
     */
    private Disposable getUserCourierCompanySetting = null;


    /**
     * Handle for the company list request started by executeNine.
     */
    private Disposable allCompanyListDisposable = null;

    /**
     * Sent as the text of the code-200 event after a delivery succeeds.
     */
    private static final String DELIVER_SUCCEED = "投递成功！";
    /**
     * Prefixed to the server's reason in code-500 events; for example, reason "X" becomes
     * "投递失败！X".
     */
    private static final String DELIVER_FAIL = "投递失败！";

    //业务形态
    private static final int BUSINESS_FORM_TYPE = 5;

    //扫描柜机失败
    private static final String SCAN_STEP_FAIL = "亲，二维码开小差了，扫描柜机站点失败了哦！";

    /**
     * Gets locker types for the "locker_type" parameter. When the body parses with success true,
     * the callback gets onSuccess with the bean; with success false, it gets onFailure with
     * error.message. When the body does not parse, no callback is made.
     */
    @Override
    public void execute(final AbstractCallBack callBack) {
        super.execute(callBack);
        String key = getParam().get("locker_type");
        lockerTypeDisposable = RetrofitUtils.create(ApiController.class).getLockerType(new LockerTypeBean(key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        // json2Bean may return null here; the null check turns that case into
                        // silence rather than a callback.
                        DeliverLockerTypeBean mDeliverLockerTypeBean = GsonUtils.json2Bean(jsonObject.toString(), DeliverLockerTypeBean.class);
                        if (mDeliverLockerTypeBean != null) {
                            if (mDeliverLockerTypeBean.success) {
                                callBack.onSuccess(mDeliverLockerTypeBean);
                            } else {
                                callBack.onFailure(mDeliverLockerTypeBean.error.message);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure, the text HttpUtil extracts from the throwable is parsed as
                        // the same bean, so an error body from the server still reaches onSuccess
                        // or onFailure.
                        DeliverLockerTypeBean mDeliverLockerTypeBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), DeliverLockerTypeBean.class);
                        if (mDeliverLockerTypeBean != null) {
                            if (mDeliverLockerTypeBean.success) {
                                callBack.onSuccess(mDeliverLockerTypeBean);
                            } else {
                                // Falls back to the fixed network-error message when the body
                                // parsed but carries no error object.
                                callBack.onFailure(mDeliverLockerTypeBean.error != null ? mDeliverLockerTypeBean.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            // When the error text cannot be parsed, the callback is not called and
                            // only a code-501 event is posted, so the caller hears about it only
                            // through the event bus.
                            EventBusUtil.post(new EventMessage<String>(501, "网络连接异常，请检查网络！"));
                        }
                    }
                });
    }

    /**
     * Delivers a package into a locker door. device_id, door_type and sorting_model must be
     * numeric strings, because Integer.valueOf throws NumberFormatException on a null or
     * non-numeric value before any request is made. BUSINESS_FORM_TYPE is always sent as the
     * business-form value.
     */
    @Override
    public void executeOne(final AbstractCallBack callBack) {
        super.executeOne(callBack);
        HttpParam httpParam = getParam();
        String deviceId = httpParam.get("device_id");
        String doorType = httpParam.get("door_type");
        String orderPhone = httpParam.get("order_phone");
        String expressNo = httpParam.get("express_no");
        String SortingModel= httpParam.get("sorting_model");
        confirmDisposable = RetrofitUtils.create(ApiController.class).postDeliveryPackage
                (new DeliverBean(Integer.valueOf(deviceId),
                        Integer.valueOf(doorType),
                        orderPhone,
                        expressNo,
                        BUSINESS_FORM_TYPE,Integer.valueOf(SortingModel)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        DeliverReturn mDeliverReturn = GsonUtils.json2Bean(jsonObject.toString(), DeliverReturn.class);
                        if (mDeliverReturn != null) {
                            // Success is checked at two levels: success only means the call was
                            // accepted, and result.isSucceed tells whether the package was
                            // actually delivered.
                            if (mDeliverReturn.success) {
                                //投递返回success,还要判断isSucceed是否投递成功
                                if (mDeliverReturn.result.isSucceed) {
                                    //投递成功
                                    EventBus.getDefault().post(new EventMessage<String>(200, DELIVER_SUCCEED));
                                    // On a real delivery, the code-200 event is posted before
                                    // onSuccess. On either failure branch, onFailure comes first
                                    // and the code-500 event follows.
                                    callBack.onSuccess(mDeliverReturn);
                                } else {
                                    //投递失败
                                    callBack.onFailure(mDeliverReturn.result.reason);
                                    // For example, success true, isSucceed false and reason "R"
                                    // lead to onFailure("R") and then a code-500 event with
                                    // DELIVER_FAIL + "R".
                                    EventBus.getDefault().post(new EventMessage<String>(500, DELIVER_FAIL + mDeliverReturn.result.reason));
                                }
                            } else {
                                //投递失败
                                callBack.onFailure(mDeliverReturn.error.message);
                                EventBus.getDefault().post(new EventMessage<String>(500, DELIVER_FAIL + mDeliverReturn.error.message));
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        DeliverReturn mDeliverReturn = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), DeliverReturn.class);
                        //服务器返回的异常
                        if (mDeliverReturn != null) {
                            // A parsed error body whose success flag is true produces neither a
                            // callback nor an event.
                            if (!mDeliverReturn.success) {
                                callBack.onFailure(mDeliverReturn.error != null ? mDeliverReturn.error.message : "网络连接异常，请检查网络！");
                                EventBus.getDefault().post(new EventMessage<String>(500, DELIVER_FAIL + (mDeliverReturn.error != null ? mDeliverReturn.error.message : "网络连接异常，请检查网络！")));
                            }
                        } else {
                            //服务器异常信息也不是DeliverReturn类的
                            EventBusUtil.post(new EventMessage<String>(501, throwable.getMessage()));
                        }
                    }
                });
    }

    /**
     * Looks up the receiver's phone number by express_no.
     */
    @Override
    public void executeTwo(final AbstractCallBack callBack) {
        super.executeTwo(callBack);
        HttpParam param = getParam();
        String expressNum = param.get("express_no");
        // The key is read with its trailing space, so a caller must store the value under exactly
        // "display_no " or this will be null.
        String mixedDataFlag = param.get("display_no ");
        getReceiverPhoneNumberDisposable = RetrofitUtils.create(ApiController.class).getReceiverPhoneNumber(expressNum, mixedDataFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        GetPhoneNumberBean mGetPhoneNumberBean = GsonUtils.json2Bean(jsonObject.toString(), GetPhoneNumberBean.class);
                        // Calls onSuccess with whatever was parsed, even a null bean or one with
                        // success false, so the caller must check the bean itself.
                        callBack.onSuccess(mGetPhoneNumberBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        GetPhoneNumberBean mGetPhoneNumberBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), GetPhoneNumberBean.class);
                        if (mGetPhoneNumberBean != null) {
                            // A parsed error body with success true produces no callback.
                            if (!mGetPhoneNumberBean.success) {
                                callBack.onFailure(mGetPhoneNumberBean.error != null ? mGetPhoneNumberBean.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    /**
     * Requests a phone number by express_no, the "display_no " value and device_id, always passing
     * true as the last argument.
     */
    @Override
    public void executeThree(final AbstractCallBack callBack) {
        super.executeTwo(callBack);
        HttpParam param = getParam();
        String expressNum = param.get("express_no");
        String mixedDataFlag = param.get("display_no ");
        String isOpen = param.get("device_id");
        // device_id is parsed with Long.valueOf, so a missing or non-numeric value throws before
        // the request is built.
        getPhoneNumberDisposable = RetrofitUtils.create(ApiController.class).getPhoneNo(expressNum, mixedDataFlag,
                Long.valueOf(isOpen), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        PhoneNumberBean mPhoneNumberBean = GsonUtils.json2Bean(jsonObject.toString(), PhoneNumberBean.class);
                        // The success branch reads the bean without a null check, unlike the error
                        // branch below.
                        if (mPhoneNumberBean.success) {
                            callBack.onSuccess(mPhoneNumberBean);
                        } else {
                            callBack.onFailure(mPhoneNumberBean.error.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        PhoneNumberBean mPhoneNumberBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), PhoneNumberBean.class);
                        if (mPhoneNumberBean != null) {
                            if (!mPhoneNumberBean.success) {
                                callBack.onFailure(mPhoneNumberBean.error != null ? mPhoneNumberBean.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    /**
     * Fetches renewal info for a device and reports success or the server's error message.
     */
    @Override
    public void executeFour(final AbstractCallBack callBack) {
        super.executeFour(callBack);
        // The id is parsed as an int and then widened to Long, so it must fit the int range. For
        // example, "2147483648" throws in Integer.valueOf even though a long could hold it.
        int deviceID = Integer.valueOf(getParam().get("device_id"));
        getCourierGetRenewalInfo = RetrofitUtils.create(ApiController.class).getCourierGetRenewalInfo(Long.valueOf(deviceID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        RenewalInfo getCourierGetRenewalInfo = GsonUtils.json2Bean(jsonObject.toString(), RenewalInfo.class);
                        if (getCourierGetRenewalInfo.success) {
                            callBack.onSuccess(getCourierGetRenewalInfo);
                        } else {
                            callBack.onFailure(getCourierGetRenewalInfo.error.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        RenewalInfo getCourierGetRenewalInfo = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), RenewalInfo.class);
                        if (getCourierGetRenewalInfo != null) {
                            if (!getCourierGetRenewalInfo.success) {
                                callBack.onFailure(getCourierGetRenewalInfo.error != null ? getCourierGetRenewalInfo.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    /**
     * Uploads a device's latitude and longitude. device_id must parse as an Integer, and both
     * coordinates must parse with Double.valueOf.
     */
    @Override
    public void executeFive(final AbstractCallBack callBack) {
        super.executeFour(callBack);
        HttpParam param = getParam();
        String deviceID = param.get("device_id");
        String latitude = param.get("latitude");
        String longitude = param.get("longitude");
        getLocation = RetrofitUtils.create(ApiController.class).getCreateDeviceLocation(
                new LocationBean(Integer.valueOf(deviceID), Double.valueOf(latitude),
                        Double.valueOf(longitude)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        LocationResult result = GsonUtils.json2Bean(jsonObject.toString(), LocationResult.class);
                        // Only success reaches the callback, as onSuccess(""); a reply with
                        // success false produces no callback at all.
                        if (result.success) {
                            //上传位置成功
                            callBack.onSuccess("");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error body is parsed as RenewalInfo, and only its success flag and
                        // error message are used.
                        RenewalInfo getCourierGetRenewalInfo = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), RenewalInfo.class);
                        if (getCourierGetRenewalInfo != null) {
                            if (!getCourierGetRenewalInfo.success) {
                                callBack.onFailure(getCourierGetRenewalInfo.error != null ? getCourierGetRenewalInfo.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }


    //获取手机号
    @Override
    public void executeSix(final AbstractCallBack callBack) {
        // Same lookup as executeThree, but it goes through getPhoneNoByPattern and takes a hide
        // flag from the parameters.
        super.executeTwo(callBack);
        HttpParam param = getParam();
        String expressNum = param.get("express_no");
        String mixedDataFlag = param.get("display_no ");
        String isOpen = param.get("device_id");
        String is_hide = param.get("is_hide");
        // TextUtils.isEmpty treats null and "" alike. A missing or empty "is_hide" therefore gives
        // isHidden = true, and any non-empty value, such as "1", gives false.
        boolean isHidden = TextUtils.isEmpty(is_hide);
        // Stored in the same field as executeThree's request, so the earlier handle is replaced.
        getPhoneNumberDisposable = RetrofitUtils.create(ApiController.class).getPhoneNoByPattern(
                expressNum,
                mixedDataFlag, Long.valueOf(isOpen),isHidden)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        PhoneNumberBean mPhoneNumberBean = GsonUtils.json2Bean(jsonObject.toString(), PhoneNumberBean.class);
                        if (mPhoneNumberBean.success) {
                            callBack.onSuccess(mPhoneNumberBean);
                        } else {
                            callBack.onFailure(mPhoneNumberBean.error.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        PhoneNumberBean mPhoneNumberBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), PhoneNumberBean.class);
                        if (mPhoneNumberBean != null) {
                            if (!mPhoneNumberBean.success) {
                                callBack.onFailure(mPhoneNumberBean.error != null ? mPhoneNumberBean.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    /**
     * Delivers a package for a chosen courier company. The reply is passed on whole as
     * DeliverReturnNewOcr, and no success flags are checked here.
     */
    @Override
    public void executeSeven(final AbstractCallBack callBack) {
        super.executeOne(callBack);
        HttpParam httpParam = getParam();
        String utilType=httpParam.get("courier_company_id");
        // A missing or empty courier_company_id is sent as null; any other value must be numeric.
        Integer courierCompanyId = TextUtils.isEmpty(utilType) ? null : Integer.valueOf(utilType);
        String deviceId = httpParam.get("device_id");
        String doorType = httpParam.get("door_type");
        String orderPhone = httpParam.get("order_phone");
        String expressNo = httpParam.get("express_no");
        String SortingModel = httpParam.get("sorting_model");
        // The key is case-sensitive, and the value must be numeric because Integer.valueOf parses
        // it below.
        String ExpressNoTYPE = httpParam.get("ExpressNoTYPE");
        confirmDisposable = RetrofitUtils.create(ApiController.class).DeliveryPackageByCourierCompanyAsync
                (new DeliverBean2(courierCompanyId,
                        Integer.valueOf(deviceId),
                        Integer.valueOf(doorType),
                        orderPhone,
                        expressNo,
                        BUSINESS_FORM_TYPE, Integer.valueOf(SortingModel), Integer.valueOf(ExpressNoTYPE)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        DeliverReturnNewOcr mDeliverReturn = GsonUtils.json2Bean(jsonObject.toString(), DeliverReturnNewOcr.class);
                        if (mDeliverReturn != null) {
                            // onSuccess is called whether or not the server reported success, so
                            // the caller has to read the outcome from the bean.
                            callBack.onSuccess(mDeliverReturn);
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        DeliverReturnNewOcr mDeliverReturn = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), DeliverReturnNewOcr.class);
                        //服务器返回的异常
                        if (mDeliverReturn != null) {
                            // A parsed error body also goes to onSuccess, not onFailure. Only a
                            // body that cannot be parsed ends up as a code-501 event.
                            callBack.onSuccess(mDeliverReturn);
                        } else {
                            EventBusUtil.post(new EventMessage<String>(501, throwable.getMessage()));
                        }
                    }
                });
    }


    /**
     * Loads the user's courier company settings into a GetEMSAllListBean.
     */
    @Override
    public void executeEight(final AbstractCallBack back) {
        super.executeEight(back);
        getUserCourierCompanySetting = RetrofitUtils.create(ApiController.class).getUserCourierCompanySetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    GetEMSAllListBean getEMSAllListBean = GsonUtils.json2Bean(jsonObject.toString(), GetEMSAllListBean.class);
                    // A reply with success false produces no callback.
                    if (getEMSAllListBean.success) {
                        back.onSuccess(getEMSAllListBean);
                    }
                }, throwable -> {
                    // Returns early without any callback when the throwable is null.
                    if (throwable == null) {
                        return;
                    }
                    GetEMSAllListBean getEMSAllListBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), GetEMSAllListBean.class);
                    // onFailure is called only when the error body parses and carries an error
                    // object; otherwise the failure is silent.
                    if (StringUtils.isObjectNotNull(getEMSAllListBean) && getEMSAllListBean.error != null) {
                        back.onFailure(getEMSAllListBean.error.message);
                    }
                });
    }

    /**
     * Loads the full company list and calls onSuccess with the parsed bean, without checking its
     * success flag.
     */
    @Override
    public void executeNine(AbstractCallBack back) {
        super.executeNine(back);
        allCompanyListDisposable = RetrofitUtils.create(ApiController.class).getAllList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    back.onSuccess(
                            GsonUtils.json2Bean(object.toString(), GetEMSAllListBean.class));
                }, throwable -> {
                    // Any failure is reported with the throwable's own message, and the body is
                    // not parsed.
                    back.onFailure(throwable.getMessage());

                });

    }

    /**
     * Cancels every request handle this model keeps and then cancels pending OkHttp work. Handles
     * that were never assigned are still null when passed in.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        RetrofitUtils.cancel(
                lockerTypeDisposable,
                confirmDisposable,
                getReceiverPhoneNumberDisposable,
                getPhoneNumberDisposable,
                courierPackagesCountDisposable,
                getCourierGetRenewalInfo,
                getLocation,
                getUserCourierCompanySetting,
                allCompanyListDisposable);
        OkHttpUtil.cancel();
    }


}
