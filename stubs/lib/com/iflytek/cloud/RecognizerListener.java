// Stand-in for com.iflytek.cloud.RecognizerListener of the iFlytek speech SDK, which no Maven
// registry serves.
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Receives the events of one listening session.
 */
public interface RecognizerListener {

    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
