/*
 * Presenter for the box-dispatch screen. Each public method fills an HttpParam, sends it through
 * the shared DELIVER_MODEL model using one execute variant per request, and passes the parsed
 * result or error text to the attached ITakeOutView. Locker counts from the box-spec and confirm
 * responses become three LockerBean rows, always in large, medium, small order. Every callback
 * checks mView first, so a response that arrives after detach is dropped. onDetach releases both
 * the view and that shared model.
 */
package com.prisalin.honeypot.courier.function.takeout.presenter;

import android.app.Activity;
import android.util.Log;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverLockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.GetPhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerBean;
import com.prisalin.honeypot.courier.function.deliver.bean.PhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.takeout.view.ITakeOutView;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * 调箱Presenter
 */
public class TakeOutPresenter extends BasePresenter<ITakeOutView> {

    private static final String THIS_FILE = "DeliverPresenter";
    /**
     * These labels name the three rows. Every list built here has them in the same large, medium,
     * small order, so a view can index rows by position.
     */
    private static final String LARGE_LOCKER = "大号箱";
    private static final String MEDIUM_LOCKER = "中号箱";
    private static final String LITTLE_LOCKER = "小号箱";

    /**
     * 获取请求的默认箱体数据
     */
    public List<LockerBean> loadLockerDefaultData() {
        // Placeholder rows, all unselected with "0" for both counts, for display before a real
        // box-spec response arrives.
        List<LockerBean> lockerBeanList = new ArrayList<>();
        lockerBeanList.add(new LockerBean(false, LARGE_LOCKER, "0", "0"));
        lockerBeanList.add(new LockerBean(false, MEDIUM_LOCKER, "0", "0"));
        lockerBeanList.add(new LockerBean(false, LITTLE_LOCKER, "0", "0"));
        Log.e("weilessdata", lockerBeanList.size() + "");
        return lockerBeanList;
    }

    /**
     * 加载箱规
     */
    public void loadLockerType(String deviceID) {
        HttpParam param = HttpParam.obtain();
        param.put("locker_type", deviceID);
        // Uses the plain execute variant. Unlike the Object-typed calls below, its callback gets a
        // DeliverLockerTypeBean directly, so no cast is needed.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).execute(new AbstractCallBack<DeliverLockerTypeBean>() {
            @Override
            public void onSuccess(DeliverLockerTypeBean deliverLockerTypeBean) {
                // The view may have detached while the request was in flight. In that case the
                // result is dropped without building any rows.
                if (mView != null) {
                    List<LockerBean> lockerBeanList = new ArrayList<>();
                    // Each row takes the available count and then the contract count as strings.
                    // For example, largeNo 3 and contractLargeNo 1 give a large row of "3" and
                    // "1".
                    lockerBeanList.add(new LockerBean(false, LARGE_LOCKER, String.valueOf(deliverLockerTypeBean.result.largeNo), String.valueOf(deliverLockerTypeBean.result.contractLargeNo)));
                    lockerBeanList.add(new LockerBean(false, MEDIUM_LOCKER, String.valueOf(deliverLockerTypeBean.result.mediumNo), String.valueOf(deliverLockerTypeBean.result.contractMediumNo)));
                    LockerBean s = new LockerBean(false, LITTLE_LOCKER, String.valueOf(deliverLockerTypeBean.result.smallNo), String.valueOf(deliverLockerTypeBean.result.contractSmallNo));
                    // Only the small row can start selected, and only when it has a free box.
                    // smallNo 2 marks it selected; smallNo 0 leaves all three rows unselected.
                    if (deliverLockerTypeBean.result.smallNo > 0) {
                        s.isSelect = true;
                    }
                    lockerBeanList.add(s);
                    mView.showLockerType(deliverLockerTypeBean, lockerBeanList);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.showLockerTypeFail(errorMessage);
                }
            }
        });
    }

    /**
     * 获取收件人手机号
     *
     * @param expressNo 快递单号
     * @param displayNo 柜格号
     */
    public void getReceiverPhoneNumber(String expressNo, String displayNo) {
        HttpParam param = HttpParam.obtain();
        param.put("express_no", expressNo);
        param.put("display_no ", displayNo);
        // executeTwo delivers a plain Object that is cast to GetPhoneNumberBean below. Any other
        // result type would throw a ClassCastException inside the callback.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).executeTwo(new AbstractCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (mView != null) {
                    mView.getReceiverPhoneNumberSucceed((GetPhoneNumberBean) o);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                if (mView != null) {
                    mView.getReceiverPhoneNumberFail(errorMessage);
                }
            }
        });
    }

    //集团用户获取电话号
    public void getPhoneNumber(String deviceID, String expressNo, String displayNo) {
        // Takes the same express and cabinet-cell keys as getReceiverPhoneNumber plus device_id.
        // It goes through executeThree, and its result is cast to PhoneNumberBean.
        HttpParam param = HttpParam.obtain();
        param.put("express_no", expressNo);
        param.put("display_no ", displayNo);
        param.put("device_id", deviceID);
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).executeThree(new AbstractCallBack<Object>() {
            @Override
            public void onSuccess(Object s) {
                super.onSuccess(s);
                if (mView != null) {
                    mView.getPhoneNumberSucceed((PhoneNumberBean) s);
                }
            }


            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                if (mView != null) {
                    mView.getPhoneNumberFail(errorMessage);
                }
            }
        });
    }

    /**
     * 确认以上信息调箱
     *
     * @param deviceId    设备ID
     * @param doorType    箱体类型
     * @param orderPhone  用户手机号
     * @param lastLogisNo 快递单号
     * @param currLogisNo 分拣模式
     */
    public void confirm(String deviceId, String doorType, String orderPhone, String lastLogisNo, String currLogisNo) {
        // The server keys differ from the parameter names: lastLogisNo is sent as express_no and
        // currLogisNo as sorting_model.
        HttpParam param = HttpParam.obtain();
        param.put("device_id", deviceId);
        param.put("door_type", doorType);
        param.put("order_phone", orderPhone);
        param.put("express_no", lastLogisNo);
        param.put("sorting_model", currLogisNo);
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).executeOne(new AbstractCallBack<DeliverReturn>() {
            @Override
            public void onSuccess(DeliverReturn dr) {
                super.onSuccess(dr);
                if (mView != null) {
                    // The rows are rebuilt from the counts returned after dispatch so the view can
                    // refresh them. Unlike loadLockerType, no row is preselected here.
                    List<LockerBean> lockerBeanList = new ArrayList<>();
                    lockerBeanList.add(new LockerBean(false, LARGE_LOCKER, String.valueOf(dr.result.largeNo), String.valueOf(dr.result.contractLargeNo)));
                    lockerBeanList.add(new LockerBean(false, MEDIUM_LOCKER, String.valueOf(dr.result.mediumNo), String.valueOf(dr.result.contractMediumNo)));
                    lockerBeanList.add(new LockerBean(false, LITTLE_LOCKER, String.valueOf(dr.result.smallNo), String.valueOf(dr.result.contractSmallNo)));
                    mView.showDeliverSucceed(dr, lockerBeanList);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                if (mView != null) {
                    mView.showDeliverFail(errorMessage);
                }
            }
        });
    }

    /**
     * 查询智能柜续添件数
     *
     * @param deviceID 设备ID
     */
    public void retentionNumber(final Activity context, int deviceID) {
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("device_id", String.valueOf(deviceID));
        // The raw AbstractCallBack receives an Object, which is cast to RenewalInfo on success.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(httpParam).executeFour(new AbstractCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (mView != null) {
                    final RenewalInfo renewalInfo = (RenewalInfo) o;
                    // The view is told only when the info and its result array exist and the array
                    // is non-empty. An empty or missing result calls neither the success nor the
                    // failure method.
                    if (StringUtils.isNotNull(renewalInfo) && StringUtils.isNotNull(renewalInfo.result) && renewalInfo.result.length > 0) {
                        // The update is posted through the Activity's runOnUiThread, so the view
                        // method runs on the main thread whatever thread delivered the callback.
                        context.runOnUiThread(() -> mView.showRetentionParcelNumber(renewalInfo));
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                if (mView != null) {
                    context.runOnUiThread(() -> mView.showRetentionParcelNumberFail(errorMessage));
                }
            }
        });
    }

    /**
     * 上传定位信息
     *
     * @param deviceID   设备ID
     * @param latitude   纬度
     * @param longtitude 经度
     */
    public void uploadLocationInfo(String deviceID, String latitude, String longtitude) {
        HttpParam param = HttpParam.obtain();
        // String.valueOf leaves a String unchanged, but a null deviceID is sent as the text
        // "null".
        param.put("device_id", String.valueOf(deviceID));
        param.put("latitude", latitude);
        param.put("longitude", longtitude);
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).executeFive(new AbstractCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (mView != null) {
                    // executeFive's result is cast to String before it is handed to the view.
                    mView.upLocationSucceed((String) o);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                if (mView != null) {
                    mView.upLocationFail(errorMessage);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Besides the base-class detach, this detaches the DELIVER_MODEL model that every request
        // in this presenter goes through.
        ModelManager.getModel(Token.DELIVER_MODEL).onDetach();
    }


}
