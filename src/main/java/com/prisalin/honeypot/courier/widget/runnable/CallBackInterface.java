/*
 * Callback pair that delivers a string value on either cancel or confirm.
 */
package com.prisalin.honeypot.courier.widget.runnable;

public interface CallBackInterface {
    void cancel(String value);

    void confirm(String value);
}
