/*
 * Network access for the splash screen, with two independent requests. execute logs in again with
 * a phone and password taken from the set parameters. It runs the call on an RxJava io thread and
 * delivers a LoginReturn or an error message on the main thread. executeOne fetches the app update
 * record from a fixed host with its own Retrofit instance and delivers an AppInformationBean,
 * possibly null. Only the login subscription is stored, so onDetach cancels only that one.
 */
package com.prisalin.honeypot.courier.function.splash.model;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.login.bean.LoginBean;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashModel extends BaseModel {

    private static final String OSS_PATH = "https://app-update.example/";

    public final static String THIS_FILE = "SplashModel";
    private static final String DEFAULT = "Default";

    /**
     * Latest login subscription, replaced on every execute call.
     */
    private Disposable disposable = null;

    @Override
    public void execute(final AbstractCallBack callBack) {
        super.execute(callBack);
        // These keys must match the ones SplashPresenter.updateUserInfo puts: phone and
        // et_password_str.
        HttpParam httpParam = getParam();
        String phone = httpParam.get("phone");
        String et_password_str = httpParam.get("et_password_str");

        disposable = RetrofitUtils.create(ApiController.class)
                .getAuthenticateByUsernameOrPhoneNumber(
                        new LoginBean(phone,
                                et_password_str,
                                true,
                                DEFAULT))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // The raw result is turned back into text and parsed into LoginReturn
                            // before being handed on.
                            LoginReturn loginReturn = GsonUtils.json2Bean(result.toString(), LoginReturn.class);
                            callBack.onSuccess(loginReturn);
                        },
                        throwable -> {

                            if (throwable != null) {
                                // The error body is extracted from the throwable and parsed as
                                // LoginReturn. An unsuccessful parsed body reports its error
                                // message or, lacking one, the generic network-error text, and an
                                // unparseable body reports the generic text. A parsed body with
                                // success true reaches neither callback.
                                LoginReturn loginReturn = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), LoginReturn.class);
                                if (loginReturn != null) {
                                    if (!loginReturn.success) {
                                        callBack.onFailure(loginReturn.error != null ? loginReturn.error.message : "网络连接异常，请检查网络！");
                                    }
                                } else {
                                    callBack.onFailure("网络连接异常，请检查网络！");
                                }
                            }
                        });
    }

    @Override
    public void executeOne(AbstractCallBack callBack) {
        super.executeOne(callBack);
        // A new Retrofit with a Gson converter is built per call on OSS_PATH rather than going
        // through RetrofitUtils.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(OSS_PATH)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiController apiController = retrofit.create(ApiController.class);
        // The service delivers a JsonObject; the body is only read as Object and reparsed
        apiController.getAppPackageInformation().enqueue((Callback<JsonObject>) (Callback) new Callback<AppInformationBean>() {
            @Override
            public void onResponse(Call<AppInformationBean> call, Response<AppInformationBean> response) {
                try {
                    JSONObject jsonObject = null;
                    Object body = response.body();
                    // Retrofit gives a null body for a non-2xx response, so that case still calls
                    // onSuccess, with null.
                    if (null != body) {
                        String result = body.toString();
                        // org.json parsing rejects a body that is not a JSON object, which lands
                        // in the catch below.
                        jsonObject = new JSONObject(result);
                    }
                    AppInformationBean appInformationBean = null;
                    if (jsonObject != null) {
                        appInformationBean = GsonUtils.json2Bean(jsonObject.toString(), AppInformationBean.class);
                    }
                    callBack.onSuccess(appInformationBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AppInformationBean> call, Throwable throwable) {
                // Retrofit calls this only when the request itself fails, not for an HTTP error
                // status.
                callBack.onFailure("网络连接异常，请检查网络！");
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RetrofitUtils.cancel(disposable);
    }
}
