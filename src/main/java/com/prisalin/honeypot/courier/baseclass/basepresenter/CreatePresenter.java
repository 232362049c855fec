package com.prisalin.honeypot.courier.baseclass.basepresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//创建P层的标注注解
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    //该注解的值为指定继承BasePresenter的子类 BasePresenter子类的引用
    Class<? extends BasePresenter> value();
}
