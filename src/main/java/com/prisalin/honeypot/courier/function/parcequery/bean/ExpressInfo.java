/*
 * Empty class with no fields or methods; it only declares a type.
 */
package com.prisalin.honeypot.courier.function.parcequery.bean;

public class ExpressInfo {
}
