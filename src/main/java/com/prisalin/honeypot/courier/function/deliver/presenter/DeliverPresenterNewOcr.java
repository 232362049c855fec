/*
 * Presenter for the OCR-based delivery screen: it requests locker counts and fees, receiver and
 * recent phone numbers, the courier company list, the user's details and the final delivery order,
 * and it uploads the device location. Each request method follows the same path. It fills an
 * HttpParam, picks a shared model from ModelManager by Token, calls one of that model's numbered
 * execute variants, and sends the result to the attached view (mView from BasePresenter) through a
 * matching success or failure method. Callbacks check that a view is still attached before
 * touching it. Locker lists are always built in the order large, medium, small.
 */
package com.prisalin.honeypot.courier.function.deliver.presenter;

import android.app.Activity;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverLockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturnNewOcr;
import com.prisalin.honeypot.courier.function.deliver.bean.GetPhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerBean;
import com.prisalin.honeypot.courier.function.deliver.bean.PhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.deliver.view.IDeliverViewNewOcr;
import com.prisalin.honeypot.courier.function.homepage.bean.GetEMSAllListBean;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.utils.FloatUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 新OCR寄件
 */
public class DeliverPresenterNewOcr extends BasePresenter<IDeliverViewNewOcr> {



    private static final String THIS_FILE = "DeliverPresenter";
    /**
     * Display labels for the three locker sizes. They become the type of each LockerBean, and the
     * adapter shows that type as the row title.
     */
    private static final String LARGE_LOCKER = "大号箱";
    private static final String MEDIUM_LOCKER = "中号箱";
    private static final String LITTLE_LOCKER = "小号箱";

    /**
     * 获取默认临时计费标准
     */
    public List<LockerBean> loadLockerDefaultData() {
        // Placeholder rows with every count set to "0" and nothing selected. Their size order
        // matches the lists built from server data, so the same adapter positions refer to the
        // same size before and after a reply.
        List<LockerBean> list = new ArrayList<>();
        list.add(new LockerBean(false, LARGE_LOCKER, "0", "0"));
        list.add(new LockerBean(false, MEDIUM_LOCKER, "0", "0"));
        list.add(new LockerBean(false, LITTLE_LOCKER, "0", "0"));
        return list;
    }

    /**
     * 加载箱格类别
     */
    public void loadLockerType(String locktype) {

        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("locker_type", locktype);

        // The result arrives typed as DeliverLockerTypeBean through DELIVER_MODEL_NEW's plain
        // execute.
        ModelManager.getModel(Token.DELIVER_MODEL_NEW)
                .setParam(httpParam)
                .execute(new AbstractCallBack<DeliverLockerTypeBean>() {
                    @Override
                    public void onSuccess(DeliverLockerTypeBean bean) {
                        // With no view attached (mView null), the reply is dropped and nothing is
                        // built.
                        if (mView != null) {
                            //正常业务，反馈箱格信息
                            List<LockerBean> list = new ArrayList<>();
                            // Fee suffixes s11, s12 and s13 pair with large, medium and small. For
                            // example, largeNo 3 and contractLargeNo 1 give a large row whose
                            // second and third strings are "3" and "1", with the fee formatted by
                            // FloatUtil.decimalFormat.
                            list.add(new LockerBean(false, LARGE_LOCKER, String.valueOf(bean.result.largeNo), String.valueOf(bean.result.contractLargeNo), FloatUtil.decimalFormat(bean.result.cabinetFee_s11)));
                            list.add(new LockerBean(false, MEDIUM_LOCKER, String.valueOf(bean.result.mediumNo), String.valueOf(bean.result.contractMediumNo), FloatUtil.decimalFormat(bean.result.cabinetFee_s12)));
                            list.add(new LockerBean(false, LITTLE_LOCKER, String.valueOf(bean.result.smallNo), String.valueOf(bean.result.contractSmallNo), FloatUtil.decimalFormat(bean.result.cabinetFee_s13)));

                            // Both the raw bean and the three-row list go to the view, so it can
                            // read other result fields without recomputing the rows.
                            mView.showLockerType(bean, list);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            //箱格出现状况，提示用户异常状态
                            mView.showLockerTypeFail(msg);
                        }
                    }
                });
    }



    /**
     * 通过单号获取收件人手机号
     */
    public void getReceiverPhoneNumber(String expressNo,String displayNo) {
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("express_no", expressNo);
        httpParam.put("display_no ", displayNo);
        // executeTwo hands back an untyped Object, which is cast to GetPhoneNumberBean. Any other
        // runtime type would throw ClassCastException inside this callback.
        ModelManager.getModel(Token.DELIVER_MODEL)
                .setParam(httpParam)
                .executeTwo(new AbstractCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (mView != null) {
                            mView.getReceiverPhoneNumberSucceed((GetPhoneNumberBean) o);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            mView.getReceiverPhoneNumberFail(msg);
                        }
                    }
                });
    }

    /**
     * 获取这个手机的全部常用手机号
     */
    public void getPhoneNumber(String deviceID,String expressNo,String displayNo) {
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("express_no", expressNo);
        httpParam.put("display_no ", displayNo);
        httpParam.put("device_id", deviceID);
        // This request and GetPhoneNoByPattern report to the same view methods,
        // getPhoneNumberSucceed and getPhoneNumberFail, so the view cannot tell which of the two
        // answered.
        ModelManager.getModel(Token.DELIVER_MODEL_NEW)
                .setParam(httpParam)
                .executeThree(new AbstractCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (mView != null) {
                            mView.getPhoneNumberSucceed((PhoneNumberBean) o);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            mView.getPhoneNumberFail(msg);
                        }
                    }
                });
    }

    /**
     * 获取这个手机模予匹配的手机号
     * @param is_hide 是否显示隐藏
     */
    public void GetPhoneNoByPattern(String deviceID,String expressNo,String displayNo,String is_hide) {
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("express_no", expressNo);
        httpParam.put("display_no ", displayNo);
        httpParam.put("device_id", deviceID);
        // Concatenating with "" sends the value unchanged, and a null is sent as the text "null".
        httpParam.put("is_hide", is_hide+"");
        ModelManager.getModel(Token.DELIVER_MODEL_NEW).setParam(httpParam)
                .executeSix(new AbstractCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (mView != null) {
                            mView.getPhoneNumberSucceed((PhoneNumberBean) o);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            mView.getPhoneNumberFail(msg);
                        }
                    }
                });
    }

    /**
     * 确认寄件
     */
    public void confirm(String deviceId, String doorType, String orderPhone, String expressNo, String sortingModel) {
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("device_id", deviceId);
        httpParam.put("door_type", doorType);
        httpParam.put("order_phone", orderPhone);
        httpParam.put("express_no", expressNo);
        httpParam.put("sorting_model", sortingModel);

        // Goes through DELIVER_MODEL's executeOne. Failures reach showDeliverFail, the same view
        // method that DeliveryPackageByCourierCompanyAsync uses.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(httpParam)
                .executeOne(new AbstractCallBack<DeliverReturn>() {
                    @Override
                    public void onSuccess(DeliverReturn deliverReturn) {
                        super.onSuccess(deliverReturn);
                        if (mView != null) {
                            List<LockerBean> list = new ArrayList<>();
                            list.add(new LockerBean(false, LARGE_LOCKER, String.valueOf(deliverReturn.result.largeNo), String.valueOf(deliverReturn.result.contractLargeNo)));
                            list.add(new LockerBean(false, MEDIUM_LOCKER, String.valueOf(deliverReturn.result.mediumNo), String.valueOf(deliverReturn.result.contractMediumNo)));
                            list.add(new LockerBean(false, LITTLE_LOCKER, String.valueOf(deliverReturn.result.smallNo), String.valueOf(deliverReturn.result.contractSmallNo)));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            //箱格出现状况，提示用户异常状态
                            mView.showDeliverFail(msg);
                        }
                    }
                });
    }
    /**
     * 根据多单号 创建单号
     *
     * @param expressNoType 单号类型
     * @param deviceID      设备ID
     * @param doorType      箱格类别
     * @param orderPhone    手机号
     *                      //order_phone
     * @param scanner       单号
     *                      //express_no
     * @param courier_company_id 快递公司ID，"0" 时传空
     * @param sortingModel  :是否显示自寄派
     */
    public void DeliveryPackageByCourierCompanyAsync(boolean mallCompanyCode,String courier_company_id,String deviceID, String doorType, String orderPhone, String scanner, String sortingModel,int expressNoType ) {
        HttpParam httpParam = HttpParam.obtain();
        // Precondition: courier_company_id must be non-null, because equals is called on it. An id
        // of "0" is sent as an empty value, and any other id is sent as given.
        if (courier_company_id.equals("0")){
            httpParam.put("courier_company_id", "");
        }else{
            httpParam.put("courier_company_id", courier_company_id);
        }
        httpParam.put("device_id", deviceID);

        httpParam.put("door_type", doorType);
        httpParam.put("order_phone", orderPhone);
        httpParam.put("express_no", scanner);
        httpParam.put("sorting_model", sortingModel);
        // The int is turned into text, so type 2 is sent as "2".
        httpParam.put("ExpressNoTYPE", expressNoType+"");
        // On success the whole DeliverReturnNewOcr goes to showDeliverSucceed without further
        // checks.
        ModelManager.getModel(Token.DELIVER_MODEL_NEW).setParam(httpParam)
                .executeSeven(new AbstractCallBack<DeliverReturnNewOcr>() {
                    @Override
                    public void onSuccess(DeliverReturnNewOcr deliverReturnNewOcr) {
                        super.onSuccess(deliverReturnNewOcr);
                        if (mView != null) {
                            mView.showDeliverSucceed(deliverReturnNewOcr);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            //箱格出现状况，提示用户异常状态
                            mView.showDeliverFail(msg);
                        }
                    }
                });
    }

    /**
     * 知易获取快递的个数
     */
    public void retentionNumber(Activity context,int deviceId) {
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("device_id", deviceId + "");
        // The int device id becomes text, so 15 is sent as "15".
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(httpParam)
                .executeFour(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            // The reply is shown only when it is non-null, its result array is
                            // non-null and that array has at least one entry. An empty array
                            // produces neither a success nor a failure call on the view.
                            RenewalInfo renewalInfo = (RenewalInfo) o;
                            if (StringUtils.isNotNull(renewalInfo)){
                                if (StringUtils.isNotNull(renewalInfo.result)){
                                    if (renewalInfo.result.length>0){
                                        // The view call is posted to the given activity's UI
                                        // thread. Within this class, retentionNumber's success and
                                        // failure paths are the only ones that do this.
                                        context.runOnUiThread(() -> mView.showRetentionParcelNumber(renewalInfo));
                                    }
                                }
                            }


                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            context.runOnUiThread(() -> mView.showRetentionParcelNumberFail(msg));
                        }
                    }
                });
    }

    /**
     * 上传当前位置
     */
    public void uploadLocationInfo(String deviceID, String latitude, String longitude) {
        HttpParam httpParam = HttpParam.obtain();
        // String.valueOf turns a null device id into the text "null".
        httpParam.put("device_id", String.valueOf(deviceID));
        httpParam.put("latitude", latitude);
        httpParam.put("longitude", longitude);
        ModelManager.getModel(Token.DELIVER_MODEL)
                .setParam(httpParam)
                .executeFive(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object msg) {
                        if (mView != null) {
                            mView.upLocationSucceed((String) msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            mView.upLocationFail(msg);
                        }
                    }
                });
    }

    /**
     * 获得用户开通的快递公司。 则下发名称，编号给终端，用于单号识别
     */
    public void getUserCourierCompanySetting(Activity activity) {

        // No HttpParam is set before executeEight. Only a non-empty result list reaches the view,
        // and failures are not passed to it.
        ModelManager.getModel(Token.DELIVER_MODEL_NEW)
                .executeEight(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            GetEMSAllListBean entity = (GetEMSAllListBean) o;
                            if (entity != null) {
                                if (entity.getResult() != null) {
                                    if (entity.getResult().size() > 0) {
                                        mView.getUserCourierCompanySetting(entity.getResult());
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            super.onFailure(msg);
                        }
                    }
                });
    }


    /**
     * 获得全部的EMS列表
     */
    public void getAllList() {
        HttpParam httpParam = HttpParam.obtain();

        // Sends an empty HttpParam. The whole bean goes to the view only when its result list is
        // non-empty, and failures are not reported to the view.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(httpParam)
                .executeNine(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            GetEMSAllListBean getEMSAllListBean = (GetEMSAllListBean) o;
                            if (getEMSAllListBean != null) {
                                if (getEMSAllListBean.getResult() != null) {
                                    if (getEMSAllListBean.getResult().size() > 0) {
                                        mView.getEMSAllListBean(getEMSAllListBean);
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }

    /**
     * 获得全部的EMS列表  字符串
     */
    public List<String> getEmsListString(GetEMSAllListBean getEMSAllListBean){
        // Maps each result item to its full name, keeping the order. Two items give two names in
        // the same order, and a null bean gives an empty list.
        List<String> getEMSAllListStringBean = new ArrayList<>();
        if (getEMSAllListBean!=null){
            if (getEMSAllListBean.getResult().size()>0){
                for (GetEMSAllListBean.ResultInfoItem r:getEMSAllListBean.getResult()) {
                    getEMSAllListStringBean.add(r.getFullName());
                }
            }
        }
        return getEMSAllListStringBean;
    }

    /**
     * 重写此方法在view和model解绑的时候，取消订阅
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // The base detach runs first, then DELIVER_MODEL and MY_MODEL are each detached.
        ModelManager.getModel(Token.DELIVER_MODEL).onDetach();
        ModelManager.getModel(Token.MY_MODEL).onDetach();
    }

    /**
     * 我的详细
     */
    public void loadUserDetailsData() {
        // Forwards a result only when the bean has a non-null result and its success flag is true.
        // The UserDetails returned by UserInfoUtil.saveUserDetail is what reaches the view, and
        // failures are ignored.
        ModelManager.getModel(Token.MY_MODEL).execute(new AbstractCallBack() {

            @Override
            public void onSuccess(Object o) {
                if (mView != null) {
                    MyUserDetailsBean myUserDetailsBean = (MyUserDetailsBean) o;
                    if (myUserDetailsBean != null) {
                        if (myUserDetailsBean.result != null && myUserDetailsBean.success) {
                            UserDetails userDetails = UserInfoUtil.saveUserDetail(myUserDetailsBean);
                            mView.myUserDetails(userDetails);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
