/*
 * Models a user-details reply: a success flag, an error object and a ResultInfo with balances,
 * account and courier states, real-name data, a nested BankAccount and linked WeChatInfo. Each
 * ResultInfo field is public and also has a getter and setter pair, so reading it either way gives
 * the same value. The only ResultInfo constructor fills fourteen fields. wallet,
 * frozenWalletMoney, bankAccount, idCardNumber, withdrawFeeRate, tmcWeixinInfo and phoneNumber
 * keep their defaults until set. Nested types are inner classes, so a ResultInfo needs a
 * MyUserDetailsBean instance and a BankAccount needs a ResultInfo.
 */
package com.prisalin.honeypot.courier.function.homepage.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.io.Serializable;

/**
 * result, success and error are independent public fields and nothing here keeps them consistent,
 * so result can be null whatever success holds.
 */
public class MyUserDetailsBean extends BaseBean implements Serializable {

    public ResultInfo result;
    public boolean success;
    public ErrorInfo error;

    @Override
    public String toString() {
        // A present result expands through ResultInfo.toString, while a null result or error
        // prints as the text null.
        return "MyUserDetailsBean{" +
                "result=" + result +
                ", success=" + success +
                ", error=" + error +
                '}';
    }

    /**
     * Serializable inner class with no no-argument constructor, so creating one directly takes an
     * enclosing instance, as in outer.new ResultInfo(...) with all fourteen arguments.
     */
    public class ResultInfo implements Serializable {
        /**
         * Primitive float, so when no value is set it reads 0.0, not null; wallet and
         * frozenWalletMoney behave the same.
         */
        public float accountBalance;//账户余额
        public float wallet; //劳务余额
        public float frozenWalletMoney; //钱包金额

        /**
         * Numeric state code. courierStateStr holds its text separately and nothing here keeps the
         * two in step, so a change to one should be matched in the other.
         */
        public int courierState;//劳务状态
        public String courierStateStr;//劳务状态str
        /**
         * Same split as the courier state: the code and accountStateStr are set independently.
         */
        public int accountState;//账户状态
        public String accountStateStr;//账户状态str
        /**
         * Declared float, but the constructor takes it as an int parameter that Java widens, so
         * passing 8 stores 8.0f. A fractional value can only arrive through setCourieDiscount or
         * direct assignment.
         */
        public float courieDiscount;//骑士折扣
        public String tmcCourierCompanyAbbreviation;
        public String realName;//快递员姓名
        public String identificationNumber;//身份证号
        /**
         * Plain int with no range check; setSex stores any value given.
         */
        public int sex;//1男 0女
        public String address;//籍贯
        /**
         * The code and realNameStatusStr are set independently, like the courier and account state
         * pairs.
         */
        public int realNameStatus;
        public String realNameStatusStr;
        /**
         * Separate object from the idCardNumber field below; setting one never changes the other.
         */
        public BankAccount bankAccount; //银行卡+姓名+身份证号+预留号码
        /**
         * Independent of bankAccount.idCardNumber and of identificationNumber; each is set and
         * read on its own.
         */
        public String idCardNumber;
        /**
         * Boxed Float, so it can be null. Assigning getWithdrawFeeRate() to a primitive float
         * unboxes it and throws NullPointerException when it is null.
         */
        public Float withdrawFeeRate; //驿站手续费

        /**
         * Left null by the constructor and filled only through setTmcWeixinInfo or direct
         * assignment.
         */
        public WeChatInfo tmcWeixinInfo;

        public String phoneNumber;

        /**
         * Because the field name starts with is, the accessors below follow the boolean bean
         * pattern for a property named aliWithHoldingPaySigned.
         */
        public boolean isAliWithHoldingPaySigned;

        /**
         * Field and method share one name, which Java allows because fields and methods are looked
         * up separately.
         */
        public boolean isAliWithHoldingPaySigned() {
            return isAliWithHoldingPaySigned;
        }

        /**
         * No this prefix is needed here: the parameter lacks the is prefix, so the plain name
         * refers to the field.
         */
        public void setAliWithHoldingPaySigned(boolean aliWithHoldingPaySigned) {
            isAliWithHoldingPaySigned = aliWithHoldingPaySigned;
        }

        public BankAccount getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(BankAccount bankAccount) {
            this.bankAccount = bankAccount;
        }


        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }


        /**
         * Returns the boxed value unchanged, so callers see null when no rate was set.
         */
        public Float getWithdrawFeeRate() {
            return withdrawFeeRate;
        }

        public void setWithdrawFeeRate(Float withdrawFeeRate) {
            this.withdrawFeeRate = withdrawFeeRate;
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

        public float getWallet() {
            return wallet;
        }

        public void setWallet(float wallet) {
            this.wallet = wallet;
        }

        public float getFrozenWalletMoney() {
            return frozenWalletMoney;
        }

        public void setFrozenWalletMoney(float frozenWalletMoney) {
            this.frozenWalletMoney = frozenWalletMoney;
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
         * Copies its fourteen arguments into the matching fields, in parameter order. The seven
         * fields it does not cover keep 0.0 or null.
         */
        public ResultInfo(float accountBalance, int courierState, String courierStateStr, int accountState, String accountStateStr, int courieDiscount, String tmcCourierCompanyAbbreviation, String realName, String identificationNumber, int sex, String address, int realNameStatus, String realNameStatusStr, boolean isAliWithHoldingPaySigned) {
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
            this.isAliWithHoldingPaySigned = isAliWithHoldingPaySigned;
        }

        public WeChatInfo getTmcWeixinInfo() {
            return tmcWeixinInfo;
        }

        public void setTmcWeixinInfo(WeChatInfo tmcWeixinInfo) {
            this.tmcWeixinInfo = tmcWeixinInfo;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }


        /**
         * Prints most fields, with strings quoted. bankAccount, idCardNumber, withdrawFeeRate and
         * isAliWithHoldingPaySigned do not appear. A non-null tmcWeixinInfo expands through
         * WeChatInfo.toString.
         */
        @Override
        public String toString() {
            return "ResultInfo{" +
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
                    ", phoneNumber='" + phoneNumber + '\'' +
                    '}';
        }

        /**
         * Inner class of ResultInfo with public fields and plain accessors. Its only constructor
         * is the implicit one, which needs an enclosing ResultInfo.
         */
        public class BankAccount {
            public String bankCardNumber;
            public String reservedPhoneNumber;
            public String accountName;
            /**
             * Distinct from ResultInfo.idCardNumber; the two can hold different values.
             */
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
}
