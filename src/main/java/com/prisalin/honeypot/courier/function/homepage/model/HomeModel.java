/*
 * Fetches the courier home screen's data from the server and runs two WeChat account binding
 * calls, one method per request. Each executeX method builds its request with RetrofitUtils or
 * RetrofitUtilsAnother, runs it on the RxJava io scheduler and delivers the outcome on the Android
 * main thread. It turns the JSON response into a bean with GsonUtils and hands it to the caller's
 * AbstractCallBack. Every subscription is kept in its own Disposable field, which a repeated call
 * overwrites, so that onDetach can pass all seven to RetrofitUtils.cancel at once.
 */
package com.prisalin.honeypot.courier.function.homepage.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.homepage.bean.BannerListBean;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierOrderCount;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.homepage.bean.MenuListBean;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatBean;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatResult;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.RetrofitUtilsAnother;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 * @ Description:
 *      首页上的功能区。
 * </pre>
 */
public class HomeModel extends BaseModel {
    private static final String THIS_FILE = "HomeModel";
    /**
     * 获取用户详情
     */
    private Disposable myUserDetailsDisposable = null;
    /**
     * 获取快递员包裹数相关信息
     */
    private Disposable courierPackagesCountDisposable = null;
    /**
     * 获取快递员订单数
     */
    private Disposable courierOrderCountDisposable = null;
    /**
     * app用户绑定微信号
     */
    private Disposable appUserBindWeChatDisposable = null;
    /**
     * app用户取消绑定微信号
     */
    private Disposable appUserUnBindWeChatDisposable = null;
    /**
     * 获得后台配置的首页banner信息
     */
    private Disposable bannerDisposable = null;
    /**
     * 获取首页菜单列表
     */
    private Disposable menuDisposable = null;

    /**
     * Adds nothing to BaseModel's execute; this model starts its requests only through the
     * numbered executeX methods.
     */
    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
    }
    /**
     * 获取用户详情
     */
    @Override
    public void executeOne(final AbstractCallBack callBack) {
        super.executeOne(callBack);
        // The io scheduler keeps the network call off the UI thread, and observeOn makes both
        // lambdas run on the main thread, so the callback may touch views directly. Only the most
        // recent subscription is kept in myUserDetailsDisposable.
        myUserDetailsDisposable = RetrofitUtils.create(ApiController.class)
                .getMyUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            MyUserDetailsBean myUserDetailsReturn = GsonUtils.json2Bean(object.toString(),MyUserDetailsBean.class);
                            // This response carries a success flag, unlike the banner and menu
                            // responses, which use a numeric code. A reply that parses but has
                            // success false is reported as a failure with an empty message.
                            if (myUserDetailsReturn.success) {
                                callBack.onSuccess(myUserDetailsReturn);
                            }else{
                                callBack.onFailure("");
                            }
                        },
                        o -> {
                            // Error path: the throwable is turned into a string by
                            // HttpUtil.throwableUtil and parsed as the same bean. If that bean has
                            // an error object, its message reaches the caller; in every other case
                            // the caller gets an empty string.
                            if (o != null) {
                                String result = HttpUtil.throwableUtil(o);
                                MyUserDetailsBean msg = GsonUtils.json2Bean(result, MyUserDetailsBean.class);
                                if (StringUtils.isObjectNotNull(msg) && msg.error != null) {
                                    callBack.onFailure(msg.error.message);
                                }else{
                                    callBack.onFailure("");
                                }
                            }else{
                                callBack.onFailure("");
                            }
                        });
    }
    /**
     * 获取快递员包裹数相关信息
     */
    @Override
    public void executeTwo(final AbstractCallBack callBack) {
        super.executeTwo(callBack);
        // The parsed count goes to onSuccess with no success or code check. The error lambda is
        // empty, so the callback gets no call when the request fails.
        courierPackagesCountDisposable = RetrofitUtils.create(ApiController.class)
                .getCourierPackagesCountAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            CourierPackagesCountReturn courierPackagesCountReturn = GsonUtils.json2Bean(object.toString(),
                                    CourierPackagesCountReturn.class);
                            callBack.onSuccess(courierPackagesCountReturn);
                        },
                        o -> {});
    }
    /**
     * 获取快递员订单数
     */
    @Override
    public void executeThree(final AbstractCallBack callBack) {
        super.executeThree(callBack);
        // Works the same way as executeTwo: the response is parsed and passed on unchecked, and
        // the callback is not called on error.
        courierOrderCountDisposable = RetrofitUtils.create(ApiController.class)
                .getCourierOrderCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            CourierOrderCount courierOrderCount = GsonUtils.json2Bean(object.toString(),
                                    CourierOrderCount.class);
                            callBack.onSuccess(courierOrderCount);
                        },
                        o -> {});
    }
    /**
     * app用户绑定微信号
     */
    @Override
    public void executeFour(final AbstractCallBack callBack) {
        super.executeFour(callBack);
        // Reads the parameters that HomePresenter.getWeChatResult stores with setParam. The key
        // strings here must match the ones the presenter puts in, including "headImageUrl".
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
        // With no sex value, no request is sent and the callback is never called.
        if (sex != null) {
            // Integer.parseInt throws NumberFormatException on the calling thread for non-numeric
            // text such as "male". Boolean.parseBoolean yields true only for "true" in any letter
            // case, so null, "" or "yes" send false for clearOldAccount.
            appUserBindWeChatDisposable = RetrofitUtils.create(ApiController.class)
                    .getAppUserBindWeChat(new WeChatBean(openId, nickName, Integer.parseInt(sex), province, city, country, headImageUrl,
                            unionId, Boolean.parseBoolean(clearOldAccount))
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            object -> {
                                WeChatResult weChatResult = GsonUtils.json2Bean(object.toString(),
                                        WeChatResult.class);
                                callBack.onSuccess(weChatResult);
                            },
                            o -> {
                                // Throwable.getMessage can be null, so onFailure may receive null
                                // here rather than an empty string.
                                callBack.onFailure(o.getMessage());
                            });
        }
    }

    /**
     *  app用户取消绑定微信号
     */
    @Override
    public void executeFive(final AbstractCallBack callBack) {
        super.executeFour(callBack);
        // The unbind request takes no parameters, so the HttpParam from the caller is not read.
        appUserUnBindWeChatDisposable = RetrofitUtils.create(ApiController.class)
                .getAppUserUnBindWeChat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            WeChatResult weChatResult = GsonUtils.json2Bean(object.toString(),
                                    WeChatResult.class);
                            callBack.onSuccess(weChatResult);
                        },
                        o -> {
                            callBack.onFailure(o.getMessage());
                        });
    }

    /**
     * 获得后台配置的首页banner信息
     */
    @Override
    public void executeSix(final AbstractCallBack callBack) {
        super.executeSix(callBack);
        // Banner and menu requests go through RetrofitUtilsAnother. Their responses are read by
        // code and errorMsg instead of the success and error fields used by the RetrofitUtils
        // calls.
        bannerDisposable = RetrofitUtilsAnother.create(ApiController.class)
                .getBannner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            BannerListBean bannerListBean = GsonUtils.json2Bean(object.toString(),
                                    BannerListBean.class);
                            // Only code 200 reaches onSuccess. For a parsed response with any
                            // other code, such as 500, neither onSuccess nor onFailure is called.
                            if (bannerListBean.code == 200) {
                                callBack.onSuccess(bannerListBean);
                            }
                        },
                        o -> {
                            if (o != null) {
                                // Like executeOne's error path, except that the message is taken
                                // from errorMsg. If errorMsg is absent or the parse yields
                                // nothing, the caller gets an empty string.
                                String result = HttpUtil.throwableUtil(o);
                                BannerListBean msg = GsonUtils.json2Bean(result, BannerListBean.class);
                                if (StringUtils.isObjectNotNull(msg) && msg.errorMsg != null) {
                                    callBack.onFailure(msg.errorMsg);
                                }else{
                                    callBack.onFailure("");
                                }
                            }else{
                                callBack.onFailure("");
                            }
                        });
    }
    /**
     * 获取首页菜单列表
     */
    @Override
    public void executeSeven(final AbstractCallBack callBack) {
        super.executeSeven(callBack);
        menuDisposable = RetrofitUtilsAnother.create(ApiController.class)
                .getMenu("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            MenuListBean menuListBean = GsonUtils.json2Bean(object.toString(),
                                    MenuListBean.class);
                            // Handled the same way as the banner: code 200 goes to onSuccess, and
                            // any other code produces no callback.
                            if (menuListBean.code == 200) {
                                callBack.onSuccess(menuListBean);
                            }
                        },
                        o -> {
                            if (o != null) {
                                String result = HttpUtil.throwableUtil(o);
                                MenuListBean msg = GsonUtils.json2Bean(result, MenuListBean.class);
                                if (StringUtils.isObjectNotNull(msg) && msg.errorMsg != null) {
                                    callBack.onFailure(msg.errorMsg);
                                }else{
                                    callBack.onFailure("");
                                }
                            }else{
                                callBack.onFailure("");
                            }
                        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Passes all seven handles together. A field whose request was never started is still null
        // at this point.
        RetrofitUtils.cancel(
                myUserDetailsDisposable,
                courierPackagesCountDisposable,
                courierOrderCountDisposable,
                appUserBindWeChatDisposable,
                appUserUnBindWeChatDisposable,
                bannerDisposable,
                menuDisposable
        );
    }
}
