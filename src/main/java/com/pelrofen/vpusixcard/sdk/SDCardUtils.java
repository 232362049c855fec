package com.pelrofen.vpusixcard.sdk;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files bundled in the app's assets onto storage.
 */
public class SDCardUtils {

    /**
     * Copies the asset assetName into destDir under the same name, making the folder when it is
     * missing and replacing an older copy. A missing asset or an unwritable folder is only logged,
     * and then no file is written.
     */
    public static void copyAssetsSingleFile(Context context, String destDir, String assetName) {
        File dir = new File(destDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(new File(dir, assetName))) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
