/*
 * Presenter with no members of its own, on a raw BasePresenter type.
 */
package com.prisalin.honeypot.courier.function.authentication.presenter;

import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;

public class RealAuthenticationPresenter extends BasePresenter {
}
