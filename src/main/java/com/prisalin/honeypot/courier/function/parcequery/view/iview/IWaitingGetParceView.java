/*
 * View contract that WaitingGetParcePersenter drives. It receives the count from loadTotalNumber,
 * the grouped DevicesInfo page with its parsed id, or the error string on failure.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.IView;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.parcequery.bean.DevicesInfo;

import java.util.ArrayList;

public interface IWaitingGetParceView extends IBaseView {
    void showCourierPackagesCount(CourierPackagesCountReturn courierPackagesCountReturn);

    void showParceInformation(int id, ArrayList<DevicesInfo> devicesInfoList);

    void showParceInformationFail(String errorEvent);

}
