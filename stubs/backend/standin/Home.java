// Part of the stand-in backend (see Backend): the paths of the main shell — the home banner and
// menu, the courier's parcel and order counts, the app's own version and apk, and feedback.
package standin;

import standin.Backend.Parcel;
import standin.Backend.Refusal;
import standin.Backend.SendOrder;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class Home {

    /** The longest feedback the server takes. */
    static final int FEEDBACK_MAX = 500;

    Home(Backend b) {
        for (Color color : new Color[]{Color.ORANGE, Color.CYAN, Color.PINK}) {
            b.bannerImages.add(png(color));
        }

        b.files(path -> {
            if (path.startsWith("banner/")) {
                int page = number(path.substring("banner/".length()).replace(".png", ""));
                return page >= 1 && page <= b.bannerImages.size() ? b.bannerImages.get(page - 1) : null;
            }
            return path.equals(apkPath(b)) ? b.latestApk : null;
        });

        b.integration("GET", "IntegrationServices/File/GetCloudBannner2", r -> {
            if (b.bannerImages.isEmpty()) {
                throw new Refusal(404, 404, "暂无轮播图", "暂无轮播图");
            }
            List<Object> pages = new ArrayList<>();
            for (int i = 1; i <= b.bannerImages.size(); i++) {
                pages.add(Backend.map("id", i, "filePath", b.baseUrl() + "files/banner/" + i + ".png"));
            }
            return pages;
        });

        b.integration("GET", "IntegrationServices/File/GetMenu2", r -> {
            String device = r.query("device");
            if (device == null) {
                throw new Refusal(400, 400, "缺少设备类型", "缺少设备类型");
            }
            List<Object> menu = new ArrayList<>();
            for (String[] item : MENU) {
                if (item[0].equals(device)) {
                    menu.add(Backend.map("id", item[1], "image", b.baseUrl() + "files/menu/" + item[1] + ".png",
                            "sort", item[2], "label", item[3], "url", item[4]));
                }
            }
            return menu;
        });

        // The courier's parcels: waiting in their boxes (doorState 6), overdue among those (counted
        // apart from the waiting ones), taken out (7). The server records no failed deposits.
        b.api("GET", "api/services/app/BusinessPackage/GetCourierPackagesCount", true, r -> {
            int waiting = 0, overdue = 0, taken = 0;
            for (Parcel parcel : b.parcels) {
                if (parcel.courier != r.user) {
                    continue;
                }
                if (b.isOverdue(parcel)) {
                    overdue++;
                } else if (parcel.doorState == 6) {
                    waiting++;
                } else if (parcel.doorState == 7) {
                    taken++;
                }
            }
            return Backend.map("isShow", true, "pickedUpCount", waiting, "timeoutCount", overdue,
                    "alreadyPickupCount", taken, "depositFailedCount", 0, "takeFailedCount", 0);
        });

        // Order states as the collect screens name them: 3 waiting to be collected, 7 refused by
        // the courier.
        b.api("GET", "api/services/app/SendPackage/GetCourierOrderCount", true, r -> {
            int waiting = 0, refused = 0;
            for (SendOrder order : b.sendOrders) {
                if (order.courier != r.user) {
                    continue;
                }
                if (order.state == 3) {
                    waiting++;
                } else if (order.state == 7) {
                    refused++;
                }
            }
            return Backend.map("waitTakeCount", waiting, "refuseCount", refused);
        });

        b.integration("POST", "IntegrationServices/Version/GetVertionInfo", r -> {
            int sent = number(r.text("version"));
            if (sent < 0) {
                throw new Refusal(400, 400, "版本号不正确", "版本号不正确");
            }
            boolean newer = b.latestVersionCode > sent;
            return Backend.map("update", newer,
                    "androidVersionName", b.latestVersionName,
                    "updateContent", newer ? b.latestVersionNotes : "",
                    "forceUpdate", newer && b.forceUpdate,
                    "androidApkUrl", b.baseUrl() + "files/" + apkPath(b));
        });

        b.api("POST", "api/services/app/FeedBack/Submit", true, r -> {
            String content = r.text("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Refusal("反馈内容不能为空");
            }
            if (content.length() > FEEDBACK_MAX) {
                throw new Refusal("反馈内容不能超过" + FEEDBACK_MAX + "字");
            }
            b.feedback.add(new String[]{r.user.phoneNumber, content});
            return null;
        });
    }

    /** The operator's menu for each device type: device, id, sort, label, url. */
    private static final String[][] MENU = {
            {"2", "1", "1", "空箱查询", "app://emptyquery"},
            {"2", "2", "2", "包裹查询", "app://parcelquery"},
            {"2", "3", "3", "租用格口", "app://rent"},
            {"1", "4", "1", "我的包裹", "app://parcels"},
    };

    private static String apkPath(Backend b) {
        return "app/courier-" + b.latestVersionName + ".apk";
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
