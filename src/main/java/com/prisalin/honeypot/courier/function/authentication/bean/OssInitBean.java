/*
 * Request body naming the file that upload signing data is requested for.
 */
package com.prisalin.honeypot.courier.function.authentication.bean;

/**
 * 初始化网络请求Bean，该网络请求为OSS初始化时请求
 */
public class OssInitBean {
    public String fileName;

    public OssInitBean(String fileName) {
        this.fileName = fileName;
    }
}
