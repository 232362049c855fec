// Stand-in for com.baidu.ocr.sdk.model.AccessToken of the Baidu OCR SDK, which no Maven registry
// serves. The stand-in OCR never hands one out.
package com.baidu.ocr.sdk.model;

/**
 * Token of the cloud OCR service.
 */
public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
