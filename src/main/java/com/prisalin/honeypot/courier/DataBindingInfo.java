/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package com.prisalin.honeypot.courier;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
