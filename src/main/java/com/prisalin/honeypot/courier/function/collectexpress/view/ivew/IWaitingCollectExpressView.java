/*
 * Callback contract for the waiting-collection express view, pairing a success and a failure
 * method for each of five operations: initial loading, review, loading items under review, taking
 * a photo and transferring an order. Success calls carry the matching reply type, except review,
 * which passes a plain message; every failure call receives only an error string.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view.ivew;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierTransferOrderRerurn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.TakeExpressReturn;

public interface IWaitingCollectExpressView extends IBaseView {
    //进度初始化加载完成回调
    void loadDataSucceed(int type, CollectionExpressReturn mData);

    //错误信息回调
    void loadDataFail(String error);

    //快件审核成功回调
    void loadDataReviewSucceed(String msg);

    //快件审核失败回调
    void loadDataReviewFail(String error);

    //审核中快件加载成功回调
    void loadDataReviewingSucceed(CollectionExpressReturn data);

    //审核中快件加载失败回调
    void loadDataReviewingFail(String error);

    //拍照成功回调
    void takeExpressSucceed(TakeExpressReturn mData);

    //快件拍照失败回调
    void takeExpressFail(String error);

    //快件转单成功回调
    void collectExpressTransferSucceed(CourierTransferOrderRerurn mData);

    //快件转单失败回调
    void collectExpressTransferFail(String error);
}
