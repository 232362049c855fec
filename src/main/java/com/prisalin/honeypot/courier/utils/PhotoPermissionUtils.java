package com.prisalin.honeypot.courier.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions that taking and storing a photo needs.
 */
public class PhotoPermissionUtils {

    /**
     * Request code of the request made here; screens that request these permissions themselves
     * use other codes, so their result handling does not react to this one.
     */
    public static final int REQUEST_CODE_PHOTO_PERMISSION = 1101;

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * @return true when camera and storage are all granted; otherwise asks the user for the
     * missing ones and returns false
     */
    public static boolean isHasPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_PHOTO_PERMISSION);
        return false;
    }
}
