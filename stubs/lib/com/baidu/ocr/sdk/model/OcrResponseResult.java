// Stand-in for com.baidu.ocr.sdk.model.OcrResponseResult of the Baidu OCR SDK, which no Maven
// registry serves. The stand-in OCR never hands one out.
package com.baidu.ocr.sdk.model;

/**
 * Answer of a recognition call as the service's JSON text.
 */
public class OcrResponseResult {

    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
