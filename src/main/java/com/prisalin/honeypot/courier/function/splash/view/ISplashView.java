/*
 * Results SplashPresenter reports for the update-record request: a failure message, or the parsed
 * record, which may be null.
 */
package com.prisalin.honeypot.courier.function.splash.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.splash.model.AppInformationBean;

public interface ISplashView extends IBaseView {
    void loadDataFailure (String msg);

    void loadAppInformationSuccess(AppInformationBean appInformationBean);
}
