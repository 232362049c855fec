/*
 * Callbacks the list presenter calls on its view: one for a failed load with error text, one for a
 * loaded bean.
 */
package com.prisalin.honeypot.courier.function.parcellist.view.IView;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.parcellist.bean.ParceListBean;

public interface IParceListView extends IBaseView {

    void loadDataFailure(String errData);

    void loadDataSucceed(ParceListBean parceListBean);
}
