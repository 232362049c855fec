/*
 * Callbacks the card authentication screen receives: courier registration success as a boolean, a
 * failure message, and a list of company entries.
 */
package com.prisalin.honeypot.courier.function.authentication.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.authentication.bean.CompanyListBean;

import java.util.ArrayList;

public interface ICardAuthenticationView extends IBaseView {


    void registerCourierSucceed(boolean isSucceed);

    void registerCourierFail(String msg);

    void companyList(ArrayList<CompanyListBean.ResultInfo> list);
}
