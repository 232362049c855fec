// Stand-in for com.iflytek.cloud.SpeechError of the iFlytek speech SDK, which no Maven registry
// serves.
package com.iflytek.cloud;

/**
 * An error of a listening session, with a text for the user.
 */
public class SpeechError extends Exception {

    public SpeechError(String errorDescription) {
        super(errorDescription);
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
