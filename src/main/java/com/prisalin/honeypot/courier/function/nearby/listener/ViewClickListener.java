/*
 * Single-method callback that receives an int position when click is invoked.
 */
package com.prisalin.honeypot.courier.function.nearby.listener;

public interface ViewClickListener {
    void click(int position);
}
