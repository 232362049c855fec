/*
 * Runs keyword parcel searches and cancels them on detach. executeOne reads keyword and paging
 * from getParam() and sends a SearchParcelQueryBean through ApiController on the IO scheduler. The
 * parsed ParcelQueryReturn is delivered on the Android main thread. Each subscription is added to
 * searchDisposables, which onDetach clears before passing the latest handle to
 * RetrofitUtils.cancel.
 */
package com.prisalin.honeypot.courier.function.parcequery.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.function.parcequery.bean.SearchParcelQueryBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * des:快件查询
 **/
public class SearchParcelModel extends BaseModel {
    private static final String THIS_FILE = "SearchParcelModel";

    /**
     * Handle of the latest search. Each call replaces it; every search is also kept in
     * searchDisposables so onDetach can cancel all of them.
     */
    private Disposable disposable;

    /**
     * CompositeDisposable.clear disposes every subscription held here and empties the set, which
     * can still take new entries afterwards.
     */
    private final CompositeDisposable searchDisposables = new CompositeDisposable();

    private Disposable courierPackagesCountDisposable;


    @Override
    public void executeOne(String type, AbstractCallBack callBack) {
        super.executeOne(type, callBack);
        HttpParam httpParam=getParam();
        String keyword=httpParam.get("keyword");
        // page and page_size must be present decimal strings; for example, "1" and "20" become the
        // ints 1 and 20. A null value throws NullPointerException and non-numeric text throws
        // NumberFormatException, both before the request is sent.
        int page=Integer.parseInt(Objects.requireNonNull(httpParam.get("page")));
        int page_size=Integer.parseInt(Objects.requireNonNull(httpParam.get("page_size")));
        disposable = RetrofitUtils.create(ApiController.class)
                .loadSearchPackageList(new SearchParcelQueryBean(true,keyword, page, page_size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> callBack.onSuccess(GsonUtils.json2Bean(o.toString(), ParcelQueryReturn.class), type),
                        throwable -> {
                            if(throwable!=null){
                                // The failure is turned into text and parsed as ParcelQueryReturn.
                                // A body with success false reports error.message, or the fixed
                                // network message when error is null, while success true reports
                                // nothing.
                                ParcelQueryReturn queryReturn=GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable),ParcelQueryReturn.class);
                                if(queryReturn!=null){
                                    if(!queryReturn.success)
                                        callBack.onFailure(queryReturn.error != null ? queryReturn.error.message : "网络连接异常，请检查网络！");
                                }else{
                                    // Used when the failure text does not parse into
                                    // ParcelQueryReturn.
                                    callBack.onFailure("网络连接异常，请检查网络！");
                                }
                            }
                        });
        // Earlier searches are not disposed here, so several may run at once, and each calls back
        // with the type it was given.
        searchDisposables.add(disposable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing first disposes every search, including the latest one still held in disposable.
        searchDisposables.clear();
        if (disposable != null) {
            RetrofitUtils.cancel(disposable, courierPackagesCountDisposable);
        }
    }
}
