/*
 * Requests the sites within range of a coordinate and passes either the parsed NearbyBeanReturn or
 * an error message to the callback given to execute. The request runs on an IO scheduler and both
 * outcomes arrive on the Android main thread. The subscription is kept so that onDetach can cancel
 * a request still in flight.
 */
package com.prisalin.honeypot.courier.function.nearby.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.nearby.bean.NearbyBeanReturn;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.Logger;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class ListNearbyModel extends BaseModel {
    private static final String THIS_FILE = "ListNearbyModel";

    private Disposable disposable = null;

    @Override
    public void execute(AbstractCallBack back) {
        super.execute(back);
        Logger.e(THIS_FILE, "execute");

        HttpParam param = getParam();
        // The four values come from getParam as strings and must all be present and parseable: a
        // missing key throws NullPointerException and bad text throws NumberFormatException, in
        // both cases before any request starts.
        double lat = Double.parseDouble(Objects.requireNonNull(param.get("lat")));
        double lng = Double.parseDouble(Objects.requireNonNull(param.get("lng")));
        int range = Integer.parseInt(Objects.requireNonNull(param.get("range")));
        int page = Integer.parseInt(Objects.requireNonNull(param.get("page")));
        disposable = RetrofitUtils.create(ApiController.class)
                .getDevicesInRangeAsync(lat, lng, range, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {  //请求成功
                    Logger.e(THIS_FILE, "jsonObject:" + jsonObject);
                    NearbyBeanReturn nearbyBeanReturn = GsonUtils.json2Bean(jsonObject.toString(), NearbyBeanReturn.class);

                    // The callback is optional; with a null back the response is still parsed and
                    // logged but not delivered.
                    if (back != null) {
                        back.onSuccess(nearbyBeanReturn);
                    }
                }, throwable -> {   //请求失败
                    Logger.e(THIS_FILE, "throwable:" + throwable.toString());
                    // The failure text is parsed into the same bean type.
                    NearbyBeanReturn nearbyBeanReturn = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), NearbyBeanReturn.class);
                    // If the parsed failure text carries an error object, its message is used;
                    // otherwise a fixed network-error message is used, and the same choice is made
                    // again for the callback.
                    Logger.e(THIS_FILE, "nearbyBeanReturn:" + (nearbyBeanReturn.error != null ? nearbyBeanReturn.error.message : "网络连接异常，请检查网络！"));
                    if (back != null) {
                        back.onFailure(nearbyBeanReturn.error != null ? nearbyBeanReturn.error.message : "网络连接异常，请检查网络！");
                    }
                });
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Still null if execute never ran, so a detach before any request skips the cancel.
        if (disposable != null) {
            RetrofitUtils.cancel(disposable);
        }
    }
}
