// Stand-in for com.iflytek.cloud.SpeechRecognizer of the iFlytek speech SDK, which no Maven
// registry serves. There is no speech engine here: every session hears nothing.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Speech recognizer that hears nothing: each session ends with an error and no result.
 */
public class SpeechRecognizer {

    private SpeechRecognizer() {
    }

    /**
     * The InitListener is not called; callers learn of the missing engine from onError.
     */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer();
    }

    /**
     * Accepted and ignored, as there is no engine to configure.
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /**
     * Starts a session. Shortly after, on the main thread, the listener gets onError: no speech
     * was heard, so no result follows.
     */
    public int startListening(final RecognizerListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new SpeechError("没有听到说话"));
            }
        });
        return 0;
    }
}
