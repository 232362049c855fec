/*
 * Network side of the main screen, with two requests. execute fetches the app package information
 * from a fixed storage URL and executeOne fetches version info for the "version_code" parameter.
 * Results go back through the AbstractCallBack passed in, and onDetach cancels the pending version
 * request.
 */
package com.prisalin.honeypot.courier.function.mainui;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.function.login.bean.VersionInfoBean;
import com.prisalin.honeypot.courier.function.login.bean.VersionInfoReqBean;
import com.prisalin.honeypot.courier.function.splash.model.AppInformationBean;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.RetrofitUtilsAnother;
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

public class MainModel extends BaseModel {

    private static final String OSS_PATH = "https://app-bucket.example/";
    private Disposable getVersionDisposable = null;

    
    @Override
    public void execute(AbstractCallBack callBack) {
        super.executeOne(callBack);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(OSS_PATH)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        final ApiController apiController = retrofit.create(ApiController.class);

        Call<JsonObject> call = apiController.getAppPackageInformation();
        // 接口返回JsonObject，这里按AppInformationBean回调处理
        call.enqueue((Callback<JsonObject>) (Callback) new Callback<AppInformationBean>() {
            @Override
            public void onResponse(Call<AppInformationBean> call, Response<AppInformationBean> response) {
                // Any exception while reading or mapping the body, including a null body, goes to
                // onFailure with the network-error message.
                try {
                    Object object = response.body();
                    JSONObject resJson = new JSONObject(object.toString());
                    AppInformationBean appInformationBean = GsonUtils.json2Bean(resJson.toString(), AppInformationBean.class);

                    callBack.onSuccess(appInformationBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFailure("网络连接异常，请检查网络！");
                }
            }

            @Override
            public void onFailure(Call<AppInformationBean> call, Throwable t) {
                callBack.onFailure("网络连接异常，请检查网络！");
            }
        });
    }

    @Override
    public void executeOne(AbstractCallBack back) {
        super.executeOne(back);
        
        String versionCode = getParam().get("version_code");
        // The disposable is kept so onDetach can cancel this request.
        getVersionDisposable = RetrofitUtilsAnother.create(ApiController.class)
                .getVersionInfo(new VersionInfoReqBean(versionCode, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    VersionInfoBean bean = GsonUtils.json2Bean(object.toString(), VersionInfoBean.class);
                    back.onSuccess(bean);
                }, throwable -> {

                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RetrofitUtils.cancel(getVersionDisposable);
    }
}
