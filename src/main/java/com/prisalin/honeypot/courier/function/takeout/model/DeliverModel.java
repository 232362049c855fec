/*
 * Network model for the courier's delivery flow. Each execute method reads string parameters from
 * getParam(), sends one Retrofit request on the io scheduler, receives the JSON on the main
 * thread, parses it with GsonUtils and reports through the AbstractCallBack. execute looks up the
 * locker type, executeOne confirms the delivery and also posts EventBus messages, executeTwo and
 * executeThree fetch phone numbers, executeFour fetches renewal info, and executeFive uploads the
 * device location. Each of these stores its subscription in a Disposable field that onDetach
 * passes to RetrofitUtils.cancel. Error consumers parse the error body that HttpUtil.throwableUtil
 * extracts; a parsed bean reports its own error, and a failed parse is reported as a network
 * failure.
 */
package com.prisalin.honeypot.courier.function.takeout.model;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverLockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.GetPhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LocationBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LocationResult;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.PhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.OkHttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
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
 * <寄件业务model/>
 */
public class DeliverModel extends BaseModel {
    private static final String THIS_FILE = "DeliverModel";

    /**
     * Passed to the DeliverBean constructor as its fifth argument on every confirm request.
     */
    private static final int BUSINESS_FORM_TYPE = 2;      //寄件接口固定值传2

    /**
     * One field per kind of request. Calling the same method again replaces the stored Disposable,
     * so onDetach only reaches the latest request of each kind.
     */
    private Disposable lockerTypeDisposable = null;       //获取箱门类型
    private Disposable confirmDisposable = null;          //确认寄件
    private Disposable getReceiverPhoneNumberDisposable = null;         //获取收件人手机号
    private Disposable getPhoneNumberDisposable = null;                 //获取手机号
    private Disposable getCourierGetRenewalInfo = null;                  // 续费信息
    private Disposable courierPackagesCountDisposable = null;           // 快件数量
    private Disposable getLocation = null;           // 上传设备位置

    /**
     * Text of the EventBus messages after a confirm. The failure text is prefixed to the server's
     * text; for example, a reason "X" gives DELIVER_FAIL + "X".
     */
    private static final String DELIVER_SUCCEED = "投递成功！";
    private static final String DELIVER_FAIL = "投递失败！";
    /**
     * Replaces the server's message when the locker type error body parses but reports failure.
     */
    private static final String SCAN_STEP_FAIL = "亲，二维码开小差了，扫描柜机站点失败了哦！";


    /**
     * Queries the locker type for the locker_type parameter. The whole DeliverLockerTypeBean goes
     * to onSuccess, or a failure message goes to onFailure.
     */
    @Override
    public void execute(final AbstractCallBack callBack) {
        super.execute(callBack);
        String contract_no = getParam().get("locker_type");
        // The request runs on the io scheduler and both consumers run on the Android main thread,
        // so callbacks may update views directly.
        lockerTypeDisposable = RetrofitUtils.create(ApiController.class)
                .getLockerType(new LockerTypeBean(contract_no))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {


                    @Override
                    public void accept(JsonObject jsonObject)
                    {

                        // If the JSON does not parse into a bean, json2Bean's null result means
                        // neither onSuccess nor onFailure is called.
                        DeliverLockerTypeBean deliverLockerTypeBean = GsonUtils.json2Bean(
                                jsonObject.toString(),
                                DeliverLockerTypeBean.class
                        );
                        if ( deliverLockerTypeBean != null )
                        {
                            if ( deliverLockerTypeBean.success )
                            {
                                callBack.onSuccess(deliverLockerTypeBean);
                            }
                            else
                            {
                                callBack.onFailure(deliverLockerTypeBean.error.message);

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        // The error body is parsed like a normal reply. A bean with success true
                        // still goes to onSuccess, one with success false gets the generic scan
                        // failure text, and a null result posts an EventBus message with code 501
                        // instead of calling the callback.
                        DeliverLockerTypeBean lockerTypeBean = GsonUtils.json2Bean(
                                HttpUtil.throwableUtil(throwable),
                                DeliverLockerTypeBean.class
                        );
                        if ( lockerTypeBean != null )
                        {
                            if ( lockerTypeBean.success )
                            {
                                callBack.onSuccess(lockerTypeBean);
                            }
                            else
                            {
                                callBack.onFailure(SCAN_STEP_FAIL);
                            }
                        }
                        else
                        {
                            EventBusUtil.post(new EventMessage<>(501, "网络连接异常，请检查网络！"));
                        }
                    }
                });

    }

    /**
     * 确认寄件
     *
     * @param callBack 回调
     */

    @Override
    public void executeOne(final AbstractCallBack callBack) {
        super.executeOne(callBack);
        // All parameters arrive as strings. device_id, door_type and sorting_model go through
        // Integer.valueOf, so a missing or non-numeric value throws NumberFormatException before
        // any request is made.
        HttpParam httpParam = getParam();
        String device_id = httpParam.get("device_id");
        String door_type = httpParam.get("door_type");
        String order_phone = httpParam.get("order_phone");
        String express_no = httpParam.get("express_no");
        String sorting_model = httpParam.get("sorting_model");

        // The arguments follow the DeliverBean parameter order, with the business form type placed
        // before the sorting model.
        confirmDisposable = RetrofitUtils.create(ApiController.class)
                .postDeliveryPackage(new DeliverBean(Integer.valueOf(device_id),
                        Integer.valueOf(door_type), order_phone, express_no,
                        BUSINESS_FORM_TYPE,Integer.valueOf(sorting_model)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {

                    @Override

                    public void accept(JsonObject jsonObject)
                    {
                        DeliverReturn deliverReturn = GsonUtils.json2Bean(
                                jsonObject.toString(),
                                DeliverReturn.class
                        );
                        // Three outcomes. success with isSucceed posts code 200 with
                        // DELIVER_SUCCEED and then calls onSuccess. success without isSucceed
                        // calls onFailure with reason and then posts code 500. No success reports
                        // error.message the same way. A null parse reports nothing.
                        if ( deliverReturn != null )
                        {
                            if ( deliverReturn.success )
                            {
                                if ( deliverReturn.result.isSucceed )
                                {
                                    EventBus.getDefault()
                                            .post(new EventMessage<>(200, DELIVER_SUCCEED));
                                    callBack.onSuccess(deliverReturn);
                                }
                                else
                                {
                                    callBack.onFailure(deliverReturn.result.reason);
                                    EventBus.getDefault().post(new EventMessage<>(500, DELIVER_FAIL
                                            + deliverReturn.result.reason));
                                }
                            }
                            else
                            {
                                callBack.onFailure(deliverReturn.error.message);
                                EventBus.getDefault().post(new EventMessage<>(500, DELIVER_FAIL
                                        + deliverReturn.error.message));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        DeliverReturn deliverReturn = GsonUtils.json2Bean(
                                HttpUtil.throwableUtil(throwable),
                                DeliverReturn.class
                        );
                        if ( deliverReturn != null )
                        {

                            // An error body with success false calls onFailure and posts code 500
                            // with the prefixed message. One with success true reports nothing. An
                            // unparseable body posts code 501 with the throwable's message and
                            // leaves the callback uncalled.
                            if ( !deliverReturn.success )
                            {
                                callBack.onFailure(deliverReturn.error.message);
                                EventBus.getDefault().post(new EventMessage<>(500, DELIVER_FAIL
                                        + deliverReturn.error.message));
                            }
                        }
                        else
                        {
                            EventBusUtil.post(new EventMessage<>(501, throwable.getMessage()));
                        }
                    }
                });
    }

    /**
     * Looks up the receiver's phone number for express_no and hands the GetPhoneNumberBean to the
     * callback.
     */
    @Override
    public void executeTwo(final AbstractCallBack callBack) {
        super.executeTwo(callBack);
        HttpParam httpParam = getParam();
        final String express_no = httpParam.get("express_no");
        String smsFlag = httpParam.get("display_no ");
        getReceiverPhoneNumberDisposable = RetrofitUtils.create(ApiController.class)
                .getReceiverPhoneNumber(express_no,smsFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject)
                    {
                        // The bean goes to onSuccess without checking success or null, so the
                        // caller must inspect success itself.
                        GetPhoneNumberBean getPhoneNumberBean = GsonUtils.json2Bean(
                                jsonObject.toString(),
                                GetPhoneNumberBean.class
                        );
                        callBack.onSuccess(getPhoneNumberBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        // Unlike execute, a failed parse here goes to onFailure with a network
                        // message rather than to EventBus; a parsed body with success true reports
                        // nothing.
                        GetPhoneNumberBean getPhoneNumberBean = GsonUtils.json2Bean(
                                HttpUtil.throwableUtil(throwable),
                                GetPhoneNumberBean.class
                        );
                        if ( getPhoneNumberBean != null )
                        {
                            if ( !getPhoneNumberBean.success )
                            {
                                callBack.onFailure(getPhoneNumberBean.error.message);
                            }
                        }
                        else
                        {
                            callBack.onFailure("网络连接异常，请检查网络！");

                        }

                    }
                });
    }

    @Override
    public void executeThree(final AbstractCallBack callBack) {
        super.executeTwo(callBack);
        HttpParam httpParam = getParam();
        final String express_no = httpParam.get("express_no");
        String smsFlag = httpParam.get("display_no ");
        String deviceId = httpParam.get("device_id");
        // deviceId goes through Long.valueOf, so a missing or non-numeric device_id throws before
        // the request.
        getPhoneNumberDisposable = RetrofitUtils.create(ApiController.class)
                .getPhoneNo(express_no, smsFlag, Long.valueOf(deviceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject)
                    {
                        // success picks between onSuccess with the whole PhoneNumberBean and
                        // onFailure with error.message.
                        PhoneNumberBean getPhoneNumberBean = GsonUtils.json2Bean(
                                jsonObject.toString(),
                                PhoneNumberBean.class
                        );
                        if ( getPhoneNumberBean.success )
                        {
                            callBack.onSuccess(getPhoneNumberBean);
                        }
                        else
                        {
                            callBack.onFailure(getPhoneNumberBean.error.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        // A parsed error body with success false reports its message, a null parse
                        // reports the network message, and success true reports nothing.
                        PhoneNumberBean getPhoneNumberBean = GsonUtils.json2Bean(
                                HttpUtil.throwableUtil(throwable),
                                PhoneNumberBean.class
                        );
                        if ( getPhoneNumberBean != null )
                        {
                            if ( !getPhoneNumberBean.success )
                            {
                                callBack.onFailure(getPhoneNumberBean.error.message);
                            }

                        }
                        else
                        {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }

                    }
                });

    }

    /**
     * Fetches renewal length and fee for device_id and delivers the RenewalInfo.
     */
    @Override
    public void executeFour(final AbstractCallBack callBack) {
        super.executeFour(callBack);

        String deviceId = getParam().get("device_id");
        // The id is parsed as an int before being widened to Long, so a value beyond the int
        // range, such as "3000000000", throws NumberFormatException even though the request takes
        // a long.
        int value = Integer.valueOf(deviceId);
        getCourierGetRenewalInfo = RetrofitUtils.create(ApiController.class)
                .getCourierGetRenewalInfo(Long.valueOf(value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject)
                    {
                        RenewalInfo renewalInfo = GsonUtils.json2Bean(
                                jsonObject.toString(),
                                RenewalInfo.class
                        );
                        // success passes the whole bean to onSuccess; otherwise error.message goes
                        // to onFailure.
                        if ( renewalInfo.success )
                        {
                            callBack.onSuccess(renewalInfo);
                        }
                        else
                        {
                            callBack.onFailure(renewalInfo.error.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        // Same error handling as the phone lookups: a parsed failure gives its
                        // message, a null parse gives the network message.
                        RenewalInfo renewalInfo = GsonUtils.json2Bean(
                                HttpUtil.throwableUtil(throwable),
                                RenewalInfo.class
                        );
                        if ( renewalInfo != null )
                        {
                            if ( !renewalInfo.success )
                            {
                                callBack.onFailure(renewalInfo.error.message);
                            }
                        }
                        else
                        {

                            callBack.onFailure("网络连接异常，请检查网络！");
                        }

                    }
                });

    }

    /**
     * Uploads the device's latitude and longitude; on success the callback gets an empty string
     * instead of a bean.
     */
    @Override
    public void executeFive(final AbstractCallBack callBack) {
        super.executeFour(callBack);
        HttpParam httpParam = getParam();
        String deviceId = httpParam.get("device_id");
        String latitude = httpParam.get("latitude");
        String longitude = httpParam.get("longitude");
        // device_id is parsed as an int and widened to the long field, while latitude and
        // longitude go through Double.valueOf; any missing or non-numeric value throws before the
        // request.
        getLocation = RetrofitUtils.create(ApiController.class)
                .getCreateDeviceLocation(new LocationBean(Integer.valueOf(deviceId),
                        Double.valueOf(latitude),
                        Double.valueOf(longitude)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {

                    @Override
                    public void accept(JsonObject jsonObject)
                    {
                        LocationResult renewalInfo = GsonUtils.json2Bean(
                                jsonObject.toString(),
                                LocationResult.class
                        );
                        // Only success is reported; a reply with success false calls neither
                        // callback method.
                        if ( renewalInfo.success )
                        {

                            callBack.onSuccess("");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                    {
                        // The error body is parsed as RenewalInfo, of which only success and error
                        // are read here.
                        RenewalInfo renewalInfo = GsonUtils.json2Bean(
                                HttpUtil.throwableUtil(throwable),
                                RenewalInfo.class
                        );
                        if ( renewalInfo != null )
                        {
                            if ( !renewalInfo.success )
                            {
                                callBack.onFailure(renewalInfo.error.message);
                            }
                        }
                        else
                        {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }

                    }
                });

    }


    /**
     * Hands every stored Disposable to RetrofitUtils.cancel, including fields still null for
     * requests that never started, and then calls OkHttpUtil.cancel().
     */
    @Override
    public void onDetach() {
        super.onDetach();
        RetrofitUtils.cancel(lockerTypeDisposable, confirmDisposable,
                getReceiverPhoneNumberDisposable, getPhoneNumberDisposable,
                courierPackagesCountDisposable,getCourierGetRenewalInfo,getLocation);
        OkHttpUtil.cancel();
    }

}
