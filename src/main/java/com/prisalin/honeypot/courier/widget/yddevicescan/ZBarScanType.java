/*
 * Three scan modes, each pairing whether the result stays on the current page with whether the
 * scan view is full screen; no constant pairs another page with half screen.
 */
package com.prisalin.honeypot.courier.widget.yddevicescan;

/**
 * ZBar 扫描类型
 *
 */
public enum ZBarScanType {
    /**
     * 扫描到本页面
     */
    Scan_InCurrent_FULL(true, true),
    /**
     * 扫描到其他页面
     */
    Scan_ToOther_FULL(false, true),
    /**
     * 半屏扫描到本页面
     */
    Scan_InCurrent_HALF(true, false);

    private boolean isCurrent = false;
    private boolean isFull = false;

    ZBarScanType(boolean isCurrent, boolean isFull) {
        this.isCurrent = isCurrent;
        this.isFull = isFull;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public boolean isFull() {
        return isFull;
    }


}
