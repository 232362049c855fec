/*
 * Drives the delivery screen. Each request fills an HttpParam, hands it to the model registered
 * under Token.DELIVER_MODEL through a different executeX method, and forwards the outcome to
 * IDeliverView only while a view is attached. Several success paths rebuild the three locker rows,
 * large, medium and small, from counts in the response. Callbacks that received an Activity post
 * their view calls with runOnUiThread; the others call the view directly. onDetach detaches the
 * shared model as well as the view.
 */
package com.prisalin.honeypot.courier.function.deliver.presenter;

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
import com.prisalin.honeypot.courier.function.homepage.bean.GetEMSAllListBean;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.Token;

import java.util.ArrayList;
import java.util.List;

public class DeliverPresenter extends BasePresenter<IDeliverView> {
    private static final String THIS_FILE = "DeliverPresenter";

    /**
     * These labels name the three locker rows. Every list built here holds them in the order
     * large, medium, small.
     */
    private static final String LARGE_LOCKER = "大号箱";//箱型名称
    private static final String MEDIUM_LOCKER = "中号箱";//箱型名称
    private static final String LITTLE_LOCKER = "小号箱";//箱型名称


    /**
     * 构建默认的数据
     */
    public List<LockerBean> loadLockerDefaultData() {
        // Placeholder rows: all three types, none selected, with both counts "0".
        List<LockerBean> mList = new ArrayList<>();
        LockerBean lockerBeanBig = new LockerBean(false,LARGE_LOCKER,"0","0");
        mList.add(lockerBeanBig);
        LockerBean lockerBeanBMiddle = new LockerBean(false,MEDIUM_LOCKER,"0","0");
        mList.add(lockerBeanBMiddle);
        LockerBean lockerBeanBLittle = new LockerBean(false,LITTLE_LOCKER,"0","0");
        mList.add(lockerBeanBLittle);
        return mList;
    }

    /**
     * 获取柜子类型
     *
     * @param device_id 用户设备id
     */
    public void loadLockerType(String device_id) {
        HttpParam param = HttpParam.obtain();
        param.put("locker_type", device_id);
        // Uses the model's plain execute entry. The response's counts become the three rows passed
        // to the view together with the raw bean.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).execute(new AbstractCallBack<DeliverLockerTypeBean>() {
            @Override
            public void onSuccess(DeliverLockerTypeBean deliverLockerTypeBean) {
                if (null != mView) {
                    List<LockerBean> mList = new ArrayList<>();
                    // The third constructor argument takes the largeNo, mediumNo or smallNo count
                    // and the fourth takes the matching contract count. String.valueOf renders
                    // each number as text, so largeNo 3 becomes "3".
                    LockerBean lockerBeanBig = new LockerBean(false,LARGE_LOCKER, String.valueOf(deliverLockerTypeBean.result.largeNo), String.valueOf(deliverLockerTypeBean.result.contractLargeNo));
                    mList.add(lockerBeanBig);
                    LockerBean lockerBeanBMiddle = new LockerBean(false,MEDIUM_LOCKER,String.valueOf(deliverLockerTypeBean.result.mediumNo),String.valueOf(deliverLockerTypeBean.result.contractMediumNo));
                    mList.add(lockerBeanBMiddle);
                    LockerBean lockerBeanBLittle = new LockerBean(false,LITTLE_LOCKER,String.valueOf(deliverLockerTypeBean.result.smallNo),String.valueOf(deliverLockerTypeBean.result.contractSmallNo));
                    mList.add(lockerBeanBLittle);
                    mView.showLockerType(deliverLockerTypeBean,mList);
                }
            }

            @Override
            public void onFailure(String ms) {
                if (null != mView) {
                    mView.showLockerTypeFail(ms);
                }
            }
        });
    }

    /**
     * 从快递单号拿收件人手机号码
     * @param express_no 快递号
     * @param display_no 云端柜号
     */
    public void getReceiverPhoneNumber(String express_no, String display_no){

        HttpParam param = HttpParam.obtain();
        param.put("express_no", express_no);
        param.put("display_no ",display_no);
        // Uses executeTwo. The result is cast to GetPhoneNumberBean before it reaches the view.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).executeTwo(new AbstractCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if(null != mView) {
                    mView.getReceiverPhoneNumberSucceed((GetPhoneNumberBean) o);
                }
            }

            @Override
            public void onFailure(String ms) {
                super.onFailure(ms);
                if(null != mView) {
                    mView.getReceiverPhoneNumberFail(ms);
                }
            }
        });
    }


    /**
     * 获取收件人手机号码(无限大柜子可用)
     * @param express_no 快递号
     * @param display_no isLogKind == true 是云端柜号 false是柜子号index
     * @param device_id 设备id
     */
    public void getPhoneNumber(String device_id, String express_no, String display_no){

        HttpParam param = HttpParam.obtain();
        param.put("express_no", express_no);
        param.put("display_no ",display_no);//云端柜号
        param.put("device_id", device_id);     //设备id
        // Uses executeThree with the device id added to the lookup. The result is cast to
        // PhoneNumberBean.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).executeThree(new AbstractCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if(null != mView) {
                    mView.getPhoneNumberSucceed((PhoneNumberBean) o);
                }
            }

            @Override
            public void onFailure(String ms) {
                super.onFailure(ms);
                if(null != mView) {
                    mView.getPhoneNumberFail(ms);
                }
            }
        });
    }



    /**
     * 获取收件人手机号码(新)
     * @param express_no 快递号
     * @param display_no isLogKind == true 是云端柜号 false是柜子号index
     * @param device_id 设备id
     */
    public void GetPhoneNoByPattern(String device_id, String express_no,String display_no){

        HttpParam param = HttpParam.obtain();
        param.put("express_no", express_no);
        param.put("display_no ",display_no);//云端柜号
        param.put("device_id", device_id);     //设备id
        // Uses executeSix but reports through the same getPhoneNumberSucceed and
        // getPhoneNumberFail view methods as getPhoneNumber. The view therefore cannot tell which
        // of the two lookups answered.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).executeSix(new AbstractCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if(null != mView) {
                    mView.getPhoneNumberSucceed((PhoneNumberBean) o);
                }
            }

            @Override
            public void onFailure(String ms) {
                super.onFailure(ms);
                if(null != mView) {
                    mView.getPhoneNumberFail(ms);
                }
            }
        });
    }

    /**
     * 确认快递包裹
     * @param device_id 用户设备id
     * @param doorType 格口类型
     * @param order_phone 收件人手机号
     * @param express_no 快递号
     * @param sorting_model 分拣模式（0-默认，整理快递柜 1-按体积，3-按大小）
     */
    public void confirm(String device_id, String doorType, String order_phone, String express_no,String sorting_model){
        HttpParam param = HttpParam.obtain();
        param.put("device_id", device_id);
        param.put("door_type", doorType);
        param.put("order_phone", order_phone);
        param.put("express_no", express_no);
        param.put("sorting_model", sorting_model);
        // Uses executeOne. After a successful delivery the three rows are rebuilt from the counts
        // in the delivery response.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).executeOne(new AbstractCallBack<DeliverReturn>() {
            @Override
            public void onSuccess(DeliverReturn deliverReturn) {
                super.onSuccess(deliverReturn);
                if (null != mView) {
                    List<LockerBean> mList = new ArrayList<>();
                    LockerBean lockerBeanBig = new LockerBean(false,LARGE_LOCKER,String.valueOf(deliverReturn.result.largeNo),String.valueOf(deliverReturn.result.contractLargeNo));
                    mList.add(lockerBeanBig);
                    LockerBean lockerBeanBMiddle = new LockerBean(false,MEDIUM_LOCKER,String.valueOf(deliverReturn.result.mediumNo),String.valueOf(deliverReturn.result.contractMediumNo));
                    mList.add(lockerBeanBMiddle);
                    LockerBean lockerBeanBLittle = new LockerBean(false,LITTLE_LOCKER,String.valueOf(deliverReturn.result.smallNo),String.valueOf(deliverReturn.result.contractSmallNo));
                    mList.add(lockerBeanBLittle);
                    mView.showDeliverSucceed(deliverReturn,mList);

                }
            }

            @Override
            public void onFailure(String ms) {
                super.onFailure(ms);
                if(null != mView) {
                    mView.showDeliverFail(ms);
                }
            }
        });
    }



    /**
     * 确认快递包裹（新）
     * @param device_id 用户设备id
     * @param doorType 格口类型
     * @param order_phone 收件人手机号
     * @param express_no 快递号
     * @param sorting_model 分拣模式（0-默认，整理快递柜 1-按体积，3-按大小）
     */
    public void  DeliveryPackageByCourierCompanyAsync(boolean withCourierCompany, String courier_company_id,String device_id, String doorType, String order_phone, String express_no,String sorting_model){
        HttpParam param = HttpParam.obtain();
        // courier_company_id is sent only when withCourierCompany is true; otherwise the key is
        // absent from the request.
        if (withCourierCompany) {
            param.put("courier_company_id", courier_company_id);
        }
        param.put("device_id", device_id);
        param.put("door_type", doorType);
        param.put("order_phone", order_phone);
        param.put("express_no", express_no);
        param.put("sorting_model", sorting_model);
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).executeSeven(new AbstractCallBack<DeliverReturn>() {
            @Override
            public void onSuccess(DeliverReturn deliverReturn) {
                super.onSuccess(deliverReturn);
                if (null != mView) {
                    List<LockerBean> mList = new ArrayList<>();
                    // Rows are built only when success is true. Otherwise showDeliverSucceed
                    // receives an empty list, so the view must check deliverReturn.success itself.
                    if (deliverReturn.success) {
                        LockerBean lockerBeanBig = new LockerBean(false, LARGE_LOCKER, String.valueOf(deliverReturn.result.largeNo), String.valueOf(deliverReturn.result.contractLargeNo));
                        mList.add(lockerBeanBig);
                        LockerBean lockerBeanBMiddle = new LockerBean(false, MEDIUM_LOCKER, String.valueOf(deliverReturn.result.mediumNo), String.valueOf(deliverReturn.result.contractMediumNo));
                        mList.add(lockerBeanBMiddle);
                        LockerBean lockerBeanBLittle = new LockerBean(false, LITTLE_LOCKER, String.valueOf(deliverReturn.result.smallNo), String.valueOf(deliverReturn.result.contractSmallNo));
                        mList.add(lockerBeanBLittle);
                    }
                    mView.showDeliverSucceed(deliverReturn,mList);

                }
            }

            @Override
            public void onFailure(String ms) {
                super.onFailure(ms);
                if(null != mView) {
                    mView.showDeliverFail(ms);
                }
            }
        });
    }



    /**
     * 获取续租总件数
     * @param device_id 	用户设备id
     */
    public void retentionNumber(Activity context,int device_id){

        HttpParam param = HttpParam.obtain();
        param.put("device_id", String.valueOf(device_id));
        // Uses executeFour. The success value is cast to RenewalInfo.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).executeFour(new AbstractCallBack() {
            @Override
            public void onSuccess(Object o) {
                if(null != mView) {
                    RenewalInfo mInfo = (RenewalInfo)o;
                    if(StringUtils.isNotNull(mInfo)){//一个对象的null判断
                        // The view is called only for a non-null result array with at least one
                        // entry. A null bean, a null result or an empty array produces neither the
                        // success nor the failure view call.
                        if (StringUtils.isNotNull(mInfo.result) && mInfo.result.length > 0) {
                            context.runOnUiThread(()->mView.showRetentionParcelNumber(mInfo));
                        }
                    }
                }
            }

            @Override
            public void onFailure(String ms) {
                super.onFailure(ms);
                if(null != mView) {
                    // Failures are also posted through runOnUiThread, so both outcomes reach the
                    // view on the UI thread.
                    context.runOnUiThread(()->mView.showRetentionParcelNumberFail(ms));
                }
            }
        });
    }

    /**
     * 更新快递柜定位信息
     * @param device_id 	用户设备id
     * @param latitude 	纬度
     * @param longitude	经度
     */
    public void uploadLocationInfo(String device_id, String latitude,String longitude){

        HttpParam param = HttpParam.obtain();
        param.put("device_id", String.valueOf(device_id));
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        // Uses executeFive. The success value is expected to be a String and is passed to the view
        // unchanged.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).executeFive(new AbstractCallBack() {
            @Override
            public void onSuccess(Object o) {
                if(null != mView) {
                    mView.upLocationSucceed((String)o);
                }
            }

            @Override
            public void onFailure(String ms) {
                super.onFailure(ms);
                if(null != mView) {
                    mView.upLocationFail(ms);
                }
            }
        });
    }


    /**
     * 查看用户快递公司的默认设置
     */
    public void getUserCourierCompanySetting(Activity context) {
        // Uses executeEight without setting a new HttpParam first.
        ModelManager.getModel(Token.DELIVER_MODEL).executeEight(new AbstractCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (mView != null) {
                    GetEMSAllListBean bean = (GetEMSAllListBean) o;
                    // Only a non-empty company list reaches the view, posted on the UI thread. An
                    // empty or missing list produces no view call.
                    if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                        context.runOnUiThread(()-> mView.getUserCourierCompanySetting(bean.getResult()));
                    }
                }
            }

            @Override
            public void onFailure(String ms) {
                super.onFailure(ms);
                if (mView != null) {
                    super.onFailure(ms);
                }
            }
        });
    }

    /**
     * 用户获取所有快递公司ems列表
     */
    public void getAllList() {

        HttpParam param = HttpParam.obtain();

        // Uses executeNine with an empty HttpParam. Only a bean with a non-empty result list
        // reaches the view. Failures go only to the base callback and are not shown by the view.
        ModelManager.getModel(Token.DELIVER_MODEL).setParam(param).executeNine(new AbstractCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (mView != null) {
                    GetEMSAllListBean bean = (GetEMSAllListBean) o;
                    if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                        mView.getEMSAllListBean(bean);
                    }
                }
            }

            @Override
            public void onFailure(String ms) {
                super.onFailure(ms);
            }
        });

    }

    /**
     * Maps each company entry to its full name, keeping the server's order. A null bean or an
     * empty result gives an empty list, never null.
     */
    public List<String> getEmsListString(GetEMSAllListBean bean){
        List<String> list = new ArrayList<>();
        if(bean != null && bean.getResult() != null && bean.getResult().size()>0) {
            for (GetEMSAllListBean.ResultInfoItem result : bean.getResult()) {
                list.add(result.getFullName());
            }
        }
        return list;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the model shared by every request in this presenter, so its own cleanup runs
        // when the view goes away.
        ModelManager.getModel(Token.DELIVER_MODEL).onDetach();
    }


}
