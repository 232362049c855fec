/*
 * Drives the courier badge authentication screen: the courier picks an express company, enters a
 * badge number and photographs the badge. Once the presenter exists it requests the company list,
 * which arrives through companyList and feeds the company picker dialog. The confirm button checks
 * the chosen company text and the badge number, then hands both to the presenter. Success comes
 * either through registerCourierSucceed or an EventBus message; both open
 * AuthenticationSucceedActivity and close this screen. The photo path runs readyTakePhoto, then
 * the permission checks, then takePhoto, and onActivityResult decodes the file behind mUri into
 * the preview.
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
import android.view.View;
import android.widget.EditText;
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
import com.prisalin.honeypot.courier.function.authentication.bean.CompanyListBean;
import com.prisalin.honeypot.courier.function.authentication.presenter.CardAuthenticationPresenter;
import com.prisalin.honeypot.courier.function.authentication.view.iview.ICardAuthenticationView;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.ImageUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 功能描述：快递员工牌认证页面类
 * </p>
 */
@CreatePresenter(CardAuthenticationPresenter.class)
public class CardAuthenticationActivity extends BaseActivity<CardAuthenticationPresenter>
        implements ICardAuthenticationView {
    public static final String THIS_FILE = "CardAuthenticationActivity";
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvDescribe;
    TextView tvExpressCompanyTitle;
    RelativeLayout rlExpressCompany;
    TextView tvCardTitle;
    TextView tvInputExpressCompany;
    EditText etInputCard;
    RelativeLayout rlCard;
    TextView tvWebsiteCodeTitle;
    EditText etInputWebsiteCode;
    RelativeLayout rlWebsiteCode;
    RelativeLayout rlUploadingPhoto;
    RelativeLayout rlConfirm;
    ImageView ivCardPhoto;
    ImageView ivCardPhotoLogo;

    //快递公司数据列表
    private ArrayList<CompanyListBean.ResultInfo> companyList = null;

    //权限请求requestCode
    private static final int REQUEST_PERMISSION_CODE = 0;
    /**
     * Request code for the camera intent; onActivityResult decodes a photo only for this code.
     */
    private static final int REQUEST_TAKE_PHOTO_CODE = 1;
    /**
     * Static, so the value set by readyTakePhoto is shared by all instances and is still there
     * when onActivityResult runs. It is passed unchanged to ImageUtils.getBitmapFormUri, and the
     * only value set here is PHOTO_FOUR.
     */
    private static int PHOTO_TYPE;

    //拍照类型
    private static final int PHOTO_FOUR = 4;

    /**
     * Uri of the capture target, written by takePhoto and read back in onActivityResult. The
     * camera stores the picture at this location.
     */
    private Uri mUri = null;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        // Requests the company list as soon as the presenter exists. The answer arrives later
        // through companyList, so a tap on the company picker before then passes a null list to
        // the dialog.
        mPresenter.getCompanyList();
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_authentication);
        // Binds after setContentView so every required id can be found; the matching unbind is in
        // onDestroy.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        // Paired with the unregister in onDestroy; onReceiveEvent gets messages only while this
        // registration is active.
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateSetListener() {
        rlBack.setOnClickListener(v -> {
            finish();
        });
        rlConfirm.setOnClickListener(v -> {
            // companyId is the text shown in tvInputExpressCompany, that is, the string the picker
            // dialog wrote there. The company is checked before the badge number, so when both are
            // empty only the company toast shows.
            String companyId = tvInputExpressCompany.getText().toString();
            if (StringUtils.isStringEmpty(companyId)) {
                ToastUtil.showShort(this, "请选择快递公司！");
                return;
            }
            String number = etInputCard.getText().toString();
            if (StringUtils.isStringEmpty(number)) {
                ToastUtil.showShort(this, "请输入工牌号！");
                return;
            }
            mPresenter.registerCourierAsync(number, companyId);
        });
        rlUploadingPhoto.setOnClickListener(v -> {
            readyTakePhoto(PHOTO_FOUR);
        });
        rlExpressCompany.setOnClickListener(v -> {
            // The first runnable receives the picked entry through numberExpress and writes it to
            // the label that the confirm handler reads. The second runnable only calls the base
            // run. companyList is passed as it is at tap time, which is null until a non-empty
            // list has arrived.
            DialogUtils.createConfirmCancelDialog(CardAuthenticationActivity.this, new BaseRunnable() {
                @Override
                public void numberExpress(String expressInfo) {
                    super.numberExpress(expressInfo);
                    tvInputExpressCompany.setText(expressInfo);
                }
            }, new BaseRunnable() {
                @Override
                public void run() {
                    super.run();
                }
            }, companyList);
        });
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void companyList(ArrayList<CompanyListBean.ResultInfo> companyList) {
        // Null or empty lists are ignored, so a list received earlier stays in place and this
        // method never sets the field back to null.
        if (null != companyList && companyList.size() > 0) {
            this.companyList = companyList;
        }
    }

    @Override
    public void registerCourierSucceed(boolean bool) {
        // A false result leaves the screen as it is. Only true opens the success screen and
        // finishes this one, so pressing back does not return here.
        if (bool) {
            startActivity(new Intent(CardAuthenticationActivity.this, AuthenticationSucceedActivity.class));
            finish();
        }
    }

    @Override
    public void registerCourierFail(String message) {

    }

    /**
     * EventBus消息接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Runs on the main thread because of ThreadMode.MAIN, so UI calls are allowed. Code 1026
        // takes the same path as a successful registration. Code 1028 casts the payload to String
        // for the toast, so a non-String payload throws ClassCastException. Other codes are
        // ignored.
        if (1026 == eventMessage.getCode()) {
            startActivity(new Intent(CardAuthenticationActivity.this, AuthenticationSucceedActivity.class));
            finish();
        } else if (1028 == eventMessage.getCode()) {
            ToastUtil.showShort(this, (String) eventMessage.getData());
        }
    }

    /**
     * 拍照准备
     */
    private void readyTakePhoto(int photoTpey) {
        // Stored before any permission step, because the photo may be taken later from a
        // permission callback or from onRequestPermissionsResult, and onActivityResult reads it
        // then.
        PHOTO_TYPE = photoTpey;
        // Runtime permissions start at API 23. Below it permissions are granted at install, so the
        // camera is opened directly.
        if (Build.VERSION.SDK_INT >= 23) {
            checkAndRequestPermission();
        } else {
            takePhoto();//拍摄照片
        }
    }

    /**
     * 请求动态权限
     */
    private void requestPermissions() {
        String[] requestPermissions;
        requestPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Uses the platform request with REQUEST_PERMISSION_CODE, whose answer is handled in
        // onRequestPermissionsResult rather than by the XXPermissions callbacks.
        requestPermissions(requestPermissions, REQUEST_PERMISSION_CODE);
    }

    /**
     * 检查是否已经授权
     *
     * @return 授权通过为true，否则为false
     */
    private boolean checkPermission() {
        boolean cameraPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean writePermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean readPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // True only when camera, write storage and read storage are all granted.
        return cameraPermissionResult && writePermissionResult && readPermissionResult;
    }

    /**
     * Checks camera, then read storage, then write storage, and requests only the first missing
     * one through XXPermissions. The request is asynchronous, so the final check below uses the
     * states read on entry; the photo is taken there only if all three were already granted.
     */
    private void checkAndRequestPermission() {
        boolean cameraPermissionResult = false;
        boolean writePermissionResult = false;
        boolean readPermissionResult = false;
        cameraPermissionResult = ContextCompat.checkSelfPermission(CardAuthenticationActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        writePermissionResult = ContextCompat.checkSelfPermission(CardAuthenticationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        readPermissionResult = ContextCompat.checkSelfPermission(CardAuthenticationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // Example: with camera missing and both storage permissions granted, camera is requested.
        // Granting it re-enters this method, which now sees all three granted and calls takePhoto.
        if (!cameraPermissionResult) {

            XXPermissions.with(CardAuthenticationActivity.this)
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                // all is true only when every requested permission was granted; a
                                // partial grant does nothing.
                                checkAndRequestPermission();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never means the permission was permanently denied, so the system
                            // prompt will not appear again. The hint dialog's confirm opens this
                            // app's details page in system settings. A plain denial shows nothing.
                            if (never) {
                                DialogUtils.createHintDialog01(CardAuthenticationActivity.this, new BaseRunnable() {
                                    @Override
                                    public void confirm() {
                                        super.confirm();
                                        Uri uri = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                        startActivity(intent);
                                    }
                                }, new BaseRunnable(), "小蜜提醒", "为了方便您拍照，蜜罐管家将获取您的相机权限", "去设置");
                            }
                        }
                    });
        } else if (!readPermissionResult) {


            XXPermissions.with(CardAuthenticationActivity.this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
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
                                DialogUtils.createHintDialog01(CardAuthenticationActivity.this, new BaseRunnable() {
                                    @Override
                                    public void confirm() {
                                        super.confirm();
                                        Uri uri = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                        startActivity(intent);
                                    }
                                }, new BaseRunnable(), "小蜜提醒", "为了获取拍摄的照片功能，蜜罐管家将获取您的读存储的权限", "去设置");
                            }
                        }
                    });
        } else if (!writePermissionResult) {
            XXPermissions.with(CardAuthenticationActivity.this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        // Granting write storage does not re-enter checkAndRequestPermission, so
                        // the camera opens only on the next tap of the upload area.
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                DialogUtils.createHintDialog01(CardAuthenticationActivity.this, new BaseRunnable() {
                                    @Override
                                    public void confirm() {
                                        super.confirm();
                                        Uri uri = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                        startActivity(intent);
                                    }
                                }, new BaseRunnable(), "小蜜提醒", "为了能够拍摄的照片，蜜罐管家将获取您的写存储的权限", "去设置");
                            }
                        }
                    });
        }

        if (cameraPermissionResult && readPermissionResult && writePermissionResult) {
            takePhoto();//拍摄照片
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to REQUEST_PERMISSION_CODE are handled here.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            boolean bool = false;
            // bool ends true only if every entry is granted, and the loop stops at the first
            // denial. An empty grantResults, as for a cancelled request, leaves bool false and
            // shows the toast.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    bool = true;
                } else {
                    bool = false;
                    break;
                }
            }
            if (bool) {
                takePhoto();
            } else {
                ToastUtil.show(CardAuthenticationActivity.this, "该功能需要授权方可使用", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * 拍摄照片
     */
    private void takePhoto() {
        // The capture always goes to images/test.jpg under the app's internal files directory, so
        // each new photo overwrites the previous one.
        String path = getFilesDir() + File.separator + "images" + File.separator;
        //创建文件
        File file = new File(path, "test.jpg");
        // Creates the images directory on first use.
        if (!file.getParentFile().exists()) { //判断文件所在的目录是否存在
            file.getParentFile().mkdirs();
        }
        // From API 21 the camera app gets a content Uri through FileProvider. Its authority string
        // must match the provider declared in the manifest, and the provider's paths must cover
        // this directory. Older versions pass a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mUri = FileProvider.getUriForFile(
                    this, "com.prisalin.honeypot.courier", file);
        } else {
            mUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to mUri, which is why
        // onActivityResult decodes from mUri instead of reading the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled capture, leaves the preview
        // unchanged and shows no message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO_CODE:
                    Bitmap bitmap = null;
                    try {
                        // The decode gets the PHOTO_TYPE set by readyTakePhoto. An IOException is
                        // only printed and leaves bitmap null, which leads to the toast below.
                        bitmap = ImageUtils.getBitmapFormUri(this, mUri, PHOTO_TYPE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap == null) {
                        ToastUtil.showShort(this, "读取照片失败，请重新拍摄！");
                        break;
                    }
                    // Hides the placeholder logo so the decoded photo shows in its place.
                    ivCardPhotoLogo.setVisibility(View.GONE);
                    ivCardPhoto.setImageBitmap(bitmap);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the view fields, and the EventBus unregister stops delivery to
        // onReceiveEvent; both pair with calls made during creation.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

}
