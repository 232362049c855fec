// Part of the stand-in backend (see Backend): delivering a parcel into a locker — the locker's
// free boxes and fees, the courier's overdue parcels there, the receiver's phone by waybill, the
// delivery and its door, confirm or cancel, the courier's companies and pay setting.
package standin;

import com.google.gson.JsonElement;

import standin.Backend.Account;
import standin.Backend.Box;
import standin.Backend.Locker;
import standin.Backend.Parcel;
import standin.Backend.Refusal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Deliveries {

    private static final String[] SIZES = {"", "大", "中", "小"};

    /** Expense type of a delivery fee, and of a fee given back (the app's names: 投递费用, 撤回退费). */
    private static final int DELIVERY_FEE = 1, REFUND = 7;

    private final Backend b;
    /** Deliveries whose door was commanded and that the courier has not confirmed or cancelled yet. */
    private final Map<String, Open> open = new HashMap<>();

    private static final class Open {
        final Parcel parcel;
        final double charged;

        Open(Parcel parcel, double charged) {
            this.parcel = parcel;
            this.charged = charged;
        }
    }

    Deliveries(Backend b) {
        this.b = b;

        b.api("POST", "api/services/app/DeliveryPackage/QueryEmptyCabinetWithQrUrlAsync", true, r -> {
            Locker locker = b.lockerByQr(r.text("qrUrlString"));
            if (locker == null) {
                throw new Refusal("该二维码不是柜机二维码");
            }
            return Backend.map(
                    "deviceId", locker.id,
                    "deviceName", locker.name,
                    "disPlayNo", locker.displayNo,
                    "largeNo", locker.free(Backend.LARGE),
                    "mediumNo", locker.free(Backend.MEDIUM),
                    "smallNo", locker.free(Backend.SMALL),
                    "contractLargeNo", rentedFree(locker, r.user, Backend.LARGE),
                    "contractMediumNo", rentedFree(locker, r.user, Backend.MEDIUM),
                    "contractSmallNo", rentedFree(locker, r.user, Backend.SMALL),
                    "cabinetFee_s11", locker.fees[Backend.LARGE],
                    "cabinetFee_s12", locker.fees[Backend.MEDIUM],
                    "cabinetFee_s13", locker.fees[Backend.SMALL],
                    "isSucceed", true,
                    "isUpdateLocation", false);
        });

        b.api("POST", "api/services/app/BusinessPackage/CourierGetRenewalInfo", true, r -> {
            Locker locker = locker(r.query("deviceId"));
            int length = 0;
            double fee = 0;
            for (Parcel parcel : b.parcels) {
                if (parcel.courier == r.user && parcel.locker == locker && b.isOverdue(parcel)) {
                    length++;
                    fee += parcel.fee;
                }
            }
            return Backend.map("length", length, "fee", fee);
        });

        b.api("GET", "api/services/app/ExpressNo/GetPhoneNoByPattern", true, r -> phoneOf(r.query("expressNo")));
        b.api("GET", "api/services/app/ExpressNo/GetPhoneNo", true, r -> phoneOf(r.query("expressNo")));

        b.api("POST", "api/services/app/Delivery/Delivery", true, r -> {
            Locker locker = locker(r.text("deviceId"));
            int doorType = r.json().has("doorType") ? r.json().get("doorType").getAsInt() : 0;
            if (doorType < Backend.LARGE || doorType > Backend.SMALL) {
                throw new Refusal("请选择格口类型");
            }
            String expressNo = r.text("expressNo");
            String phone = r.text("orderPhone");
            if (expressNo == null || expressNo.trim().isEmpty()) {
                throw new Refusal("运单号不能为空");
            }
            if (phone == null || phone.trim().isEmpty()) {
                throw new Refusal("手机号不能为空");
            }
            String company = r.text("courierCompanyCode");
            int companyCode = company == null ? 0 : Integer.parseInt(company);
            if (companyCode != 0 && !b.companies.containsKey(companyCode)) {
                throw new Refusal("没有这个快递公司");
            }
            if (locker.firstFree(doorType) == null) {
                throw new Refusal("该柜机没有空闲的" + SIZES[doorType] + "格口");
            }
            double charged = 0;
            if (r.user.payType == 0) {
                b.spend(r.user, locker.fees[doorType], DELIVERY_FEE);
                charged = locker.fees[doorType];
            }
            Parcel parcel = b.placeParcel(r.user, locker, doorType, expressNo, phone, companyCode);
            open.put(parcel.id, new Open(parcel, charged));
            boolean opened = b.doorsOpen;
            return Backend.map("id", parcel.id, "isSucceed", opened,
                    "reason", opened ? "" : "柜门未能打开",
                    "displayAlias", parcel.box.alias, "deviceName", locker.name);
        });

        b.api("POST", "api/services/app/Delivery/DeliveryConfirm", true, r -> {
            Open delivery = openDelivery(r.text("id"), r.user);
            String state = r.text("confirmState");
            if ("1".equals(state)) {
                open.remove(delivery.parcel.id);
                return Backend.map("id", delivery.parcel.id, "success", true, "msg", "投递成功");
            }
            if ("2".equals(state)) {
                open.remove(delivery.parcel.id);
                delivery.parcel.box.content = null;
                b.parcels.remove(delivery.parcel);
                if (delivery.charged > 0) {
                    b.receive(r.user, delivery.charged, REFUND);
                }
                return Backend.map("id", delivery.parcel.id, "success", true, "msg", "投递已取消");
            }
            throw new Refusal("确认状态不正确");
        });

        b.api("POST", "api/services/app/Delivery/ReOpenDoor", true, r -> {
            Open delivery = openDelivery(r.text("id"), r.user);
            boolean opened = b.doorsOpen;
            return Backend.map("isSucceed", opened, "displayAlias", delivery.parcel.box.alias,
                    "reason", opened ? "" : "柜门未能打开");
        });

        b.api("GET", "api/services/app/Account/GetUserCourierCompanySetting", true,
                r -> companies(r.user.companyCodes));

        b.api("GET", "api/services/app/CourierCompany/GetAllList", true,
                r -> companies(new ArrayList<>(b.companies.keySet())));

        b.api("POST", "api/services/app/Account/ChangeUserCourierCompanySetting", true, r -> {
            List<Integer> codes = new ArrayList<>();
            if (r.body.isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray()) {
                    codes.add(e.getAsInt());
                }
            }
            if (codes.isEmpty()) {
                throw new Refusal("请选择快递公司");
            }
            for (int code : codes) {
                if (!b.companies.containsKey(code)) {
                    throw new Refusal("没有这个快递公司");
                }
            }
            r.user.companyCodes.clear();
            r.user.companyCodes.addAll(codes);
            // the app's bean reads result as text
            return "修改成功";
        });

        b.api("GET", "api/services/app/UserSetting/GetUserPaySetting", true,
                r -> Backend.map("userFirstChoicePayType", r.user.payType));

        b.api("POST", "api/services/app/UserSetting/SetUserPaySetting", true, r -> {
            int type = r.json().has("userFirstChoicePayType") ? r.json().get("userFirstChoicePayType").getAsInt() : -1;
            if (type != 0 && type != 1) {
                throw new Refusal("支付方式不正确");
            }
            if (type == 1 && !r.user.aliWithHoldingPaySigned) {
                throw new Refusal("请先开通支付宝免密支付");
            }
            r.user.payType = type;
            return null;
        });

        // The operator would have Alipay sign these parameters; the stand-in has no Alipay account,
        // so it hands out the unsigned agreement request, and nothing ever comes back signed.
        b.api("POST", "api/services/app/Alipay/WithHoldingPaySign", true, r ->
                "external_agreement_no=courier-" + r.user.userId);
    }

    private Locker locker(String deviceId) throws Refusal {
        Locker locker = null;
        try {
            locker = deviceId == null ? null : b.lockerById(Long.parseLong(deviceId));
        } catch (NumberFormatException notNumber) {
            // no such locker
        }
        if (locker == null) {
            throw new Refusal("柜机不存在");
        }
        return locker;
    }

    private static int rentedFree(Locker locker, Account courier, int doorType) {
        int n = 0;
        for (Box box : locker.boxes) {
            if (box.doorType == doorType && box.rentedBy == courier && box.content == null) {
                n++;
            }
        }
        return n;
    }

    /** The receiver of a waybill the server has seen (the newest parcel with it), else no phone. */
    private Object phoneOf(String expressNo) {
        Parcel seen = null;
        for (Parcel parcel : b.parcels) {
            if (parcel.expressNo.equals(expressNo)) {
                seen = parcel;
            }
        }
        List<String> phones = new ArrayList<>();
        int code = 0;
        if (seen != null) {
            phones.add(seen.orderPhone);
            code = seen.companyCode;
        }
        return Backend.map("phoneNumbers", phones, "isHide", false, "readOnly", false, "remark", "",
                "phoneNumberType", 0, "expressNoType", 0,
                "courierCompanyId", code, "courierCompanyCode", code,
                "courierCompanyName", code == 0 ? null : b.companies.get(code));
    }

    private Open openDelivery(String id, Account courier) throws Refusal {
        Open delivery = id == null ? null : open.get(id);
        if (delivery == null || delivery.parcel.courier != courier) {
            throw new Refusal("投递记录不存在或已完成");
        }
        return delivery;
    }

    private Object companies(List<Integer> codes) {
        List<Object> list = new ArrayList<>();
        for (int code : codes) {
            list.add(Backend.map("id", code, "courierCompanyCode", code, "fullName", b.companies.get(code)));
        }
        return list;
    }
}
