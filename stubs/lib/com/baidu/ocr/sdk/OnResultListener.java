// Stand-in for com.baidu.ocr.sdk.OnResultListener of the Baidu OCR SDK, which no Maven registry
// serves.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Receives the answer of one OCR call.
 */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
