/*
 * Callback pair through which recognizeCard delivers JSON or an error code.
 */
package com.pelrofen.vpusixcard.sdk;

public interface IRecogStatusListener {
    void onRecognizeError(int errorCode);
    void onRecognizeIDCardFront(String result, String idCardImgPath);


}
