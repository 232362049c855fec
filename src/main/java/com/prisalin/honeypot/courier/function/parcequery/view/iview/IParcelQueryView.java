/*
 * Empty view contract for the parcel query screen; it adds nothing to IBaseView.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

public interface IParcelQueryView extends IBaseView {

}
