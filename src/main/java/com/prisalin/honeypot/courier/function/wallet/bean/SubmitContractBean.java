/*
 * Request body holding an account holder's name, bank card number, reserved phone number and ID
 * card number, all set through the constructor. Unlike the reply beans, it does not extend
 * BaseBean.
 */
package com.prisalin.honeypot.courier.function.wallet.bean;

public class SubmitContractBean {

    /**
     * accountName : String content
     * bankCardNumber : String content
     * reservedPhoneNumber : String content
     * idCardNumber : String content
     */

    public String accountName;
    public String bankCardNumber;
    public String reservedPhoneNumber;
    public String idCardNumber;

    public SubmitContractBean(String accountName, String bankCardNumber, String reservedPhoneNumber, String idCardNumber) {
        this.accountName = accountName;
        this.bankCardNumber = bankCardNumber;
        this.reservedPhoneNumber = reservedPhoneNumber;
        this.idCardNumber = idCardNumber;
    }
}
