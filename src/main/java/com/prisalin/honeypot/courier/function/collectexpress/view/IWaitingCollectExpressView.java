/*
 * Declares the callbacks a view gets when its waiting-collection data load succeeds or fails.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

public interface IWaitingCollectExpressView extends IBaseView {

    void loadDataSucceed();

    void loadDataFail(String msg);
}
