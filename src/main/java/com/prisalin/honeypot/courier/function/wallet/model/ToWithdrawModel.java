/*
 * Backs the withdrawal screen with three requests, each holding its own Disposable. execute loads
 * the user's details, executeFour binds a WeChat account from values in getParam(), and
 * executeFive unbinds it. Each runs on the io scheduler and replies on the main thread. onDetach
 * cancels all three.
 */
package com.prisalin.honeypot.courier.function.wallet.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatBean;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatResult;
import com.prisalin.honeypot.courier.function.wallet.bean.UnWeChatResult;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 提现
 */
public class ToWithdrawModel extends BaseModel {
    private static final String THIS_FILE = "MyModel";
    /**
     * One Disposable per request, so the three calls can run and be cancelled independently.
     */
    private Disposable myUserDetailsDisposable, appUserBindWeChatDisposable, appUserUnBindWeChatDisposable;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        //***请求我的信息
        myUserDetailsDisposable = RetrofitUtils
                .create(ApiController.class)
                .getMyUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The parsed details go to onSuccess without a success check. Errors are
                    // dropped silently, so the callback hears nothing on failure.
                    callBack.onSuccess(GsonUtils.json2Bean(response.toString(), MyUserDetailsBean.class));
                }, throwable -> {
                });
    }

    @Override
    public void executeFour(AbstractCallBack callBack) {
        super.executeFour(callBack);
        //***绑定微信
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

        // With no sex value, no request is made and the callback is never called.
        if (sex != null) {
            appUserBindWeChatDisposable = RetrofitUtils
                    .create(ApiController.class)
                    .getAppUserBindWeChat(new WeChatBean(openId, nickName, Integer.parseInt(sex), province, city, country, headImageUrl, unionId, Boolean.parseBoolean(clearOldAccount)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        WeChatResult result = GsonUtils.json2Bean(response.toString(), WeChatResult.class);
                        // A reply that parses with success false reports error.message. This
                        // assumes error is present whenever success is false.
                        if (result.success) {
                            callBack.onSuccess(result);
                        } else {
                            callBack.onFailure(result.error.message);
                        }

                    }, throwable -> {
                        // Failure text is parsed as WeChatResult; if it cannot be parsed, the
                        // network message is reported.
                        WeChatResult result = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), WeChatResult.class);
                        if (StringUtils.isObjectNotNull(result)) {
                            // If the failure text parses with success true, neither callback
                            // method is called.
                            if (!result.success) {
                                callBack.onFailure(result.error != null ? result.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }

                    });
        }
    }

    @Override
    public void executeFive(AbstractCallBack callBack) {
        super.executeFour(callBack);
        // Sends no parameters; the unbind applies to whatever account the request's credentials
        // identify.
        appUserUnBindWeChatDisposable = RetrofitUtils.create(ApiController.class)
                .getAppUserUnBindWeChat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    UnWeChatResult result = GsonUtils.json2Bean(response.toString(), UnWeChatResult.class);
                    // A reply with success false triggers no callback at all; only a thrown error
                    // reaches onFailure.
                    if (result.success)
                        callBack.onSuccess(result);
                }, throwable -> {
                    // Passes the throwable's own message unparsed, unlike the bind request, which
                    // tries to read a server error from it.
                    callBack.onFailure(throwable.getMessage());
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels all three requests; any field still null is passed along as it is.
        RetrofitUtils.cancel(myUserDetailsDisposable, appUserBindWeChatDisposable, appUserUnBindWeChatDisposable);
    }
}
