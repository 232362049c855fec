/*
 * Outcome callbacks for a rent payment: success carries no data, and failure carries the failure
 * message.
 */
package com.prisalin.honeypot.courier.function.rentlocker.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

public interface IPayRentView extends IBaseView {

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
