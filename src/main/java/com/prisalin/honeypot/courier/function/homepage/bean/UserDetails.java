/*
 * Holds user account details as one flat Serializable object: balances, courier and account states
 * with their text forms, real-name data, WeChat info and a boxed withdrawal fee rate. Bank data is
 * kept twice, once in flat fields and once in a nested BankAccount. Every field is public, and
 * most also have a getter and setter pair. The no-argument constructor leaves each field at its
 * default. The fourteen-argument constructor fills the core profile fields and leaves the rest for
 * setters. Unlike MyUserDetailsBean, it has no success or error wrapper.
 */
package com.prisalin.honeypot.courier.function.homepage.bean;

import java.io.Serializable;

public class UserDetails implements Serializable {
    /**
     * Primitive floats here read 0.0 when unset, whereas the boxed withdrawFeeRate below reads
     * null.
     */
    public float accountBalance;//账户余额
    public float wallet; //劳务余额
    public float frozenWalletMoney; //钱包金额

    /**
     * The code and its text form are separate fields. The constructor sets both from its
     * arguments, but each setter changes only one.
     */
    public int courierState;//劳务状态
    public String courierStateStr;//劳务状态str
    public int accountState;//账户状态
    public String accountStateStr;//账户状态str
    /**
     * Taken as a float parameter by this class's constructor, so a value such as 8.5f is stored
     * unchanged.
     */
    public float courieDiscount;//骑士折扣
    public String tmcCourierCompanyAbbreviation;
    public String realName;//快递员姓名
    public String identificationNumber;//身份证号
    public int sex;//1男 0女
    public String address;//籍贯
    public int realNameStatus;
    public String realNameStatusStr;
    /**
     * Nested copy of bank data. The flat bankCardNumber, reservedPhoneNumber, accountName and
     * idCardNumber fields below are independent of it and never synced with it.
     */
    public BankAccount bankAccount; //银行卡+姓名+身份证号+预留号码

    /**
     * Null when unset; unboxing it into a float then throws NullPointerException.
     */
    public Float withdrawFeeRate; //驿站手续费

    public WeChatInfo tmcWeixinInfo;

    public String phoneNumber;
    /**
     * The flat bank fields reuse BankAccount's names, but getBankCardNumber() and its siblings
     * read only these fields, never bankAccount.
     */
    public String bankCardNumber;
    public String reservedPhoneNumber;
    public String accountName;
    /**
     * Not the same field as identificationNumber or bankAccount.idCardNumber; each holds its own
     * value.
     */
    public String idCardNumber;
    /**
     * Uses the same accessor pattern as a boolean property named aliWithHoldingPaySigned. Neither
     * constructor takes it, so it starts false.
     */
    public boolean isAliWithHoldingPaySigned;

    public boolean isAliWithHoldingPaySigned() {
        return isAliWithHoldingPaySigned;
    }

    public void setAliWithHoldingPaySigned(boolean aliWithHoldingPaySigned) {
        isAliWithHoldingPaySigned = aliWithHoldingPaySigned;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getReservedPhoneNumber() {
        return reservedPhoneNumber;
    }

    public void setReservedPhoneNumber(String reservedPhoneNumber) {
        this.reservedPhoneNumber = reservedPhoneNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public Float getWithdrawFeeRate() {
        return withdrawFeeRate;
    }

    public void setWithdrawFeeRate(Float withdrawFeeRate) {
        this.withdrawFeeRate = withdrawFeeRate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Leaves primitives at 0, 0.0 or false and references at null until fields are set.
     */
    public UserDetails() {
    }

    /**
     * Copies its arguments straight into fields. wallet, frozenWalletMoney, bankAccount,
     * withdrawFeeRate, tmcWeixinInfo, the four flat bank fields and the signing flag stay at their
     * defaults.
     */
    public UserDetails(float accountBalance, int courierState, String courierStateStr, int accountState, String accountStateStr, float courieDiscount, String tmcCourierCompanyAbbreviation, String realName, String identificationNumber, int sex, String address, int realNameStatus, String realNameStatusStr, String phoneNumber) {
        this.accountBalance = accountBalance;
        this.courierState = courierState;
        this.courierStateStr = courierStateStr;
        this.accountState = accountState;
        this.accountStateStr = accountStateStr;
        this.courieDiscount = courieDiscount;
        this.tmcCourierCompanyAbbreviation = tmcCourierCompanyAbbreviation;
        this.realName = realName;
        this.identificationNumber = identificationNumber;
        this.sex = sex;
        this.address = address;
        this.realNameStatus = realNameStatus;
        this.realNameStatusStr = realNameStatusStr;
        this.phoneNumber = phoneNumber;
    }

    public WeChatInfo getTmcWeixinInfo() {
        return tmcWeixinInfo;
    }

    public void setTmcWeixinInfo(WeChatInfo tmcWeixinInfo) {
        this.tmcWeixinInfo = tmcWeixinInfo;
    }

    public float getFrozenWalletMoney() {
        return frozenWalletMoney;
    }

    public void setFrozenWalletMoney(float frozenWalletMoney) {
        this.frozenWalletMoney = frozenWalletMoney;
    }

    public float getWallet() {
        return wallet;
    }

    public void setWallet(float wallet) {
        this.wallet = wallet;
    }

    public float getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(float accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getCourierState() {
        return courierState;
    }

    public void setCourierState(int courierState) {
        this.courierState = courierState;
    }

    public String getCourierStateStr() {
        return courierStateStr;
    }

    public void setCourierStateStr(String courierStateStr) {
        this.courierStateStr = courierStateStr;
    }

    public int getAccountState() {
        return accountState;
    }

    public void setAccountState(int accountState) {
        this.accountState = accountState;
    }

    public String getAccountStateStr() {
        return accountStateStr;
    }

    public void setAccountStateStr(String accountStateStr) {
        this.accountStateStr = accountStateStr;
    }


    public float getCourieDiscount() {
        return courieDiscount;
    }

    public void setCourieDiscount(float courieDiscount) {
        this.courieDiscount = courieDiscount;
    }

    public String getTmcCourierCompanyAbbreviation() {
        return tmcCourierCompanyAbbreviation;
    }

    public void setTmcCourierCompanyAbbreviation(String tmcCourierCompanyAbbreviation) {
        this.tmcCourierCompanyAbbreviation = tmcCourierCompanyAbbreviation;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    /**
     * Returns whatever int was stored; neither this nor setSex checks the range.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRealNameStatus() {
        return realNameStatus;

    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getRealNameStatusStr() {
        return realNameStatusStr;
    }

    public void setRealNameStatusStr(String realNameStatusStr) {
        this.realNameStatusStr = realNameStatusStr;
    }

    /**
     * Prints the profile fields with strings quoted, ending at tmcWeixinInfo. phoneNumber,
     * withdrawFeeRate, the signing flag and all bank data, flat or nested, are not included.
     */
    @Override
    public String toString() {
        return "UserDetails{" +
                "accountBalance=" + accountBalance +
                ", wallet=" + wallet +
                ", frozenWalletMoney=" + frozenWalletMoney +
                ", courierState=" + courierState +
                ", courierStateStr='" + courierStateStr + '\'' +
                ", accountState=" + accountState +
                ", accountStateStr='" + accountStateStr + '\'' +
                ", courieDiscount=" + courieDiscount +
                ", tmcCourierCompanyAbbreviation='" + tmcCourierCompanyAbbreviation + '\'' +
                ", realName='" + realName + '\'' +
                ", identificationNumber='" + identificationNumber + '\'' +
                ", sex=" + sex +
                ", address='" + address + '\'' +
                ", realNameStatus=" + realNameStatus +
                ", realNameStatusStr='" + realNameStatusStr + '\'' +
                ", tmcWeixinInfo=" + tmcWeixinInfo +
                '}';
    }

    /**
     * Inner class, so creating one needs an enclosing UserDetails; bankAccount stays null until
     * one is assigned.
     */
    public class BankAccount {
        public String bankCardNumber;
        public String reservedPhoneNumber;
        public String accountName;
        public String idCardNumber;

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public String getReservedPhoneNumber() {
            return reservedPhoneNumber;
        }

        public void setReservedPhoneNumber(String reservedPhoneNumber) {
            this.reservedPhoneNumber = reservedPhoneNumber;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }


        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }
    }
}
