package com.prisalin.honeypot.courier.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loading photos taken by the camera app.
 */
public class ImageUtils {

    /**
     * The longer side of a loaded photo is brought down to about this many pixels.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Reads the photo at uri, scaled down so its longer side is at most about MAX_SIDE pixels and
     * turned upright as its EXIF orientation says.
     *
     * @param photoType the photo slot the caller is filling; every slot is loaded the same way
     * @return the bitmap, or null when uri holds no image
     */
    public static Bitmap getBitmapFormUri(Activity activity, Uri uri, int photoType) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream input = activity.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(input, null, bounds);
        } finally {
            if (input != null) input.close();
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }

        int sampleSize = 1;
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap;
        input = activity.getContentResolver().openInputStream(uri);
        try {
            bitmap = BitmapFactory.decodeStream(input, null, options);
        } finally {
            if (input != null) input.close();
        }
        if (bitmap == null) {
            return null;
        }

        int degree = readPictureDegree(activity, uri);
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * @return the clockwise rotation (0, 90, 180 or 270) that the photo's EXIF data asks for
     */
    private static int readPictureDegree(Activity activity, Uri uri) {
        ExifInterface exif = null;
        InputStream input = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                input = activity.getContentResolver().openInputStream(uri);
                if (input != null) exif = new ExifInterface(input);
            } else if ("file".equals(uri.getScheme())) {
                exif = new ExifInterface(uri.getPath());
            }
        } catch (IOException e) {
            return 0;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (exif == null) {
            return 0;
        }
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
