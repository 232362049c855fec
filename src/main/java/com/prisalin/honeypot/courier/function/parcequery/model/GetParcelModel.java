/*
 * Network model for the parcel query screen, with three requests through ApiController: execute
 * loads the parcel list filtered by door state, executeOne runs the keyword search and executeTwo
 * fetches the courier's package counts. Each reads its inputs from the HttpParam returned by
 * getParam, subscribes on the io scheduler and delivers results on the Android main thread,
 * converting the response into a bean with GsonUtils. execute and executeOne hand their type
 * string back with the result, so a single callback can tell the two lists apart. The
 * subscriptions are kept in fields and cancelled in onDetach.
 */
package com.prisalin.honeypot.courier.function.parcequery.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.function.parcequery.bean.SearchParcelQueryBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class GetParcelModel extends BaseModel {

    private static final String THIS_FILE = "GetParcelModel";

    /**
     * Each field keeps only the latest subscription of its request; calling the same method again
     * replaces the reference.
     */
    private Disposable disposable = null, courierPackagesCountDisposable = null;

    private Disposable searchDisposable = null;

    @Override
    public void execute(String type, final AbstractCallBack callBack) {
        super.execute(type, callBack);
        HttpParam param = getParam();
        String keyword = param.get("keyword");//关键字
        // A missing doorState, page or page_size throws NullPointerException, and non-numeric text
        // throws NumberFormatException, both before any request is sent. For example, page "2" and
        // page_size "10" build ParcelQueryBean(doorState, false, keyword, 2, 10).
        int doorState = Integer.parseInt(Objects.requireNonNull(param.get("doorState")));
        int page = Integer.parseInt(Objects.requireNonNull(param.get("page")));//页码
        int pageSize = Integer.parseInt(Objects.requireNonNull(param.get("page_size")));//每页条数

        disposable = RetrofitUtils.create(ApiController.class).loadCourierSearchPackageList(new ParcelQueryBean(doorState, false, keyword, page, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // o.toString() is parsed again as JSON into ParcelQueryReturn, and type is
                    // passed back so the caller knows which request answered.
                    callBack.onSuccess(GsonUtils.json2Bean(o.toString(), ParcelQueryReturn.class), type);
                }, throwable -> {
                    if (throwable != null) {
                        // The error body from HttpUtil.throwableUtil is parsed as a
                        // ParcelQueryReturn. If parsing yields null, or the parsed error is null,
                        // the fixed network-error message is sent instead.
                        ParcelQueryReturn bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), ParcelQueryReturn.class);
                        if (bean != null) {
                            if (!bean.success) {
                                callBack.onFailure(bean.error != null ? bean.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    /**
     * 获取派件员快件统计信息
     *
     * @param callBack 回调
     */
    @Override
    public void executeTwo(AbstractCallBack callBack) {
        super.executeTwo(callBack);
        courierPackagesCountDisposable = RetrofitUtils.create(ApiController.class).getCourierPackagesCountAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The counts response is converted into CourierPackagesCountReturn and
                    // returned without a type tag.
                    callBack.onSuccess(GsonUtils.json2Bean(o.toString(), CourierPackagesCountReturn.class));
                }, throwable -> {

                });
    }


    /**
     * 关键字查询
     */
    @Override
    public void executeOne(String type, AbstractCallBack callBack) {
        super.executeOne(type, callBack);

        HttpParam param = getParam();
        String keyword = param.get("keyword");//关键字
        int page = Integer.parseInt(Objects.requireNonNull(param.get("page")));//页码
        int pageSize = Integer.parseInt(Objects.requireNonNull(param.get("page_size")));//每页条数

        // Unlike execute, no doorState is read here, and IsTimeout is sent as true.
        searchDisposable = RetrofitUtils.create(ApiController.class).loadSearchPackageList(new SearchParcelQueryBean(true, keyword, page, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    callBack.onSuccess(GsonUtils.json2Bean(o.toString(), ParcelQueryReturn.class), type);
                }, throwable -> {
                    if (throwable != null) {
                        // Any error yields the fixed network-error message; the error body is not
                        // parsed on this path.
                        callBack.onFailure("网络连接异常，请检查网络！");
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (disposable != null) {
            // The list and count subscriptions go to RetrofitUtils.cancel together, and the search
            // subscription is disposed separately.
            RetrofitUtils.cancel(disposable, courierPackagesCountDisposable);
        }
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }
}
