/*
 * Runnable with empty run, cancel, confirm and value methods, plus an empty run overload taking a
 * double.
 */
package com.prisalin.honeypot.courier.widget.runnable;

public class MyRunnable implements Runnable {
    @Override
    public void run() {
    }

    public void cancel() {
    }

    public void confirm() {
    }

    public void value(String value) {

    }
    public void run(double d){

    }
}
