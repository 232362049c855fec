/*
 * Ties BasePresenter to IParcelQueryView and declares no members, so all its behaviour is
 * inherited.
 */
package com.prisalin.honeypot.courier.function.parcequery.presenter;

import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.parcequery.view.iview.IParcelQueryView;

public class ParcelQueryPresenter extends BasePresenter<IParcelQueryView> {
}
