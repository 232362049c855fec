/*
 * Callbacks the nearby list screen receives: one page of results with its load type, or a failure
 * message.
 */
package com.prisalin.honeypot.courier.function.nearby.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.nearby.bean.NearbyBeanReturn;

public interface IListNearbyView extends IBaseView {
    void loadDataSucceed(int loadType, NearbyBeanReturn nbr);

    void loadDataFail(String msg);
}
