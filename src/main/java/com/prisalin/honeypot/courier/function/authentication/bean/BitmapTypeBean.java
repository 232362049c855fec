/*
 * Pairs a photo bitmap with its photo-type code as an event payload.
 */
package com.prisalin.honeypot.courier.function.authentication.bean;

import android.graphics.Bitmap;

public class BitmapTypeBean {

    public int code;
    public Bitmap bimap;

    public BitmapTypeBean(int code, Bitmap bitmap) {
        this.code = code;
        bimap = bitmap;
    }
}
