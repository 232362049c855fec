/*
 * Callback contract for loading device entries: a success method receiving a type number and the
 * entry list, and a failure method receiving a message.
 */
package com.prisalin.honeypot.courier.function.rentlocker.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.rentlocker.bean.CommonMachineInfoBean;

import java.util.ArrayList;

public interface INearbyMachineView extends IBaseView {

    /**
     * 数据获取成功
     * @param listBeanArrayList 获取的列表数据
     */
    void loadDataSucceed(int type,ArrayList<CommonMachineInfoBean> listBeanArrayList);

    /**
     * 数据获取失败
     * @param message 数据获取失败描述
     */
    void loadDataFail(String message);
}
