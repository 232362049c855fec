package com.prisalin.honeypot.courier.function.parcequery.presenter;

import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.parcequery.view.IView.IParceQueryView;

/**
 * 包裹查询处理层
 */
public class ParceQueryPersenter extends BasePresenter<IParceQueryView> {
}
