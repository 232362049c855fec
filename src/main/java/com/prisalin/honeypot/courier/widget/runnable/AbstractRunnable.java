/*
 * Runnable base whose subclasses must also handle string-valued cancel and confirm callbacks.
 */
package com.prisalin.honeypot.courier.widget.runnable;

public abstract class AbstractRunnable implements Runnable {
    public abstract void cancel(String value);

    public abstract void confirm(String value);
}
