package com.prisalin.honeypot.courier.function.deliver.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverConfirmReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReOpenDoorReturn;

/**
 * Desc: 投递成功结果界面
 */

public interface IDeliverResultView extends IBaseView {

    /**
     * 投递确认结果
     */
    void deliverConfirmReturn(DeliverConfirmReturn result);

    /**
     * 投递确认失败
     */
    void deliverConfirmFail(String result);

    /**
     * 重新开门结果
     */
    void deliverReOpenDoorReturn(DeliverReOpenDoorReturn result);

    /**
     * 重新开门失败
     */
    void deliverReOpenDoorFail(String result);
}
