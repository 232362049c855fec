/*
 * Declares an empty bean type in the deliver feature, with no members.
 */
package com.prisalin.honeypot.courier.function.deliver.bean;

public class DeliverUploadingBean {
}
