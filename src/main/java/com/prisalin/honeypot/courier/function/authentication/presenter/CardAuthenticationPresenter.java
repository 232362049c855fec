/*
 * Presenter for the courier work-card check: it loads the list of courier companies and registers
 * a courier by ID number and company name. Both requests go through the model that ModelManager
 * returns for Token.CARD_AUTHENTICATION_MODEL. Results go to the attached ICardAuthenticationView.
 * Each callback checks mView for null first, so a result that arrives after the view has detached
 * is dropped.
 */
package com.prisalin.honeypot.courier.function.authentication.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.authentication.view.iview.ICardAuthenticationView;
import com.prisalin.honeypot.courier.widget.network.Token;

import java.util.ArrayList;

public class CardAuthenticationPresenter extends BasePresenter<ICardAuthenticationView> {
    public CardAuthenticationPresenter() {
    }

    /**
     * No params are set before execute here. On success the data is cast to a raw ArrayList, so
     * the model must deliver a list.
     */
    public void getCompanyList() {
        ModelManager.getModel(Token.CARD_AUTHENTICATION_MODEL).execute(new AbstractCallBack() {

            @Override
            public void onSuccess(Object data) {
                if (mView != null) {
                    mView.companyList((ArrayList) data);
                }
            }

            @Override
            public void onFailure(String err) {
                super.onFailure(err);
            }
        });
    }

    /**
     * 快递员工作证参数说明
     * 单号：	 identification_number	 身份证号
     * 快递公司：	 courier_company_name	 快递员所在公司名字
     *
     * @param idNumber    快递员身份证号
     * @param companyName 快递员所在公司名字
     */
    public void registerCourierAsync(String idNumber, String companyName) {
        HttpParam registerCourierParams = HttpParam.obtain();
        registerCourierParams.put("identification_number", idNumber);
        registerCourierParams.put("courier_company_name", companyName);

        ModelManager
                .getModel(Token.CARD_AUTHENTICATION_MODEL)
                .setParam(registerCourierParams).executeOne(new AbstractCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) {
                    // The success data must be a Boolean, or this cast throws ClassCastException.
                    mView.registerCourierSucceed((Boolean) data);
                }
            }

            @Override
            public void onFailure(String err) {
                // The base callback handles the error first, and then the view gets the same
                // message.
                super.onFailure(err);
                if (mView != null) {
                    mView.registerCourierFail(err);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the model looked up by the same token that both requests use.
        ModelManager.getModel(Token.CARD_AUTHENTICATION_MODEL).onDetach();
    }
}
