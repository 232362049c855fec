/*
 * Contract for the map-mode nearby screen: receive device results or a failure message, and let
 * callers trigger location, paging back and refresh.
 */
package com.prisalin.honeypot.courier.function.nearby.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.nearby.bean.DevicesInRangeAsyncReturn;

public interface INearbyView extends IBaseView {
    void getResultInfo(DevicesInRangeAsyncReturn result);

    void showParcelInformationFail(String e);

    void startLocation();

    void pageMinusOne();

    void refresh();
}
