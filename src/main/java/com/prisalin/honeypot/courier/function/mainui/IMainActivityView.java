/*
 * Callback that MainPresenter.getVersionInfo uses to hand the main screen the fetched version
 * information; it is called only when the fetch succeeds.
 */
package com.prisalin.honeypot.courier.function.mainui;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.login.bean.VersionInfoBean;

public interface IMainActivityView extends IBaseView {

    void loadAppInformationSuccess(VersionInfoBean versionInfoBean);
}
