package com.prisalin.honeypot.courier.utils;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.prisalin.honeypot.courier.globalclass.StringManager;
import com.prisalin.honeypot.courier.widget.customcamera.ScanActivity;

/**
 * Opens the scanner (ScanActivity) through zxing's IntentIntegrator. The result comes back to the
 * given activity's onActivityResult with IntentIntegrator.REQUEST_CODE, where
 * IntentIntegrator.parseActivityResult reads it.
 */
public class ScanQrUtil {

    /**
     * Scans a cabinet (station) QR code.
     */
    public static void scanQrStep(Activity activity) {
        new IntentIntegrator(activity)
                .setCaptureActivity(ScanActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                .setPrompt(StringManager.SCAN_STEP_QR)
                .setOrientationLocked(false)
                .setBeepEnabled(true)
                .initiateScan();
    }

    /**
     * Scans the barcode of a waybill number.
     */
    public static void scanQrExpressNumber(Activity activity) {
        new IntentIntegrator(activity)
                .setCaptureActivity(ScanActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
                .setPrompt("请扫描快递单号条形码！")
                .setOrientationLocked(false)
                .setBeepEnabled(true)
                .initiateScan();
    }
}
