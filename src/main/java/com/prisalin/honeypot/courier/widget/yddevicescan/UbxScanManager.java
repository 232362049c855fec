/*
 * Drives the device's built-in scanner through android.device.ScanManager and hands decoded
 * barcodes to a ScanResultListener through a broadcast receiver. The constructor opens the scanner
 * and builds the intent filter. The host activity must call onResume to reopen the scanner and
 * register the receiver, and onPause to stop decoding, close the scanner and unregister. Each
 * broadcast is checked for a usable byte array and length before it is turned into a string and
 * passed on.
 */
package com.prisalin.honeypot.courier.widget.yddevicescan;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;

import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;

/**
 * 优博讯类型手机扫描
 *
 */
public class UbxScanManager {

    private static final String SCAN_ACTION = "android.intent.ACTION_DECODE_DATA";
    private ScanManager mScanManager;
    private IntentFilter mFilter;
    private final Activity activity;
    private final ScanResultListener mListener;

    public UbxScanManager(Activity activity, ScanResultListener listener) {
        this.activity = activity;
        this.mListener = listener;
        initScan();
    }

    /**
     * 初始化扫描
     */
    public void initScan() {
        if (mScanManager == null) {
            mScanManager = new ScanManager();
            mScanManager.openScanner();
            mScanManager.switchOutputMode(0);

            mFilter = new IntentFilter();
            // 读取扫描广播的 action 名称和数据标签
            int[] idbuf = new int[]{200000, 200002};
            String[] value_buf = mScanManager.getParameterString(idbuf);
            // The first value returned is used as the broadcast action when it is present and
            // non-empty; otherwise the fixed default action is registered instead.
            if (value_buf != null && value_buf[0] != null && !"".equals(value_buf[0])) {
                mFilter.addAction(value_buf[0]);
            } else {
                mFilter.addAction(SCAN_ACTION);
            }
        }
    }

    public void onResume() {
        if (mScanManager != null && mFilter != null) {
            mScanManager.openScanner();
            // Paired with the unregister in onPause, so scan broadcasts reach this activity only
            // while it is resumed.
            activity.registerReceiver(mScanReceiver, mFilter);
        }
    }

    public void onPause() {
        if (mScanManager != null) {
            mScanManager.stopDecode();
            mScanManager.closeScanner();
        }
        // Undoes the registration made in onResume, so each onPause should follow a matching
        // onResume.
        if (mScanManager != null && mScanReceiver != null) {
            activity.unregisterReceiver(mScanReceiver);
        }
    }

    private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            byte[] barcode = intent.getByteArrayExtra("barcode");
            int barocodelen = intent.getIntExtra("length", 0);
            // A length larger than the array would make the String constructor below read out of
            // bounds, so such broadcasts are dropped without notifying the listener.
            if (barcode == null || barocodelen > barcode.length) {
                //无效的条码数据，扫描数据无效
                return;
            }
            if (barocodelen <= 0 || barcode.length <= 0) {
                //无效的条码数据，数据为空
                return;
            }
            // Only the first length bytes are decoded, with the platform default charset; for
            // example, a 20-byte array with length 12 gives a 12-character string for ASCII data.
            String strCode = new String(barcode, 0, barocodelen);
            if (StringUtils.isStringEmpty(strCode)) {
                mListener.scanResult(false, strCode);
                return;
            }
            //结束扫描
            mScanManager.stopDecode();

            mListener.scanResult(true, strCode);
        }
    };


}
