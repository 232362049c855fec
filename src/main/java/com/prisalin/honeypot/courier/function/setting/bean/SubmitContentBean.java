/*
 * Holds one feedback submission, an integer client type and its text, which SuggestModel passes to
 * the suggestion submit call.
 */
package com.prisalin.honeypot.courier.function.setting.bean;

/**
 * ================================================
 * description:提交内容Bean
 * <p/>
 * ================================================
 */
public class SubmitContentBean {

    public int clientType;
    public String content;

    public SubmitContentBean(int clientType, String content) {
        this.clientType = clientType;
        this.content = content;
    }
}
