// Part of the stand-in backend (see Backend): the wallet paths — the bank card a courier signs,
// withdrawals from the income (to the card, or into the balance), the withdrawal records, the pay
// records by month, and the recharge orders. Payment services are not rebuilt: a recharge order is
// made, but nothing here ever learns that it was paid, so the balance never grows from one.
package standin;

import standin.Backend.Account;
import standin.Backend.PayRecord;
import standin.Backend.Refusal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class Wallet {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern CARD = Pattern.compile("\\d{12,19}");
    /** Withdrawal types as the app sends them: 2 to WeChat, 3 income into the balance, 4 income to the bank card. */
    static final int TO_WECHAT = 2, TO_BALANCE = 3, TO_CARD = 4;
    /** Withdrawal states as the app reads them: 1 waiting for review, 5 paid out, 3 refused (money back). */
    public static final int REVIEWING = 1, REFUSED = 3, PAID = 5;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /** A withdrawal from a courier's income. */
    public static final class Withdrawal {
        public final long id;
        public final Account account;
        public final double amount;
        public final int type;
        public final double serviceFee;
        public final String bankCardNumber;
        public final String reservedPhoneNumber;
        public final long createTime = System.currentTimeMillis();
        public int state;
        public String paymentNo;
        public String remark;
        public long payTime;

        Withdrawal(long id, Account account, double amount, int type, double serviceFee) {
            this.id = id;
            this.account = account;
            this.amount = amount;
            this.type = type;
            this.serviceFee = serviceFee;
            this.bankCardNumber = account.bankCardNumber;
            this.reservedPhoneNumber = account.reservedPhoneNumber;
        }
    }

    /** A card added by AddBankAccount and not yet bound. */
    private static final class AddedCard {
        final Account account;
        final String bankCardNumber;
        final String reservedPhoneNumber;

        AddedCard(Account account, String bankCardNumber, String reservedPhoneNumber) {
            this.account = account;
            this.bankCardNumber = bankCardNumber;
            this.reservedPhoneNumber = reservedPhoneNumber;
        }
    }

    private final Map<String, AddedCard> addedCards = new HashMap<>();
    private int nextCard = 1;
    private int nextOrder = 1;

    Wallet(Backend b) {
        b.api("POST", "api/services/app/BankAccount/AddBankAccount", true, r -> {
            Account a = r.user;
            if (a.realNameStatus != 1 || a.realName == null) {
                throw new Refusal("请先完成实名认证");
            }
            if (!a.realName.equals(r.text("accountName")) || a.idNumber == null
                    || !a.idNumber.equals(r.text("idCardNumber"))) {
                throw new Refusal("姓名或身份证号与实名信息不一致");
            }
            String card = r.text("bankCardNumber");
            if (card == null || !CARD.matcher(card).matches()) {
                throw new Refusal("银行卡号格式不正确");
            }
            String phone = r.text("reservedPhoneNumber");
            if (phone == null || !PHONE.matcher(phone).matches()) {
                throw new Refusal("预留手机号格式不正确");
            }
            String id = a.userId + "-" + (nextCard++);
            addedCards.put(id, new AddedCard(a, card, phone));
            return id;
        });

        b.api("POST", "api/services/app/BankAccount/BindBankAccount", true, r -> {
            AddedCard card = addedCards.get(String.valueOf(r.text("accountId")));
            if (card == null || card.account != r.user) {
                throw new Refusal("银行账户不存在");
            }
            for (Account other : b.accountsByPhone.values()) {
                if (other != r.user && card.bankCardNumber.equals(other.bankCardNumber)) {
                    throw new Refusal("该银行卡已被其他账户签约");
                }
            }
            r.user.bankCardNumber = card.bankCardNumber;
            r.user.reservedPhoneNumber = card.reservedPhoneNumber;
            addedCards.remove(r.text("accountId"));
            return null;
        });

        b.api("POST", "api/services/app/Account/CreateWalletWithdraw", true, r -> {
            Account a = r.user;
            double amount;
            try {
                amount = Double.parseDouble(r.text("amount"));
            } catch (RuntimeException notANumber) {
                throw new Refusal("提现金额不正确");
            }
            int type = r.json().has("type") ? r.json().get("type").getAsInt() : 0;
            if (amount <= 0) {
                throw new Refusal("提现金额必须大于零");
            }
            if (amount > a.wallet - a.frozenWalletMoney + 1e-9) {
                throw new Refusal("可提现金额不足");
            }
            if (type == TO_CARD) {
                if (a.bankCardNumber == null) {
                    throw new Refusal("您还未签约，请先进行签约再提现");
                }
                if (amount < 10) {
                    throw new Refusal("提现金额必须大于10元");
                }
            } else if (type == TO_BALANCE) {
                if (amount > 1000) {
                    throw new Refusal("单笔最大金额为1000元");
                }
            } else if (type == TO_WECHAT) {
                // no WeChat account is bound here (WeChat is not installed)
                throw new Refusal("你还没有绑定微信，暂时无法提现！");
            } else {
                throw new Refusal("暂不支持该提现方式");
            }
            return b.withdraw(a, amount, type).id;
        });

        b.api("GET", "api/services/app/Account/GetMyWalletWithdrawPageList", true, r -> {
            long[] range = month(r.query("starttime"), r.query("endtime"));
            List<Object> mine = new ArrayList<>();
            for (int i = b.withdrawals.size() - 1; i >= 0; i--) {
                Withdrawal w = b.withdrawals.get(i);
                if (w.account == r.user && w.createTime >= range[0] && w.createTime < range[1]) {
                    mine.add(item(w));
                }
            }
            return Backend.map("totalCount", mine.size(),
                    "items", page(mine, r.query("page"), r.query("pageSize")));
        });

        b.api("GET", "api/services/app/PayRecord/GetMyPayRecordSummation", true, r -> {
            double income = 0, spending = 0;
            for (PayRecord p : records(b, r, "")) {
                if (p.billType == 1) {
                    income += p.amount;
                } else {
                    spending += p.amount;
                }
            }
            return Backend.map("totalIncome", round(income), "totalExpenditure", round(spending));
        });

        b.api("GET", "api/services/app/PayRecord/GetMyAllPayRecord", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (PayRecord p : records(b, r, r.query("BillType"))) {
                rows.add(Backend.map("createTime", time(p.time), "amount", p.amount,
                        "billType", p.billType, "expensesType", p.expensesType));
            }
            return page(rows, r.query("page"), r.query("PageSize"));
        });

        b.api("GET", "api/services/app/WeixinPay/GetWeixinPrepayIdAsync", true, r -> {
            int fee = number(r.query("TotalFee"));
            if (fee <= 0) {
                return Backend.map("success", false, "reason", "充值金额不正确");
            }
            String order = order(r.user);
            String nonce = sign(order, "nonce").substring(0, 32);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The prepay id and nonce are SHA-256 digests of the order number with the fee or a
            // fixed word, and paySign is an unkeyed SHA-256 of prepayId, nonce and timestamp.
            // WeChat Pay issues the prepay id from its own order call and signs with the
            // merchant's key or certificate.
            String prepayId = "wx" + sign(order, String.valueOf(fee)).substring(0, 30);
            return Backend.map("success", true, "reason", null, "accountId", String.valueOf(r.user.userId),
                    "weixinAppId", "wxstandin0000000", "partnerId", "1900000000", "prepayId", prepayId,
                    "payPackage", "Sign=WXPay", "nonceStr", nonce, "timestamp", timestamp,
                    "paySign", sign(prepayId, nonce, timestamp).toUpperCase());
        });

        b.api("GET", "api/services/app/Alipay/GetAliPayOrderString", true, r -> {
            double amount;
            try {
                amount = Double.parseDouble(r.query("TotalAmount"));
            } catch (RuntimeException notANumber) {
                throw new Refusal("充值金额不正确");
            }
            if (amount <= 0) {
                throw new Refusal("充值金额不正确");
            }
            String content = "{\"out_trade_no\":\"" + order(r.user) + "\",\"total_amount\":\""
                    + String.format("%.2f", amount) + "\",\"subject\":\"账户余额充值\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // The values go into the order string without URL encoding, while Alipay's app order
            // string URL-encodes each value.
            String unsigned = "app_id=standin&biz_content=" + content + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + LocalDateTime.now().withNano(0).toString().replace('T', ' ')
                    + "&version=1.0";
            // The sign is an unkeyed SHA-256 hex digest of the unsigned string. An RSA2 order
            // string is signed with the app's private key using RSA with SHA-256, and the
            // signature is Base64.
            return Backend.map("success", true, "reason", null, "body", unsigned + "&sign=" + sign(unsigned));
        });
    }

    /** Records a withdrawal and takes it from the wallet; into the balance it is done at once. */
    static Withdrawal record(Backend b, Account a, double amount, int type) {
        double fee = type == TO_CARD ? round(amount * a.withdrawFeeRate) : 0;
        Withdrawal w = new Withdrawal(b.withdrawals.size() + 1, a, amount, type, fee);
        a.wallet = round(a.wallet - amount);
        if (type == TO_BALANCE) {
            b.receive(a, amount, 9);
            w.state = PAID;
            w.payTime = w.createTime;
            w.paymentNo = "T" + w.id;
        } else {
            w.state = REVIEWING;
        }
        b.withdrawals.add(w);
        return w;
    }

    /** The operator's review: paid out to the card, or refused and the money returned to the wallet. */
    static void review(Withdrawal w, boolean paidOut, String remark) {
        w.payTime = System.currentTimeMillis();
        w.remark = remark;
        if (paidOut) {
            w.state = PAID;
            w.paymentNo = "P" + w.id + "-" + w.payTime;
        } else {
            w.state = REFUSED;
            w.account.wallet = round(w.account.wallet + w.amount);
        }
    }

    private static Object item(Withdrawal w) {
        return Backend.map("id", w.id, "amount", w.amount, "paymentNo", w.paymentNo,
                "watWithdrawPayType", w.type, "watWithdrawPayTypeDisplayName", w.type == TO_CARD ? "银行卡" : "账户余额",
                "tmcBankAccountReservedPhoneNumber", w.reservedPhoneNumber,
                "tmcBankAccountIdCardNumber", w.type == TO_CARD ? w.account.idNumber : null,
                "tmcBankAccountBankCardNumber", w.bankCardNumber, "userRealName", w.account.realName,
                "createTime", time(w.createTime), "remark", w.remark, "userId", w.account.userId,
                "serviceFee", w.serviceFee, "userWallet", w.account.wallet,
                "payTime", w.payTime == 0 ? null : time(w.payTime), "state", w.state);
    }

    /** The courier's pay records in the asked month and bill type (empty: all), newest first. */
    private static List<PayRecord> records(Backend b, Backend.Request r, String billType) {
        long[] range = month(r.query("starttime"), r.query("endtime"));
        // every record here is a movement of the balance: payment type 0
        String paymentType = r.query("PaymentType");
        boolean balance = paymentType == null || paymentType.isEmpty() || "0".equals(paymentType);
        List<PayRecord> out = new ArrayList<>();
        for (int i = b.payRecords.size() - 1; i >= 0 && balance; i--) {
            PayRecord p = b.payRecords.get(i);
            if (p.account == r.user && p.time >= range[0] && p.time < range[1]
                    && (billType == null || billType.isEmpty() || String.valueOf(p.billType).equals(billType))) {
                out.add(p);
            }
        }
        return out;
    }

    /** From the start of the first day to the end of the last ("yyyy-MM-dd"); a missing end is open. */
    private static long[] month(String start, String end) {
        return new long[]{start == null || start.length() < 10 ? Long.MIN_VALUE : millis(LocalDate.parse(start.substring(0, 10))),
                end == null || end.length() < 10 ? Long.MAX_VALUE : millis(LocalDate.parse(end.substring(0, 10)).plusDays(1))};
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME);
    }

    /** One page (1-based) of the rows. */
    private static List<Object> page(List<Object> rows, String page, String size) {
        int n = Math.max(1, number(size));
        int from = Math.max(0, (Math.max(1, number(page)) - 1) * n);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + n, rows.size())));
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException notANumber) {
            return 0;
        }
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private String order(Account a) {
        return "R" + a.userId + "-" + (nextOrder++);
    }

    private static String sign(String... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (String part : parts) {
                md.update(part.getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder hex = new StringBuilder();
            for (byte x : md.digest()) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
