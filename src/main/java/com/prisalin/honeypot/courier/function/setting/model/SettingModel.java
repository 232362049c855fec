/*
 * Sends a WeChat bind request built from the parameters set on the model and reports the outcome
 * through the caller's callback. executeFour reads nine string parameters from getParam, turns sex
 * into an int and clearOldAccount into a boolean, and subscribes on the io scheduler with results
 * delivered on the Android main thread. Both the success body and the error body are parsed as
 * WeChatResult, and onSuccess gets the parsed result only when its success flag is true. The
 * subscription is kept in a field so that onDetach can end it.
 */
package com.prisalin.honeypot.courier.function.setting.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatBean;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatResult;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * ================================================
 * description:设置Model
 * <p/>
 * ================================================
 */
public class SettingModel extends BaseModel {

    private static final String THIS_FILE = "SettingModel";
    /**
     * Holds only the latest bind subscription, because each executeFour call that sends a request
     * replaces it, so onDetach reaches only the most recent one.
     */
    private Disposable appUserBindWeChatDisposable = null;

    @Override
    public void executeFour(AbstractCallBack callBack) {
        super.executeFour(callBack);
        HttpParam param = getParam();
        String openId = param.get("openId");
        String nickName = param.get("nickName");
        String sex = param.get("sex");
        String province = param.get("province");
        String city = param.get("city");
        String country = param.get("country");
        String headImageUrl = param.get("headImageUrl");
        String unionId = param.get("unionId");
        String clearOldAccount = param.get("clearOldAccount");
        // Without a sex value no request is made and the callback is never called.
        // Integer.parseInt throws for non-numeric text such as "m" before anything is subscribed.
        // Boolean.parseBoolean gives true only for "true" in any case, so null or "yes" both
        // become false.
        if (sex != null) {
            appUserBindWeChatDisposable = RetrofitUtils
                .create(ApiController.class)
                .getAppUserBindWeChat(new WeChatBean(openId, nickName, Integer.parseInt(sex),
                    province, city, country, headImageUrl, unionId,
                    Boolean.parseBoolean(clearOldAccount)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    WeChatResult result = GsonUtils.json2Bean(o.toString(), WeChatResult.class);
                    // A body whose flag is success goes to onSuccess as it is, and any other body
                    // passes its error message on.
                    if (result.success) {
                        callBack.onSuccess(result);
                    } else {
                        callBack.onFailure(result.error.message);
                    }
                }, o -> {
                    // The error is turned into text and parsed as a WeChatResult. If nothing
                    // parses, or the parsed flag is success, onFailure gets the network message.
                    String s = HttpUtil.throwableUtil(o);
                    WeChatResult result = GsonUtils.json2Bean(s, WeChatResult.class);
                    if (StringUtils.isObjectNotNull(result) && !result.success) {
                        callBack.onFailure(result.error != null ? result.error.message : "网络连接异常，请检查网络！");
                    } else {
                        callBack.onFailure("网络连接异常，请检查网络！");
                    }
                });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hands the stored subscription to RetrofitUtils.cancel after the base detach. This is the
        // only place in this model where a running bind request is ended early.
        RetrofitUtils.cancel(appUserBindWeChatDisposable);
    }
}
