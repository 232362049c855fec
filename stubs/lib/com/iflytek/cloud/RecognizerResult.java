// Stand-in for com.iflytek.cloud.RecognizerResult of the iFlytek speech SDK, which no Maven
// registry serves. The stand-in recognizer hears nothing, so none is ever delivered.
package com.iflytek.cloud;

/**
 * One recognition result as a JSON string.
 */
public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
