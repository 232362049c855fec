/*
 * Full-screen portrait camera preview with a torch button. When the surface is created, a Runnable
 * is built that opens the back camera, sets sizes, focus, display and a frame callback, and starts
 * the preview; it runs on ThreadPoolManager. surfaceDestroyed and onPause stop and release the
 * camera, and onResume reruns the same Runnable while the surface is still valid. The
 * previewWanted flag and a lock on the activity keep the worker and UI thread from opening the
 * camera after teardown or opening it twice. Each preview frame is converted from NV21 to JPEG,
 * decoded, rotated 90 degrees and cropped.
 */
package com.prisalin.honeypot.courier.widget.customcamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.utils.FileUtils;
import com.prisalin.honeypot.courier.utils.PixelsUtils;
import com.prisalin.honeypot.courier.utils.ThreadPoolManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 自定义相机
 *
 */
public class CameraActivity extends Activity {

    private static final String THIS_FILE = "CameraActivity";
    // 以下视图由 CameraActivity$$ViewBinder 绑定
    SurfaceView surfaceview;
    /**
     * Package-private so CameraActivity$$ViewBinder can assign it; all bound fields are null until
     * ButterKnife.bind runs.
     */
    RelativeLayout rlCameraBack;
    RelativeLayout rlCameraLight;
    FrameLayout ivScan;
    CustomLayout layout;
    /**
     * camera, parameters and isLight are read and written only while holding the activity's
     * monitor; camera is null whenever no camera is open.
     */
    private Camera camera;
    private Runnable runnable;
    private Camera.Parameters parameters;
    private boolean isLight = false;
    /**
     * Set true before the Runnable is scheduled and false on teardown; the Runnable checks it
     * under the lock, so a run still queued when onPause fires does not reopen the camera.
     */
    private volatile boolean previewWanted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and initListener, which dereference the bound
        // views.
        super.onCreate(savedInstanceState);
        //隐藏android系统的状态栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //加载布局资源文件
        setContentView(R.layout.activity_camera);

        //绑定ButteKnife
        ButterKnife.bind(this);
        //初始化视图
        initView();
        //加载监听器
        initListener();
        //加载数据
        initData();
    }

    private void initData() {
        //创建文件夹
        FileUtils.makeRootDirectory();
    }

    private void initView() {
        //  holder
        surfaceview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Built once per surface creation and kept so onResume can reschedule the same
                // work.
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        synchronized (CameraActivity.this) {
                        // Returns early if teardown already happened or the camera is already
                        // open, for example when both surfaceCreated and onResume scheduled this
                        // Runnable.
                        if (!previewWanted || camera != null) return;
                        //打开后置摄像头 (得到 Camera 对象)
                        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                        //获取 Camera 的parameter 对象
                        parameters = camera.getParameters();
                        // A freshly opened camera starts with the torch off, so the next tap on
                        // the light button turns it on.
                        isLight = false;
                        parameters.setJpegQuality(100);//设置生成的图片jpeg的质量
                        //设置照片大小
                        parameters.setPreviewSize(PixelsUtils.getCameraSupportWidth(CameraActivity.this, camera),
                                PixelsUtils.getCameraSupportHeight(CameraActivity.this, camera));
                        // Preview and picture use the same size from PixelsUtils; the frame
                        // callback below assumes that size when it wraps the data.
                        parameters.setPictureSize(PixelsUtils.getCameraSupportWidth(CameraActivity.this, camera),
                                PixelsUtils.getCameraSupportHeight(CameraActivity.this, camera));
                        //设置对焦模式
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

                        //设置 camera对象的parameter
                        camera.setParameters(parameters);
                        //通过 surfaceview 显示摄像头图像
                        try {
                            // A failure here is only printed; setup continues and the preview is
                            // still started.
                            camera.setPreviewDisplay(surfaceHolder);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        //竖屏时，设置图像竖直
                        camera.setDisplayOrientation(90);
                        Camera.Size size = camera.getParameters().getPreviewSize();
                        final int w = size.width;
                        final int h = size.height;

                        //设置相机预览时，预览图片的监听
                        camera.setPreviewCallback(new Camera.PreviewCallback() {
                            @Override
                            public void onPreviewFrame(byte[] data, Camera camera) {
                                try {
                                    // The width and height must match the real preview size for
                                    // NV21 data; any exception in a frame is swallowed so the
                                    // preview keeps running.
                                    YuvImage image = new YuvImage(data, ImageFormat.NV21, PixelsUtils.getCameraSupportWidth(CameraActivity.this, camera), PixelsUtils.getCameraSupportHeight(CameraActivity.this, camera), null);
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    image.compressToJpeg(new Rect(0, 0, PixelsUtils.getCameraSupportWidth(CameraActivity.this, camera), PixelsUtils.getCameraSupportHeight(CameraActivity.this, camera)), 100, stream);
                                    byte[] bytes = stream.toByteArray();
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // 16位
                                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                                    Matrix m = new Matrix();
                                    m.setRotate(90);
                                    if (bitmap != null) {
                                        // Rotating by 90 degrees swaps the dimensions: a 640x480
                                        // frame becomes 480x640.
                                        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
                                        // Crops from half the original height for two-thirds of
                                        // it: with an original height of 480, rows 240 to 560 of
                                        // the 640-row rotated bitmap.
                                        Bitmap.createBitmap(result, 0, bitmap.getHeight() / 2, result.getWidth(), bitmap.getHeight() / 3 * 2);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                        // 开始预览
                        camera.startPreview();
                        }
                    }
                };
                // Set before scheduling so the Runnable's check lets it open the camera.
                previewWanted = true;
                ThreadPoolManager.getInstance().execute(runnable);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Takes the same lock as the Runnable so release cannot interleave with setup; the
                // frame callback is cleared before stopPreview so no frame arrives for a released
                // camera.
                synchronized (CameraActivity.this) {
                previewWanted = false;
                if (camera != null) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
                }
            }
        });
    }

    private void initListener() {
        rlCameraBack.setOnClickListener(view -> finish());
        // Taps are ignored while no camera is open; otherwise the shared parameters toggle between
        // torch and off and are pushed back to the camera.
        rlCameraLight.setOnClickListener(view -> {
            synchronized (CameraActivity.this) {
            if (camera == null) return;
            //开关灯
            if (!isLight) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                isLight = true;
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                isLight = false;
            }
            //把参数放进去
            camera.setParameters(parameters);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers a pause and resume where the surface outlived onPause: surfaceCreated does not
        // fire again, so the camera is reopened here. On the first resume runnable is still null
        // and surfaceCreated handles the start instead.
        if (runnable != null && surfaceview.getHolder().getSurface().isValid()) {
            previewWanted = true;
            ThreadPoolManager.getInstance().execute(runnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same teardown as surfaceDestroyed, under the same lock, so the camera is released
        // whenever the activity leaves the foreground.
        synchronized (this) {
        previewWanted = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks ThreadPoolManager to drop this Runnable so that queued work is not kept past the
        // activity.
        ThreadPoolManager.getInstance().remove(runnable);
    }

}
