// Stand-in for com.pelrofen.icrecognizer.VpuTextToPhoneRecognizer, the native text recognizer of
// the vendor OCR SDK, whose library is not in the source. It recognises nothing.
package com.pelrofen.icrecognizer;

/**
 * Waybill text recognizer. Each call returns null, the recognizer's "no result".
 */
public class VpuTextToPhoneRecognizer {

    public static String RecognizeCard(String imagePath, boolean classifyLines, boolean charDetails) {
        return null;
    }

    public static String RecognizeCardYUV(byte[] yuvImage, int width, int height, int cropX, int cropY,
                                          int cropW, int cropH, boolean charDetails) {
        return null;
    }
}
