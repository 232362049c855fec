/*
 * Empty class with no fields or methods; it only declares a type.
 */
package com.prisalin.honeypot.courier.function.myinformation.bean;

public class MyBean {
}
