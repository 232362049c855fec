/*
 * View contract for the change-mobile-number screen; it declares nothing beyond IBaseView.
 */
package com.prisalin.honeypot.courier.function.personinformation.modifymobile.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

public interface IModifyMobileView extends IBaseView {
}
