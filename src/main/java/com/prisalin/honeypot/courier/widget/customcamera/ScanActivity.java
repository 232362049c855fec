/*
 * Opens the barcode scanner screen of the journeyapps library and, after the library's own setup
 * has run, switches the window to full screen so the status bar is hidden.
 */
package com.prisalin.honeypot.courier.widget.customcamera;

import android.os.Bundle;
import android.view.WindowManager;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ScanActivity extends CaptureActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
