/*
 * Keeps the logged-in user's data in SharedPreferencesHelper under three keys: "UserInfo" for
 * credentials and tokens, "UserDetails" for the account profile, and "WeChatInfo" for linked
 * WeChat data. Login saves a new record, and a token refresh rebuilds it while keeping the phone
 * number and password. Profile saves copy server fields into a fresh UserDetails and push any
 * phone number back into the login record. Password and access token are stored encrypted through
 * AESEncryptUtil with the same fixed key string TokenUtil decrypts with.
 */
package com.prisalin.honeypot.courier.utils;

import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatInfo;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.savedata.SharedPreferencesHelper;

public class UserInfoUtil {
    private static final String THIS_FILE = "UserInformationUtils";

    /**
     * 保存登录信息
     */
    public static void saveUserInfo(LoginReturn loginReturn, String phoneNumber, String passWord) {
        // Password and access token are encrypted before storage, while the server's encrypted
        // token is kept as given; the current time is saved alongside expireInSeconds, recording
        // when the token was received.
        UserInfo user = new UserInfo(loginReturn.result.userId, phoneNumber, AESEncryptUtil.encrypt(passWord, "AES_KEY_PLACEHOLDER"), AESEncryptUtil.encrypt(loginReturn.result.accessToken, "AES_KEY_PLACEHOLDER"), loginReturn.result.encryptedAccessToken, loginReturn.result.expireInSeconds, System.currentTimeMillis());
        SharedPreferencesHelper.getInstance().putObject("UserInfo", user);
    }

    /**
     * 刷新Token的时候
     */
    public static UserInfo refreshUserInfo(LoginReturn loginReturn) {
        // A UserInfo must already be stored, since its phone number and already-encrypted password
        // are copied into the new record; only the id, tokens, lifetime and timestamp come from
        // the refresh response.
        UserInfo user = (UserInfo) SharedPreferencesHelper.getInstance().getObject("UserInfo");
        UserInfo user1 = new UserInfo(loginReturn.result.userId, user.phoneNumber, user.passWord, AESEncryptUtil.encrypt(loginReturn.result.accessToken, "AES_KEY_PLACEHOLDER"), loginReturn.result.encryptedAccessToken, loginReturn.result.expireInSeconds, System.currentTimeMillis());
        SharedPreferencesHelper.getInstance().putObject("UserInfo", user1);

        return user1;
    }


    //手机号修改时
    public static UserInfo refreshUserInfo(UserInfo user) {
        // Copies every field into a new UserInfo and stores it, so edits made to a fetched record,
        // such as a new phone number, are persisted; the saved timestamp is kept, not reset.
        UserInfo user2 = new UserInfo(user.userId, user.phoneNumber, user.passWord, user.accessToken, user.encryptedAccessToken, user.expireInSeconds, user.currentTimeMillis);
        SharedPreferencesHelper.getInstance().putObject("UserInfo", user2);
        return user2;
    }

    /**
     * @return 返回登录信息
     */
    public static UserInfo getUserInfo() {
        // TokenUtil treats a null result from here as no logged-in user.
        return (UserInfo) SharedPreferencesHelper.getInstance().getObject("UserInfo");
    }


    /**
     * 保存用户信息
     */
    public static UserDetails saveUserDetail(MyUserDetailsBean userDetailsBean) {
        // Nothing is stored and null is returned when the response has no result.
        if (userDetailsBean.result != null) {
            UserDetails userDetails = new UserDetails();
            userDetails.setAccountBalance(userDetailsBean.result.accountBalance);
            userDetails.setCourierState(userDetailsBean.result.courierState);
            userDetails.setCourierStateStr(userDetailsBean.result.courierStateStr);
            userDetails.setAccountState(userDetailsBean.result.accountState);
            userDetails.setAccountStateStr(userDetailsBean.result.accountStateStr);
            userDetails.setCourieDiscount(userDetailsBean.result.courieDiscount);
            userDetails.setTmcCourierCompanyAbbreviation(userDetailsBean.result.tmcCourierCompanyAbbreviation);
            userDetails.setRealName(userDetailsBean.result.realName);
            userDetails.setIdentificationNumber(userDetailsBean.result.identificationNumber);
            userDetails.setSex(userDetailsBean.result.sex);
            userDetails.setAddress(userDetailsBean.result.address);
            userDetails.setRealNameStatus(userDetailsBean.result.realNameStatus);
            userDetails.setRealNameStatusStr(userDetailsBean.result.realNameStatusStr);
            userDetails.setWallet(userDetailsBean.result.wallet);
            userDetails.setFrozenWalletMoney(userDetailsBean.result.frozenWalletMoney);
            userDetails.setTmcWeixinInfo(userDetailsBean.result.tmcWeixinInfo);
            userDetails.setPhoneNumber(userDetailsBean.result.phoneNumber);
            userDetails.setWithdrawFeeRate(userDetailsBean.result.withdrawFeeRate);
            userDetails.setIdCardNumber(userDetailsBean.result.idCardNumber);
            userDetails.setAliWithHoldingPaySigned(userDetailsBean.result.isAliWithHoldingPaySigned);
            // Bank account fields are flattened onto UserDetails, and set to null explicitly when
            // the response has no bank account.
            if (!StringUtils.isObjectEmpty(userDetailsBean.result.bankAccount)) {
                userDetails.setBankCardNumber(userDetailsBean.result.bankAccount.getBankCardNumber());
                userDetails.setAccountName(userDetailsBean.result.bankAccount.getAccountName());
                userDetails.setReservedPhoneNumber(userDetailsBean.result.bankAccount.getReservedPhoneNumber());
            } else {
                userDetails.setBankCardNumber(null);
                userDetails.setAccountName(null);
                userDetails.setReservedPhoneNumber(null);
            }
            SharedPreferencesHelper.getInstance().putObject("UserDetails", userDetails);
            // The WeChat object is stored both inside UserDetails and under its own key, so
            // getWeChatInfo sees the value from the latest profile save.
            SharedPreferencesHelper.getInstance().putObject("WeChatInfo", userDetailsBean.result.tmcWeixinInfo);

            // A non-empty phone number from the profile overwrites the one in the stored login
            // record; this path expects a stored UserInfo to update.
            if (StringUtils.isStringNotNull(userDetailsBean.result.getPhoneNumber())) { //将phoneNumber同步到登录信息中
                UserInfo user = getUserInfo();
                user.phoneNumber = userDetailsBean.result.getPhoneNumber();
                refreshUserInfo(user);
            }
            return userDetails;
        }
        return null;
    }

    /**
     * Same copy-and-store as saveUserDetail but starting from a UserDetails object; it returns
     * null and stores nothing when StringUtils.isObjectNotNull rejects the argument.
     */
    public static UserDetails saveUserDetail2(UserDetails userDetails) {
        if (StringUtils.isObjectNotNull(userDetails)) {
            UserDetails userDetails1 = new UserDetails();
            userDetails1.setAccountBalance(userDetails.accountBalance);
            userDetails1.setCourierState(userDetails.courierState);
            userDetails1.setCourierStateStr(userDetails.courierStateStr);
            userDetails1.setAccountState(userDetails.accountState);
            userDetails1.setAccountStateStr(userDetails.accountStateStr);
            userDetails1.setCourieDiscount(userDetails.courieDiscount);
            userDetails1.setTmcCourierCompanyAbbreviation(userDetails.tmcCourierCompanyAbbreviation);
            userDetails1.setRealName(userDetails.realName);
            userDetails1.setIdentificationNumber(userDetails.identificationNumber);
            userDetails1.setSex(userDetails.sex);
            userDetails1.setAddress(userDetails.address);
            userDetails1.setRealNameStatus(userDetails.realNameStatus);
            userDetails1.setRealNameStatusStr(userDetails.realNameStatusStr);
            userDetails1.setWallet(userDetails.wallet);
            userDetails1.setFrozenWalletMoney(userDetails.frozenWalletMoney);
            userDetails1.setTmcWeixinInfo(userDetails.tmcWeixinInfo);
            userDetails1.setPhoneNumber(userDetails.phoneNumber);
            userDetails1.setWithdrawFeeRate(userDetails.withdrawFeeRate);
            userDetails1.setIdCardNumber(userDetails.idCardNumber);
            // Bank fields are read from the source's bankAccount object and flattened, or set to
            // null when it is empty.
            if (!StringUtils.isObjectEmpty(userDetails.bankAccount)) {
                userDetails1.setBankCardNumber(userDetails.bankAccount.getBankCardNumber());
                userDetails1.setAccountName(userDetails.bankAccount.getAccountName());
                userDetails1.setReservedPhoneNumber(userDetails.bankAccount.getReservedPhoneNumber());
            } else {
                userDetails1.setBankCardNumber(null);
                userDetails1.setAccountName(null);
                userDetails1.setReservedPhoneNumber(null);
            }
            SharedPreferencesHelper.getInstance().putObject("UserDetails", userDetails1);
            SharedPreferencesHelper.getInstance().putObject("WeChatInfo", userDetails.tmcWeixinInfo);

            // As in saveUserDetail, a non-empty phone number is written back into the stored login
            // record.
            if (StringUtils.isStringNotNull(userDetails.getPhoneNumber())) { //将phoneNumber同步到登录信息中
                UserInfo user = getUserInfo();
                user.phoneNumber = userDetails.getPhoneNumber();
                refreshUserInfo(user);
            }
            return userDetails1;
        }
        return null;
    }


    /**
     * @return 返回本地个人信息
     */
    public static UserDetails getUserDetail() {
        return (UserDetails) SharedPreferencesHelper.getInstance().getObject("UserDetails");
    }

    /**
     * 保存微信信息
     */
    public static void saveWeChatInfo(WeChatInfo wechatInfo) {
        // Replaces the WeChat data that saveUserDetail and saveUserDetail2 also write from the
        // profile.
        SharedPreferencesHelper.getInstance().putObject("WeChatInfo", wechatInfo);
    }

    /**
     * 清除微信信息
     */
    public static void clearWeChatInfo() {
        // Stores null under the key rather than removing it, unlike clearAllUserInfo.
        SharedPreferencesHelper.getInstance().putObject("WeChatInfo", null);
    }


    public static WeChatInfo getWeChatInfo() {
        return (WeChatInfo) SharedPreferencesHelper.getInstance().getObject("WeChatInfo");
    }

    /**
     * 清除所有本地用户信息
     */
   public static void clearAllUserInfo() {
       // Removes every key this class writes, covering the login record, profile and WeChat data
       // together.
       SharedPreferencesHelper.getInstance().remove("UserInfo");
       SharedPreferencesHelper.getInstance().remove("UserDetails");
       SharedPreferencesHelper.getInstance().remove("WeChatInfo");
    }

}
