/*
 * Drives the delivery screen. Each public method fills a fresh HttpParam, passes it with setParam
 * to the model returned for Token.DELIVER_MODEL, and runs one execute variant: execute for locker
 * types, executeOne to confirm, executeTwo and executeThree for phone numbers, executeFour for
 * retention and executeFive for location. Results go to the IDeliverView in mView, and only while
 * mView is non-null. Locker counts from the server become a three-row list in a fixed order of
 * large, medium and small, which DeliverAdapter displays. onDetach passes the detach on to that
 * model.
 */
package com.prisalin.honeypot.courier.function.takeout.presenter;

import android.app.Activity;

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
import com.prisalin.honeypot.courier.function.deliver.view.IDeliverView;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.Token;

import java.util.ArrayList;
import java.util.List;

public class DeliverPresenter extends BasePresenter<IDeliverView> {

    private static final String THIS_FILE = "DeliverPresenter";
    private static final String LARGE_LOCKER="大号箱";
    private static final String MEDIUM_LOCKER="中号箱";
    private static final String LITTLE_LOCKER="小号箱";

    /**
     *   加载默认的箱型信息
     * @return
     */
    public List<LockerBean> loadLockerDefaultData(){
        List<LockerBean> lockerBeens=new ArrayList<>();
        LockerBean lockerBean01=new LockerBean(false, LARGE_LOCKER, "0", "0");
        lockerBeens.add(lockerBean01);

        LockerBean lockerBean04=new LockerBean(false, MEDIUM_LOCKER, "0", "0");
        lockerBeens.add(lockerBean04);

        LockerBean lockerBean02=new LockerBean(false, LITTLE_LOCKER, "0", "0");
        lockerBeens.add(lockerBean02);

        return lockerBeens;
    }

    /**
     * 请求网络，获取终端信息，即有哪几种小盒子
     *
     */
    public void loadLockerType(String deviceNum) {
        HttpParam param = HttpParam.obtain();
        // The device number is sent under the key "locker_type", not "device_id".
        param.put("locker_type", deviceNum);
        ModelManager.getModel(Token.DELIVER_MODEL)
                .setParam(param)
                .execute(new AbstractCallBack<DeliverLockerTypeBean>() {
                    @Override
                    public void onSuccess(DeliverLockerTypeBean deliverlockerTypeBean) {
                        if (mView != null) {
                            List<LockerBean> lockerBeens=new ArrayList<>();
                            // Each row takes its plain count as the third argument and its
                            // contract count as the fourth. String.valueOf turns a numeric count
                            // such as 3 into "3".
                            LockerBean lockerBean01=new LockerBean(false,LARGE_LOCKER,String.valueOf(deliverlockerTypeBean.result.largeNo),String.valueOf(deliverlockerTypeBean.result.contractLargeNo));
                            lockerBeens.add(lockerBean01);

                            LockerBean lockerBean04=new LockerBean(false,MEDIUM_LOCKER,String.valueOf(deliverlockerTypeBean.result.mediumNo),String.valueOf(deliverlockerTypeBean.result.contractMediumNo));
                            lockerBeens.add(lockerBean04);

                            LockerBean lockerBean02=new LockerBean(false,LITTLE_LOCKER,String.valueOf(deliverlockerTypeBean.result.smallNo),String.valueOf(deliverlockerTypeBean.result.contractSmallNo));
                            // Only the small row can start selected, and only when its count is
                            // positive. For example, smallNo 3 preselects it, while smallNo 0
                            // leaves every row unselected.
                            if (deliverlockerTypeBean.result.smallNo>0){
                                lockerBean02.isSelect = true;}
                            lockerBeens.add(lockerBean02);
                            mView.showLockerType(deliverlockerTypeBean,lockerBeens);
                        }
                    }

                    @Override
                    public void onFailure(String failString) {
                        if (mView != null) {
                            mView.showLockerTypeFail(failString);
                        }
                    }
                });
    }

    /**
     *  获取收件人电话
     * @param deliverNo
     * @param verifyCode
     */
    public void getReceiverPhoneNumber(String deliverNo,String verifyCode){
        HttpParam param =HttpParam.obtain();
        param.put("express_no",deliverNo);
        param.put("display_no ",verifyCode);
        ModelManager.getModel(Token.DELIVER_MODEL)
                .setParam(param)
                .executeTwo(new AbstractCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (mView!=null){
                            // The result is cast to GetPhoneNumberBean. If the model sends any
                            // other type, a ClassCastException is thrown here.
                            mView.getReceiverPhoneNumberSucceed((GetPhoneNumberBean) o);
                        }
                    }

                    @Override
                    public void onFailure(String failString) {
                        super.onFailure(failString);
                        if (mView!=null){
                            mView.getReceiverPhoneNumberFail(failString);
                        }
                    }
                });
    }
    /**
     * 获取收件人手机号码
     * @param deviceId
     * @param deliverNo
     * @param verifyCode
     */
    public void getPhoneNumber(String deviceId, String deliverNo,String verifyCode){
        HttpParam param =HttpParam.obtain();
        param.put("express_no",deliverNo);
        param.put("display_no ",verifyCode);
        param.put("device_id",deviceId);
        ModelManager.getModel(Token.DELIVER_MODEL)
                .setParam(param)
                .executeThree(new AbstractCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (mView!=null){
                            // The model must deliver a PhoneNumberBean for this cast to succeed.
                            mView.getPhoneNumberSucceed((PhoneNumberBean) o);
                        }
                    }

                    @Override
                    public void onFailure(String failString) {
                        super.onFailure(failString);
                        if (mView!=null){
                            mView.getPhoneNumberFail(failString);
                        }
                    }
                });
    }

    /**
     * 确认派件，将所选包柜信息传入服务器
     */
    public void confirm(String deviceId, String lockerType, String phoneNum, String deliverNo,String contractKeyModel) {
        HttpParam param = HttpParam.obtain();
        param.put("device_id", deviceId);
        param.put("door_type", lockerType);
        param.put("order_phone", phoneNum);
        param.put("express_no", deliverNo);
        // The contract mode string travels under the key "sorting_model".
        param.put("sorting_model", contractKeyModel);

        ModelManager.getModel(Token.DELIVER_MODEL)
                .setParam(param)
                .executeOne( new AbstractCallBack<DeliverReturn>() {
                    @Override
                    public void onSuccess(DeliverReturn deliverReturn) {
                        super.onSuccess(deliverReturn);
                        if (mView != null) {
                            // After delivery, the rows are rebuilt from the updated counts in the
                            // response. Unlike loadLockerType, no row is preselected here.
                            List<LockerBean> lockerBeens=new ArrayList<>();
                            LockerBean lockerBean01=new LockerBean(false,LARGE_LOCKER,String.valueOf(deliverReturn.result.largeNo),String.valueOf(deliverReturn.result.contractLargeNo));
                            lockerBeens.add(lockerBean01);

                            LockerBean lockerBean04=new LockerBean(false,MEDIUM_LOCKER,String.valueOf(deliverReturn.result.mediumNo),String.valueOf(deliverReturn.result.contractMediumNo));
                            lockerBeens.add(lockerBean04);

                            LockerBean lockerBean02=new LockerBean(false,LITTLE_LOCKER,String.valueOf(deliverReturn.result.smallNo),String.valueOf(deliverReturn.result.contractSmallNo));
                            lockerBeens.add(lockerBean02);
                            mView.showDeliverSucceed(deliverReturn, lockerBeens);
                        }
                    }

                    @Override
                    public void onFailure(String failString) {
                        super.onFailure(failString);
                        if (mView != null) {
                            mView.showDeliverFail(failString);
                        }
                    }
                });
    }

    /**
     *   展示滞留件的数量
     *
     */
    public void retentionNumber(Activity context, int deviceId) {
        HttpParam param =HttpParam.obtain();
        // The int device id is sent as its decimal string, so for example 12 becomes "12".
        param.put("device_id", String.valueOf(deviceId));
        ModelManager.getModel(Token.DELIVER_MODEL)
                .setParam(param)
                .executeFour(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView!=null){
                            RenewalInfo info = (RenewalInfo) o;
                            // The view is updated only when the info, its result and at least one
                            // result entry exist. An empty result shows nothing and reports no
                            // failure either.
                            if (StringUtils.isNotNull(info)&&StringUtils.isNotNull(info.result) && (info.result.length>0)){
                                // Posting through the activity keeps the view update on the UI
                                // thread, whatever thread the model calls back on.
                                context.runOnUiThread(()->{
                                    mView.showRetentionParcelNumber(info);
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(String failString) {
                        super.onFailure(failString);
                        if (mView!=null){
                            context.runOnUiThread(()->{
                                mView.showRetentionParcelNumberFail(failString);
                            });
                        }
                    }
                });
    }

    /**
     *  向服务器发送地址信息
     * @param deviceId
     * @param latitude
     * @param longitude
     */
    public void uploadLocationInfo(String deviceId, String latitude, String longitude) {
        HttpParam param=HttpParam.obtain();
        // String.valueOf on a String returns it unchanged, except that null becomes the text
        // "null".
        param.put("device_id", String.valueOf(deviceId));
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        ModelManager.getModel(Token.DELIVER_MODEL)
                .setParam(param)
                .executeFive(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView!=null){
                            // The success payload must be a String, or this cast throws.
                            mView.upLocationSucceed((String) o);
                        }
                    }

                    @Override
                    public void onFailure(String failString) {
                        super.onFailure(failString);
                        if (mView!=null){
                            mView.upLocationFail(failString);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Without this call, the model would stay attached after the presenter lets go of its
        // view.
        ModelManager.getModel(Token.DELIVER_MODEL).onDetach();
    }
}
