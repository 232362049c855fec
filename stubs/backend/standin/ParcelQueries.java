// Part of the stand-in backend (see Backend): the courier's parcels in the lockers — the parcel
// query (waiting, overdue, picked up, keyword search, one locker's overdue list), the actions on a
// parcel (recall, change the receiver's phone, resend the text), the one-key renewal of a locker's
// overdue parcels, the food delivery into a locker with its waybill phone lookup, and the lockers
// with their free boxes.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.Backend.Account;
import standin.Backend.Box;
import standin.Backend.Locker;
import standin.Backend.Parcel;
import standin.Backend.Refusal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class ParcelQueries {

    private static final String PACKAGE = "api/services/app/BusinessPackage/";
    private static final String DELIVERY = "api/services/app/DeliveryPackage/";
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final String[] DOOR_NAMES = {"", "大号箱", "中号箱", "小号箱"};

    ParcelQueries(Backend b) {
        // Three shapes reach this path: the list of one door state (doorState, IsTimeout), the
        // keyword search (no doorState) and one locker's list (with deviceId).
        b.api("POST", PACKAGE + "CourierSearchPackageListAsync", true, r -> {
            JsonObject q = r.json();
            Integer doorState = number(q, "doorState") == null ? null : number(q, "doorState").intValue();
            Long deviceId = number(q, "deviceId") == null ? null : number(q, "deviceId").longValue();
            JsonElement timeoutField = field(q, "IsTimeout");
            boolean timeout = timeoutField != null && timeoutField.getAsBoolean();
            String keyword = field(q, "keyword") == null ? "" : field(q, "keyword").getAsString().trim();
            int page = number(q, "page") == null ? 1 : Math.max(1, number(q, "page").intValue());
            int pageSize = number(q, "pageSize") == null ? 20 : number(q, "pageSize").intValue();

            List<Parcel> found = new ArrayList<>();
            for (Parcel p : b.parcels) {
                if (p.courier != r.user
                        || doorState != null && (p.doorState != doorState || doorState == 6 && b.isOverdue(p) != timeout)
                        || deviceId != null && p.locker.id != deviceId
                        || !keyword.isEmpty() && !p.expressNo.contains(keyword) && !p.orderPhone.contains(keyword)) {
                    continue;
                }
                found.add(p);
            }
            found.sort(Comparator.comparingLong((Parcel p) -> p.depositTime).reversed());
            List<Object> items = new ArrayList<>();
            for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
                items.add(item(b, found.get(i)));
            }
            return Backend.map("totalCount", found.size(), "items", items);
        });

        // Buys another deposit time for the courier's overdue parcels on the locker.
        b.api("POST", PACKAGE + "CourierQuickRenewal", true, r -> {
            Locker locker = locker(b, r.query("deviceId"));
            List<Parcel> overdue = overdue(b, r.user, locker);
            if (overdue.isEmpty()) {
                throw new Refusal("该柜机没有需要续期的包裹");
            }
            b.spend(r.user, overdueFee(overdue), 11);
            long now = System.currentTimeMillis();
            for (Parcel p : overdue) {
                p.depositTime = now;
            }
            return null;
        });

        // The courier takes the parcel back: its door opens and the box is free.
        b.api("POST", PACKAGE + "RecallPackageAsync", true, r -> {
            Parcel p = waiting(b, r.user, r.text("BusinessOrderId"));
            p.doorState = 7;
            p.isBack = true;
            p.takeTime = System.currentTimeMillis();
            p.box.content = null;
            return p.locker.name + p.box.alias + "格口已打开，请取出包裹并关好柜门";
        });

        b.api("POST", PACKAGE + "ModifyPhoneAsync", true, r -> {
            Parcel p = waiting(b, r.user, r.text("id"));
            String phone = r.text("orderPhone");
            if (phone == null || !PHONE.matcher(phone).matches()) {
                throw new Refusal("手机号格式不正确");
            }
            p.orderPhone = phone;
            return phone;
        });

        b.api("POST", PACKAGE + "RepeatSendMessageAsync", true, r -> {
            Parcel p = waiting(b, r.user, r.text("BusinessOrderId"));
            String line = p.orderPhone + " parcel " + p.expressNo + " at " + p.locker.displayNo + " box " + p.box.alias;
            b.smsLog.add(line);
            System.out.println("[stand-in backend] SMS to " + line);
            return true;
        });

        // The lockers a courier may use: all of the operator's, once the courier passed review
        // and the account is in force; none otherwise.
        b.api("POST", DELIVERY + "MyAllQueryEmptyCabinetAsync", true, r -> {
            List<Object> rows = new ArrayList<>();
            if (r.user.accountState == 11 && r.user.courierState == 11) {
                for (Locker locker : b.lockers) {
                    rows.add(cabinet(locker, r.user));
                }
            }
            return rows;
        });

        // A delivery without a courier company (food delivery): the box fee is paid from the
        // balance and the parcel goes into a free box of the type.
        b.api("POST", DELIVERY + "DeliveryPackageAsync", true, r -> {
            JsonObject q = r.json();
            Locker locker = locker(b, r.text("deviceId"));
            int doorType = number(q, "doorType") == null ? 0 : number(q, "doorType").intValue();
            if (doorType < Backend.LARGE || doorType > Backend.SMALL) {
                throw new Refusal("箱型不正确");
            }
            String phone = r.text("orderPhone");
            if (phone == null || !PHONE.matcher(phone).matches()) {
                throw new Refusal("手机号格式不正确");
            }
            Map<String, Object> answer = cabinet(locker, r.user);
            if (locker.free(doorType) == 0) {
                answer.put("isSucceed", false);
                answer.put("reason", "没有空闲的" + DOOR_NAMES[doorType]);
                return answer;
            }
            b.spend(r.user, locker.fees[doorType], 1);
            Parcel p = b.placeParcel(r.user, locker, doorType, r.text("expressNo"), phone, 0);
            answer = cabinet(locker, r.user);
            answer.put("displayAlias", p.box.alias);
            return answer;
        });
    }

    /** One parcel as ParcelQueryReturn's ItemInfo reads it. */
    private static Object item(Backend b, Parcel p) {
        boolean overdue = b.isOverdue(p);
        String state = p.doorState == 7 ? (p.isBack ? "已撤回" : "已取件") : overdue ? "已超时" : "待取件";
        return Backend.map(
                "id", p.id,
                "courieUserId", p.courier.userId,
                "courierPhone", p.courier.phoneNumber,
                "doorId", p.box.doorId,
                "tmcDoorsDisplayAlias", p.box.alias,
                "tmcDoorsDoorType", p.box.doorType,
                "tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo", p.locker.displayNo,
                "tmcDoorsTmcLockBoardsTmcDevicesDeviceName", p.locker.name,
                "deviceName", p.locker.name,
                "courierCompanyId", p.companyCode,
                "expressName", b.companies.getOrDefault(p.companyCode, ""),
                "expressNo", p.expressNo,
                "expressNoType", 0,
                "orderPhone", p.orderPhone,
                "doorState", p.doorState,
                "doorStateStr", state,
                "cabinetFee", p.fee,
                "depositTime", time(p.depositTime),
                "depositTimeStr", time(p.depositTime),
                "takeTime", p.takeTime == 0 ? null : time(p.takeTime),
                "takeTimeStr", p.takeTime == 0 ? null : time(p.takeTime),
                "overdueTime", time(p.depositTime + b.depositMillis),
                "overdueFee", overdue ? p.fee : 0,
                "isBack", p.isBack);
    }

    /** A locker as the app's cabinet beans read it: free public boxes and the courier's free rented ones. */
    static Map<String, Object> cabinet(Locker locker, Account courier) {
        int[] rented = new int[4];
        for (Box box : locker.boxes) {
            if (box.rentedBy == courier && box.content == null) {
                rented[box.doorType]++;
            }
        }
        return Backend.map(
                "deviceId", locker.id,
                "deviceNo", locker.id,
                "deviceName", locker.name,
                "disPlayNo", locker.displayNo,
                "largeNo", locker.free(Backend.LARGE),
                "mediumNo", locker.free(Backend.MEDIUM),
                "smallNo", locker.free(Backend.SMALL),
                "contractLargeNo", rented[Backend.LARGE],
                "contractMediumNo", rented[Backend.MEDIUM],
                "contractSmallNo", rented[Backend.SMALL],
                "cabinetFee_s11", locker.fees[Backend.LARGE],
                "cabinetFee_s12", locker.fees[Backend.MEDIUM],
                "cabinetFee_s13", locker.fees[Backend.SMALL],
                "isSucceed", true,
                "reason", null);
    }

    /** The courier's parcels that lie overdue in the locker. */
    static List<Parcel> overdue(Backend b, Account courier, Locker locker) {
        List<Parcel> overdue = new ArrayList<>();
        for (Parcel p : b.parcels) {
            if (p.courier == courier && p.locker == locker && b.isOverdue(p)) {
                overdue.add(p);
            }
        }
        return overdue;
    }

    /** What another deposit time costs: each overdue parcel's box fee again. */
    static double overdueFee(List<Parcel> overdue) {
        double fee = 0;
        for (Parcel p : overdue) {
            fee += p.fee;
        }
        return fee;
    }

    static Locker locker(Backend b, String deviceId) throws Refusal {
        Locker locker = null;
        try {
            locker = deviceId == null ? null : b.lockerById(Long.parseLong(deviceId.trim()));
        } catch (NumberFormatException notANumber) {
            // no such locker
        }
        if (locker == null) {
            throw new Refusal("柜机不存在");
        }
        return locker;
    }

    /** The courier's parcel that still waits in its box for the receiver. */
    private static Parcel waiting(Backend b, Account courier, String id) throws Refusal {
        for (Parcel p : b.parcels) {
            if (p.id.equals(id) && p.courier == courier) {
                if (p.doorState != 6) {
                    throw new Refusal("包裹已取出");
                }
                return p;
            }
        }
        throw new Refusal("包裹不存在");
    }

    /** A field of the body, its name matched without regard to case (as the server binds them). */
    private static JsonElement field(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                return e.getValue();
            }
        }
        return null;
    }

    private static Number number(JsonObject o, String name) {
        JsonElement e = field(o, name);
        return e == null || e.getAsString().isEmpty() ? null : e.getAsNumber();
    }

    /** The server's time format, which DateTimeUtils reads: yyyy-MM-ddTHH:mm:ss.SSS. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date(millis));
    }
}
