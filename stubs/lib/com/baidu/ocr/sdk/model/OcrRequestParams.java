// Stand-in for com.baidu.ocr.sdk.model.OcrRequestParams of the Baidu OCR SDK, which no Maven
// registry serves.
package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Parameters of a recognition call: the image to read.
 */
public class OcrRequestParams {

    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
