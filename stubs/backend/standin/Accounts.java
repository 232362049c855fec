// Part of the stand-in backend (see Backend): the account paths — codes, register, the two
// logins, the forgotten password and the courier's details.
package standin;

import standin.Backend.Account;
import standin.Backend.Refusal;

import java.util.regex.Pattern;

final class Accounts {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    Accounts(Backend b) {
        b.api("POST", "api/services/app/SmsSendCode/SendVerificationCodeAsync", false, r -> {
            String phone = r.text("phoneNumber");
            if (phone == null || !PHONE.matcher(phone).matches()) {
                throw new Refusal("手机号格式不正确");
            }
            return b.issueCode(phone, r.json().get("type").getAsInt());
        });

        b.api("POST", "api/services/app/Account/AppUserRegister", false, r -> {
            String phone = r.text("phoneNumber");
            if (b.accountsByPhone.containsKey(phone)) {
                throw new Refusal("该手机号已注册");
            }
            b.useCode(phone, r.text("code"), r.text("codeToken"));
            b.newAccount(phone, r.text("password"));
            return Backend.map("canLogin", true);
        });

        b.api("POST", "api/TokenAuth/AuthenticateByUsernameOrPhoneNumber", false, r -> {
            Account account = b.accountsByPhone.get(r.text("usernameOrPhoneNumber"));
            if (account == null || !account.password.equals(r.text("password"))) {
                throw new Refusal(500, 0, "登录失败", "用户名或密码错误");
            }
            return token(b, account);
        });

        b.api("POST", "api/TokenAuth/AuthenticateBySmsCaptcha", false, r -> {
            String phone = r.text("phoneNumber");
            b.useCode(phone, r.text("code"), r.text("codeToken"));
            Account account = b.accountsByPhone.get(phone);
            if (account == null) {
                throw new Refusal("该手机号尚未注册");
            }
            return token(b, account);
        });

        b.api("POST", "api/services/app/Account/RetrievePasswordByPhoneNumber", false, r -> {
            String phone = r.text("phoneNumber");
            Account account = b.accountsByPhone.get(phone);
            if (account == null) {
                throw new Refusal("该手机号尚未注册");
            }
            b.useCode(phone, r.text("code"), r.text("codeToken"));
            String password = r.text("newPassword");
            if (password == null || !password.equals(r.text("confirmPassword"))) {
                throw new Refusal("两次输入的密码不一致");
            }
            account.password = password;
            return null;
        });

        b.api("GET", "api/services/app/Account/GetMyUserDetails", true, r -> details(r.user));
    }

    private static Object token(Backend b, Account account) {
        return Backend.map("accessToken", b.newToken(account), "encryptedAccessToken", "",
                "expireInSeconds", 86400, "userId", account.userId);
    }

    static Object details(Account a) {
        return Backend.map(
                "phoneNumber", a.phoneNumber,
                "accountBalance", a.accountBalance,
                "wallet", a.wallet,
                "frozenWalletMoney", a.frozenWalletMoney,
                "accountState", a.accountState,
                "accountStateStr", a.accountState == 11 ? "正常" : "已停用",
                "realNameStatus", a.realNameStatus,
                "realNameStatusStr", realNameText(a.realNameStatus),
                "courierState", a.courierState,
                "courierStateStr", courierText(a.courierState),
                "realName", a.realName,
                "identificationNumber", a.idNumber,
                "idCardNumber", a.idNumber,
                "bankAccount", a.bankCardNumber == null ? null : Backend.map(
                        "bankCardNumber", a.bankCardNumber, "reservedPhoneNumber", a.reservedPhoneNumber,
                        "accountName", a.realName, "idCardNumber", a.idNumber),
                "withdrawFeeRate", a.withdrawFeeRate,
                "isAliWithHoldingPaySigned", a.aliWithHoldingPaySigned);
    }

    private static String realNameText(int state) {
        switch (state) {
            case 1: return "已认证";
            case 2: return "认证失败";
            case 3: return "审核中";
            default: return "未认证";
        }
    }

    private static String courierText(int state) {
        switch (state) {
            case 11: return "已认证";
            case 6: return "审核中";
            case 7: return "认证失败";
            case 10: return "黑名单";
            default: return "未认证";
        }
    }
}
