/*
 * Single-method callback that receives a string value on confirmation.
 */
package com.prisalin.honeypot.courier.widget.runnable;

public interface CallBackConfirmInterface {
    void confirm(String value);
}
