/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.prisalin.honeypot.courier.function.rentlocker.bean;

public class LockerDetailBean {

}
