/*
 * Presenter for the blacklist feature, built on BasePresenter, exposing a single blacklist-loading
 * method.
 */
package com.prisalin.honeypot.courier.function.blacklist.presenter;

import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;

public class BlackListPresenter extends BasePresenter {


    /**
     *  加载黑名单数据
     */
    public void loadBlackListData(){
    }
}
