// Stand-in for com.fenbelix.sdk.ScanMainActivity, the phone-number camera OCR screen of an SDK
// whose screen is not in the source. There is no camera or OCR here: it reads no number.
package com.fenbelix.sdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Camera screen that reads a phone number and hands it to
 * {@link HuaweiOcRUtil#phoneNumberListenerResult}. With nothing to read, it finishes at once and
 * the listener is not called, so the caller's field stays as it was.
 */
public class ScanMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
