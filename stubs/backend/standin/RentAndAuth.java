// Part of the stand-in backend (see Backend): renting boxes on a locker (the lockers with their
// free boxes, the prices, the contract paid from the balance, the courier's contracts), and the
// courier's real-name and courier requests (the upload signature, the object store the photos go
// to, the two requests and the company list). The operator's reviews are Backend.reviewRealName
// and Backend.reviewCourier.
package standin;

import standin.Backend.Account;
import standin.Backend.Box;
import standin.Backend.Contract;
import standin.Backend.Locker;
import standin.Backend.Refusal;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class RentAndAuth {

    private static final int PAGE_SIZE = 10;
    private static final String[] SIZES = {"", "大", "中", "小"};

    private final Backend b;
    /** Upload signatures issued, by the key they allow. */
    private final Map<String, String> signatures = new HashMap<>();

    RentAndAuth(Backend b) {
        this.b = b;

        // ---- renting boxes ----

        b.api("GET", "api/services/app/ContractCabinet/GetContractCabinetPriceAsync", true, r -> {
            Locker locker = locker(r.query("deviceId"));
            return Backend.map(
                    "id", locker.id,
                    "cabinetFee_s11", locker.fees[Backend.LARGE],
                    "cabinetFee_s12", locker.fees[Backend.MEDIUM],
                    "cabinetFee_s13", locker.fees[Backend.SMALL],
                    "tmcDeviceFeeContractPrice_s11", locker.contractPrices[Backend.LARGE],
                    "tmcDeviceFeeContractPrice_s12", locker.contractPrices[Backend.MEDIUM],
                    "tmcDeviceFeeContractPrice_s13", locker.contractPrices[Backend.SMALL]);
        });

        b.api("POST", "api/services/app/ContractCabinet/CreateContractCabinetAsync", true, r -> {
            expire();
            Locker locker = locker(r.text("DeviceId"));
            int days = number(r.text("BuyDays"));
            int[] counts = {0, number(r.text("CabinetNumber_s11")), number(r.text("CabinetNumber_s12")),
                    number(r.text("CabinetNumber_s13"))};
            if (days <= 0) {
                throw new Refusal("请选择租用天数");
            }
            double total = 0;
            for (int type = Backend.LARGE; type <= Backend.SMALL; type++) {
                if (counts[type] < 0 || counts[type] > locker.free(type)) {
                    throw new Refusal(SIZES[type] + "号格口空闲数量不足");
                }
                total += counts[type] * locker.contractPrices[type] * days;
            }
            if (total <= 0) {
                throw new Refusal("请选择格口数量");
            }
            String sent = r.text("TotalFee");
            if (sent == null || Math.abs(Double.parseDouble(sent) - total) > 0.005) {
                throw new Refusal("租金金额有误，应付" + total + "元");
            }
            b.spend(r.user, total, 8);
            Contract contract = new Contract(r.user, locker, days, total);
            for (int type = Backend.LARGE; type <= Backend.SMALL; type++) {
                for (int i = 0; i < counts[type]; i++) {
                    Box box = locker.firstFree(type);
                    box.rentedBy = r.user;
                    contract.boxes.add(box);
                }
            }
            b.contracts.add(contract);
            return null;
        });

        b.api("GET", "api/services/app/ContractCabinet/GetMyContractCabinetAsync", true, r -> {
            expire();
            int page = Math.max(1, number(r.query("page")));
            List<Contract> mine = new ArrayList<>();
            for (int i = b.contracts.size() - 1; i >= 0; i--) {
                if (b.contracts.get(i).courier == r.user) {
                    mine.add(b.contracts.get(i));
                }
            }
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
                list.add(contract(mine.get(i)));
            }
            return list;
        });

        // ---- the upload signature and the object store ----

        b.api("POST", "api/Oss/Sign", true, r -> {
            String template = r.text("fileName");
            if (template == null || template.trim().isEmpty()) {
                throw new Refusal("文件名不能为空");
            }
            Date now = new Date();
            String key = template
                    .replace("{yyyy}", new SimpleDateFormat("yyyy").format(now))
                    .replace("{MM}", new SimpleDateFormat("MM").format(now))
                    .replace("{dd}", new SimpleDateFormat("dd").format(now))
                    .replace("{guid}", UUID.randomUUID().toString().replace("-", ""));
            String policy = Base64.getEncoder().encodeToString(("{\"key\":\"" + key + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
            // The signature is a random token kept per key, and oss/ only checks that the form
            // sends the same token back. The object store's PostObject instead checks Signature as
            // an HMAC-SHA1 of the policy made with the access key's secret, and its policy carries
            // an expiration and conditions. The policy here holds only the key and is never read
            // back.
            String signature = UUID.randomUUID().toString();
            signatures.put(key, signature);
            return Backend.map(
                    "host", host(),
                    "ossAccessKeyId", "standin",
                    "signature", signature,
                    "policy", policy,
                    "key", key,
                    "callback", "",
                    "success_Action_Status", 200);
        });

        // The object store's PostObject: a multipart form (key, policy, OSSAccessKeyId, Signature,
        // ..., file) signed by api/Oss/Sign. The file is kept under its key.
        b.api("POST", "oss/", false, r -> {
            Map<String, byte[]> form = multipart(r.raw);
            String key = text(form.get("key"));
            String signature = signatures.get(key);
            if (signature == null || !signature.equals(text(form.get("Signature")))) {
                throw new Refusal(403, 403, "SignatureDoesNotMatch", "签名不正确");
            }
            byte[] file = form.get("file");
            if (file == null || file.length == 0) {
                throw new Refusal(400, 400, "文件不能为空", "没有文件");
            }
            // Removing the token makes each signature good for one upload only. The object store
            // accepts a signed policy for any number of uploads until its expiration.
            signatures.remove(key);
            b.objects.put(key, file);
            return Backend.map("key", key);
        });

        // ---- real-name and courier requests ----

        b.api("PUT", "api/services/app/Account/UpdateRealNameProfile", true, r -> {
            Account a = r.user;
            if (a.realNameStatus == 1) {
                throw new Refusal("用户已经实名");
            }
            String name = r.text("realName");
            String idNumber = r.text("idCardNumber");
            if (name == null || name.trim().isEmpty() || idNumber == null || idNumber.trim().isEmpty()) {
                throw new Refusal("姓名和身份证号不能为空");
            }
            String front = r.text("idCardFrontView");
            String rear = r.text("idCardRearView");
            String handheld = r.text("idHandheldView");
            for (String address : new String[]{front, rear, handheld}) {
                if (!stored(address)) {
                    throw new Refusal("请上传身份证照片");
                }
            }
            a.realName = name;
            a.idNumber = idNumber;
            a.idCardFrontView = front;
            a.idCardRearView = rear;
            a.idHandheldView = handheld;
            a.realNameStatus = 3;
            return null;
        });

        b.api("GET", "api/services/app/CourierCompany/GetSelectListAsync", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String> company : b.companies.entrySet()) {
                list.add(Backend.map("text", company.getValue(), "value", String.valueOf(company.getKey()),
                        "group", null, "disabled", false, "selected", false));
            }
            return list;
        });

        b.api("POST", "api/services/app/Account/RegisterCourierAsync", true, r -> {
            Account a = r.user;
            if (a.courierState == 11) {
                throw new Refusal("您已经申请了快递员，当前状态为注册成功");
            }
            if (a.courierState == 6) {
                throw new Refusal("您已经申请了快递员，当前状态为等待审核");
            }
            if (a.courierState == 10) {
                throw new Refusal("您已被列入黑名单，不能申请快递员");
            }
            if (a.realNameStatus != 1 && a.realNameStatus != 3) {
                throw new Refusal("请先进行实名认证");
            }
            String company = r.text("courierCompanyName");
            if (company == null || !b.companies.containsValue(company)) {
                throw new Refusal("快递公司不存在");
            }
            String card = r.text("identificationNumber");
            if (card == null || card.trim().isEmpty()) {
                throw new Refusal("工牌号不能为空");
            }
            a.courierCompany = company;
            a.courierCard = card;
            a.courierState = 6;
            return null;
        });
    }

    /** Ended contracts give their boxes back. */
    private void expire() {
        for (Contract contract : b.contracts) {
            if (!contract.isActive()) {
                for (Box box : contract.boxes) {
                    if (box.rentedBy == contract.courier) {
                        box.rentedBy = null;
                    }
                }
            }
        }
    }

    private Object contract(Contract c) {
        List<Object> doors = new ArrayList<>();
        for (Box box : c.boxes) {
            doors.add(Backend.map(
                    "tmcDoorsId", box.doorId,
                    "tmcDoorsDoorState", box.content != null ? 6 : 7,
                    "tmcDoorsDoorType", box.doorType,
                    "tmcDoorsDisplayAlias", box.alias,
                    "startTime", time(c.startTime),
                    "endTime", time(c.endTime),
                    "payment", c.locker.contractPrices[box.doorType] * c.days,
                    "creationTime", time(c.startTime)));
        }
        int[] counts = new int[4];
        for (Box box : c.boxes) {
            counts[box.doorType]++;
        }
        return Backend.map(
                "userId", c.courier.userId,
                "deviceName", c.locker.name,
                "startTime", time(c.startTime),
                "endTime", time(c.endTime),
                "payment", c.totalFee,
                "payTime", time(c.startTime),
                "totalFee", c.totalFee,
                "discountFee", 0,
                "contractLargeNo", counts[Backend.LARGE],
                "contractMediumNo", counts[Backend.MEDIUM],
                "contractSmallNo", counts[Backend.SMALL],
                "isActive", c.isActive(),
                "tmcContractOrderDetails", doors,
                "creationTime", time(c.startTime));
    }

    private Locker locker(String id) throws Refusal {
        Locker locker = id == null ? null : b.lockerById((long) Double.parseDouble(id));
        if (locker == null) {
            throw new Refusal("柜机不存在");
        }
        return locker;
    }

    private static int number(String text) {
        return text == null ? 0 : (int) Double.parseDouble(text);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(millis));
    }

    /** Where photos are uploaded: this server's own object store. */
    private String host() {
        return "http://127.0.0.1:" + b.port() + "/oss/";
    }

    /** Whether the address names an object the store holds. */
    private boolean stored(String address) {
        return address != null && address.startsWith(host()) && b.objects.containsKey(address.substring(host().length()));
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name; the boundary is the body's first line. */
    private static Map<String, byte[]> multipart(byte[] raw) {
        Map<String, byte[]> parts = new HashMap<>();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        int eol = body.indexOf("\r\n");
        if (eol < 0) {
            return parts;
        }
        String boundary = "\r\n" + body.substring(0, eol);
        int start = eol + 2;
        while (true) {
            int end = body.indexOf(boundary, start);
            int headersEnd = body.indexOf("\r\n\r\n", start);
            if (end < 0 || headersEnd < 0 || headersEnd > end) {
                return parts;
            }
            String headers = body.substring(start, headersEnd);
            int at = headers.indexOf("name=\"");
            if (at >= 0) {
                String name = headers.substring(at + 6, headers.indexOf('"', at + 6));
                parts.put(name, body.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1));
            }
            start = end + boundary.length() + 2;
        }
    }
}
