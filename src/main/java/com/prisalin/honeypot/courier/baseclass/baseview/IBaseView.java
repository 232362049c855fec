package com.prisalin.honeypot.courier.baseclass.baseview;

/**
 * 所有UI界面的接口父类
 */
public interface IBaseView {

}
