/*
 * Runnable whose run and every callback method are empty, so subclasses override only the hooks
 * they need.
 */
package com.prisalin.honeypot.courier.widget.runnable;

public class BaseRunnable implements Runnable {
    @Override
    public void run() {
    }

    public void cancel() {
    }

    public void confirm() {
    }

    public void confirmValue(String value) {
    }

    public void numberExpress(String value){
    }
    public void value(String value){
    }
}
