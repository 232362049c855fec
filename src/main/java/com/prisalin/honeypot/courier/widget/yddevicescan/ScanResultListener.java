/*
 * Callback through which a scanner reports a decoded barcode string and whether it counts as a
 * valid result.
 */
package com.prisalin.honeypot.courier.widget.yddevicescan;

/**
 * 扫描结果监听接口
 *
 */
public interface ScanResultListener {

    public abstract void scanResult(boolean result, String strCode);
}
