/*
 * Callbacks through which a presenter reports search-express results to a view. Each operation has
 * a success method carrying its result and a failure method carrying an error message. The
 * operations are the paged list load, review, the reviewing list, taking an express, sending it
 * back and transferring it.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierCloseOrderReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierTransferOrderRerurn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.TakeExpressReturn;

public interface ISearchExpressView extends IBaseView {
    void loadDataSucceed(int loadType, CollectionExpressReturn saveValue);

    /**
     * 数据加载失败
     *
     * @param errorMessage
     */
    void loadDataFail(String errorMessage);

    /**
     * Unlike the other successes, review success delivers a plain String rather than a response
     * object.
     */
    void loadDataReviewSucceed(String saveValue);

    void loadDataReviewingSucceed(CollectionExpressReturn saveValue);

    void loadDataReviewingFail(String errorMessage);

    void loadDataReviewFail(String errorMessage);

    void takeExpressSucceed(TakeExpressReturn res);

    void takeExpressFail(String errorMessage);

    /**
     * Reports a successful send-back with its close-order result. expressBackFail reports the
     * error text instead.
     */
    void expressBackSucceed(CourierCloseOrderReturn res);

    void expressBackFail(String errorMessage);

    /**
     * 取件转交成功
     *
     * @param value
     */
    void collectExpressTransferSucceed(CourierTransferOrderRerurn value);

    /**
     * 取件转交失败
     *
     * @param errorMessage
     */
    void collectExpressTransferFail(String errorMessage);
}
