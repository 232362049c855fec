// Stand-in for com.iflytek.cloud.SpeechUtility of the iFlytek speech SDK, which no Maven registry
// serves. There is no speech service here.
package com.iflytek.cloud;

import android.content.Context;

/**
 * Set-up of the speech service. Nothing is set up, as there is no service to reach.
 */
public class SpeechUtility {

    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
