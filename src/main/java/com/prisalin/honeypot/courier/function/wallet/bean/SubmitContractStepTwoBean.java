/*
 * Request body that holds only an accountId string, set through its single constructor.
 */
package com.prisalin.honeypot.courier.function.wallet.bean;

public class SubmitContractStepTwoBean {

    /**
     * accountId : String content
     */

    public String accountId;

    public SubmitContractStepTwoBean(String accountId) {
        this.accountId = accountId;
    }
}
