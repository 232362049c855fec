/*
 * Request body with the amount kept as a String, an int type and an aliPayAccount, all set by the
 * constructor. Unlike the other request bodies, it extends BaseBean.
 */
package com.prisalin.honeypot.courier.function.wallet.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

public class WithdrawBean extends BaseBean {

    /**
     * amount : String content
     * type : 0
     * aliPayAccount : String content
     */

    public String amount;
    public int type;
    public String aliPayAccount;

    public WithdrawBean(String amount, int type, String aliPayAccount) {
        this.amount = amount;
        this.type = type;
        this.aliPayAccount = aliPayAccount;
    }
}
