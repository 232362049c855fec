/*
 * Presenter with no behaviour of its own beyond what BasePresenter supplies.
 */
package com.prisalin.honeypot.courier.function.wallet.presenter;

import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;

public class DetailPresenter extends BasePresenter {
}
