// Stand-in for com.baidu.ocr.sdk.exception.OCRError of the Baidu OCR SDK, which no Maven
// registry serves.
package com.baidu.ocr.sdk.exception;

/**
 * The error an OCR call answers with.
 */
public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
