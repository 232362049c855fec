/*
 * Holds a mutable static root address for the app's API host.
 */
package com.prisalin.honeypot.courier.function.globalclass;

public class GlobalParameter {

    public static String BASE_URL ="https://api.courier.example/";

}
