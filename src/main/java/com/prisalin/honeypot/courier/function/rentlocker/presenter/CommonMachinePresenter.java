/*
 * Loads a list of device entries for a given type and hands it to an INearbyMachineView. The type
 * goes through the model registered under COMMON_MACHINE_MODEL. On success the response's result
 * entries are copied into CommonMachineInfoBean objects and delivered together with a number
 * parsed from the response message. On failure the message is forwarded, and onDetach also
 * detaches that token-keyed model.
 */
package com.prisalin.honeypot.courier.function.rentlocker.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.emptyquery.bean.EmptyQueryBean;
import com.prisalin.honeypot.courier.function.rentlocker.bean.CommonMachineInfoBean;
import com.prisalin.honeypot.courier.function.rentlocker.view.iview.INearbyMachineView;
import com.prisalin.honeypot.courier.widget.network.Token;

import java.util.ArrayList;

public class CommonMachinePresenter extends BasePresenter<INearbyMachineView> {


    /**
     * The int type is sent as a string parameter, so 1 becomes "1"; it is not itself passed back
     * to the view.
     */
    public void loadMachineInformation(int type){
        HttpParam param = HttpParam.obtain();
        param.put("type", String.valueOf(type));
        ModelManager.getModel(Token.COMMON_MACHINE_MODEL)
                .setParam(param)
                .execute(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object resultBean, String message) {
                        // The view is touched only while mView is non-null, so a response that
                        // arrives with no view attached is dropped.
                        if(mView != null){//获取数据成功
                            // The cast requires the model under this token to deliver an
                            // EmptyQueryBean, otherwise a ClassCastException is thrown.
                            EmptyQueryBean commonMachineInfoBean = (EmptyQueryBean) resultBean;
                            ArrayList<CommonMachineInfoBean> list = new ArrayList<>();
                            // Each result entry becomes one CommonMachineInfoBean with the same
                            // seven fields copied over: three entries give a three-item list, and
                            // an empty result gives an empty list.
                            for (EmptyQueryBean.ReusltInfo info: commonMachineInfoBean.result) {
                               CommonMachineInfoBean commonMachineInfoBean1 = new CommonMachineInfoBean();
                               commonMachineInfoBean1.deviceName = info.deviceName;
                               commonMachineInfoBean1.largeNo = info.largeNo;
                               commonMachineInfoBean1.mediumNo = info.mediumNo;
                               commonMachineInfoBean1.smallNo = info.smallNo;
                               commonMachineInfoBean1.deviceId = info.deviceId;
                               commonMachineInfoBean1.deviceNo = info.deviceNo;
                               commonMachineInfoBean1.disPlayNo = info.disPlayNo;
                               list.add(commonMachineInfoBean1);
                            }
                            // The view's type argument comes from parsing the success message, so
                            // "2" gives 2; a message that is not an integer makes parseInt throw
                            // NumberFormatException before the view is called.
                            mView.loadDataSucceed(Integer.parseInt(message),list);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if(mView != null){//获取数据失败
                            mView.loadDataFail(message);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.COMMON_MACHINE_MODEL).onDetach();
    }
}
