// Stand-in for com.iflytek.cloud.InitListener of the iFlytek speech SDK, which no Maven registry
// serves.
package com.iflytek.cloud;

/**
 * Receives the result code of a recognizer's set-up.
 */
public interface InitListener {

    void onInit(int code);
}
