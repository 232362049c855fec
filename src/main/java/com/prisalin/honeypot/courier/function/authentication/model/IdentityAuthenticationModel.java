/*
 * Drives identity verification in two stages. Each call of execute(param, callBack) uploads one
 * photo. It fetches upload signing data for a file name and posts the bitmap with OkHttpUtil. On
 * success it stores host plus key in the field chosen by photo_type (1004 handheld, 1006 front,
 * 1008 rear) and posts the bitmap under that code. execute(callBack) then submits the real name,
 * ID number and the three stored addresses, and posts event 1020 instead while any address is
 * empty. Results reach the callback and EventBus, and onDetach disposes the tracked subscriptions.
 */
package com.prisalin.honeypot.courier.function.authentication.model;

import android.graphics.Bitmap;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.authentication.bean.BitmapTypeBean;
import com.prisalin.honeypot.courier.function.authentication.bean.OssInitBean;
import com.prisalin.honeypot.courier.function.authentication.bean.OssInitReturnBean;
import com.prisalin.honeypot.courier.function.authentication.bean.UpdateRealNameBean;
import com.prisalin.honeypot.courier.function.authentication.bean.UpdateRealNameReturnBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.OkHttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/** 身份认证页面逻辑层 */
public class IdentityAuthenticationModel extends BaseModel {

    private static final String THIS_FILE = "IdentityAuth";

    /**
     * Server error message for an already verified user; the submission treats a failed reply with
     * exactly this text as success.
     */
    private static final String IDENTITY_SUCCEED = "用户已经实名";
    private static final String INIT_OSS_FAIL = "OSS初始化失败！";
    private static final String PLEASE_UP_PHOTO = "请拍照上传照片！";
    /**
     * These upload addresses are filled by the photo uploads and persist across calls, so
     * re-uploading one type overwrites only its own field.
     */
    private String idCardFrontView;
    private String idCardRearView;
    private String idHandheldView;

    /**
     * Only the latest upload subscription is held here; every one is also collected in the
     * composite below.
     */
    private Disposable signInitInfoDisposable=null;

    private final CompositeDisposable signInitInfoDisposables = new CompositeDisposable();

    private Disposable identityAuthenticationDisposable=null;

    @Override
    public void execute(Object param, AbstractCallBack callBack) {
        super.execute(param, callBack);
        HttpParam httpParam = getParam();
        // Both keys must be set first; a missing photo_type throws from requireNonNull and a
        // non-numeric one from parseInt, and param must be a Bitmap or the cast throws, all before
        // any request is sent.
        String fileName = httpParam.get("file_name");
        // 照片类型：手持、正面或背面
        int photoType = Integer.parseInt(Objects.requireNonNull(httpParam.get("photo_type")));
        // 他是一张bitmap中间值
        Bitmap bitmap = (Bitmap) param;



         signInitInfoDisposable = RetrofitUtils.create(ApiController.class)
                .getSignInfo(new OssInitBean(fileName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    OssInitReturnBean
                            bean = GsonUtils.json2Bean(jsonObject.toString(), OssInitReturnBean.class);
                    // postImage receives the whole signing reply and the bitmap, and its callback
                    // reports a success flag and a message.
                    OkHttpUtil.postImage(bean, bitmap, (code, msg) -> {
                        // Any photo type other than 1004, 1006 or 1008 stores nothing and posts
                        // nothing even when the upload succeeds.
                        if(code){
                            //成功···执行存储信息
                            if (1004 == photoType) {
                                // No separator is added: host "h/" with key "a.jpg" gives
                                // "h/a.jpg".
                                idHandheldView = bean.result.host + bean.result.key;
                                EventBus.getDefault().post(new EventMessage<>(1004, new BitmapTypeBean(
                                        1004, bitmap)));
                            } else if (1006 == photoType) {
                                idCardFrontView = bean.result.host + bean.result.key;
                                EventBus.getDefault().post(new EventMessage<>(1006, new BitmapTypeBean(
                                        1006, bitmap)));
                            } else if (1008 == photoType) {
                                idCardRearView = bean.result.host + bean.result.key;
                                EventBus.getDefault().post(new EventMessage<>(1008, new BitmapTypeBean(
                                        1008, bitmap)));
                            }
                        }else{
                            // An upload failure posts its message under 1002, the same code used
                            // when fetching signing data fails.
                            EventBus.getDefault().post(new EventMessage<>(1002,msg));
                        }
                    });

                }, throwable -> {
                    // An error body that parses as a failed reply is posted under 1002 with the
                    // OSS-init prefix; callBack.onFailure runs only when the body cannot be
                    // parsed.
                    OssInitReturnBean
                            bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), OssInitReturnBean.class);
                    if (bean != null) {
                        if (!bean.success) {
                            EventBus.getDefault().post(new EventMessage<>(1002,
                                    INIT_OSS_FAIL + (bean.error != null ? bean.error.message : "网络连接异常，请检查网络！")));
                        }
                    } else {
                        callBack.onFailure("网络连接异常，请检查网络！");
                    }
                });
        // Collected so that every upload started, not just the latest, is disposed in onDetach.
        signInitInfoDisposables.add(signInitInfoDisposable);

    }

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        HttpParam param = getParam();
        String num = param.get("idNumber");
        String realName = param.get("realName");
        // All three photo addresses are required; if StringUtils.isStringEmpty reports any of them
        // empty, code 1020 is posted and neither a request nor the callback follows.
        if (StringUtils.isStringEmpty(idCardFrontView) || StringUtils.isStringEmpty(idCardRearView) ||
                StringUtils.isStringEmpty(idHandheldView)){
            EventBus.getDefault().post(new EventMessage<>(1020, PLEASE_UP_PHOTO));
            return;
        }

         identityAuthenticationDisposable = RetrofitUtils.create(ApiController.class)
                .postUpdateRealNameProfile(new UpdateRealNameBean(realName, num,
                        idCardFrontView, idCardRearView, idHandheldView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    UpdateRealNameReturnBean
                            bean = GsonUtils.json2Bean(jsonObject.toString(), UpdateRealNameReturnBean.class);
                    // In this method callBack may be null, so it is checked before each use.
                    if (bean != null && bean.success) {
                        if (callBack != null) {
                            callBack.onSuccess(true);
                        }
                    } else {
                        // A parsed failed reply posts its error message under 1024 before
                        // onSuccess(false) runs.
                        if (bean != null) {
                            EventBus.getDefault()
                                    .post(new EventMessage<>(1024, bean.error.message));
                        }
                        if (callBack != null) {
                            callBack.onSuccess(false);
                        }
                    }
                }, throwable -> {
                    UpdateRealNameReturnBean bean = GsonUtils
                            .json2Bean(HttpUtil.throwableUtil(throwable),
                                    UpdateRealNameReturnBean.class);
                    if (bean != null) {
                        if (!bean.success) {
                            // The message is posted under 1024 first; then the already-verified
                            // text turns the failure into onSuccess(true).
                            EventBus.getDefault().post(new EventMessage<>(1024, bean.error != null ? bean.error.message : "网络连接异常，请检查网络！"));
                            if (bean.error != null && IDENTITY_SUCCEED.equals(bean.error.message)) {
                                if (callBack != null) {
                                    callBack.onSuccess(true);
                                }
                            }
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RetrofitUtils.cancel(signInitInfoDisposable,identityAuthenticationDisposable);
        // clear disposes every collected upload subscription and leaves the composite usable for
        // later uploads.
        signInitInfoDisposables.clear();
    }
}
