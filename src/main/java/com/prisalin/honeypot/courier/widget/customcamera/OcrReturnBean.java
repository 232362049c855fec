package com.prisalin.honeypot.courier.widget.customcamera;

/**
 * Gson target for the Baidu OCR number recognition reply. No caller reads a field yet, so none
 * is declared.
 */
public class OcrReturnBean {
}
