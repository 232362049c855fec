/*
 * Base activity for barcode scanning screens that wires a device-specific scanner, sound and
 * vibration feedback, and return of the result to the caller. On M7 devices a UbxScanManager
 * created in onCreate is initialised and resumed in onResume and paused in onPause; its scanResult
 * callbacks are trimmed and handed to processScanResult, which subclasses override. Results can
 * also arrive from another screen through onActivityResult under REQUEST_SCAN, or be sent back
 * from this screen with RESULT_SCAN and the EXTRA_SCAN_RESULT extra before it finishes. Sounds are
 * registered by label with putSound and played with playSoundOrVibrate.
 */
package com.prisalin.honeypot.courier.widget.yddevicescan;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

@SuppressWarnings("all")
public class BaseScannerActivity extends BaseObjectScannerActivity implements ScanResultListener {

    /**
     * For each non-empty string, this subscriber returns the string to the caller as the scan
     * result and closes the screen; empty strings are ignored.
     */
    private Observer<String> observer = new io.reactivex.Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(String s) {
            if (StringUtils.isStringEmpty(s)) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SCAN_RESULT, s);
            BaseScannerActivity.this.setResult(RESULT_SCAN, intent);

            BaseScannerActivity.this.finish();

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 扫描相关
     */
    protected UbxScanManager mUbxScanManager;
    /**
     * Request code matched in onActivityResult; it pairs with RESULT_SCAN and EXTRA_SCAN_RESULT
     * for the returned barcode.
     */
    public static final int REQUEST_SCAN = 0x01;
    public static final String EXTRA_SCAN_RESULT = "scan_result";
    public ZBarScanType mScanType;
    /**
     * Result code set whenever this screen finishes with a scan value.
     */
    public final int RESULT_SCAN = 0x0b;
    public static final String ENTRY_SUCCESS = "entry_success";
    public static final String ENTRY_FAIL = "entry_fail";
    public static final String OUT_OF_SUCCESS = "out_of_success";
    public static final String WAREHOUSE_SUCCESS = "warehouse_success";
    public static final String SCAN_FAIL = "SCAN_FAIL";
    public static final String SCAN_REPEAT = "scan_repeat";
    public static final String NOT_FAST_SHIP = "not_fast_ship";
    public static final String HAS_OUT_OF = "has_out_of";
    public static final String NOT_GO_TO = "not_go_to";
    public static final String FIRST_USER = "first_user";
    public static final String VISIT_USER = "visit_user";
    public static final String ERROR_PHONE = "error_phone";
    public static final String PAY_FOR_ANOTHER = "pay_for_another";
    public static final String AGENCY_FUND = "agency_fund";

    /**
     * 震动相关
     */
    public Vibrator mVibrator;
    /**
     * Vibration length in milliseconds, 500 by default and changed through setVibrateTime.
     */
    public long mVibrateTime = 500;

    /**
     * 是否在处理扫描结果中
     */
    public boolean mIsProcessing = false;

    /**
     * The type is resolved once when the activity object is constructed; the scan manager is
     * created only when it is M7.
     */
    private DeviceType mDevType = DeviceType.getType();

    /**
     * 音频相关
     */
    private SoundPool mSoundPool;
    private HashMap<String, Integer> mSoundIdMap = new HashMap<String, Integer>();

    /**
     * Stream id of the most recent play call, which stopSound uses.
     */
    private int mSoundId;
    private int isCollect;

    private boolean isCheckOutMailNo = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only M7 devices get a scan manager; on other types mUbxScanManager stays null, and the
        // later null checks allow for that.
        if (mDevType != null) {
            switch (mDevType) {
                case M7:
                    mUbxScanManager = new UbxScanManager(this, this);
                    break;
            }
        }
        if (mVibrator == null) {
            mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        // The pool is built only after super.onCreate has run the init hooks, so putSound must not
        // be called from those hooks while mSoundPool is still null.
        mSoundPool = new SoundPool.Builder().build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mDevType != null) {
            switch (mDevType) {
                case G8000:
                    break;

                case M7:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDevType != null) {
            switch (mDevType) {
                case M7:
                    if (mUbxScanManager != null) {
                        // initScan runs on every resume, before the manager's own onResume.
                        mUbxScanManager.initScan();
                    }
                    if (mUbxScanManager != null) {
                        mUbxScanManager.onResume();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        switch (mDevType) {
            case M7:
                if (mUbxScanManager != null) {
                    mUbxScanManager.onPause();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mDevType != null) {
            switch (mDevType) {
                case G8000:

                    break;
                case M7:

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        switch (mDevType) {
            case G8000:

                break;

            case M7:

                break;

        }
        if (mSoundPool != null) {
            mSoundPool.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mDevType != null) {
            switch (mDevType) {
                case A3:

                case M7:

                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mDevType != null) {
            switch (mDevType) {
                case A3:

                case G8000:

                case M7:

                    break;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Failed or empty reads are dropped, and so is any read that arrives while mIsProcessing is
     * true, so a subclass can call setProcessing(true) to block repeat scans. Content is trimmed,
     * so " 123 " becomes "123", and only M7 forwards it.
     */
    @Override
    public void scanResult(boolean isSuccess, String content) {
        /** 如果扫描失败 */
        if (!isSuccess || StringUtils.isStringEmpty(content) || mIsProcessing) {
            return;
        }
        content = content.trim();// 清除首尾空格
        if (mDevType != null) {
            switch (mDevType) {
                case M7:
                    processScanResult(content);
                    break;
            }
        }
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onCreateSetListener() {
    }

    @Override
    public void onCreateLoadData() {

    }

    @Override
    public void onResumeLoadData() {
    }

    /**
     * Empty hook that subclasses override to act on a scan; it receives trimmed content from
     * scanResult, or the raw extra from onActivityResult, which may be null.
     */
    protected void processScanResult(String s) {
    }

    /**
     * HALF hands the result to processScanResult on this screen, FULL returns it to the caller and
     * finishes, and a null type does nothing.
     */
    private void processByZbar(String result, ZBarScanType scanType) {
        if (scanType == null) {
            return;
        }
        switch (scanType) {
            case Scan_InCurrent_HALF:
                processScanResult(result);
                break;
            case Scan_InCurrent_FULL:
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SCAN_RESULT, result);
                setResult(RESULT_SCAN, intent);
                finish();
                break;
        }
    }


    /**
     * 关闭音效，在需要的地方调用
     */
    protected void stopSound() {
        if (mSoundPool != null) {
            // Only the stream from the latest play call is stopped, since each play overwrites
            // mSoundId.
            mSoundPool.stop(mSoundId);
        }
    }

    public void setIsCheckOutMailNo(boolean checkOutMailNo) {
        isCheckOutMailNo = checkOutMailNo;
    }

    /**
     * 设置是否正在处理扫描结果
     *
     * @param result 是否正在处理
     */
    protected void setProcessing(boolean result) {
        mIsProcessing = result;
    }

    /**
     * 放置声音
     *
     * @param label 声音标签
     * @param resId 音频资源 id
     */
    public void putSound(String label, int resId) {
        // The resource is loaded into the pool now, and a repeated label replaces its earlier
        // sound id; loading is asynchronous, so playing right away may give no sound.
        mSoundIdMap.put(label, mSoundPool.load(this, resId, 1));
    }

    public void setVibrateTime(long time) {
        mVibrateTime = time;
    }

    public void playSoundOrVibrate(String label) {
        playSoundOrVibrate(label, true, true);
    }

    /**
     * 播放声音或震动
     *
     * @param label      声音标签
     * @param canSound   是否播放声音
     * @param canVibrate 是否震动
     */
    public void playSoundOrVibrate(String label, boolean canSound, boolean canVibrate) {
        if (canSound) {// 播放音频
            Integer soundId = mSoundIdMap.get(label);
            if (mSoundPool != null) {
                // A label never registered through putSound gives a null soundId, whose unboxing
                // in play throws; the catch swallows it, so only the vibration happens.
                try{
                    mSoundId = mSoundPool.play(soundId, 1, 1, 0, 0, 1);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
        if (canVibrate && mVibrator != null) {
            // Vibrates for mVibrateTime milliseconds whether or not a sound played.
            mVibrator.vibrate(mVibrateTime);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SCAN:
                // Only results that come back with RESULT_SCAN under REQUEST_SCAN are processed;
                // cancelled or other results are ignored.
                if (resultCode == RESULT_SCAN) {
                    String result = data.getStringExtra(EXTRA_SCAN_RESULT);
                    processScanResult(result);
                }
                break;
        }
    }
}
