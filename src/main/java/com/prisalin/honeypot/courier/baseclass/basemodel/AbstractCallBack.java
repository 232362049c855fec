/*
 * Callback base whose success and failure methods do nothing until overridden.
 */
package com.prisalin.honeypot.courier.baseclass.basemodel;

public abstract class AbstractCallBack<T> {

    public void onSuccess(T t) {
    }


    public void onSuccess(T t, String msg) {
    }

    public void onFailure(String msg) {

    }

}
