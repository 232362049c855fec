/*
 * Callbacks for a feedback submission: one with no data on success, and one carrying the message
 * to show on failure.
 */
package com.prisalin.honeypot.courier.function.setting.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

/**
 * ================================================
 * description:意见反馈
 * <p/>
 * ================================================
 */
public interface ISuggestView extends IBaseView {

    void submitSucceed();

    void submitFail(String failString);
}
