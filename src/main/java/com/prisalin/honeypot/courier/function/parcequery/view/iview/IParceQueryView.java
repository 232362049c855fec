package com.prisalin.honeypot.courier.function.parcequery.view.IView;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

/**
 * 快件查询
 */
public interface IParceQueryView extends IBaseView {
}
