/*
 * Static helpers around a native card text recognizer. recognizeCard and recognizeCardYuv run
 * VpuTextToPhoneRecognizer, then resultJsonCustom parses its JSON into LinesResultBean with Gson
 * and strips duplicate lines through removeDuplicate. It then keeps only lines whose property is 0
 * and, when bClassifyLines is set, relabels some of them as 1 or 2 by their distance to the
 * engine's own property-1 and property-2 lines, before serializing back to JSON. Initialization
 * and release both go through one shared static instance. Other helpers crop a region of a bitmap
 * to a JPEG file, find and trim a card outline with ScannerEngine, read image bounds, and delete a
 * file from the app's private libs directory.
 */
package com.pelrofen.vpusixcard.sdk;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.google.gson.Gson;
import com.pelrofen.icrecognizer.VpuTextToPhoneRecognizer;
import com.pelrofen.scanner.ScannerEngine;
import com.pelrofen.vpusixcard.sdk.key.ISBaseSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ICCardUtil extends ISBaseSDK {
    private static final String TAG = "ICCardUtil";
    /**
     * Expected width-to-height ratio of the outline found in trimAndEnhanceCard; portrait outlines
     * are compared against its reciprocal instead, with an absolute tolerance of 0.2 in both
     * cases.
     */
    private static final float SCALE_IC = 1.5851852F;
    /**
     * Single instance created at class load, so every init and release call reaches the same
     * object.
     */
    private static ICCardUtil sICCardUtil = new ICCardUtil();
    private static boolean boolSupportAllItmTrim = true;

    /**
     * Passes the arguments unchanged to the shared instance's initRecognizer and returns its int
     * result.
     */
    public static int initICCardRecognizer(Application application, String imgDir, String appKey) {
        return sICCardUtil.initRecognizer(application, imgDir, appKey);
    }

    public static void releaseICCardRecognizer() {
        sICCardUtil.releaseRecognizer();
    }

    /**
     * @param coord  bottomL，toLY，imgW，imgH
     */
    public static void cropImgByBorder(String cropImgPath, int[] coord, String icCardPath) {

        // All four values must be positive, so a region starting at x = 0 or ending at the image's
        // bottom edge is rejected and no file is written.
        if (coord[0] <= 0 || coord[1] <= 0 || coord[2] <= 0 || coord[3] <= 0) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Full-resolution decode; a null result (missing or undecodable file) skips everything
        // without writing.
        Bitmap bmp = BitmapFactory.decodeFile(cropImgPath, options);
        if (bmp != null) {
            try {
                // coord[1] is measured up from the image bottom to the region's lower edge, so the
                // top row is height minus that offset minus region height; e.g. height 1000,
                // coord[1] 100, coord[3] 300 gives y 600 and rows 600 to 899.
                int y = bmp.getHeight() - coord[1] - coord[3];
                // A region reaching outside the bitmap throws IllegalArgumentException, which the
                // catch below absorbs, so no output file is written.
                bmp = Bitmap.createBitmap(bmp, coord[0], y, coord[2], coord[3], new Matrix(), false);
                if (bmp != null) {
                    try (FileOutputStream out = new FileOutputStream(icCardPath)) {
                        // The stream is closed by try-with-resources before the bitmap is recycled
                        // in finally.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, //输出到文件
                                out);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bmp != null) {
                    // Here bmp is the cropped bitmap, or still the decoded one if cropping threw.
                    bmp.recycle();
                }
            }
        }
    }

    /**
     * @param imagePath  默认模式：分行 分字符
     */
    public static void recognizeCard(String imagePath, IRecogStatusListener listener) {

        recognizeCard(imagePath, listener, true, true);
    }


    /**
     * @param imagePath,         图片路径
     * @param bClassifyLines，   是否调行分类
     * @param bRecogCharDetails, 是否分字符
     */
    public static void recognizeCard(String imagePath, IRecogStatusListener listener, boolean bClassifyLines, boolean bRecogCharDetails) {

        // Without a listener nothing is recognized, since the result can only be delivered through
        // it.
        if (listener == null) {
            return;
        }

        // Blocking native call on the caller's thread, so the listener runs before recognizeCard
        // returns.
        String resultJson = VpuTextToPhoneRecognizer.RecognizeCard(imagePath, bClassifyLines, bRecogCharDetails);
        if (resultJson != null) {
            // The listener gets the post-processed JSON from resultJsonCustom, not the engine's
            // raw output, together with the original path.
            listener.onRecognizeIDCardFront(resultJsonCustom(resultJson, bClassifyLines), imagePath);
        } else {
            // -1 is the only error code reported here, used when the engine returns null.
            listener.onRecognizeError(-1);
        }
    }

    /**
     * 识别YUV图像中裁剪区域内的卡片，默认模式：分行 分字符
     *
     * @return 识别结果json
     */
    public static String recognizeCardYuv(byte[] yuvImage, int width, int height, int cropX, int cropY, int cropW, int cropH) {

        return recognizeCardYuv(yuvImage, width, height, cropX, cropY, cropW, cropH, true, true);
    }

    /**
     * 其中bClassifyLines，是否调行分类，bRecogCharDetails，是否分字符这两个参数主要影响的是识别结果的json格式与内容
     * 如果只需要文本，不需要字符的详细信息，可以从结果中解析出text即可。
     */
    public static String recognizeCardYuv(byte[] yuvImage, int width, int height, int cropX, int cropY, int cropW, int cropH, boolean bClassifyLines, boolean bRecogCharDetails) {
        // bClassifyLines is not passed to the YUV engine call; it only controls the relabelling in
        // resultJsonCustom.
        String resultJson = VpuTextToPhoneRecognizer.RecognizeCardYUV(yuvImage, width, height, cropX, cropY, cropW, cropH, bRecogCharDetails);

        // A null engine result passes through resultJsonCustom unchanged, so callers must handle a
        // null return.
        return resultJsonCustom(resultJson, bClassifyLines);
    }


    /**
     * 识别的文字去重，只保留property为0的文本行，并按位置重新分类
     */
    private static String resultJsonCustom(String resultJson, boolean bClassifyLines) {
        // Null input is returned as null without parsing.
        if (resultJson != null) {
            Gson gson = new Gson();
            // Gson maps JSON keys onto LinesResultBean fields by name; keys with no matching field
            // are lost when the bean is serialized again at the end.
            LinesResultBean linesResultBean = gson.fromJson(resultJson, LinesResultBean.class);
            List<LinesResultBean.LinesBean> lines = linesResultBean.getLines();
            // Deduplicates the engine's list in place before grouping; a null list is accepted and
            // then skipped by the check below.
            removeDuplicate(lines);
            // With no lines the bean is serialized again as parsed, apart from any unmapped keys.
            if (lines != null && lines.size() != 0) {
                List<LinesResultBean.LinesBean> list0 = new ArrayList<>();
                List<LinesResultBean.LinesBean> list1 = new ArrayList<>();
                List<LinesResultBean.LinesBean> list2 = new ArrayList<>();
                // Lines whose property is not 0, 1 or 2 fall into no group.
                for (int i = 0; i < lines.size(); i++) {
                    int property = lines.get(i).getProperty();
                    if (property == 0) {
                        list0.add(lines.get(i));
                    }
                    if (property == 1) {
                        list1.add(lines.get(i));
                    }
                    if (property == 2) {
                        list2.add(lines.get(i));
                    }
                }

                /**
                 * property为0的文本行，根据与property为1、2的文本行的位置距离，重新标记为1或2
                 */

                if (bClassifyLines) {
                    // With bClassifyLines false every kept line keeps property 0; with list0 empty
                    // the output lines list is empty.
                    if (list0.size() != 0) {
                        // With both reference groups present, at most two property-0 lines are
                        // relabelled, one to 1 and one to 2, each matched to the first line of its
                        // group by vertical distance between first vertices (poly index 1); other
                        // property-0 lines stay 0.
                        if (list1.size() != 0 && list2.size() != 0) {
                            List<Integer> poly0 = list0.get(0).getPoly();
                            List<Integer> poly1 = list1.get(0).getPoly();
                            List<Integer> poly2 = list2.get(0).getPoly();
                            // Seeds the running minimum with candidate 0; the loop rechecks i = 0
                            // with <=, so ties go to the later index.
                            Integer integer = Math.abs(poly0.get(1) - poly1.get(1));
                            Log.e(TAG, "resultJsonCustom: poly0.get(1) " + poly0.get(1) + ", poly1.get(1) " + poly1.get(1) + ", poly2.get(1) " + poly2.get(1));
                            // The reference with the larger y is matched first and the other
                            // reference then picks from the remaining candidates; e.g. poly1 y
                            // 600, poly2 y 300 and candidate ys 310, 590, 450 make the 590 line
                            // property 1 and the 310 line property 2, and leave 450 at 0.
                            if (poly1.get(1) - poly2.get(1) > 0) {
                                int index = 0;
                                for (int i = 0; i < list0.size(); i++) {
                                    List<Integer> poly = list0.get(i).getPoly();
                                    Integer integer1 = Math.abs(poly.get(1) - poly1.get(1));
                                    if (integer1 <= integer) {
                                        index = i;
                                        integer = integer1;
                                    }
                                }
                                list0.get(index).setProperty(1);
                                // A single candidate only receives the first label.
                                if (list0.size() >= 2) {
                                    Integer integer1 = null;
                                    // Seeds the second search from a candidate other than index,
                                    // so the first match cannot be picked again.
                                    if (index == 0) {
                                        integer1 = Math.abs(list0.get(1).getPoly().get(1) - poly2.get(1));
                                    } else {
                                        integer1 = Math.abs(list0.get(0).getPoly().get(1) - poly2.get(1));
                                    }
                                    int secondIndex = 0;
                                    for (int i = 0; i < list0.size(); i++) {
                                        if (index != i) {
                                            Integer integer2 = Math.abs(list0.get(i).getPoly().get(1) - poly2.get(1));
                                            if (integer2 <= integer1) {
                                                secondIndex = i;
                                                integer1 = integer2;
                                            }
                                        }
                                    }
                                    list0.get(secondIndex).setProperty(2);
                                }

                            } else {
                                // Mirror of the branch above: the property-2 reference is matched
                                // first, then the property-1 reference among the rest.
                                int index = 0;
                                integer = Math.abs(poly0.get(1) - poly2.get(1));
                                for (int i = 0; i < list0.size(); i++) {
                                    List<Integer> poly = list0.get(i).getPoly();
                                    Integer integer2 = Math.abs(poly.get(1) - poly2.get(1));
                                    if (integer2 <= integer) {
                                        index = i;
                                        integer = integer2;
                                    }
                                }
                                list0.get(index).setProperty(2);
                                int secondIndex = 0;
                                if (list0.size() >= 2) {
                                    Integer integer1 = null;
                                    if (index == 0) {
                                        integer1 = Math.abs(list0.get(1).getPoly().get(1) - poly1.get(1));
                                    } else {
                                        integer1 = Math.abs(list0.get(0).getPoly().get(1) - poly1.get(1));
                                    }
                                    for (int i = 0; i < list0.size(); i++) {
                                        if (index != i) {

                                            Integer integer2 = Math.abs(list0.get(i).getPoly().get(1) - poly1.get(1));
                                            if (integer2 <= integer1) {
                                                secondIndex = i;
                                                integer1 = integer2;
                                            }
                                        }
                                    }
                                    list0.get(secondIndex).setProperty(1);
                                }

                            }

                        } else {

                            // Only one reference group can exist here, so at most one of this
                            // block and the next runs; the nearest candidate takes that group's
                            // label and every other candidate takes the opposite one.
                            if (list1.size() != 0) {
                                List<Integer> list00 = list0.get(0).getPoly();
                                List<Integer> list11 = list1.get(0).getPoly();
                                // Euclidean distance between first vertices (poly indices 0 and 1)
                                // of candidate 0 and the first property-1 line; the loop uses
                                // strict <, so ties keep the earlier candidate.
                                double sqrt = Math.sqrt((list00.get(0) - list11.get(0)) * (list00.get(0) - list11.get(0)) + (list00.get(1) - list11.get(1)) * (list00.get(1) - list11.get(1)));
                                List<Integer> list12 = list1.get(0).getPoly();
                                int index = 0;
                                for (int i = 0; i < list0.size(); i++) {
                                    List<Integer> list01 = list0.get(i).getPoly();
                                    double sqrt1 = Math.sqrt((list12.get(0) - list01.get(0)) * (list12.get(0) - list01.get(0)) + (list12.get(1) - list01.get(1)) * (list12.get(1) - list01.get(1)));
                                    if (sqrt1 < sqrt) {
                                        index = i;
                                        sqrt = sqrt1;
                                    }

                                }
                                // e.g. three candidates with the nearest at index 2 end up
                                // labelled 2, 2, 1.
                                list0.get(index).setProperty(1);
                                int size = list0.size();
                                for (int i = 0; i < size; i++) {
                                    if (index != i) {
                                        list0.get(i).setProperty(2);
                                    }

                                }

                            }
                            // Same as above for the property-2 reference: the nearest candidate
                            // becomes 2 and all others become 1.
                            if (list2.size() != 0) {
                                List<Integer> list00 = list0.get(0).getPoly();
                                List<Integer> list22 = list2.get(0).getPoly();
                                double sqrt = Math.sqrt((list00.get(0) - list22.get(0)) * (list00.get(0) - list22.get(0)) + (list00.get(1) - list22.get(1)) * (list00.get(1) - list22.get(1)));
                                int index = 0;
                                List<Integer> list23 = list2.get(0).getPoly();
                                for (int i = 0; i < list0.size(); i++) {
                                    List<Integer> list01 = list0.get(i).getPoly();
                                    double sqrt1 = Math.sqrt((list23.get(0) - list01.get(0)) * (list23.get(0) - list01.get(0)) + (list23.get(1) - list01.get(1)) * (list23.get(1) - list01.get(1)));
                                    if (sqrt1 < sqrt) {
                                        index = i;
                                        sqrt = sqrt1;
                                    }

                                }
                                list0.get(index).setProperty(2);
                                int size = list0.size();
                                for (int i = 0; i < size; i++) {
                                    if (index != i) {
                                        list0.get(i).setProperty(1);
                                    }
                                }

                            }
                        }
                    }
                }
                // The output keeps only lines that had property 0 after deduplication, now
                // possibly relabelled; lines the engine labelled 1 or 2 are left out.
                linesResultBean.setLines(list0);

            }

            // Gson omits null fields by default, so a key such as a missing lines list does not
            // appear in the output.
            resultJson = gson.toJson(linesResultBean);

        }

        return resultJson;


    }

    /**
     * 去重，11位号码中间四位被*遮挡时也视为重复
     */
    public static List<LinesResultBean.LinesBean> removeDuplicate(List<LinesResultBean.LinesBean> linesBeanList) {
        // Edits the given list in place and returns that same list; null or one-element lists come
        // back untouched, and each text must be non-null.
        if (linesBeanList != null && linesBeanList.size() > 1) {
            for (int i = 0; i < linesBeanList.size() - 1; i++) {
                // Scanning j downward means remove(j) only shifts elements already checked, so
                // none is skipped; the earliest of each duplicate set survives.
                for (int j = linesBeanList.size() - 1; j > i; j--) {
                    if (linesBeanList.get(j).getText().equals(linesBeanList.get(i).getText())) {
                        linesBeanList.remove(j);//删除重复项并把重复项后的内容往前移
                    } else if ((linesBeanList.get(j).getText().length() == 11) && (linesBeanList.get(i).getText().length() == 11)) {
                        StringBuilder curLine = new StringBuilder(linesBeanList.get(j).getText());
                        curLine.replace(3, 7, "****");
                        StringBuilder lastLine = new StringBuilder(linesBeanList.get(i).getText());
                        lastLine.replace(3, 7, "****");
                        if (curLine.toString().equals(lastLine.toString())) {
                            linesBeanList.remove(j);
                        }

                    }
                }

            }
        }
        return linesBeanList;


    }

    /**
     * Copies in 1024-byte chunks; an IOException is caught and dropped, so a failure is not
     * reported to the caller.
     */
    private static void copyFile(File source, File dest) {
        try {
            FileInputStream is = new FileInputStream(source);
            FileOutputStream os = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            is.close();
            os.close();
        } catch (IOException e) {
        }
    }

    /**
     * Decodes only the header, so no pixel memory is allocated; returns {width, height}, or null
     * when BitmapFactory cannot read the file and reports -1 sizes.
     */
    private static int[] getImageBound(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.mCancel || options.outWidth == -1
                || options.outHeight == -1) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * ScannerEngine ids from 1 upward and from -5 downward are accepted; -4 through 0 are
     * rejected.
     */
    private static boolean isLegalImageStruct(int id) {
        return id > 0 || id <= -5;
    }

    /**
     * Finds a card outline with ScannerEngine, checks its aspect ratio and, if it fits, writes the
     * trimmed image back to the same path; every exit after the context is created releases both
     * the image and the context.
     */
    private static void trimAndEnhanceCard(String imagePath) {
        Log.d("test1", "comint:" + imagePath);
        long costTime = System.currentTimeMillis();
//        获取结果坐标

        int[] coord = new int[8];
        // An id outside the accepted range returns before any thread context exists, so no context
        // needs destroying.
        int id = ScannerEngine.decodeImageS(imagePath);

        Log.d("test1", "imageStruct " + id);
        if (!isLegalImageStruct(id)) {
            return;
        }
        int ctx = ScannerEngine.initThreadContext();
        // coord receives four (x, y) corner points, read below as p0 to p3 from consecutive index
        // pairs.
        int ret = ScannerEngine.detectImageS(ctx, id, coord, 0);
        Log.d("test1", "context " + ctx + ",ret:" + ret);

        // A result below 1 means no outline; image and context are released before returning.
        if (ret < 1) {
            ScannerEngine.releaseImageS(id);
            ScannerEngine.destroyThreadContext(ctx);
            return;
        }

        // Width is the smaller x span of p0 to p1 and p3 to p2, height the smaller y span of p1 to
        // p2 and p0 to p3; the negations below make both positive when points come in reverse
        // order.
        float w = Math.min(coord[2] - coord[0], coord[4] - coord[6]);
        float h = Math.min(coord[5] - coord[3], coord[7] - coord[1]);
        if (w < 0)
            w = -w;
        if (h < 0)
            h = -h;
        // A near-zero height skips the ratio check, and the image is still trimmed.
        if (h > 0.001) {
            float scale = w / h;
            // e.g. w 800, h 500 gives 1.6, within 0.2 of 1.585, so trimming goes on; w 1000, h 500
            // gives 2.0 and returns; portrait ratios are checked against about 0.631.
            if (scale > 1) {

                if (Math.abs(SCALE_IC - scale) > 0.2) {
                    ScannerEngine.releaseImageS(id);
                    ScannerEngine.destroyThreadContext(ctx);
                    return;
                }
            } else {
                if (Math.abs(1 / SCALE_IC - scale) > 0.2) {
                    ScannerEngine.releaseImageS(id);
                    ScannerEngine.destroyThreadContext(ctx);
                    return;
                }
            }
        }

        // Encodes the trimmed image to the path it was read from with argument 80, then frees the
        // image and the context.
        ScannerEngine.trimImageS(ctx, id, coord);
        ScannerEngine.encodeImageS(id, imagePath, 80);
        ScannerEngine.releaseImageS(id);
        ScannerEngine.destroyThreadContext(ctx);
        Log.d("XXXX", "trimAndEnhanceCard costTime=" + (System.currentTimeMillis() - costTime));
    }

    /**
     * Deletes rawDatFileName inside the app-private libs directory, which getDir creates if
     * absent; a missing file is ignored because delete's false result goes unchecked.
     */
    public static void clearOldFile(Context context, String rawDatFileName) {
        try {
            File dir = context.getDir("libs", Context.MODE_PRIVATE);
            File datFile = new File(dir, rawDatFileName);
            datFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
