// Stand-in for com.pelrofen.exp.sdk.ISCardScanActivity of the vendor "合合扫描宝" scan SDK, which
// is not in the source. Only code that nothing starts uses it. There is no scan engine here: the
// screen reports an error code to the listener and finishes.
package com.pelrofen.exp.sdk;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.RelativeLayout;

/**
 * Camera screen that reads a phone number. It opens no camera: on start it reports
 * {@link #ERROR_NO_ENGINE} through {@link OnCardResultListener#resultErrorCallBack} and closes.
 */
public class ISCardScanActivity extends Activity {

    /**
     * Code reported when the screen starts, as no recognition engine is present.
     */
    static final int ERROR_NO_ENGINE = -1;

    private static OnCardResultListener listener;

    /**
     * Sets the listener that the next scan reports to.
     */
    public static void setListener(OnCardResultListener onCardResultListener) {
        listener = onCardResultListener;
    }

    /**
     * No camera is opened here, so there is no light to switch.
     */
    public static void turnLightOn(Camera camera) {
    }

    public static void turnLightOff(Camera camera) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener != null) {
            listener.resultErrorCallBack(ERROR_NO_ENGINE);
        }
        finish();
    }

    /**
     * Receives the scan screen's events. The two callers declare resultSuccessCallback with
     * different parameters, so both forms are here, each with an empty default.
     */
    public interface OnCardResultListener {

        void updatePreviewUICallBack(Activity activity, RelativeLayout previewLayout, Camera camera);

        void resultErrorCallBack(int resultCode);

        default void resultSuccessCallback(String resultText, String imageName) {
        }

        default void resultSuccessCallback(String resultJson, int resultCode) {
        }

        void resultSuccessKeepPreviewCallback(String resultText, String comment, int resultCode);
    }
}
