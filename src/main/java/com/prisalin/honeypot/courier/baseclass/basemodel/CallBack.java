/*
 * Result-callback base whose four hooks all do nothing by default, so a subclass overrides only
 * the cases it handles.
 */
package com.prisalin.honeypot.courier.baseclass.basemodel;

public abstract class CallBack<T> {

    public void onSuccess(T result) {
    }

    public void onSuccess(T result, String msg) {
    }

    public void onFailure(String result) {
    }

    public void onParameter(String result) {
    }
}
