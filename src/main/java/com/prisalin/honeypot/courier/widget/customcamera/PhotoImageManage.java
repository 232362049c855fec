/*
 * Writes raw camera bytes to files on external storage. saveImage stores the bytes as given in a
 * timestamp-named file at the storage root. SavePictureTask runs as an AsyncTask, off the main
 * thread, and stores a JPEG under a CameraJXD folder. It then decodes that file, rotates it a
 * quarter turn and writes a rotated copy. The two paths share nothing but the naming scheme.
 */
package com.prisalin.honeypot.courier.widget.customcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.format.DateFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class PhotoImageManage {

    public static void saveImage(Context context, byte[] bs) {
        // The name is year, month, day, hour (kk, 1 to 24), minute and second, so two calls in the
        // same second get the same path and the later write replaces the earlier file.
        String imageName = DateFormat.format("yyyyMMddkkmmss", new Date()).toString() + ".png";
        String imagePath = android.os.Environment.getExternalStorageDirectory().getPath() + File.separator + imageName;
        File file = new File(imagePath);
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(file);
                fos.write(bs);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {

                e.printStackTrace();
            }
        } finally {
            // fos stays null when the stream could not be opened, so close is only tried on a
            // stream that was created.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    class SavePictureTask extends AsyncTask<byte[], String, String> {
        /**
         * Only the first array of the varargs is written, and the task returns null, so
         * onPostExecute receives no result.
         */
        protected String doInBackground(byte[]... jpeg) {
            String imageName = DateFormat.format("yyyyMMddkkmmss", new Date()).toString() + ".jpg";
            File photo = new File(Environment.getExternalStorageDirectory()

                    + File.separator + "CameraJXD" + File.separator

                    + imageName);
            try {
                FileOutputStream fos = new FileOutputStream(photo.getPath());
                try {
                    fos.write(jpeg[0]);
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (photo.exists()) {
                Bitmap b = BitmapFactory.decodeFile(photo.getPath());
                Matrix m = new Matrix();
                // postRotate(90) turns the image a quarter turn clockwise, and createBitmap with
                // filtering on returns a new bitmap whose width and height are swapped.
                m.postRotate(90);
                b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
                boolean saved = false;
                try {
                    FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory()
                            + "/CameraJXD/" + "rotate" + imageName);
                    try {
                        saved = b.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                } catch (Exception e) {
                    saved = false;
                    e.printStackTrace();
                }
                // Once the rotated copy is written, only the copy with the "rotate" prefix is kept.
                if (saved) {
                    photo.delete();
                }
            }
            return (null);
        }
    }
}
