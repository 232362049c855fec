/*
 * Callback contract for a collect-express screen: the implementer is told either that loading
 * produced a CollectionExpressReturn or that it failed with an error message.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view.ivew;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;

public interface ICollectExpressActivity extends IBaseView {
    //进度初始化加载完成回调
    void loadDataSucceed(CollectionExpressReturn mData);

    //错误信息回调
    void loadDataFail(String error);
}
