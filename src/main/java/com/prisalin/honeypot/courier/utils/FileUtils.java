/*
 * Creates the app folder at StringManager.APK_PATH and empty files in it; makeFile calls
 * makeRootDirectory first so the parent exists.
 */
package com.prisalin.honeypot.courier.utils;

import com.prisalin.honeypot.courier.globalclass.StringManager;

import java.io.File;
import java.io.IOException;

/**
 * Files under the app's folder on external storage (StringManager.APK_PATH).
 */
public class FileUtils {

    /**
     * 创建文件夹
     */
    public static File makeRootDirectory() {
        File dir = new File(StringManager.APK_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 创建文件：在 APK_PATH 下建一个名为 fileName 的空文件（已存在则不动）
     */
    public static File makeFile(String fileName) {
        makeRootDirectory();
        // The name is appended with no separator, so APK_PATH must end with one.
        File file = new File(StringManager.APK_PATH + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
