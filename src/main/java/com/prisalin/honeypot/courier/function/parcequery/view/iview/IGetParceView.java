/*
 * View contract extending IBaseView with three callbacks: one receives the package count, one a
 * list of DevicesInfo entries paired with an int id, and one an error string on failure.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.IView;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.parcequery.bean.DevicesInfo;

import java.util.ArrayList;

public interface IGetParceView extends IBaseView {
    void showCourierPackagesCount(CourierPackagesCountReturn courierPackagesCountReturn);

    void showParceInformation(int id, ArrayList<DevicesInfo> devicesInfoList);

    void showParceInformationFail(String errorEvent);

}
