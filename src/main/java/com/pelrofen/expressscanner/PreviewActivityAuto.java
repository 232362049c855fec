/*
 * Runs the courier hand-off screen: a live camera preview whose frames are read by a recognizer
 * inside a framed band, so that the waybill barcode and phone-like text lines fill the two input
 * fields before a delivery is submitted. Frames travel one at a time. A one-shot preview callback
 * hands each frame to a single background thread, which recognizes it and then asks for the next
 * one. A good read fills ocrStrings, stops the preview, sets isStop and asks the presenter for the
 * receiver's phone. The presenter's callbacks then fill the phone field and company. The confirm
 * button validates the fields and submits the delivery. Setup must run in order: onCreateInitView
 * builds the views and starts the recognizer in the background, onResume opens the camera, and the
 * first frame starts the detect thread and the focus timer.
 */
package com.pelrofen.expressscanner;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.pelrofen.commonui.ScreenUtil;
import com.pelrofen.vpusixcard.sdk.ICCardUtil;
import com.pelrofen.vpusixcard.sdk.LinesResultBean;
import com.fenbelix.sdk.HuaweiOcRUtil;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.alipay.bean.GetPaySettingReturn;
import com.prisalin.honeypot.courier.function.alipay.view.AlipayOpenActivity;
import com.prisalin.honeypot.courier.function.alipay.view.SetPayTypeActivity;
import com.prisalin.honeypot.courier.function.deliver.adapter.SelectSMSAdapter;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverLockerTypeBean;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReturnNewOcr;
import com.prisalin.honeypot.courier.function.deliver.bean.GetPhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerBean;
import com.prisalin.honeypot.courier.function.deliver.bean.PhoneNumberBean;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.deliver.presenter.DeliverPresenterNewOcr;
import com.prisalin.honeypot.courier.function.deliver.view.AddSMSActivity;
import com.prisalin.honeypot.courier.function.deliver.view.DeliverResultFaildActivity;
import com.prisalin.honeypot.courier.function.deliver.view.DeliverResultSuccessActivity;
import com.prisalin.honeypot.courier.function.deliver.view.IDeliverViewNewOcr;
import com.prisalin.honeypot.courier.function.deliver.view.OcrResultView;
import com.prisalin.honeypot.courier.function.homepage.bean.GetEMSAllListBean;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.wallet.view.RechargeActivity;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.PhoneUtils;
import com.prisalin.honeypot.courier.utils.PopWindowUtil;
import com.prisalin.honeypot.courier.utils.RegexUtil;
import com.prisalin.honeypot.courier.utils.ScanQrUtil;
import com.prisalin.honeypot.courier.utils.ShowPopUpWindow;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.RegularUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.utils.baseutils.Util;
import com.prisalin.honeypot.courier.widget.network.Token;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * The presenter type comes from the annotation and the generic argument. Presenter answers arrive
 * through the IDeliverViewNewOcr methods, camera frames through onPreviewFrame, focus completions
 * through onAutoFocus, and popup button taps through onClick.
 */
@CreatePresenter(DeliverPresenterNewOcr.class)
public class PreviewActivityAuto extends BaseActivity<DeliverPresenterNewOcr> implements IDeliverViewNewOcr, Camera.PreviewCallback, Camera.AutoFocusCallback, View.OnClickListener {
    private static final String TAG = "PreviewActivity";
    /**
     * Created lazily by the first preview frame. It is stopped only in onDestroy, so one thread
     * serves every pause and resume cycle.
     */
    private DetectThread mDetectThread = null;
    private Preview mPreview = null;
    private Camera mCamera = null;
    /**
     * Default value only; onCreateInitView replaces it with the display's real density.
     */
    private float mDensity = 2.0F;
    /**
     * Replaced in onCreateInitView by the app's private files directory, which is created there if
     * absent.
     */
    private String mImageFolder = Environment.getExternalStorageDirectory() + "/idcardscan/";
    private int mColorNormal = -13992461;
    private int mColorMatch = -16657665;
    /**
     * When true, both band calculations collapse the band to a full-width strip one dp tall
     * instead of the padded rectangle.
     */
    boolean boolTg = false;
    /**
     * Chooses how focus is driven. When false, the first frame starts the timed autoFocus loop in
     * mHandler. When true, surfaceChanged sets a focus area through focusOnTouch instead.
     */
    boolean mBoolAutoFocus = false;
    /**
     * Band sizes and offsets are in dp and are turned into pixels with dp2px each time they are
     * used. onCreateInitView overwrites these defaults with values derived from the screen height.
     */
    float borderHeightVar = 400.0F;
    float borderHeightFromTop = 0.0F;
    float padding_leftrightVar = 1.0F;
    /**
     * The "faker" values size the second overlay only. They never feed the rectangle passed to the
     * recognizer.
     */
    float fakerBorderHeightVar = 200.0F;
    float fakerBorderHeightFromTop = 0.0F;
    float fakerPadding_leftrightVar = 10.0F;
    RelativeLayout rootView;
    private static final int MSG_AUTO_FOCUS = 100;
    private MediaPlayer player;
    public static final String EXTRA_KEY_BOOL_BAR = "EXTRA_KEY_BOOL_BAR";
    public static boolean boolSystem;
    Vibrator vibrator;
    /**
     * Set by the detect thread after an accepted read, so later results are ignored. It is cleared
     * only by the clear button, which also restarts the preview.
     */
    boolean isStop = false;
    public static final String EXTRA_KEY_RESULT_TYPE = "EXTRA_KEY_RESULT_TYPE";
    public static final String EXTRA_KEY_RESULT_DATA = "EXTRA_KEY_RESULT_DATA";
    private TextView tv_clear;
    private ImageView iv_back;
    private ImageView iv_scan_phoneNum;
    private ImageView iv_scan_express;
    private TextView tv_confirm;
    private EditText ed_express_number;
    private EditText et_phone_number;
    /**
     * Stays -1 when the intent carries no "device_id" extra; confirm then leaves deviceIdString at
     * "0".
     */
    private int deviceId = -1;
    public String disPlayNo = null;
    private String sortingModel;
    private String doorType = "";
    /**
     * Index 0 holds the waybill number and any later entries are candidate phone lines. The detect
     * thread writes the list, and updateUI and getPhoneNumberSucceed read it on the UI thread.
     * onActivityResult clears it after a manual barcode scan.
     */
    private List<String> ocrStrings = new ArrayList();
    private Dialog dialog = null;
    boolean mNeedInitCameraInResume = false;
    /**
     * A message with what == 100 (MSG_AUTO_FOCUS) runs one autofocus and schedules the next one
     * 2000 ms later. The list is cleared first, so a burst of messages still leaves a single
     * pending timer. onDestroy removes it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 100) {
                    PreviewActivityAuto.this.autoFocus();
                    PreviewActivityAuto.this.mHandler.removeMessages(100);
                    PreviewActivityAuto.this.mHandler.sendEmptyMessageDelayed(100, 2000L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    boolean isFocus = false;
    /**
     * True selects the portrait band geometry (a full-width strip near the top). False selects a
     * band centred in both directions.
     */
    boolean isVertical = true;
    /**
     * setResultSet and the scan result fields below are only set in the field initialisers here.
     */
    private Set<String> setResultSet = new HashSet();
    public static final String EXTRA_KEY_APP_KEY = "EXTRA_KEY_APP_KEY";
    public static final String EXTRA_KEY_MODEL_PATH = "EXTRA_KEY_MODEL_PATH";
    private String modelPath;
    private TextView mResultValue;
    /**
     * Filled from the phone lookup. Only the value 0 makes confirm check the phone field with
     * RegularUtils.isPhoneNumber.
     */
    private int expressNoType = 0;
    private int phoneNoType = 0;
    private ImageView iv_light;
    /**
     * Filled from the phone lookup. When true, getPhoneNumberSucceed disables the phone field, and
     * the phone-scan button only shows a toast.
     */
    private boolean isReadOnly = false;
    private TextView tv_remark;
    private View view_cannotEdit;
    private OcrResultView ocrResultView = null;
    private RelativeLayout relativeLayout = null;
    /**
     * Holds top, left, bottom and right of the recognition band, in that order.
     * getPositionWithArea writes it and the detect thread reads it, in frame pixels.
     */
    int[] borderLeftAndRight = new int[4];
    int screenwidth = 0;
    int screenheight = 0;
    private Switch matchingSwitch;
    private TextView emsNameTex;
    private ImageView emsImg;
    private RelativeLayout selectEEMSRel;
    private LinearLayout rlSplash;
    private List<GetEMSAllListBean.ResultInfoItem> getUserCourierCompanySettingList = new ArrayList();
    /**
     * Mirrors matchingSwitch. While true, the company picker is enabled, confirm requires
     * selectCourierCompanyCode to be non-zero, and a phone lookup adopts the company the server
     * returns.
     */
    private boolean isMatchingSwitch = true;
    private ShowPopUpWindow selectSMSPop;
    private int selectEMSID = 0;
    private String selectEMSName;
    private int selectCourierCompanyCode = 0;
    /**
     * Views inside the company popup whose clicks are routed to this activity's onClick, which
     * closes the popup.
     */
    private int[] resIds = new int[]{R.id.deliverPopRel, R.id.cancelTex};
    /**
     * Set when AddSMSActivity returns result code 3, so the next picker tap reloads the company
     * list instead of showing the cached one.
     */
    private boolean isUpdateCompanySetting = false;
    /**
     * Time of the last accepted confirm tap, used for the two-second debounce.
     */
    private long firstTime = 0L;
    /**
     * onActivityResult acts only when this is 2, which the waybill-scan button sets before
     * starting the barcode scan.
     */
    private int scanType = 0;
    private String deviceIdString = "0";
    private UserDetails userInfo;
    private boolean lightState = false;
    private int payType = 0;
    /**
     * Stays 0 when no camera reports the back-facing value, so Camera.open then uses camera 0.
     */
    private int numberOfCameras;
    private int defaultCameraId;

    /**
     * Builds the screen in code rather than from one layout. The root is a RelativeLayout with the
     * camera Preview, and initCameraUi adds the inflated overlays on top. The method also reads
     * the intent extras, sizes the scan bands from the screen height, finds the back camera and
     * starts loading the recognizer. Every step sits inside one try, so an exception stops setup
     * at that point and is only printed.
     */
    public void onCreateInitView(Bundle savedInstanceState) {
        try {
            ButterKnife.unbind(this);
            // Needed before any dp conversion through mDensity; the band maths itself uses
            // ScreenUtil.
            this.mDensity = this.getResources().getDisplayMetrics().density;
            this.mImageFolder = this.getFilesDir().getPath();

            File dirPath;
            dirPath = new File(this.mImageFolder);
            if (!dirPath.exists()) {
                dirPath.mkdirs();
            }

            // The extra keys must match the sender exactly, including the trailing space in the
            // display-number key. A null disPlayNo stops the phone lookup after a manual waybill
            // scan.
            this.disPlayNo = this.getIntent().getStringExtra("display_no ");
            this.deviceId = this.getIntent().getIntExtra("device_id", -1);
            this.doorType = this.getIntent().getStringExtra("door_type");
            // The screen height is converted to dp, so the band heights stay in dp. For example,
            // 2340 px at density 3 gives 780 dp, a recognition band of 260 dp and a faker band of
            // 195 dp.
            float screenHeightSavePlace = (float) ScreenUtil.px2dp(this, (float) ScreenUtil.getScreenHeight(this));
            this.borderHeightVar = screenHeightSavePlace / 3.0F;
            this.fakerBorderHeightVar = screenHeightSavePlace / 4.0F;
            // 40 px is turned into dp here and back into pixels by dp2px when it is used, so the
            // band starts about 40 px below the top of the overlay on any density.
            this.borderHeightFromTop = (float) ScreenUtil.px2dp(this, 40.0F);
            this.fakerBorderHeightFromTop = (float) ScreenUtil.px2dp(this, 40.0F);
            // Must exist before initCameraUi and before any showView call, because its constructor
            // creates mResultValue.
            this.mPreview = new Preview(this);

            float x = this.getResources().getDisplayMetrics().density;

            RelativeLayout ll = new RelativeLayout(this);
            ll.setBackgroundColor(-1436129690);

            // The preview is sized to the full screen but pushed 80 dp down, leaving room for the
            // header layout that initCameraUi adds on top.
            RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
            rllp.addRule(10, -1);
            rllp.addRule(14, -1);
            rllp.setMargins(0, ScreenUtil.dp2px(this, 80.0F), 0, 0);
            ll.addView(this.mPreview, rllp);
            this.setContentView(ll);
            this.rootView = ll;
            // Must run after rootView is assigned, because it adds its overlays to rootView and
            // looks up every control there.
            this.initCameraUi();
            this.numberOfCameras = Camera.getNumberOfCameras();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

            // Stops at the first camera whose facing is CAMERA_FACING_BACK. That id is then used
            // by onResume and by setDisplayOrientation.
            for (int i = 0; i < this.numberOfCameras; ++i) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == 0) {
                    this.defaultCameraId = i;
                    break;
                }
            }

            // Returning false lets touches pass through untouched; tapping the preview does not
            // trigger focusing.
            this.mPreview.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    Camera camera = PreviewActivityAuto.this.mCamera;
                    return false;
                }
            });
            final Intent intent = this.getIntent();
            String appkey = intent.getStringExtra("EXTRA_KEY_APP_KEY");
            this.modelPath = intent.getStringExtra("EXTRA_KEY_MODEL_PATH");
            (new AsyncTask<Void, Void, Integer>() {
                // Loads the recognizer off the main thread with the app key and model path from
                // the intent. Any non-zero error code opens a dialog that cannot be cancelled and
                // finishes the activity when confirmed.
                protected Integer doInBackground(Void... voids) {
                    int errorCode = ICCardUtil.initICCardRecognizer((Application) PreviewActivityAuto.this.getApplicationContext(), appkey, PreviewActivityAuto.this.modelPath);
                    return errorCode;
                }

                protected void onPostExecute(Integer errorCode) {
                    if (errorCode.intValue() != 0) {
                        (new AlertDialog.Builder(PreviewActivityAuto.this)).setTitle("初始化失败").setMessage("识别库初始失败,请检查 app key是否正确\n,错误码:" + errorCode).setCancelable(false).setPositiveButton(17039370, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                PreviewActivityAuto.this.finish();
                            }
                        }).create().show();
                    }

                }
            }).execute(new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Refreshes the user details and payment preference that balanceLess checks when a delivery is
     * refused.
     */
    public void onResumeLoadData() {
        this.userInfo = UserInfoUtil.getUserDetail();
        this.getPayType();
    }

    /**
     * Opens the camera on every resume, because onPause releases it. It then arms a one-shot frame
     * callback, which starts the detect and recognize cycle. If the camera cannot be opened, a
     * dialog finishes the activity and nothing else here runs.
     */
    protected void onResume() {
        super.onResume();

        try {
            this.mCamera = Camera.open(this.defaultCameraId);
        } catch (Exception e) {
            e.printStackTrace();
            this.showFailedDialogAndFinish();
            return;
        }
        // A newly opened camera has its torch off.
        this.lightState = false;
        this.iv_light.setImageResource(R.mipmap.icon_light_close);

        try {
            // setCamera loads the supported preview sizes and requests a layout, so onMeasure can
            // choose mPreviewSize before surfaceChanged needs it.
            this.mPreview.setCamera(this.mCamera);
            this.setDisplayOrientation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A one-shot callback delivers a single frame. Further frames come only because the
            // detect thread re-arms it with resumePreviewCallback after each recognition.
            this.mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On the first resume the surface is created later and its callbacks start the preview
        // themselves. On later resumes the surface already exists, so both callbacks are replayed
        // by hand to attach the newly opened camera and start its preview.
        if (this.mNeedInitCameraInResume) {
            this.mPreview.surfaceCreated(this.mPreview.mHolder);
            this.mPreview.surfaceChanged(this.mPreview.mHolder, 0, (int) this.mPreview.mSurfaceView.getWidth(), (int) this.mPreview.mSurfaceView.getHeight());
        }

        this.mNeedInitCameraInResume = true;
    }

    /**
     * The field is cleared before the camera is released. That way the detect thread's
     * resumePreviewCallback, the torch button and the focus timer find null and skip the camera,
     * instead of calling one that has been released.
     */
    protected void onPause() {
        super.onPause();
        if (this.mCamera != null) {
            Camera camera = this.mCamera;
            this.mCamera = null;
            // Removing the callback first keeps a frame from being delivered for a camera that is
            // being released.
            camera.setOneShotPreviewCallback(null);
            this.mPreview.setCamera((Camera) null);
            camera.release();
        }

    }

    /**
     * Sends the stop frame to the detect thread, cancels any vibration and the focus timer, and
     * releases the sound player. The camera itself was already released in onPause.
     */
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (this.mDetectThread != null) {
            this.mDetectThread.stopRun();
        }

        this.destroyVibrator();
        this.mHandler.removeMessages(100);
        if (this.player != null) {
            this.player.release();
        }

    }

    /**
     * Each delivered frame is an NV21 buffer of the preview size set in surfaceChanged. The first
     * frame starts the detect thread and, unless area focus is in use, the first autofocus 200 ms
     * later. Every frame then goes into the thread's one-slot queue.
     */
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (this.mDetectThread == null) {
                this.mDetectThread = new DetectThread();
                this.mDetectThread.start();
                if (!this.mBoolAutoFocus) {
                    this.mHandler.sendEmptyMessageDelayed(100, 200L);
                }
            }

            this.mDetectThread.addDetect(data, size.width, size.height);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shown when Camera.open fails in onResume. The dialog cannot be cancelled, and its button
     * finishes the activity.
     */
    private void showFailedDialogAndFinish() {
        (new AlertDialog.Builder(this)).setMessage(R.string.fail_to_contect_camcard).setCancelable(false).setPositiveButton(17039370, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                PreviewActivityAuto.this.finish();
            }
        }).create().show();
    }

    /**
     * Copies the field to a local first, so a concurrent onPause setting it to null cannot cause a
     * null dereference between the check and the call. A RuntimeException from a camera that has
     * just been released is printed and ignored.
     */
    private void resumePreviewCallback() {
        Camera camera = this.mCamera;
        if (camera != null) {
            try {
                camera.setOneShotPreviewCallback(this);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Rotates the preview to match the screen with the back-camera rule (sensor orientation minus
     * display rotation, modulo 360). For example, a sensor mounted at 90 degrees on a display
     * rotated 0 gives 90, and on a display rotated 90 degrees gives 0.
     */
    private void setDisplayOrientation() {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        Camera.getCameraInfo(this.defaultCameraId, info);
        int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
        }

        // Adding 360 before the modulo keeps the result from being negative when the display
        // rotation is larger than the sensor orientation.
        int result = (info.orientation - degrees + 360) % 360;
        this.mCamera.setDisplayOrientation(result);
    }

    /**
     * Reports whether build.prop holds any of six vendor-interface keys. A true answer is cached
     * in the static boolSystem. A false answer is not cached, so the file is read again on every
     * call that returns false.
     */
    public static boolean boolMiuiSystem() {
        if (boolSystem) {
            return true;
        } else {
            Properties prop = new Properties();

            // If the file is missing or cannot be read, prop stays empty and the method returns
            // false.
            try (FileInputStream fis = new FileInputStream((new File(Environment.getRootDirectory(), "build.prop")))) {
                prop.load(fis);
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (prop.getProperty("ro.miui.ui.version.code", (String) null) == null && prop.getProperty("ro.miui.ui.version.name", (String) null) == null && prop.getProperty("ro.miui.internal.storage", (String) null) == null && prop.getProperty("ro.build.hw_emui_api_level", (String) null) == null && prop.getProperty("ro.build.version.emui", (String) null) == null && prop.getProperty("ro.confg.hw_systemversion", (String) null) == null) {
                boolSystem = false;
                return false;
            } else {
                boolSystem = true;
                return true;
            }
        }
    }

    /**
     * Centres a focus square on the recognition band and converts it to the camera's coordinate
     * space of -1000 to 1000. For example, with a surface of 1080 by 1920, a band top of 40 px and
     * a band height of 780 px: y = 430, half-size = 540, giving the rectangle (0, -110, 1080,
     * 970). That maps to (-1000, -1114, 1000, 10), and the clamp turns the top into -1000.
     */
    private void focusOnTouch() {
        try {
            int x = this.mPreview.mSurfaceView.getWidth() / 2;
            // The band's top offset and height are in dp, so they are converted to pixels before
            // being added together.
            int y = ScreenUtil.dp2px(this, this.borderHeightFromTop) + ScreenUtil.dp2px(this, this.borderHeightVar) / 2;
            int width = this.mPreview.mSurfaceView.getWidth() / 2;
            Rect focusRect = new Rect(x - width, y - width, x + width, y + width);
            // Integer division truncates toward zero, so each mapped edge can move by up to one
            // unit.
            int left = focusRect.left * 2000 / this.mPreview.mSurfaceView.getWidth() - 1000;
            int top = focusRect.top * 2000 / this.mPreview.mSurfaceView.getHeight() - 1000;
            int right = focusRect.right * 2000 / this.mPreview.mSurfaceView.getWidth() - 1000;
            int bottom = focusRect.bottom * 2000 / this.mPreview.mSurfaceView.getHeight() - 1000;
            // Each edge is clamped only on the side it can overflow, because the square is centred
            // inside the surface horizontally and only the vertical edges can leave it.
            left = left < -1000 ? -1000 : left;
            top = top < -1000 ? -1000 : top;
            right = right > 1000 ? 1000 : right;
            bottom = bottom > 1000 ? 1000 : bottom;
            this.focusOnRect(new Rect(left, top, right, bottom));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks a focus mode in preference order: continuous-picture, then fixed, then infinity, then
     * the first one the camera lists. It cancels any running autofocus, sets the given area if the
     * camera supports focus areas, and applies the parameters. If the mode list is null, get(0)
     * throws, the catch prints it and no parameters are applied.
     */
    protected void focusOnRect(Rect rect) {
        try {
            if (this.mCamera != null) {
                Camera.Parameters parameters = this.mCamera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (this.isSupported("continuous-picture", focusModes)) {
                    parameters.setFocusMode("continuous-picture");
                } else if (this.isSupported("fixed", focusModes)) {
                    parameters.setFocusMode("fixed");
                } else if (this.isSupported("infinity", focusModes)) {
                    parameters.setFocusMode("infinity");
                } else {
                    parameters.setFocusMode((String) focusModes.get(0));
                }

                this.mCamera.cancelAutoFocus();
                // The area weight of 1000 is the largest the camera API accepts. Cameras that
                // report zero focus areas keep their default area.
                if (parameters.getMaxNumFocusAreas() > 0) {
                    List<Camera.Area> focusAreas = new ArrayList();
                    focusAreas.add(new Camera.Area(rect, 1000));
                    parameters.setFocusAreas(focusAreas);
                }

                this.mCamera.setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false for a null list instead of throwing, so the caller can fall through to its
     * next choice.
     */
    @SuppressLint({"NewApi"})
    public boolean isSupported(String value, List<String> supported) {
        return supported == null ? false : supported.indexOf(value) >= 0;
    }

    /**
     * Focus results are ignored. The next attempt is scheduled by the mHandler timer, not by this
     * callback.
     */
    @SuppressLint({"NewApi"})
    public void onAutoFocus(boolean success, Camera camera) {
    }

    /**
     * Starts one autofocus that reports back to onAutoFocus. Exceptions, such as those raised
     * while the preview is stopped after a successful read, are printed, and the timer keeps
     * firing.
     */
    private void autoFocus() {
        if (this.mCamera != null) {
            try {
                this.mCamera.autoFocus(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Inflates four layouts into rootView above the preview. Later additions are drawn on top, so
     * the header added last covers the top of the screen. The method then finds every control by
     * id across all of them and attaches the click and switch listeners. Those ids must be unique
     * across the four layouts.
     */
    @SuppressLint({"WrongConstant"})
    private void initCameraUi() {
        int tempH;
        RelativeLayout.LayoutParams rlncl = new RelativeLayout.LayoutParams(-1, -1);
        // For example, at density 3 with a 2340 px screen and a 72 px status bar: 30 + 585 + 72 +
        // 40 = 727 px. Adding 80 dp and 46 dp (240 + 138 px) puts the background panel's top at
        // 1105 px.
        tempH = ScreenUtil.dp2px(this, 10.0F) + ScreenUtil.getScreenHeight(this) / 4 + ScreenUtil.getStatusBarHeight(this) + 40;
        rlncl.setMargins(0, ScreenUtil.dp2px(this, 80.0F) + (tempH + ScreenUtil.dp2px(this, 46.0F)), 0, 0);
        View ocrBgView = this.getLayoutInflater().inflate(R.layout.layout_deliver_ocr_bg, (ViewGroup) null);
        this.rootView.addView(ocrBgView, rlncl);
        RelativeLayout.LayoutParams rlnc2 = new RelativeLayout.LayoutParams(-1, -1);
        // The same height without the 10 dp, so the result panel starts 30 px above the background
        // panel in the example above: 1075 px. It is also inset 10 dp on each side.
        tempH = ScreenUtil.getScreenHeight(this) / 4 + ScreenUtil.getStatusBarHeight(this) + 40;
        rlnc2.setMargins(ScreenUtil.dp2px(this, 10.0F), ScreenUtil.dp2px(this, 80.0F) + (tempH + ScreenUtil.dp2px(this, 46.0F)), ScreenUtil.dp2px(this, 10.0F), 0);
        View ocrResultView = this.getLayoutInflater().inflate(R.layout.ocr_result_layout, (ViewGroup) null);
        this.rootView.addView(ocrResultView, rlnc2);
        RelativeLayout.LayoutParams rlnc3 = new RelativeLayout.LayoutParams(-1, -2);
        // The torch row sits 15 dp below a 937 px offset in the same example, at 982 px, which
        // keeps it just above the panels.
        tempH = ScreenUtil.dp2px(this, 80.0F) + ScreenUtil.getScreenHeight(this) / 4 + ScreenUtil.getStatusBarHeight(this) + 40;
        rlnc3.setMargins(0, tempH + ScreenUtil.dp2px(this, 15.0F), 0, 0);
        View ocrLightView = this.getLayoutInflater().inflate(R.layout.layout_ocr_light, (ViewGroup) null);
        this.rootView.addView(ocrLightView, rlnc3);
        RelativeLayout.LayoutParams rlncl1 = new RelativeLayout.LayoutParams(-1, -2);
        rlncl1.setMargins(0, 0, 0, 0);
        View headView = this.getLayoutInflater().inflate(R.layout.layout_deliver_ocr_head, (ViewGroup) null);
        this.rootView.addView(headView, rlncl1);
        this.tv_clear = (TextView) this.rootView.findViewById(R.id.tv_clear);
        this.iv_back = (ImageView) this.rootView.findViewById(R.id.iv_back);
        this.iv_scan_phoneNum = (ImageView) this.rootView.findViewById(R.id.iv_scan_phoneNum);
        this.iv_scan_express = (ImageView) this.rootView.findViewById(R.id.iv_scan_express);
        this.tv_confirm = (TextView) this.rootView.findViewById(R.id.tv_confirm);
        this.ed_express_number = (EditText) this.rootView.findViewById(R.id.ed_express_number);
        this.et_phone_number = (EditText) this.rootView.findViewById(R.id.et_phone_number);
        this.matchingSwitch = (Switch) this.rootView.findViewById(R.id.matchingSwitch);
        this.emsNameTex = (TextView) this.rootView.findViewById(R.id.emsNameTex);
        this.emsImg = (ImageView) this.rootView.findViewById(R.id.emsImg);
        this.selectEEMSRel = (RelativeLayout) this.rootView.findViewById(R.id.selectEEMSRel);
        this.rlSplash = (LinearLayout) this.rootView.findViewById(R.id.rl_splash);
        this.iv_light = (ImageView) this.rootView.findViewById(R.id.iv_light);
        this.tv_remark = (TextView) this.rootView.findViewById(R.id.tv_remark);
        this.view_cannotEdit = this.rootView.findViewById(R.id.view_cannotEdit);

        try {

            // Flips the flash between off and torch mode and swaps the icon, with lightState
            // recording which one is set.
            iv_light.setOnClickListener(v -> {
                if (lightState){
                    Camera.Parameters parameters = mCamera.getParameters();//获取Camera 的parameter对象
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(parameters);//设置给Camera 参数

                    lightState = false;
                    iv_light.setImageResource(R.mipmap.icon_light_close);
                }else {
                    Camera.Parameters parameters = mCamera.getParameters();//获取Camera 的parameter对象
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//开启flash为转矩模式，即一直亮
                    mCamera.setParameters(parameters);//设置给Camera 参数

                    lightState = true;
                    iv_light.setImageResource(R.mipmap.icon_light_open);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.iv_back.setOnClickListener(v -> {
            this.finish();
        });
        // Turning matching on restores the last company chosen, if any, with its logo. Turning it
        // off closes the picker, empties the company text and shows the default logo. That means
        // confirm no longer checks the company, and phone lookups no longer overwrite it.
        this.matchingSwitch.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    PreviewActivityAuto.this.isMatchingSwitch = true;
                    PreviewActivityAuto.this.emsNameTex.setHint("扫码单号自动匹配");
                    if (!TextUtils.isEmpty(PreviewActivityAuto.this.selectEMSName)) {
                        PreviewActivityAuto.this.emsNameTex.setText(PreviewActivityAuto.this.selectEMSName);
                    }

                    Util.setSMSLogo(PreviewActivityAuto.this.emsImg, PreviewActivityAuto.this.selectCourierCompanyCode);
                } else {
                    PreviewActivityAuto.this.isMatchingSwitch = false;
                    PreviewActivityAuto.this.dismissSMSPop();
                    PreviewActivityAuto.this.emsNameTex.setHint("多选快递公司");
                    PreviewActivityAuto.this.emsNameTex.setText("");
                    PreviewActivityAuto.this.emsImg.setImageResource(R.mipmap.ic_logo);
                }

            }
        });
        // Has no effect while matching is off. Otherwise the cached list is shown unless it is
        // empty or marked stale, in which case the presenter fetches it and the result arrives in
        // getUserCourierCompanySetting.
        this.selectEEMSRel.setOnClickListener(v -> {
            if (isMatchingSwitch) {
                if (PreviewActivityAuto.this.getUserCourierCompanySettingList.size() > 0 && !PreviewActivityAuto.this.isUpdateCompanySetting) {
                    PreviewActivityAuto.this.showEMS(PreviewActivityAuto.this.getUserCourierCompanySettingList);
                } else {
                    ((DeliverPresenterNewOcr) this.mPresenter).getUserCourierCompanySetting(this);
                }
            }

        });
        // Clearing isStop lets the detect thread accept results again, and startPreview resumes
        // frames for the one-shot callback the thread has already re-armed.
        this.tv_clear.setOnClickListener(v -> {
            PreviewActivityAuto.this.ed_express_number.setText("");
            PreviewActivityAuto.this.et_phone_number.setText("");
            this.isStop = false;
            mCamera.startPreview();
        });
        // While the order is read-only, a toast appears instead. Otherwise the external OCR screen
        // starts and a listener is registered whose text is posted to the UI thread, passed
        // through RegexUtil.spiltKuoHao and written to the phone field.
        this.iv_scan_phoneNum.setOnClickListener(v -> {
            if (PreviewActivityAuto.this.isReadOnly) {
                ToastUtil.showShort(PreviewActivityAuto.this, "当前订单不可修改手机号");
            } else {
                HuaweiOcRUtil.startHuaweiOcrScanMainActivity(PreviewActivityAuto.this);
                HuaweiOcRUtil.setPhoneNumberListenerResult(phoenStr -> PreviewActivityAuto.this.runOnUiThread(() -> PreviewActivityAuto.this.et_phone_number.setText(RegexUtil.spiltKuoHao(phoenStr))));
            }

        });
        // Setting scanType to 2 routes the barcode result in onActivityResult to the waybill
        // field. The phone field is emptied first so a stale number cannot be submitted with the
        // new waybill.
        this.iv_scan_express.setOnClickListener(v -> {
            PreviewActivityAuto.this.scanType = 2;
            PreviewActivityAuto.this.et_phone_number.setText("");
            ScanQrUtil.scanQrExpressNumber(PreviewActivityAuto.this);
        });
        // Accepts at most one tap per two seconds, and firstTime moves only when a tap is
        // accepted. For example, taps at 1000, 2500 and 3100 ms: the second is ignored (1500 ms
        // elapsed), and the third passes (2100 ms elapsed).
        this.tv_confirm.setOnClickListener(v -> {
            if (System.currentTimeMillis() - PreviewActivityAuto.this.firstTime > 2000L) {
                PreviewActivityAuto.this.firstTime = System.currentTimeMillis();
                if (this.deviceId != -1) {
                    PreviewActivityAuto.this.deviceIdString = String.valueOf(this.deviceId);
                }

                // Checks run in a fixed order and stop at the first failure with a toast: door
                // type, waybill presence and length, phone presence, phone format, then company.
                if (StringUtils.isStringEmpty(PreviewActivityAuto.this.doorType)) {
                    ToastUtil.showShort(PreviewActivityAuto.this, "请选择格口类型！");
                } else {
                    String expressNumber = PreviewActivityAuto.this.ed_express_number.getText().toString();
                    // A waybill shorter than six characters is refused here. For example, "12345"
                    // shows the "correct number" toast.
                    if (StringUtils.isStringEmpty(expressNumber)) {
                        ToastUtil.showShort(PreviewActivityAuto.this, "请扫描或者手动输入运单号！");
                    } else if (expressNumber.length() < 6) {
                        ToastUtil.showShort(PreviewActivityAuto.this, "请扫描或者手动输入正确运单号！！");
                    } else {
                        String phoneNumber = PreviewActivityAuto.this.et_phone_number.getText().toString();
                        if (StringUtils.isStringEmpty(phoneNumber)) {
                            ToastUtil.showShort(PreviewActivityAuto.this, "请扫描或者手动输入手机号！");
                        } else {
                            phoneNumber = RegexUtil.spiltKuoHao(phoneNumber);
                            // The format check runs on the text after RegularUtils-independent
                            // cleaning by RegexUtil.spiltKuoHao. It applies only when the last
                            // lookup reported expressNoType 0, which is also the value after any
                            // reset.
                            if (PreviewActivityAuto.this.expressNoType == 0 && !RegularUtils.isPhoneNumber(this.getApplicationContext(), phoneNumber)) {
                                ToastUtil.showShort(PreviewActivityAuto.this, "请输入正确手机号码！");
                            } else if (PreviewActivityAuto.this.isMatchingSwitch && PreviewActivityAuto.this.selectCourierCompanyCode == 0) {
                                ToastUtil.showShort(PreviewActivityAuto.this, "请选择快递公司！");
                            } else {
                                // The sorting model is always "1" from this screen. The wait
                                // dialog stays up until showDeliverSucceed or showDeliverFail
                                // dismisses it.
                                PreviewActivityAuto.this.sortingModel = "1";
                                this.waiteDialog.show();
                                ((DeliverPresenterNewOcr) this.mPresenter).DeliveryPackageByCourierCompanyAsync(PreviewActivityAuto.this.isMatchingSwitch, "" + PreviewActivityAuto.this.selectCourierCompanyCode, "" + this.deviceId, PreviewActivityAuto.this.doorType, phoneNumber, expressNumber, sortingModel, PreviewActivityAuto.this.expressNoType);
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Computes the recognition band for a target of width w and height h, turning the dp settings
     * into pixels and then scaling by wR and hR. It also stores the band in borderLeftAndRight,
     * which is what the recognizer receives. For example, with a 1920 by 1080 frame passed as w =
     * 1080 and h = 1920, both ratios 1, density 3, a 1 dp side padding and a 260 dp band 40 px
     * from the top: left 3, right 1077, top 40, bottom 820.
     */
    public Map<String, Float> getPositionWithArea(int w, int h, float wR, float hR) {
        float borderWidth = (float) ScreenUtil.dp2px(this, this.borderHeightVar) * hR;
        float AREA_LEFT;
        float AREA_RIGHT;
        float AREA_TOP;
        float AREA_BOTTOM;
        // Portrait keeps the band full width minus the side padding. The other branch centres it
        // horizontally, uses the band height as its width, and gives it a fixed vertical extent
        // scaled by hR.
        if (this.isVertical) {
            int padding_tempXX = ScreenUtil.dp2px(this, this.padding_leftrightVar);
            int padding_temp = ScreenUtil.dp2px(this, this.borderHeightFromTop);
            // This strip is exactly one dp tall and spans the whole width.
            if (this.boolTg) {
                float borderWidth1X = (float) ScreenUtil.dp2px(this, 1.0F) * hR;
                AREA_LEFT = 0.0F;
                AREA_RIGHT = (float) w;
                AREA_TOP = (float) padding_temp * hR;
                AREA_BOTTOM = AREA_TOP + borderWidth1X;
            } else {
                AREA_LEFT = (float) padding_tempXX * wR;
                AREA_RIGHT = (float) w - AREA_LEFT;
                AREA_TOP = (float) padding_temp * hR;
                AREA_BOTTOM = AREA_TOP + borderWidth;
            }
        } else {
            float borderWidth1 = (float) ScreenUtil.dp2px(this, this.borderHeightVar) * wR;
            AREA_LEFT = ((float) w - borderWidth1) / 2.0F;
            AREA_RIGHT = (float) w - AREA_LEFT;
            AREA_TOP = ((float) h - 1000.0F * hR) / 2.0F;
            AREA_BOTTOM = (float) h - AREA_TOP;
        }

        // Side effect shared with the detect thread. DetectView.onDraw also calls this method with
        // view-scale ratios, so the detect thread calls it again with ratio 1 just before each
        // recognition.
        this.borderLeftAndRight[0] = (int) AREA_TOP;
        this.borderLeftAndRight[1] = (int) AREA_LEFT;
        this.borderLeftAndRight[2] = (int) AREA_BOTTOM;
        this.borderLeftAndRight[3] = (int) AREA_RIGHT;
        HashMap position = new HashMap();
        position.put("left", AREA_LEFT);
        position.put("right", AREA_RIGHT);
        position.put("top", AREA_TOP);
        position.put("bottom", AREA_BOTTOM);
        return position;
    }

    /**
     * Uses the same geometry as getPositionWithArea but with the faker size and padding, and
     * leaves borderLeftAndRight alone. Drawing the second overlay therefore never changes the
     * rectangle given to the recognizer.
     */
    public Map<String, Float> getPositionWithAreaFaker(int w, int h, float wR, float hR) {
        float borderWidth = (float) ScreenUtil.dp2px(this, this.fakerBorderHeightVar) * hR;
        float AREA_LEFT;
        float AREA_RIGHT;
        float AREA_TOP;
        float AREA_BOTTOM;
        if (this.isVertical) {
            int padding_tempXX = ScreenUtil.dp2px(this, this.fakerPadding_leftrightVar);
            int padding_temp = ScreenUtil.dp2px(this, this.fakerBorderHeightFromTop);
            if (this.boolTg) {
                float borderWidth1X = (float) ScreenUtil.dp2px(this, 1.0F) * hR;
                AREA_LEFT = 0.0F;
                AREA_RIGHT = (float) w;
                AREA_TOP = (float) padding_temp * hR;
                AREA_BOTTOM = AREA_TOP + borderWidth1X;
            } else {
                AREA_LEFT = (float) padding_tempXX * wR;
                AREA_RIGHT = (float) w - AREA_LEFT;
                AREA_TOP = (float) padding_temp * hR;
                AREA_BOTTOM = AREA_TOP + borderWidth;
            }
        } else {
            float borderWidth1 = (float) ScreenUtil.dp2px(this, this.fakerBorderHeightVar) * wR;
            AREA_LEFT = ((float) w - borderWidth1) / 2.0F;
            AREA_RIGHT = (float) w - AREA_LEFT;
            AREA_TOP = ((float) h - 1000.0F * hR) / 2.0F;
            AREA_BOTTOM = (float) h - AREA_TOP;
        }

        HashMap position = new HashMap();
        position.put("left", AREA_LEFT);
        position.put("right", AREA_RIGHT);
        position.put("top", AREA_TOP);
        position.put("bottom", AREA_BOTTOM);
        return position;
    }

    /**
     * Posts to the UI thread, so it can be called from the detect thread. Empty or null text is
     * ignored; otherwise the text is shown and logged and the alert sound and vibration play.
     */
    public void showView(final String result) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (!TextUtils.isEmpty(result)) {
                    PreviewActivityAuto.this.mResultValue.setText(result);
                    Log.e("weiless", result);
                    PreviewActivityAuto.this.changeUpdateUI(PreviewActivityAuto.this);
                }

            }
        });
    }

    /**
     * Called from the detect thread with the shared ocrStrings list and run on the UI thread.
     * Index 0 fills the waybill, the phone is cleared, and a lookup by waybill pattern is sent.
     * Its answer lands in getPhoneNumberSucceed or getPhoneNumberFail, which dismiss the wait
     * dialog shown here.
     */
    public void updateUI(final List<String> result) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (result.size() != 0) {
                    PreviewActivityAuto.this.ed_express_number.setText((CharSequence) result.get(0));
                    PreviewActivityAuto.this.et_phone_number.setText("");
                    PreviewActivityAuto.this.waiteDialog.show();
                    ((DeliverPresenterNewOcr) PreviewActivityAuto.this.mPresenter).GetPhoneNoByPattern(String.valueOf(PreviewActivityAuto.this.deviceId), ((String) result.get(0)).toString().trim(), PreviewActivityAuto.this.disPlayNo, "");
                    PreviewActivityAuto.this.changeUpdateUI(PreviewActivityAuto.this);
                }

            }
        });
    }

    public void destroyVibrator() {
        if (this.vibrator != null) {
            this.vibrator.cancel();
        }

    }

    /**
     * Replaces any previous player before making a new one, so repeated reads do not keep old
     * players alive. Playback then starts from the beginning.
     */
    public void changeUpdateUI(Context context) {
        if (this.player != null) {
            this.player.release();
        }
        // MediaPlayer.create returns a prepared player that is not yet playing, so the isPlaying
        // branch below only matters if playback has somehow already begun.
        this.player = MediaPlayer.create(this, R.raw.ding);

        try {
            if (this.player.isPlaying()) {
                this.player.stop();
                this.player.release();
                this.player = MediaPlayer.create(this, R.raw.ding);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        this.player.start();
        // The pattern waits 100 ms and then vibrates for 400 ms. A repeat index of -1 plays it
        // once.
        long[] pattern = new long[]{100L, 400L};
        this.vibrator = (Vibrator) context.getSystemService("vibrator");
        this.vibrator.vibrate(pattern, -1);
    }

    /**
     * Hosts the camera SurfaceView together with the overlay views. onMeasure chooses the camera
     * preview size from the measured size, and onLayout places the surface, the faker overlay and
     * the info view. The surface callbacks attach the camera, set its preview parameters and start
     * or stop the preview.
     */
    private class Preview extends ViewGroup implements SurfaceHolder.Callback {
        private final String TAG = "Preview";
        private SurfaceView mSurfaceView = null;
        private SurfaceHolder mHolder = null;
        private Camera.Size mPreviewSize = null;
        private List<Camera.Size> mSupportedPreviewSizes = null;
        private Camera mCamera = null;
        private PreviewActivityAuto.DetectView mDetectView = null;
        private PreviewActivityAuto.DetectViewFaker mDetectViewFaker = null;
        private TextView mInfoView = null;
        private TextView mCopyRight = null;
        private LinearLayout linearLayout = null;
        private TextView test = null;
        private View view = null;

        /**
         * Child order matters: onLayout reads the surface at index 0 and the info view at index 1.
         * The overlays added after the surface are drawn above it.
         */
        Preview(Context context) {
            super(context);
            this.mSurfaceView = new SurfaceView(context);
            this.addView(this.mSurfaceView);
            this.mInfoView = new TextView(context);
            this.addView(this.mInfoView);
            this.mDetectView = PreviewActivityAuto.this.new DetectView(context);
            this.addView(this.mDetectView);
            this.mDetectViewFaker = PreviewActivityAuto.this.new DetectViewFaker(context);
            this.addView(this.mDetectViewFaker);
            this.mCopyRight = new TextView(PreviewActivityAuto.this);
            this.mCopyRight.setGravity(17);
            this.mCopyRight.setText(R.string.pelrofen_copyright);
            this.addView(this.mCopyRight);
            PreviewActivityAuto.this.mResultValue = new TextView(PreviewActivityAuto.this);
            PreviewActivityAuto.this.mResultValue.setGravity(17);
            PreviewActivityAuto.this.mResultValue.setText("");
            PreviewActivityAuto.this.mResultValue.setTextColor(Color.YELLOW);
            this.addView(PreviewActivityAuto.this.mResultValue);
            this.mHolder = this.mSurfaceView.getHolder();
            this.mHolder.addCallback(this);
        }

        /**
         * Passing null clears only the camera reference and keeps the old size list, so the next
         * measure can still choose a size.
         */
        public void setCamera(Camera camera) {
            this.mCamera = camera;
            if (this.mCamera != null) {
                this.mSupportedPreviewSizes = this.mCamera.getParameters().getSupportedPreviewSizes();
                this.requestLayout();
            }

        }

        /**
         * A size is chosen only after a camera has supplied its size list. Until then mPreviewSize
         * stays null, and surfaceChanged needs it to be set.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = resolveSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
            int height = resolveSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
            this.setMeasuredDimension(width, height);
            if (this.mSupportedPreviewSizes != null) {
                this.mPreviewSize = this.getOptimalPreviewSize(this.mSupportedPreviewSizes, width, height, 0);
            }

        }

        /**
         * Because the preview size here equals the view's own size, the first condition compares
         * height with itself and is false. The else branch then gives nh = height and top 0, so
         * the surface and the faker overlay fill the whole view.
         */
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if (changed && this.getChildCount() > 0) {
                View child = this.getChildAt(0);
                int width = r - l;
                int height = b - t;
                int previewWidth = width;
                int previewHeight = height;

                int nw;
                int nh;
                int top;
                int bottom;
                if (previewWidth * height > previewWidth * previewHeight) {
                    nw = previewWidth * height / previewHeight;
                    top = (width - nw) / 2;
                    bottom = (width + nw) / 2;
                    child.layout(top, 0, bottom, height);
                    this.mDetectViewFaker.layout(top, 0, bottom, height);
                } else {
                    nh = previewHeight * width / previewWidth;
                    top = (height - nh) / 2;
                    bottom = (height + nh) / 2;
                    child.layout(0, top, width, bottom);
                    this.mDetectViewFaker.layout(0, top, width, bottom);
                }

                // The info view covers the full bounds it was given, in the parent's coordinates.
                nh = previewHeight * width / previewWidth;
                View infoView = this.getChildAt(1);
                infoView.layout(l, t, r, b);
            }

        }

        /**
         * Binds the camera's output to the surface. Without a camera nothing happens, and onResume
         * replays this call once the camera exists.
         */
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                if (this.mCamera != null) {
                    this.mCamera.setPreviewDisplay(holder);
                }
            } catch (IOException e) {
                Log.e("Preview", "IOException caused by setPreviewDisplay()", e);
            }

        }

        /**
         * Only stops the preview; the camera is released in onPause.
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (this.mCamera != null) {
                this.mCamera.stopPreview();
            }

        }

        /**
         * Picks the supported size whose aspect ratio, taken as the long side over the short side,
         * is within 0.15 of the view's, and whose width is closest to the view's long side. It
         * falls back to the first listed size if none fits. For example, a 1080 by 2340 view has
         * an aspect ratio of 2.167: 1920x1080 (1.778) is rejected and 2340x1080 is chosen with a
         * difference of 0.
         */
        private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h, int b) {
            float AR = 0.0F;
            // A zero width or height leaves AR at 0, which no size ratio can come within the
            // tolerance of, so the first listed size is returned.
            if (w > 0 && h > 0) {
                if (w > h) {
                    AR = (float) w / (float) h;
                } else {
                    AR = (float) h / (float) w;
                }
            }

            float ASPECT_TOLERANCE = 0.15F;
            int targetHeight = Math.max(w, h);
            Camera.Size optimalSize = null;
            int minDiff = targetHeight;
            Iterator<Camera.Size> iterator = sizes.iterator();

            while (iterator.hasNext()) {
                Camera.Size size = iterator.next();
                float ratio = (float) size.width / (float) size.height;
                float ar = ratio - AR;
                // When the view's ratio is exactly 2.0 the tolerance widens to 0.25. For example,
                // a 2160x1080 size (2.0) and a 2280x1080 size (about 2.11) both qualify.
                if (Math.abs(ar) < ASPECT_TOLERANCE || AR == 2.0F && Math.abs(ar) < 0.25F) {
                    int diff = Math.abs(size.width - targetHeight);
                    if (minDiff > diff) {
                        optimalSize = size;
                        minDiff = diff;
                    }
                }
            }

            // minDiff starts at the target length, so a matching size whose width differs by that
            // much or more is never chosen.
            if (optimalSize != null) {
                return optimalSize;
            } else {
                return sizes.get(0);
            }
        }

        /**
         * Applies the chosen preview size and the NV21 format, passes the size to both overlays
         * for their scaling, and only then starts the preview. setParameters must come before
         * startPreview for the camera to use this size.
         */
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            if (this.mCamera != null) {
                Camera.Parameters parameters = this.mCamera.getParameters();
                parameters.setRotation(0);
                parameters.setPreviewSize(this.mPreviewSize.width, this.mPreviewSize.height);
                parameters.setPreviewFormat(ImageFormat.NV21);
                this.requestLayout();
                this.mDetectView.setPreviewSize(this.mPreviewSize.width, this.mPreviewSize.height);
                this.mDetectViewFaker.setPreviewSize(this.mPreviewSize.width, this.mPreviewSize.height);
                this.mCamera.setParameters(parameters);
                // When area focus is in use, the focus area is set from the band position each
                // time the surface changes.
                if (PreviewActivityAuto.this.mBoolAutoFocus) {
                    PreviewActivityAuto.this.focusOnTouch();
                }

                this.mCamera.startPreview();
            }

        }
    }

    /**
     * Draws the recognition band over the preview: a dim mask outside it, corner brackets in the
     * accent colour and a thin midline. Both its rectangle and its scale ratios come from
     * getPositionWithArea, so its drawing follows the area that is read.
     */
    private class DetectView extends View {
        private Paint paint = null;
        private int previewWidth;
        private int previewHeight;
        private int[] border = null;
        private boolean match = false;
        Path mClipPath = new Path();
        RectF mClipRect = new RectF();
        float mRadius = 12.0F;
        float cornerSize = 40.0F;
        float cornerStrokeWidth = 8.0F;
        private Context context;

        public DetectView(Context context) {
            super(context);
            this.paint = new Paint();
            this.context = context;

            this.paint.setColor(Color.parseColor("#FDD000"));
        }

        public void setPreviewSize(int width, int height) {
            this.previewWidth = width;
            this.previewHeight = height;
        }

        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
        }

        public void upateClipRegion(float wR, float hR) {
            float density = PreviewActivityAuto.this.getResources().getDisplayMetrics().density;
            this.mRadius = 0.0F * density;
            if (Build.VERSION.SDK_INT > 11) {
                this.setLayerType(1, (Paint) null);
            }

            this.cornerStrokeWidth = density * 4.0F;
            Map<String, Float> position = PreviewActivityAuto.this.getPositionWithArea(this.getWidth(), this.getHeight(), wR, hR);
            float AREA_LEFT = (Float) ((Map) position).get("left");
            float AREA_RIGHT = (Float) ((Map) position).get("right");
            float AREA_TOP = (Float) ((Map) position).get("top");
            float AREA_BOTTOM = (Float) ((Map) position).get("bottom");
            this.mClipPath.reset();
            this.mClipRect.set(AREA_LEFT, AREA_TOP, AREA_RIGHT, AREA_BOTTOM);
            this.mClipPath.addRoundRect(this.mClipRect, this.mRadius, this.mRadius, Path.Direction.CW);
        }

        /**
         * The frame is landscape and the view portrait, so the view width is divided by the
         * preview height and the view height by the preview width. For example, a 1080 by 2160
         * view over a 1920 by 1080 preview gives wR = 1.0 and hR = 1.125.
         */
        public void onDraw(Canvas canvas) {
            PreviewActivityAuto.this.screenwidth = this.getWidth();
            PreviewActivityAuto.this.screenheight = this.getHeight();
            float wR = (float) this.getWidth() / (float) this.previewHeight;
            float hR = (float) this.getHeight() / (float) this.previewWidth;
            this.upateClipRegion(wR, hR);
            canvas.save();
            // The DIFFERENCE clip excludes the band, so the dim colour covers only the area
            // outside it.
            canvas.clipPath(this.mClipPath, Region.Op.DIFFERENCE);
            canvas.drawColor(0x66000000);
            canvas.drawRoundRect(this.mClipRect, this.mRadius, this.mRadius, this.paint);
            canvas.restore();

            if (this.match) {
                this.paint.setColor(Color.parseColor("#FDD000"));
            } else {
                this.paint.setColor(Color.parseColor("#FDD000"));
            }

            // Each corner is two strokes of cornerLen plus half the stroke width. They are offset
            // by half the stroke width so the thick lines meet flush at the band's corner instead
            // of overlapping it.
            float cornerLen = this.cornerSize;
            float strokeLen = this.cornerStrokeWidth;
            this.paint.setStrokeWidth(strokeLen);
            canvas.drawLine(this.mClipRect.left, this.mClipRect.top + strokeLen / 2.0F, this.mClipRect.left + cornerLen + strokeLen / 2.0F, this.mClipRect.top + strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.left + strokeLen / 2.0F, this.mClipRect.top + strokeLen / 2.0F, this.mClipRect.left + strokeLen / 2.0F, this.mClipRect.top + cornerLen + strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.right - cornerLen - strokeLen / 2.0F, this.mClipRect.top + strokeLen / 2.0F, this.mClipRect.right, this.mClipRect.top + strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.right - strokeLen / 2.0F, this.mClipRect.top + strokeLen / 2.0F, this.mClipRect.right - strokeLen / 2.0F, this.mClipRect.top + cornerLen + strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.right - cornerLen - strokeLen / 2.0F, this.mClipRect.bottom - strokeLen / 2.0F, this.mClipRect.right, this.mClipRect.bottom - strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.right - strokeLen / 2.0F, this.mClipRect.bottom - cornerLen - strokeLen / 2.0F, this.mClipRect.right - strokeLen / 2.0F, this.mClipRect.bottom - strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.left, this.mClipRect.bottom - strokeLen / 2.0F, this.mClipRect.left + cornerLen + strokeLen / 2.0F, this.mClipRect.bottom - strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.left + strokeLen / 2.0F, this.mClipRect.bottom - cornerLen - strokeLen / 2.0F, this.mClipRect.left + strokeLen / 2.0F, this.mClipRect.bottom - strokeLen / 2.0F, this.paint);
            // When set, border holds four x,y points in preview pixels. They are all scaled by wR
            // and joined into a closed quadrilateral.
            if (this.border != null) {
                this.paint.setStrokeWidth(3.0F);
                canvas.drawLine((float) this.border[0] * wR, (float) this.border[1] * wR, (float) this.border[2] * wR, (float) this.border[3] * wR, this.paint);
                canvas.drawLine((float) this.border[2] * wR, (float) this.border[3] * wR, (float) this.border[4] * wR, (float) this.border[5] * wR, this.paint);
                canvas.drawLine((float) this.border[4] * wR, (float) this.border[5] * wR, (float) this.border[6] * wR, (float) this.border[7] * wR, this.paint);
                canvas.drawLine((float) this.border[6] * wR, (float) this.border[7] * wR, (float) this.border[0] * wR, (float) this.border[1] * wR, this.paint);
            }

            // Recomputed after drawing, and this call also rewrites borderLeftAndRight with
            // view-scale values.
            Map<String, Float> position = PreviewActivityAuto.this.getPositionWithArea(this.getWidth(), this.getHeight(), wR, hR);
            float AREA_LEFT = (Float) ((Map) position).get("left");
            float AREA_RIGHT = (Float) ((Map) position).get("right");
            float AREA_TOP = (Float) ((Map) position).get("top");
            float AREA_BOTTOM = (Float) ((Map) position).get("bottom");
            float borderHalfLine;
            this.paint.setColor(this.context.getResources().getColor(R.color.back_line_3));
            this.paint.setStrokeWidth(1.0F);
            // The midline runs across the band's long direction: horizontal in portrait, vertical
            // otherwise.
            if (PreviewActivityAuto.this.isVertical) {
                borderHalfLine = (AREA_BOTTOM - AREA_TOP) / 2.0F + AREA_TOP;
                canvas.drawLine(AREA_LEFT, borderHalfLine, AREA_RIGHT, borderHalfLine, this.paint);
            } else {
                borderHalfLine = (AREA_RIGHT - AREA_LEFT) / 2.0F + AREA_LEFT;
                canvas.drawLine(borderHalfLine, AREA_TOP, borderHalfLine, AREA_BOTTOM, this.paint);
            }
        }
    }

    /**
     * A second band overlay that draws in the same way but takes its size from the faker settings
     * through getPositionWithAreaFaker. onLayout positions it together with the surface, and it
     * has no effect on the rectangle passed to the recognizer.
     */
    private class DetectViewFaker extends View {
        private Paint paint = null;
        private int previewWidth;
        private int previewHeight;
        private int[] border = null;
        private boolean match = false;
        Path mClipPath = new Path();
        RectF mClipRect = new RectF();
        float mRadius = 12.0F;
        float cornerSize = 40.0F;
        float cornerStrokeWidth = 8.0F;
        private Context context;

        public DetectViewFaker(Context context) {
            super(context);
            this.paint = new Paint();
            this.context = context;
            this.paint.setColor(Color.parseColor("#FDD000"));
        }

        public void setPreviewSize(int width, int height) {
            this.previewWidth = width;
            this.previewHeight = height;
        }

        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
        }

        public void upateClipRegion(float wR, float hR) {
            float density = PreviewActivityAuto.this.getResources().getDisplayMetrics().density;
            this.mRadius = 0.0F * density;
            if (Build.VERSION.SDK_INT > 11) {
                this.setLayerType(1, (Paint) null);
            }

            this.cornerStrokeWidth = density * 4.0F;
            Map<String, Float> position = PreviewActivityAuto.this.getPositionWithAreaFaker(this.getWidth(), this.getHeight(), wR, hR);
            float AREA_LEFT = (Float) ((Map) position).get("left");
            float AREA_RIGHT = (Float) ((Map) position).get("right");
            float AREA_TOP = (Float) ((Map) position).get("top");
            float AREA_BOTTOM = (Float) ((Map) position).get("bottom");
            this.mClipPath.reset();
            this.mClipRect.set(AREA_LEFT, AREA_TOP, AREA_RIGHT, AREA_BOTTOM);
            this.mClipPath.addRoundRect(this.mClipRect, this.mRadius, this.mRadius, Path.Direction.CW);
        }

        /**
         * Writes the same shared screenwidth and screenheight fields as DetectView, so whichever
         * view draws last sets them.
         */
        public void onDraw(Canvas canvas) {
            PreviewActivityAuto.this.screenwidth = this.getWidth();
            PreviewActivityAuto.this.screenheight = this.getHeight();
            float wR = (float) this.getWidth() / (float) this.previewHeight;
            float hR = (float) this.getHeight() / (float) this.previewWidth;
            this.upateClipRegion(wR, hR);
            canvas.save();
            canvas.clipPath(this.mClipPath, Region.Op.DIFFERENCE);
            canvas.drawColor(0x66000000);
            canvas.drawRoundRect(this.mClipRect, this.mRadius, this.mRadius, this.paint);
            canvas.restore();

            if (this.match) {
                this.paint.setColor(Color.parseColor("#FDD000"));
            } else {
                this.paint.setColor(Color.parseColor("#FDD000"));
            }

            float cornerLen = this.cornerSize;
            float strokeLen = this.cornerStrokeWidth;
            this.paint.setStrokeWidth(strokeLen);
            canvas.drawLine(this.mClipRect.left, this.mClipRect.top + strokeLen / 2.0F, this.mClipRect.left + cornerLen + strokeLen / 2.0F, this.mClipRect.top + strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.left + strokeLen / 2.0F, this.mClipRect.top + strokeLen / 2.0F, this.mClipRect.left + strokeLen / 2.0F, this.mClipRect.top + cornerLen + strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.right - cornerLen - strokeLen / 2.0F, this.mClipRect.top + strokeLen / 2.0F, this.mClipRect.right, this.mClipRect.top + strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.right - strokeLen / 2.0F, this.mClipRect.top + strokeLen / 2.0F, this.mClipRect.right - strokeLen / 2.0F, this.mClipRect.top + cornerLen + strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.right - cornerLen - strokeLen / 2.0F, this.mClipRect.bottom - strokeLen / 2.0F, this.mClipRect.right, this.mClipRect.bottom - strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.right - strokeLen / 2.0F, this.mClipRect.bottom - cornerLen - strokeLen / 2.0F, this.mClipRect.right - strokeLen / 2.0F, this.mClipRect.bottom - strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.left, this.mClipRect.bottom - strokeLen / 2.0F, this.mClipRect.left + cornerLen + strokeLen / 2.0F, this.mClipRect.bottom - strokeLen / 2.0F, this.paint);
            canvas.drawLine(this.mClipRect.left + strokeLen / 2.0F, this.mClipRect.bottom - cornerLen - strokeLen / 2.0F, this.mClipRect.left + strokeLen / 2.0F, this.mClipRect.bottom - strokeLen / 2.0F, this.paint);
            if (this.border != null) {
                this.paint.setStrokeWidth(3.0F);
                canvas.drawLine((float) this.border[0] * wR, (float) this.border[1] * wR, (float) this.border[2] * wR, (float) this.border[3] * wR, this.paint);
                canvas.drawLine((float) this.border[2] * wR, (float) this.border[3] * wR, (float) this.border[4] * wR, (float) this.border[5] * wR, this.paint);
                canvas.drawLine((float) this.border[4] * wR, (float) this.border[5] * wR, (float) this.border[6] * wR, (float) this.border[7] * wR, this.paint);
                canvas.drawLine((float) this.border[6] * wR, (float) this.border[7] * wR, (float) this.border[0] * wR, (float) this.border[1] * wR, this.paint);
            }

            Map<String, Float> position = PreviewActivityAuto.this.getPositionWithAreaFaker(this.getWidth(), this.getHeight(), wR, hR);
            float AREA_LEFT = (Float) ((Map) position).get("left");
            float AREA_RIGHT = (Float) ((Map) position).get("right");
            float AREA_TOP = (Float) ((Map) position).get("top");
            float AREA_BOTTOM = (Float) ((Map) position).get("bottom");
            float borderHalfLine;
            this.paint.setColor(this.context.getResources().getColor(R.color.back_line_3));
            this.paint.setStrokeWidth(1.0F);
            if (PreviewActivityAuto.this.isVertical) {
                borderHalfLine = (AREA_BOTTOM - AREA_TOP) / 2.0F + AREA_TOP;
                canvas.drawLine(AREA_LEFT, borderHalfLine, AREA_RIGHT, borderHalfLine, this.paint);
            } else {
                borderHalfLine = (AREA_RIGHT - AREA_LEFT) / 2.0F + AREA_LEFT;
                canvas.drawLine(borderHalfLine, AREA_TOP, borderHalfLine, AREA_BOTTOM, this.paint);
            }
        }
    }

    private class DetectThread extends Thread {
        /**
         * With a capacity of one, at most one frame waits, and a newer frame replaces any unread
         * one.
         */
        private ArrayBlockingQueue<byte[]> mPreviewQueue = new ArrayBlockingQueue(1);
        private int width;
        private int height;

        DetectThread() {
        }

        /**
         * The one-byte array is the stop signal; width and height are irrelevant for it.
         */
        public void stopRun() {
            this.addDetect(new byte[]{0}, -1, -1);
        }

        /**
         * Blocks until a frame is queued, runs the recognizer on it and acts on the result, then
         * re-arms the one-shot callback so the camera sends the next frame. Only one frame is in
         * flight at a time, so the recognizer's speed sets the scan rate.
         */
        public void run() {
            try {
                while (true) {
                    byte[] data = (byte[]) this.mPreviewQueue.take();
                    // a one-byte frame is the stop signal from stopRun()
                    if (data.length <= 1) {
                        return;
                    }

                    // The band is laid out in portrait coordinates, so the frame's height is
                    // passed as the width. With ratios of 1, getPositionWithArea then writes the
                    // band into borderLeftAndRight in frame pixels.
                    int border_w = this.height;
                    int border_h = this.width;
                    PreviewActivityAuto.this.getPositionWithArea(border_w, border_h, 1.0F, 1.0F);
                    StringBuilder sb = new StringBuilder();
                    long time1 = System.currentTimeMillis();
                    // Receives the NV21 frame, its size and the band edges in the order top, left,
                    // bottom, right, and returns JSON or null.
                    String result = ICCardUtil.recognizeCardYuv(data, this.width, this.height, PreviewActivityAuto.this.borderLeftAndRight[0], PreviewActivityAuto.this.borderLeftAndRight[1], PreviewActivityAuto.this.borderLeftAndRight[2], PreviewActivityAuto.this.borderLeftAndRight[3], true, true);
                    Log.e("weiless", "newWidth:" + border_w + "newHeight:" + border_h + ",border：" + Arrays.toString(PreviewActivityAuto.this.borderLeftAndRight));
                    long time2 = System.currentTimeMillis();
                    // A null result means nothing was read. While isStop is set, results are
                    // thrown away until the clear button resets it.
                    if (result != null && !PreviewActivityAuto.this.isStop) {
                        boolean receiverExisted = false;
                        int receiverPosition = 99;
                        sb.append("耗时(ms)：" + (time2 - time1));
                        sb.append("\n");
                        LinesResultBean linesResultBean = new Gson().fromJson(result, LinesResultBean.class);
                        List<LinesResultBean.LinesBean> linesBeans = linesResultBean.getLines();
                        String barcode = linesResultBean.getBarcode();
                        if (linesBeans != null && linesBeans.size() != 0) {
                            if (linesBeans.size() > 0) {
                                // Only the first line's property decides the outcome. A value of 1
                                // marks a receiver line, 2 marks a sender line and blocks
                                // acceptance, and any other value is treated as a phone line.
                                if (((LinesResultBean.LinesBean) linesBeans.get(0)).getProperty() == 1) {
                                    receiverExisted = true;
                                    receiverPosition = 0;
                                    sb.append("收件人 ：" + ((LinesResultBean.LinesBean) linesBeans.get(0)).getText());
                                } else if (((LinesResultBean.LinesBean) linesBeans.get(0)).getProperty() == 2) {
                                    receiverPosition = 99;
                                    sb.append("寄件人 ：" + ((LinesResultBean.LinesBean) linesBeans.get(0)).getText());
                                } else {
                                    receiverPosition = 0;
                                    sb.append("手机号 ：" + ((LinesResultBean.LinesBean) linesBeans.get(0)).getText());
                                }
                            }
                        } else {
                            // With no lines at all the read is rejected, even when a barcode was
                            // found.
                            receiverPosition = 99;
                        }

                        // A read is accepted only with a non-empty barcode and a first line that
                        // is not a sender line.
                        if (!TextUtils.isEmpty(barcode) && receiverPosition != 99) {
                            PreviewActivityAuto.this.ocrStrings.clear();
                            PreviewActivityAuto.this.ocrStrings.add(barcode.replace(" ", ""));
                            if (receiverExisted) {
                                PreviewActivityAuto.this.ocrStrings.add(((LinesResultBean.LinesBean) linesBeans.get(receiverPosition)).getText().replace(" ", ""));
                            } else {
                                // Without a receiver line, every line longer than 10 characters
                                // becomes a phone candidate after its spaces are removed. For
                                // example, an 11-digit line qualifies and a 10-character line does
                                // not.
                                for (int i = 0; i < linesBeans.size(); ++i) {
                                    if (((LinesResultBean.LinesBean) linesBeans.get(i)).getText().length() > 10) {
                                        PreviewActivityAuto.this.ocrStrings.add(((LinesResultBean.LinesBean) linesBeans.get(i)).getText().replace(" ", ""));
                                    }
                                }
                            }

                            // The barcode must be longer than 9 characters, so a 10-character
                            // barcode is accepted while a 9-character one leaves scanning running.
                            // On acceptance the UI is filled, isStop is set and the preview is
                            // stopped.
                            if (((String) PreviewActivityAuto.this.ocrStrings.get(0)).length() > 9) {
                                PreviewActivityAuto.this.updateUI(PreviewActivityAuto.this.ocrStrings);
                                PreviewActivityAuto.this.isStop = true;
                                Camera camera = PreviewActivityAuto.this.mCamera;
                                if (camera != null) {
                                    try {
                                        camera.stopPreview();
                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    // Runs after every frame, including rejected ones. After an accepted read the
                    // preview is stopped, so no frame arrives until the clear button starts it
                    // again.
                    PreviewActivityAuto.this.resumePreviewCallback();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void addDetect(byte[] data, int width, int height) {
            // add throws when the queue is full, so any unread frame is dropped first to make room
            // for the newest one.
            if (this.mPreviewQueue.size() == 1) {
                this.mPreviewQueue.clear();
            }

            this.mPreviewQueue.add(data);
            // Width and height are shared fields rather than part of the queued item, so they
            // describe the most recently added frame.
            this.width = width;
            this.height = height;
        }
    }

    public void dialogDismiss() {
        if (StringUtils.isNotNull(this.dialog) && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }

    }

    /**
     * A null answer only closes the wait dialog. A successful answer opens the success or failure
     * screen, passing the display alias and id, and finishes this activity. An unsuccessful answer
     * goes to balanceLess.
     */
    public void showDeliverSucceed(DeliverReturnNewOcr bean) {
        this.waiteDialog.dismiss();
        if (bean != null) {
            if (bean.success) {
                Intent intent;
                if (bean.result.isSucceed) {
                    intent = new Intent(this, DeliverResultSuccessActivity.class);
                    intent.putExtra("displayAlias", bean.result.displayAlias);
                    intent.putExtra("id", bean.result.id);
                    this.startActivity(intent);
                } else {
                    intent = new Intent(this, DeliverResultFaildActivity.class);
                    intent.putExtra("displayAlias", bean.result.displayAlias);
                    intent.putExtra("id", bean.result.id);
                    this.startActivity(intent);
                }

                this.finish();
            } else {
                this.balanceLess(bean);
            }
        }

    }

    /**
     * Closes the wait dialog and shows the server message; the entered fields stay so the courier
     * can retry.
     */
    public void showDeliverFail(String msg) {
        this.waiteDialog.dismiss();
        ToastUtil.showLong(this, msg);
    }

    /**
     * The interface requires these callbacks, but this screen takes no action on them.
     */
    public void getReceiverPhoneNumberSucceed(GetPhoneNumberBean bean) {
    }

    public void getReceiverPhoneNumberFail(String msg) {
    }

    public void upLocationSucceed(String msg) {
    }

    public void upLocationFail(String msg) {
    }

    /**
     * Fills the phone field from the waybill lookup and resets the previous lookup's flags first.
     * A missing answer, an empty number list or a first number of "FAIL" falls back to the first
     * OCR phone candidate. Otherwise the server number is used directly or matched against OCR
     * candidates, and then the read-only state and the company are applied.
     */
    public void getPhoneNumberSucceed(PhoneNumberBean bean) {
        try {
            this.waiteDialog.dismiss();
            this.expressNoType = 0;
            this.phoneNoType = 0;
            this.isReadOnly = false;
            // ocrStrings index 1 is the first phone candidate, because index 0 is the waybill.
            if (!StringUtils.isObjectNotNull(bean) || bean.result.phoneNumbers == null || bean.result.phoneNumbers.size() <= 0 || TextUtils.equals("FAIL", bean.result.phoneNumbers.get(0))) {
                if (this.ocrStrings.size() > 1) {
                    this.et_phone_number.setText(this.ocrStrings.get(1));
                }
            }
            else {
                this.expressNoType = bean.result.expressNoType;
                if (TextUtils.isEmpty(bean.result.remark)) {
                    this.tv_remark.setVisibility(View.GONE);
                } else {
                    this.tv_remark.setVisibility(View.VISIBLE);
                    this.tv_remark.setText(bean.result.remark);
                }

                this.isReadOnly = bean.result.readOnly;
                this.phoneNoType = bean.result.phoneNumberType;
                String receiverPhone = bean.result.phoneNumbers.get(0);
                // A phone number type of 3 always takes the server's number as given.
                if (this.phoneNoType == 3) {
                    this.et_phone_number.setText(receiverPhone);
                } else if (this.ocrStrings.size() > 0 && !receiverPhone.contains("*")) {
                    this.et_phone_number.setText(receiverPhone);
                } else if (this.ocrStrings.size() > 0) {
                    // Starts at 1 to skip the waybill. A masked server number is matched on its
                    // last four characters (indices 7 to 10), and also on its first three unless
                    // it begins with "*". For example, "123****7890" matches the candidate
                    // "12355557890". Candidates shorter than 11 characters are skipped so
                    // substring cannot throw.
                    for (int i = 1; i < this.ocrStrings.size(); i++) {
                        if (!receiverPhone.contains("*")) {
                            this.et_phone_number.setText(bean.result.phoneNumbers.get(0));
                            break;
                        } else if (this.ocrStrings.get(i).length() < 11) {
                            continue;
                        } else if (receiverPhone.startsWith("*")) {
                            if (TextUtils.equals(receiverPhone.substring(7, 11), this.ocrStrings.get(i).substring(7, 11))) {
                                this.et_phone_number.setText(this.ocrStrings.get(i));
                                break;
                            }
                        } else if (TextUtils.equals(receiverPhone.substring(7, 11), this.ocrStrings.get(i).substring(7, 11)) && TextUtils.equals(receiverPhone.substring(0, 3), this.ocrStrings.get(i).substring(0, 3))) {
                            this.et_phone_number.setText(this.ocrStrings.get(i));
                            break;
                        }
                    }
                } else if (bean.result.isHide) {
                    // With no OCR candidates and a hidden number, a popup offers the server's
                    // numbers. The chosen value is kept only if PhoneUtils.checkPhoneNumber
                    // returns a non-empty result; otherwise the field is cleared.
                    PopWindowUtil.init(this, this.et_phone_number, bean.result.phoneNumbers, new PopWindowUtil.FuzzyMatchingPhoneNumberListener() {
                        public void fuzzyMatchingPhoneNumberValue(String value) {
                            if (!StringUtils.isStringEmpty(PhoneUtils.checkPhoneNumber(value))) {
                                PreviewActivityAuto.this.et_phone_number.setText(value);
                            } else {
                                PreviewActivityAuto.this.et_phone_number.setText("");
                            }

                        }

                        public void dismiss() {
                        }
                    });
                } else {
                    this.et_phone_number.setText(bean.result.phoneNumbers.get(0));
                }
            }
            // Read-only mode shows the blocking view, hides the phone-scan button and turns off
            // input. The other branch restores all three, so each lookup fully sets the state.
            if (this.isReadOnly) {
                this.view_cannotEdit.setVisibility(View.VISIBLE);
                this.iv_scan_phoneNum.setVisibility(View.GONE);
                this.et_phone_number.setEnabled(false);
                this.et_phone_number.setInputType(InputType.TYPE_NULL);
            } else {
                this.view_cannotEdit.setVisibility(View.GONE);
                this.iv_scan_phoneNum.setVisibility(View.VISIBLE);
                this.et_phone_number.setEnabled(true);
                this.et_phone_number.setInputType(InputType.TYPE_CLASS_TEXT);
            }

            // With matching on, the server's company replaces whatever was picked before,
            // including its logo.
            if (this.isMatchingSwitch && bean != null && bean.result != null) {
                this.selectEMSID = bean.result.courierCompanyId;
                this.selectCourierCompanyCode = bean.result.courierCompanyCode;
                this.selectEMSName = bean.result.courierCompanyName;
                this.emsNameTex.setText(TextUtils.isEmpty(this.selectEMSName) ? "" : this.selectEMSName);
                Util.setSMSLogo(this.emsImg, this.selectCourierCompanyCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only closes the wait dialog; the phone field stays empty for manual entry.
     */
    public void getPhoneNumberFail(String msg) {
        this.waiteDialog.dismiss();
    }

    /**
     * The old list is cleared and then replaced by the server's list, which gets an extra item
     * with id -1 appended. Tapping that item opens the full company list. Clearing
     * isUpdateCompanySetting means later picker taps reuse this cached list.
     */
    public void getUserCourierCompanySetting(List<GetEMSAllListBean.ResultInfoItem> result) {
        try {
            this.isUpdateCompanySetting = false;
            this.getUserCourierCompanySettingList.clear();
            this.getUserCourierCompanySettingList = result;
            GetEMSAllListBean.ResultInfoItem resultInfoItem = new GetEMSAllListBean.ResultInfoItem(-1);
            this.getUserCourierCompanySettingList.add(resultInfoItem);
            this.showEMS(this.getUserCourierCompanySettingList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Any open picker is closed first, so at most one is shown. Tapping an item either loads the
     * full list (the id -1 item) or records that company's id, code and name and shows its logo.
     * The popup closes after either choice.
     */
    public void showEMS(final List<GetEMSAllListBean.ResultInfoItem> result) {
        try {
            this.dismissSMSPop();
            this.selectSMSPop = new ShowPopUpWindow();
            View view = this.selectSMSPop.showPopupWindowGravityBOTTOM(this, R.layout.activity_deliver_pop, this.rlSplash, this.resIds, this);
            ListView listView = (ListView) view.findViewById(R.id.selectSMSLv);
            SelectSMSAdapter selectSMSAdapter = new SelectSMSAdapter(result, this);
            listView.setAdapter(selectSMSAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (((GetEMSAllListBean.ResultInfoItem) result.get(position)).getId() == -1) {
                        ((DeliverPresenterNewOcr) PreviewActivityAuto.this.mPresenter).getAllList();
                    } else {
                        PreviewActivityAuto.this.selectEMSID = ((GetEMSAllListBean.ResultInfoItem) result.get(position)).getId();
                        PreviewActivityAuto.this.selectCourierCompanyCode = ((GetEMSAllListBean.ResultInfoItem) result.get(position)).getCourierCompanyCode();
                        PreviewActivityAuto.this.selectEMSName = ((GetEMSAllListBean.ResultInfoItem) result.get(position)).getFullName();
                        PreviewActivityAuto.this.emsNameTex.setText(PreviewActivityAuto.this.selectEMSName);
                        Util.setSMSLogo(PreviewActivityAuto.this.emsImg, PreviewActivityAuto.this.selectCourierCompanyCode);
                    }

                    PreviewActivityAuto.this.dismissSMSPop();
                }
            });
            // Lists longer than five items are capped at half the screen height.
            if (result.size() > 5) {
                ViewGroup.LayoutParams listViewLayout = listView.getLayoutParams();
                listViewLayout.height = ScreenUtil.getScreenHeight(this) / 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismissSMSPop() {
        if (this.selectSMSPop != null) {
            this.selectSMSPop.dismissPopWindow();
        }

    }

    /**
     * Marks every company from the full list that already appears in the user's list, skipping the
     * id -1 item. It then opens AddSMSActivity with the list, using request code 3.
     */
    public void getEMSAllListBean(GetEMSAllListBean bean) {
        try {
            int i;
            int j;
            if (this.getUserCourierCompanySettingList.size() > 0) {
                for (i = 0; i < bean.getResult().size(); ++i) {
                    for (j = 0; j < this.getUserCourierCompanySettingList.size(); ++j) {
                        if (this.getUserCourierCompanySettingList.get(j).getId() != -1 && ((GetEMSAllListBean.ResultInfoItem) bean.getResult().get(i)).getId() == this.getUserCourierCompanySettingList.get(j).getId()) {
                            ((GetEMSAllListBean.ResultInfoItem) bean.getResult().get(i)).setSelect(true);
                        }
                    }
                }
            }

            Intent intent = new Intent(this, AddSMSActivity.class);
            intent.putExtra("par1", bean);
            this.startActivityForResult(intent, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives clicks only from the popup views listed in resIds; both of them just close the
     * picker.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelTex || id == R.id.deliverPopRel) {
            this.dismissSMSPop();
        }
    }

    /**
     * IntentIntegrator reads the barcode scanner's result; for other results content stays null.
     * Only scanType 2 uses the content. A returned resultCode of 3 marks the company list as
     * stale, regardless of the request.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String content = null;
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            content = result.getContents();
        }

        if (!StringUtils.isStringEmpty(content)) {
            if (this.scanType == 1) {
            } else if (this.scanType == 2) {
                // Manual waybill codes need at least 9 characters. Clearing ocrStrings makes
                // getPhoneNumberSucceed ignore any earlier OCR candidates, and the lookup is sent
                // only when a display number was supplied.
                if (content.length() >= 9) {
                    this.ed_express_number.setText(content);
                    this.ocrStrings.clear();
                    if (this.disPlayNo != null) {
                        this.et_phone_number.setText("");
                        this.waiteDialog.show();
                        //根据运单号查询手机号码
                        this.mPresenter.GetPhoneNoByPattern(String.valueOf(this.deviceId), content, this.disPlayNo, "hide");
                    }
                } else {
                    ToastUtil.showShort(this, "快递单号位数不对！");
                }
            }
        }

        if (resultCode == 3) {
            this.isUpdateCompanySetting = true;
        }

    }

    /**
     * Only error code 4002 with pay type 0 and loaded user details opens a dialog. Users with the
     * withholding flag are offered recharge or a change of payment method; others are offered
     * recharge or sign-up for password-free payment. Any other case shows the server message as a
     * toast, except when user details are missing, where nothing is shown.
     */
    public void balanceLess(final DeliverReturnNewOcr bean) {
        if (bean.error.code == 4002) {
            if (this.payType == 0) {
                if (StringUtils.isObjectNotNull(this.userInfo)) {
                    // Any earlier payment dialog is dismissed before a new one is assigned, so
                    // only one is kept in the dialog field.
                    if (this.userInfo.isAliWithHoldingPaySigned) {
                        this.dialogDismiss();
                        BaseRunnable cancelRunnable = new BaseRunnable() {
                            public void cancel() {
                                super.cancel();
                                PreviewActivityAuto.this.startActivity(new Intent(PreviewActivityAuto.this, RechargeActivity.class));
                            }
                        };
                        this.dialog = DialogUtils.createHintPayDialog(this, new BaseRunnable() {
                            public void confirm() {
                                super.confirm();
                                PreviewActivityAuto.this.startActivity(new Intent(PreviewActivityAuto.this, SetPayTypeActivity.class));
                            }
                        }, cancelRunnable, "去充值", "切换支付方式", "账号余额不足", "您当前余额不足，请切换支付方式或充值后再进行操作", "");
                        this.dialog.show();
                    } else {
                        this.dialogDismiss();
                        BaseRunnable cancelRunnable = new BaseRunnable() {
                            public void cancel() {
                                super.cancel();
                                PreviewActivityAuto.this.startActivity(new Intent(PreviewActivityAuto.this, RechargeActivity.class));
                            }
                        };
                        this.dialog = DialogUtils.createHintPayDialog(this, new BaseRunnable() {
                            public void confirm() {
                                super.confirm();
                                PreviewActivityAuto.this.startActivity(new Intent(PreviewActivityAuto.this, AlipayOpenActivity.class));
                            }
                        }, cancelRunnable, "再想想，去充值", "去开通", "邀请开通免密支付", "您当前余额不足，请充值后再进行派件", "支付宝免密可以开通啦~~\n投递无需充值，随用随扣，方便快捷");
                        this.dialog.show();
                    }
                }
            } else {
                ToastUtil.showLong(this, bean.error.message);
            }
        } else {
            ToastUtil.showLong(this, bean.error.message);
        }

    }

    /**
     * Loads the preferred payment type in the background. Until it succeeds, and after a failure,
     * payType stays at its last value, which starts at 0.
     */
    public void getPayType() {
        ModelManager.getModel(Token.PAY_MODEL).executeTwo(new AbstractCallBack() {
            public void onSuccess(Object response) {
                GetPaySettingReturn gpsr = (GetPaySettingReturn) response;
                PreviewActivityAuto.this.payType = gpsr.result.userFirstChoicePayType;
            }

            public void onFailure(String message) {
            }
        });
    }

    /**
     * Hooks required by the base activity or the view interface that this screen leaves empty.
     */
    public void onCreateInitViewWidget() {
    }

    public void onCreateSetListener() {
    }

    public void showLockerType(DeliverLockerTypeBean result, List<LockerBean> list) {
    }

    public void showLockerTypeFail(String msg) {
    }

    public void showRetentionParcelNumber(RenewalInfo renewalInfo) {
    }

    public void showRetentionParcelNumberFail(String msg) {
    }

    public void myUserDetails(UserDetails userDetails) {
    }
}
