package com.prisalin.honeypot.courier.function.parcellist.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

/**
 * 运单列表bean
 */

public class ParceListBean extends BaseBean {



}
