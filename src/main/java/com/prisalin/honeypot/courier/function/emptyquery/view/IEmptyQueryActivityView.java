/*
 * Callbacks the presenter uses to hand the view either the parsed EmptyQueryBean on success or a
 * message to show on failure.
 */
package com.prisalin.honeypot.courier.function.emptyquery.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.emptyquery.bean.EmptyQueryBean;

public interface IEmptyQueryActivityView extends IBaseView {

    void loadEmptyQuerySucceed(EmptyQueryBean bean);

    void loadEmptyQueryFail(String msg);
}
