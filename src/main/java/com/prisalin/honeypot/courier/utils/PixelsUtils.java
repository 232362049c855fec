package com.prisalin.honeypot.courier.utils;

import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * The camera size used for both preview and picture: the largest supported preview size that is
 * also a supported picture size and no longer than the screen's long side (camera sizes are
 * landscape, width the longer side).
 */
public class PixelsUtils {

    public static int getCameraSupportWidth(Context context, Camera camera) {
        return getCameraSupportSize(context, camera).width;
    }

    public static int getCameraSupportHeight(Context context, Camera camera) {
        return getCameraSupportSize(context, camera).height;
    }

    private static Camera.Size getCameraSupportSize(Context context, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);

        Camera.Size best = null;
        for (Camera.Size size : previewSizes) {
            if (size.width > screenLong || (pictureSizes != null && !pictureSizes.contains(size))) {
                continue;
            }
            if (best == null || size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best != null ? best : parameters.getPreviewSize();
    }
}
