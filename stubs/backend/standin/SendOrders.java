// Part of the stand-in backend (see Backend): the collect paths — a courier's list of senders'
// orders (waiting, collected, unsettled, search), opening an order's door on the scanned locker,
// the inspection's answer, handing an order to another courier, and closing (returning) an order.
// Senders place the orders through Backend.placeSendOrder; the operator settles them (settle).
package standin;

import standin.Backend.Account;
import standin.Backend.Refusal;
import standin.Backend.SendOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class SendOrders {

    static final int WAITING = 3, COLLECTED = 4, REFUSED = 7, RETURNED = 9, INSPECTING = 13;

    SendOrders(Backend b) {
        // State, CloseOrderType and Keyword each narrow the list when given (an empty State: all).
        b.api("GET", "api/services/app/SendPackage/GetCourierSendPackageOrder", true, r -> {
            String state = r.query("State");
            String closeOrderType = r.query("CloseOrderType");
            String keyword = r.query("Keyword");
            List<SendOrder> found = new ArrayList<>();
            for (int i = b.sendOrders.size() - 1; i >= 0; i--) {
                SendOrder o = b.sendOrders.get(i);
                if (o.courier == r.user
                        && (state == null || state.isEmpty() || String.valueOf(o.state).equals(state))
                        && (closeOrderType == null || closeOrderType.equals(o.closeOrderType == null ? "0" : o.closeOrderType))
                        && (keyword == null || keyword.isEmpty() || o.fromUserPhone.contains(keyword)
                        || (o.fromUserName != null && o.fromUserName.contains(keyword))
                        || String.valueOf(o.orderId).contains(keyword))) {
                    found.add(o);
                }
            }
            int page = Math.max(1, Integer.parseInt(r.query("Page")));
            int size = Math.max(1, Integer.parseInt(r.query("PageSize")));
            List<Object> items = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                items.add(item(found.get(i)));
            }
            return Backend.map("totalCount", found.size(), "items", items);
        });

        // Opens the order's door when the scanned code is its locker's; the order is then under inspection.
        // An order left under inspection has its door opened again the same way.
        b.api("POST", "api/services/app/SendPackage/CourierTakeSendPackageOrder", true, r -> {
            SendOrder o = own(b, r.user, r.json().get("orderId").getAsLong(), WAITING, INSPECTING);
            if (b.lockerByQr(r.text("weChatQrCode")) != o.locker) {
                return result(false, "扫描的柜机不是订单所在的柜机，请扫描" + o.locker.name + "的二维码");
            }
            o.state = INSPECTING;
            return result(true, "柜门" + o.box.alias + "已打开");
        });

        // The inspection's answer: accepted, the parcel leaves its box (collected); refused, it goes back in.
        b.api("POST", "api/services/app/SendPackage/CourierReview", true, r -> {
            SendOrder o = own(b, r.user, r.json().get("orderId").getAsLong(), INSPECTING);
            if (b.lockerByQr(r.text("weChatQrCode")) != o.locker) {
                return result(false, "扫描的柜机不是订单所在的柜机");
            }
            if (r.json().get("accept").getAsBoolean()) {
                o.state = COLLECTED;
                o.takeTime = System.currentTimeMillis();
                o.box.content = null;
            } else {
                String reason = r.text("reason");
                if (reason == null || reason.trim().isEmpty()) {
                    return result(false, "请填写拒绝原因");
                }
                o.state = REFUSED;
                o.reason = reason;
            }
            return result(true, "");
        });

        b.api("POST", "api/services/app/SendPackage/CourierTransferOrder", true, r -> {
            SendOrder o = own(b, r.user, Long.parseLong(r.text("orderId")), WAITING);
            Account to = b.accountsByPhone.get(r.text("toPhoneNumber"));
            if (to == null || to.courierState != 11) {
                throw new Refusal("该手机号不是已认证的快递员");
            }
            if (to == r.user) {
                throw new Refusal("不能转单给自己");
            }
            o.courier = to;
            return null;
        });

        // The courier returns a collected, unsettled order: it is closed and waits for its sender.
        b.api("POST", "api/services/app/SendPackage/CourierCloseOrder", true, r -> {
            SendOrder o = own(b, r.user, Long.parseLong(r.query("orderId")), COLLECTED);
            if (o.closeOrderType != null) {
                throw new Refusal("订单已结算，不能退件");
            }
            o.state = RETURNED;
            o.closeOrderType = "2";
            return null;
        });
    }

    /** The user's order in one of the given states, or the refusal the server would give. */
    private static SendOrder own(Backend b, Account user, long orderId, int... states) throws Refusal {
        for (SendOrder o : b.sendOrders) {
            if (o.orderId == orderId && o.courier == user) {
                if (Arrays.stream(states).noneMatch(state -> state == o.state)) {
                    throw new Refusal("订单当前状态为" + stateText(o.state) + "，不能操作");
                }
                return o;
            }
        }
        throw new Refusal("订单不存在");
    }

    private static Object result(boolean succeed, String reason) {
        return Backend.map("isSucceed", succeed, "reason", reason);
    }

    private static Object item(SendOrder o) {
        return Backend.map(
                "orderId", o.orderId,
                "fromUserName", o.fromUserName,
                "fromUserPhone", o.fromUserPhone,
                "fromAddress", o.fromAddress,
                "toUserName", o.toUserName,
                "toPhoneNumber", o.toPhoneNumber,
                "toAddress", o.toAddress,
                "deviceName", o.locker.name,
                "deviceAddress", o.locker.address,
                "doorName", o.box.alias,
                "depositTime", time(o.depositTime),
                "takeTime", o.takeTime == 0 ? null : time(o.takeTime),
                "mailNo", o.mailNo,
                "state", o.state,
                "stateStr", stateText(o.state),
                "fee", o.fee,
                "serviceFee", o.serviceFee,
                "income", o.income,
                "itemType", o.itemType,
                "closeOrderType", o.closeOrderType);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static String stateText(int state) {
        switch (state) {
            case WAITING: return "待揽件";
            case COLLECTED: return "已揽件";
            case REFUSED: return "快递员拒收";
            case RETURNED: return "待用户取回";
            case INSPECTING: return "验视中";
            default: return "";
        }
    }
}
