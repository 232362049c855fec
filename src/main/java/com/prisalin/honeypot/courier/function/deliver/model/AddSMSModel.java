/*
 * Sends the courier's chosen SMS setting ids to the server and hands the parsed
 * ChangeUserCourierCompanySetting back through the callback given to execute. execute reads a JSON
 * integer array from the "intSaveSMS" parameter, turns it into an Integer[] and sends the request
 * on an IO thread, with results delivered on the Android main thread. onDetach disposes the stored
 * subscription and cancels OkHttp calls once the owner detaches.
 */
package com.prisalin.honeypot.courier.function.deliver.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.deliver.bean.ChangeUserCourierCompanySetting;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.OkHttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class AddSMSModel extends BaseModel {

    /**
     * Holds the one request in flight; each execute call overwrites it, so onDetach can dispose
     * only the latest one.
     */
    private Disposable getChangeUserCourierCompanySetting;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        HttpParam httpParam = getParam();

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<Integer> type at runtime, which
        // Gson needs in order to build Integer elements.
        Type listType = new TypeToken<List<Integer>>() {}.getType();
        // For example "[1,3]" yields a list of 1 and 3; the parameter must hold a JSON array,
        // because the next line reads the list's size.
        List<Integer> smsSave = gson.fromJson(httpParam.get("intSaveSMS"), listType);
        Integer[] intSaveSMS = smsSave.toArray(new Integer[smsSave.size()]);

       getChangeUserCourierCompanySetting =  RetrofitUtils.create(ApiController.class).getChangeUserCourierCompanySetting(intSaveSMS)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Consumer<JsonObject>() {
                   @Override
                   public void accept(JsonObject strJson) throws Exception {
                       // Every successful response is passed on as parsed, without checking its
                       // success flag.
                       ChangeUserCourierCompanySetting changeUserCourierCompanySetting = GsonUtils.json2Bean(strJson.toString(), ChangeUserCourierCompanySetting.class);
                       callBack.onSuccess(changeUserCourierCompanySetting);
                   }
               }, new Consumer<Throwable>() {
                   @Override
                   public void accept(Throwable throwable) throws Exception {
                       // Errors are turned into a response body by HttpUtil.throwableUtil and
                       // parsed the same way; a body that parses with success set to true produces
                       // no callback at all.
                       ChangeUserCourierCompanySetting changeUserCourierCompanySetting = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), ChangeUserCourierCompanySetting.class);
                       if (changeUserCourierCompanySetting != null) {
                           if (!changeUserCourierCompanySetting.success) {
                               callBack.onFailure(changeUserCourierCompanySetting.error != null ? changeUserCourierCompanySetting.error.message : "网络连接异常，请检查网络！");
                           }
                       } else {
                           callBack.onFailure("网络连接异常，请检查网络！");
                       }
                   }
               });
    }



    @Override
    public void onDetach() {
        super.onDetach();
        OkHttpUtil.cancel();
        if (getChangeUserCourierCompanySetting != null && !getChangeUserCourierCompanySetting.isDisposed()) {
            getChangeUserCourierCompanySetting.dispose();
        }
    }
}
