/*
 * Presenter for the pay screen that sends each request to the model ModelManager returns for
 * Token.PAY_MODEL and passes the results to IPayView. Each method supplies an anonymous
 * AbstractCallBack that casts the result to the bean the matching model method produces. It calls
 * the view only while mView is non-null, since results arrive asynchronously. setPayType stores
 * the pay type on the model before it runs the save request, and onDetach detaches the presenter
 * and then the model.
 */
package com.prisalin.honeypot.courier.function.alipay.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.alipay.bean.AlipaySignReturn;
import com.prisalin.honeypot.courier.function.alipay.bean.BaseCommonBeanReturn;
import com.prisalin.honeypot.courier.function.alipay.bean.GetPaySettingReturn;
import com.prisalin.honeypot.courier.function.alipay.view.IPayView;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.network.Token;

public class PayPresenter extends BasePresenter<IPayView> {
    /**
     * 获取支付宝签名
     */
    public void getAlipaySign() {

        ModelManager.getModel(Token.PAY_MODEL).execute(new AbstractCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (mView != null) {
                    // This cast matches PayModel.execute, which hands an AlipaySignReturn to
                    // onSuccess.
                    AlipaySignReturn alipaySignReturn = (AlipaySignReturn) object;
                    mView.getAlipaySignSuccess(alipaySignReturn);

                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                if (mView != null) {
                    mView.getAlipaySignFail(error);
                }
            }
        });
    }
    public void loadUserDetailsData() {
        ModelManager.getModel(Token.PAY_MODEL).executeOne(new AbstractCallBack() {

            @Override
            public void onSuccess(Object object) {

                if (mView != null) {
                    MyUserDetailsBean myUserDetailsBean = (MyUserDetailsBean) object;
                    // The view is updated only for a non-null, successful bean that has a result.
                    // The details are first saved by UserInfoUtil.saveUserDetail, and the
                    // UserDetails it returns goes to the view; any other case is dropped.
                    if (null != myUserDetailsBean && null != myUserDetailsBean.result && myUserDetailsBean.success) {

                        UserDetails userDetails = UserInfoUtil.saveUserDetail(myUserDetailsBean);
                        mView.myUserDetails(userDetails);
                    }
                }
            }

            @Override
            public void onFailure(String error) {


            }
        });
    }
    /**
     * 获取当前支付方式
     */
    public void getPaySetting() {


        ModelManager.getModel(Token.PAY_MODEL).executeTwo(new AbstractCallBack() {

            @Override
            public void onSuccess(Object object) {
                if (mView == null) return;
                if (mView == null) return;
                GetPaySettingReturn getPaySettingReturn = (GetPaySettingReturn) object;
                mView.paySettingReturn(getPaySettingReturn);


            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
    /**
     * paytype should be a decimal integer string, because PayModel.executeThree parses it with
     * Integer.parseInt.
     */
    public void setPayType(String paytype){
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("payType", paytype);
        // The param must be set before executeThree, which reads it through getParam; this relies
        // on getModel returning the same instance both times.
        ModelManager.getModel(Token.PAY_MODEL).setParam(httpParam);
        ModelManager.getModel(Token.PAY_MODEL).executeThree(new AbstractCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (mView != null) {
                    mView.setPayTypeSuccessReturn((BaseCommonBeanReturn) object);
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                if (mView != null) {
                    mView.setPayTypeFaildReturn(error);
                }
            }
        });


    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Also detaches the shared pay model, which cancels its sign request subscription.
        ModelManager.getModel(Token.PAY_MODEL).onDetach();
    }
}
