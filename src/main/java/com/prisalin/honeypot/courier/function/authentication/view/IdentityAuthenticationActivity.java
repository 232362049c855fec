/*
 * Collects three photos of the user holding an identity card, uploads them, and submits the card
 * number and real name for authentication. Tapping a photo slot records which slot is being
 * filled, checks camera and storage permissions, then launches the camera to write into a fixed
 * file. The camera result is read back as a Bitmap and passed to the presenter's initOss with a
 * slot code; an EventBus event carrying the same code later stores and shows that bitmap. Confirm
 * reaches the presenter only once all three bitmaps and both intent extras are present, and the
 * success callback picks the next screen.
 */
package com.prisalin.honeypot.courier.function.authentication.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.authentication.bean.BitmapTypeBean;
import com.prisalin.honeypot.courier.function.authentication.presenter.IdentityAuthenticationPresenter;
import com.prisalin.honeypot.courier.function.authentication.view.iview.IdentityAuthenticationView;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.ImageUtils;
import com.prisalin.honeypot.courier.utils.PhotoPermissionUtils;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(IdentityAuthenticationPresenter.class)
public class IdentityAuthenticationActivity extends BaseActivity<IdentityAuthenticationPresenter> implements IdentityAuthenticationView {
    private static final String THIS_FILE = "IdentityAuthentication";
    private static final String TOAST_CONTENT = "上传身份证资料成功！";
    /**
     * Intent extra keys read in onCreateInitViewWidget; the launching screen must use these same
     * names.
     */
    private static final String ID_NUMBER = "idNumber";
    private static final String REAL_NAME = "realName";
    /**
     * Passed unchanged to initOss for each of the three slots; this class does not expand the
     * braced placeholders.
     */
    private static final String OSS_FILE_NAME_PATH = "idcard/{yyyy}/{MM}/{dd}/{guid}.png";
    private static final int REQUEST_PERMISSION_CODE = 0;
    /**
     * Matched in onActivityResult to recognise the camera result.
     */
    private static final int REQUEST_TAKE_PHOTO_CODE = 1;
    /**
     * Slot numbers stored in photoType; onActivityResult maps 1, 2 and 3 to upload codes 1004,
     * 1006 and 1008, the same event codes that fill ivHoldPhoto, ivHoldFrontPhoto and
     * ivHoldReversePhoto.
     */
    private static final int PHOTO_ONE = 1;
    private static final int PHOTO_TWO = 2;
    private static final int PHOTO_THREE = 3;

    /**
     * Package-private so the generated binder can assign them; they hold views only between bind
     * in onCreateInitView and unbind in onDestroy.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvDescribe;
    ImageView ivHoldIdentity;
    ImageView ivHoldPhoto;
    ImageView ivHoldFrontIdentity;
    ImageView ivHoldFrontPhoto;
    ImageView ivHoldReverseIdentity;
    ImageView ivHoldReversePhoto;
    TextView ivConfirm;

    private String idNumber = null;
    /**
     * Kept in a field because the camera result arrives in a separate callback; it stays 0 until
     * the first tap, a value onActivityResult maps to no upload.
     */
    private int photoType = 0;
    /**
     * Set by takePhoto and read back in onActivityResult to load the captured image.
     */
    private Uri mUri = null;
    /**
     * Set only in onReceiveEvent; confirm requires all three to be non-null, and onDestroy
     * recycles them.
     */
    private Bitmap ivHoldPhotoBitmap = null;
    private Bitmap ivHoldFrontPhotoBitmap = null;
    private Bitmap ivHoldReversePhotoBitmap = null;
    private String realName = null;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_identity_authentication);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
    }

    @Override
    public void onCreateInitViewWidget() {

        // Either extra may be missing, leaving its field null; confirm then refuses to submit.
        Intent intent = getIntent();

        if (intent != null) {
            idNumber = intent.getStringExtra(ID_NUMBER);
            realName = intent.getStringExtra(REAL_NAME);

        }

        // Paired with the unregister in onDestroy so onReceiveEvent stops being called once the
        // activity is gone.
        EventBusUtil.register(this);

        PhotoPermissionUtils.isHasPermission(mActivity);
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void onCreateSetListener() {

        rlBack.setOnClickListener(view -> {
            //返回
            finish();
        });

        // Checks run in order, photos, then card number, then name, so only the first missing item
        // is reported.
        ivConfirm.setOnClickListener(view -> {
            //确认
            if (ivHoldPhotoBitmap == null || ivHoldFrontPhotoBitmap == null || ivHoldReversePhotoBitmap == null) {
                //没有拍摄照片
                ToastUtil.showShort(IdentityAuthenticationActivity.this, "请拍摄照片！");
            } else {

                if (StringUtils.isStringEmpty(idNumber)) {
                    ToastUtil.showShort(IdentityAuthenticationActivity.this, "身份证号不能为空！");
                    return;
                }

                if (StringUtils.isStringEmpty(realName)) {
                    ToastUtil.showShort(IdentityAuthenticationActivity.this, "真实姓名不能为空！");
                    return;
                }

                // The outcome comes back through identityAuthenticationNext or
                // identityAuthenticationFail.
                mPresenter.identityAuthentication(idNumber, realName);

            }
        });

        ivHoldPhoto.setOnClickListener(view -> {
            //点击手持身份证照片
            readyTakePhoto(PHOTO_ONE);
        });

        ivHoldFrontPhoto.setOnClickListener(view -> {
            //点击手持身份证正面照片
            readyTakePhoto(PHOTO_TWO);
        });

        ivHoldReversePhoto.setOnClickListener(view -> {
            //点击手持身份证反面照片
            readyTakePhoto(PHOTO_THREE);
        });

    }


    /**
     * 准备调用相机
     */
    private void readyTakePhoto(int photoType) {
        // Stored before any permission prompt so the asynchronous grant paths still know which
        // slot to fill.
        this.photoType = photoType;

        //6.0及以上需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            // Below API 23 permissions are granted at install time, so the camera starts directly.
            takePhoto(this.photoType);
        }

    }


    /**
     * Requests missing permissions one group at a time and starts the camera only when both checks
     * pass. Example: with camera denied and storage granted, the first call asks for the camera;
     * onGranted with all true calls this method again, which now finds both granted and reaches
     * takePhoto.
     */
    private void checkAndRequestPermission() {

        boolean isGrantCamera = false;
        boolean isGrantReadStorage = false;

        //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            //用户已经同意该权限
            isGrantCamera = true;

        }
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            isGrantReadStorage = true;
        }

        // The camera is asked for first; storage is requested only in a later pass, after the
        // camera has been granted.
        if (!isGrantCamera) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                // Re-entering re-evaluates both permissions rather than assuming
                                // the next step, so either the storage request or takePhoto
                                // follows.
                                checkAndRequestPermission();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Only a permanent denial shows the dialog whose confirm action opens
                            // this app's system details page; an ordinary denial leaves the slot
                            // unfilled until the next tap.
                            if (never) {
                                DialogUtils.createHintDialog01(IdentityAuthenticationActivity.this, new BaseRunnable() {
                                    @Override
                                    public void confirm() {
                                        super.confirm();
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(intent);
                                    }
                                }, new BaseRunnable(), "小蜜提醒", "为了方便您拍照，蜜罐管家将获取您的相机权限", "去设置");
                            }
                        }
                    });

        } else if (!isGrantReadStorage) {
            // Read and write storage are requested together; onGranted continues only when every
            // requested permission was granted.
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                checkAndRequestPermission();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                DialogUtils.createHintDialog01(IdentityAuthenticationActivity.this, new BaseRunnable() {
                                    @Override
                                    public void confirm() {
                                        super.confirm();
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(intent);
                                    }
                                }, new BaseRunnable(), "小蜜提醒", "为了获取拍摄的照片功能，蜜罐管家将获取您的读存储的权限", "去设置");
                            }
                        }
                    });

        }

        // False whenever a request was launched above, so the photo then waits for the callback's
        // re-entry.
        if (isGrantCamera && isGrantReadStorage) {
            takePhoto(this.photoType);
        }
    }

    private void requestPermissions() {
        //重新申请权限
        this.requestPermissions(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, REQUEST_PERMISSION_CODE);//自己定义的code
    }

    private boolean checkPermission() {

        boolean isGrantCamera = false;
        boolean isGrantWriteStorage = false;
        boolean isGrantReadStorage = false;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            //用户已经同意该权限
            isGrantCamera = true;

        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            isGrantWriteStorage = true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            isGrantReadStorage = true;
        }

        return isGrantCamera && isGrantWriteStorage && isGrantReadStorage;
    }

    /**
     * Handles only REQUEST_PERMISSION_CODE, and takePhoto runs only when every returned result is
     * granted; an empty grantResults array leaves isGranted false and shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_CODE) {
            boolean isGranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    isGranted = true;
                } else {
                    isGranted = false;
                    break;
                }
            }
            if (isGranted) {
                //调用捕获相机相片
                takePhoto(photoType);
            } else {
                ToastUtil.show(this, "该功能需要授权方可使用", Toast.LENGTH_SHORT);
            }
        }
    }


    /**
     * 捕获相机相片
     */
    private void takePhoto(int photoType) {
        // Every capture reuses the same test.jpg in the app's files directory, overwriting the
        // previous shot, which is safe to lose because onActivityResult reads it immediately.
        String savepath = getFilesDir() + File.separator + "images" + File.separator;

        //初始化文件
        File file = new File(savepath, "test" + ".jpg");

        //判断目录是否存在，不存在则创建
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // From API 21 the file is shared as a content Uri through FileProvider, whose authority
        // string must match the provider declared for the app; older versions pass a plain file
        // Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mUri = FileProvider.getUriForFile(this, "com.prisalin.honeypot.courier", file); //通过FileProvider创建一个content类型的Uri，进行封装
        } else {
            mUri = Uri.fromFile(file);//通过路径转化为Uri
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //将拍取的照片保存到指定URI
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);

        // The camera app writes the image to mUri, and the result returns to onActivityResult with
        // REQUEST_TAKE_PHOTO_CODE.
        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture gives a result other than RESULT_OK and is ignored, leaving the slot
        // as it was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TAKE_PHOTO_CODE) {

            Bitmap rotateBitmap = null;
            try {
                // photoType is passed through to ImageUtils; an IOException is only printed, and
                // the null check below turns it into the retry toast.
                rotateBitmap = ImageUtils.getBitmapFormUri(this, mUri, this.photoType);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (rotateBitmap == null) {
                ToastUtil.showShort(this, "读取照片失败，请重新拍摄！");
                return;
            }

            // Example: after tapping the front-card slot photoType is 2, so the bitmap is uploaded
            // with code 1006; a photoType outside 1 to 3 uploads nothing.
            if (this.photoType == PHOTO_ONE) {
                mPresenter.initOss(this, OSS_FILE_NAME_PATH, rotateBitmap, String.valueOf(1004));
            } else if (this.photoType == PHOTO_TWO) {
                mPresenter.initOss(this, OSS_FILE_NAME_PATH, rotateBitmap, String.valueOf(1006));
            } else if (this.photoType == PHOTO_THREE) {
                mPresenter.initOss(this, OSS_FILE_NAME_PATH, rotateBitmap, String.valueOf(1008));
            }

        }
    }

    /**
     * Navigation happens only when imageExamine is true, otherwise the user stays here;
     * courieState is not read, and the locally stored user details decide the target.
     */
    @Override
    public void identityAuthenticationNext(int courieState, boolean imageExamine) {
        //身份证上传成功 下一步

        //从本地获取用户详情
        UserDetails userDetail = UserInfoUtil.getUserDetail();

        if (imageExamine) {

            // A stored courier state equal to 6 goes to the record screen with that state and the
            // real-name status as extras; a missing record or any other state goes to the card
            // authentication screen.
            if (StringUtils.isObjectNotNull(userDetail) && userDetail.getCourierState() == 6) {
                //跳转到 认证记录页面
                Intent intent = new Intent(this, AuthenticationRecordActivity.class);
                intent.putExtra("courierState", userDetail.getCourierState());
                intent.putExtra("realNameStatus", userDetail.getRealNameStatus());
                startActivity(intent);
            } else {
                startActivity(new Intent(this, CardAuthenticationActivity.class));
            }
        }

    }

    @Override
    public void identityAuthenticationFail(String msg) {

        ToastUtil.showShort(this, msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Runs on the main thread, so views are updated directly. 1022 closes the page; 1024,
        // 1002, 1020 and 502 expect a String payload shown as a toast; 1004, 1006 and 1008 expect
        // a BitmapTypeBean and fill the matching slot; other codes are ignored.
        switch (message.getCode()) {
            case 1022:
                //结束页面
                finish();
                break;
            case 1024:
                ToastUtil.showShort(IdentityAuthenticationActivity.this, (String) message.getData());
                break;
            case 1002:
                ToastUtil.showShort(IdentityAuthenticationActivity.this, (String) message.getData());
                break;
            case 1020:
                ToastUtil.showShort(IdentityAuthenticationActivity.this, (String) message.getData());
                break;
            case 502:
                ToastUtil.showShort(IdentityAuthenticationActivity.this, (String) message.getData());
                break;
            // Storing the bitmap here is what satisfies the confirm check for this slot.
            case 1004:
                ivHoldPhotoBitmap = ((BitmapTypeBean) message.getData()).bimap;
                ivHoldPhoto.setImageBitmap(ivHoldPhotoBitmap);
                break;
            case 1006:
                ivHoldFrontPhotoBitmap = ((BitmapTypeBean) message.getData()).bimap;
                ivHoldFrontPhoto.setImageBitmap(ivHoldFrontPhotoBitmap);
                break;
            case 1008:
                ivHoldReversePhotoBitmap = ((BitmapTypeBean) message.getData()).bimap;
                ivHoldReversePhoto.setImageBitmap(ivHoldReversePhotoBitmap);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and unregistering stops further events from reaching
        // onReceiveEvent, which uses those fields.
        ButterKnife.unbind(this);

        EventBusUtil.unregister(this);

        // Each slot bitmap is recycled here, so nothing may draw it afterwards.
        if (null != ivHoldPhotoBitmap) {
            //回收bitmap
            ivHoldPhotoBitmap.recycle();
        }

        if (null != ivHoldFrontPhotoBitmap) {
            //回收bitmap
            ivHoldFrontPhotoBitmap.recycle();
        }

        if (null != ivHoldReversePhotoBitmap) {
            //回收bitmap
            ivHoldReversePhotoBitmap.recycle();
        }


    }


}
