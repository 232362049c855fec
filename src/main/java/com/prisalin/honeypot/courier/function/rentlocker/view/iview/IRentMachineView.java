package com.prisalin.honeypot.courier.function.rentlocker.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.rentlocker.bean.MachineOrderInfoBean;

import java.util.ArrayList;

/**
 * Callbacks for RentMachineOrderPresenter; the first argument receives the type it was given, not
 * a page number.
 */
public interface IRentMachineView extends IBaseView {

    /**
     * 数据获取成功
     * @param curPage 当前界面
     * @param listBeanArrayList 获取的列表数据
     */
    void loadDataSucceed(int curPage,ArrayList<MachineOrderInfoBean.OrderInfo> listBeanArrayList);

    /**
     * 数据获取失败
     * @param message 数据获取失败描述
     */
    void loadDataFail(String message);
}
