// Stand-in for com.pelrofen.exp.sdk.CommonUtil of the vendor "合合扫描宝" scan SDK, which is not
// in the source. Only code that nothing starts uses it.
package com.pelrofen.exp.sdk;

/**
 * Texts for the scan SDK's result codes.
 */
public class CommonUtil {

    /**
     * Returns the text for a code reported by {@link ISCardScanActivity}.
     */
    public static String commentMsg(int code) {
        if (code == ISCardScanActivity.ERROR_NO_ENGINE) {
            return "识别引擎不可用";
        }
        return "未知错误";
    }
}
