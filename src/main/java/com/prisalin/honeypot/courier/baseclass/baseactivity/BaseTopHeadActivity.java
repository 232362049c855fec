package com.prisalin.honeypot.courier.baseclass.baseactivity;

import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;

/**
 * A screen with its own title bar; it binds that bar itself.
 */
public abstract class BaseTopHeadActivity<P extends BasePresenter> extends BaseActivity<P> {
}
