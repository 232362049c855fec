// Part of the stand-in backend (see Backend): paths that the deliver screens call as well as the
// food delivery and the overdue list — the locker found by its QR code with its free boxes and
// fees, and the count and fee of the courier's overdue parcels on a locker. Kept apart so that a
// merge keeps one answer per path.
package standin;

import standin.Backend.Locker;
import standin.Backend.Parcel;
import standin.Backend.Refusal;

import java.util.List;
import java.util.Map;

final class SharedPaths {

    SharedPaths(Backend b) {
        b.api("POST", "api/services/app/DeliveryPackage/QueryEmptyCabinetWithQrUrlAsync", true, r -> {
            Locker locker = b.lockerByQr(r.text("qrUrlString"));
            if (locker == null) {
                throw new Refusal("未找到该柜机，请扫描柜机上的二维码");
            }
            Map<String, Object> answer = ParcelQueries.cabinet(locker, r.user);
            answer.put("isUpdateLocation", false);
            return answer;
        });

        b.api("POST", "api/services/app/BusinessPackage/CourierGetRenewalInfo", true, r -> {
            List<Parcel> overdue = ParcelQueries.overdue(b, r.user, ParcelQueries.locker(b, r.query("deviceId")));
            return Backend.map("length", overdue.size(), "fee", ParcelQueries.overdueFee(overdue));
        });
    }
}
