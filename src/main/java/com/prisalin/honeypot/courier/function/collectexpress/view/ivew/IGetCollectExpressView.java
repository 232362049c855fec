/*
 * Callback contract for a collect-express view with a success and failure pair for each of two
 * operations: loading data, and returning an express item, which answers with a
 * CourierCloseOrderReturn.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view.ivew;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierCloseOrderReturn;

public interface IGetCollectExpressView extends IBaseView {
    //进度初始化加载完成回调
    void loadDataSucceed(int type, CollectionExpressReturn mData);

    //错误信息回调
    void loadDataFail(String error);

    //快件返还成功回调
    void expressBackSucceed(CourierCloseOrderReturn mData);

    //快件返还失败回调
    void expressBackFail(String error);
}
