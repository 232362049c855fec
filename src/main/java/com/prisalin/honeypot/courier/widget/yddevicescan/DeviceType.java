/*
 * Maps the device model string from Build.MODEL onto one of the enum constants, falling back to
 * Mobile when no rule matches, so getType only ever returns Mobile, I6200S or M7.
 */
package com.prisalin.honeypot.courier.widget.yddevicescan;

import android.os.Build;

import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;

public enum DeviceType {
    Mobile, I6200S, M7, G8000, A3;


    public static DeviceType getType() {
        DeviceType deviceType = Mobile;
        String model = Build.MODEL;
        if (StringUtils.equals(model, "i6200S") || StringUtils.equals(model, "i6300S") || StringUtils.equals(model, "SQ50") ||
                StringUtils.equals(model, "msm8610") || StringUtils.equals(model, "M6")) {
            deviceType = I6200S;
        } else if (StringUtils.equals(model, "i6310") || StringUtils.equals(model, "i6200") || StringUtils.equals(model, "i6200 Series") || model.contains("M7") || model.contains("M9")) {
            deviceType = M7;
        }


        return deviceType;
    }
}
