/*
 * Defines one public static int constant, _all, fixed at zero.
 */
package com.prisalin.honeypot.courier;

public class BR {
  public static final int _all = 0;
}
