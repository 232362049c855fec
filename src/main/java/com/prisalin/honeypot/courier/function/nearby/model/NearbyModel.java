/*
 * Runs the same ranged device query as ListNearbyModel, but parses success into
 * DevicesInRangeAsyncReturn and passes the caller's mark back with it, so one callback can tell
 * requests apart. Work runs on an IO scheduler and results are delivered on the main thread;
 * onDetach cancels the held subscription.
 */
package com.prisalin.honeypot.courier.function.nearby.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.nearby.bean.DevicesInRangeAsyncReturn;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class NearbyModel extends BaseModel {
    private Disposable disposable = null;

    @Override
    public void execute(String mark, AbstractCallBack back) {
        super.execute(mark, back);
        HttpParam param = getParam();
        // All four query values must be in getParam as parseable strings, or execute throws before
        // subscribing; for example "31.2" becomes 31.2 and "2" becomes page 2.
        double lat = Double.parseDouble(Objects.requireNonNull(param.get("lat")));
        double lng = Double.parseDouble(Objects.requireNonNull(param.get("lng")));
        int range = Integer.parseInt(Objects.requireNonNull(param.get("range")));
        int page = Integer.parseInt(Objects.requireNonNull(param.get("page")));
        disposable = RetrofitUtils.create(ApiController.class)
                .getDevicesInRangeAsync(lat, lng, range, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> { //onNext 请求成功
                    // back is called without a null check, so execute needs a non-null callback.
                    back.onSuccess(GsonUtils.json2Bean(jsonObject.toString(), DevicesInRangeAsyncReturn.class),mark);
                }, throwable -> { //onError 请求失败
                    if (throwable != null) {
                        // Every failure reports the same fixed network-error message whatever its
                        // cause, and no mark is passed on failure.
                        back.onFailure("网络连接异常，请检查网络！");
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (disposable != null) {
            RetrofitUtils.cancel(disposable);
        }
    }
}
