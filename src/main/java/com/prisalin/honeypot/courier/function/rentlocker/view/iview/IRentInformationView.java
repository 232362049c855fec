package com.prisalin.honeypot.courier.function.rentlocker.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.rentlocker.bean.LockerPriceBean;

/**
 * Callbacks for LockerPricePresenter: one pair for loading prices, one pair for the rent payment.
 */
public interface IRentInformationView extends IBaseView {

    /**
     * 数据获取成功
     * @param dataBean 获取到的数据
     */
    void loadDataSucceed(LockerPriceBean dataBean);

    /**
     * 数据获取失败
     * @param dataFailMsg 数据获取失败信息
     */
    void loadDataFail(String dataFailMsg);

    /**
     * 机箱租用成功
     */
    void paySucceed();

    /**
     * 机箱租用失败
     * @param payFailMsg 订单生成请求失败信息
     */
    void payFail(String payFailMsg);
}
