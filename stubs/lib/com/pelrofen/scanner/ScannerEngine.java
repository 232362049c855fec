// Stand-in for com.pelrofen.scanner.ScannerEngine, the native image engine of the vendor OCR SDK,
// whose library is not in the source. There is no engine here: nothing is decoded or found.
package com.pelrofen.scanner;

/**
 * Card image engine. Every image fails to decode and no card border is ever found.
 */
public class ScannerEngine {

    /**
     * Returns -1, which callers treat as an image that could not be decoded.
     */
    public static int decodeImageS(String imagePath) {
        return -1;
    }

    public static int initThreadContext() {
        return 0;
    }

    /**
     * Returns 0: no border is found, and coord is left as it is.
     */
    public static int detectImageS(int context, int image, int[] coord, int mode) {
        return 0;
    }

    public static void trimImageS(int context, int image, int[] coord) {
    }

    public static void encodeImageS(int image, String imagePath, int quality) {
    }

    public static void releaseImageS(int image) {
    }

    public static void destroyThreadContext(int context) {
    }
}
