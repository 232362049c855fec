// Stand-in for com.pelrofen.vpusixcard.sdk.key.ISBaseSDK, the app-key (licence) check of the
// vendor OCR SDK, which is not in the source. The first commit carries only a placeholder key,
// so the check refuses every start: no key is made here and nothing is accepted.
package com.pelrofen.vpusixcard.sdk.key;

import android.app.Application;

/**
 * Base of the recognizers: checks the app key before the recognizer may be used.
 */
public class ISBaseSDK {

    /**
     * Result of a refused key check. 0 would mean success, which never happens here.
     */
    private static final int ERROR_KEY_REFUSED = -1;

    /**
     * Always refuses, whatever is passed, and returns a non-zero error code.
     */
    public int initRecognizer(Application application, String imgDir, String appKey) {
        return ERROR_KEY_REFUSED;
    }

    /**
     * Nothing was started, so there is nothing to release.
     */
    public void releaseRecognizer() {
    }
}
