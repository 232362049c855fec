/*
 * View contract adding a single argument-free success callback to IBaseView.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

/**
 * Desc: 新增短信内容界面
 */

public interface IAddSMSView extends IBaseView {
    void getChangeUserCourierCompanySettingSuccess();
}
