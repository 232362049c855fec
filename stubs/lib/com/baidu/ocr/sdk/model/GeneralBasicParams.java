// Stand-in for com.baidu.ocr.sdk.model.GeneralBasicParams of the Baidu OCR SDK, which no Maven
// registry serves.
package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Parameters of a general text recognition call.
 */
public class GeneralBasicParams {

    private boolean detectDirection;
    private File imageFile;

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
