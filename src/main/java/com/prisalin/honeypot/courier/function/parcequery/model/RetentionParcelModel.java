/*
 * Loads a courier's parcel data through ApiController and hands the parsed results to an
 * AbstractCallBack. execute fetches the list filtered by door state, and executeOne runs a keyword
 * search; both read keyword and paging values from getParam() and store their subscription in the
 * shared disposable field. executeTwo fetches package counts into a field of its own. Requests run
 * on the IO scheduler and report back on the Android main thread, and onDetach hands both handles
 * to RetrofitUtils.cancel once a list or search request has been started.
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

public class RetentionParcelModel extends BaseModel {
    private static final String THIS_FILE = "RetentionParcelModel";
    /**
     * 包裹列表请求
     */
    private Disposable disposable =  null;
    /**
     * 包裹数量请求
     */
    private Disposable courierPackagesCountDisposable =  null;

    /**
     * 按门状态查询快递员包裹列表
     */
    @Override
    public void execute(String type, AbstractCallBack callBack) {
        super.execute(type, callBack);
        HttpParam httpParam=getParam();
        String keyword=httpParam.get("keyword");
        // doorState, page and page_size must be present decimal strings. A null value throws
        // NullPointerException and text such as "abc" throws NumberFormatException, both before
        // any request is built. keyword is passed on unchecked and may be null.
        int doorState=Integer.parseInt(Objects.requireNonNull(httpParam.get("doorState")));
        int page=Integer.parseInt(Objects.requireNonNull(httpParam.get("page")));
        int page_size=Integer.parseInt(Objects.requireNonNull(httpParam.get("page_size")));
        // The second ParcelQueryBean argument is true here, where WaitingGetParcelModel builds the
        // same request with false. The success body is turned into a string, parsed into
        // ParcelQueryReturn and returned together with type.
        disposable = RetrofitUtils.create(ApiController.class)
                .loadCourierSearchPackageList(new ParcelQueryBean(doorState,true,keyword, page, page_size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> callBack.onSuccess(GsonUtils.json2Bean(o.toString(), ParcelQueryReturn.class), type),
                        throwable -> {
                            if(throwable!=null){
                                // On failure, HttpUtil.throwableUtil turns the error into text
                                // that is parsed as ParcelQueryReturn, so a server error body can
                                // supply its own message.
                                ParcelQueryReturn queryReturn=GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable),ParcelQueryReturn.class);
                                if(queryReturn!=null){
                                    // A parsed body with success true produces no callback. With
                                    // success false, it reports error.message, or the fixed
                                    // network message when error is null.
                                    if(!queryReturn.success)
                                        callBack.onFailure(queryReturn.error != null ? queryReturn.error.message : "网络连接异常，请检查网络！");
                                }else{
                                    // Used when json2Bean yields null for the failure text.
                                    callBack.onFailure("网络连接异常，请检查网络！");
                                }
                            }
                        });
    }

    /**
     * 按关键字搜索包裹
     */
    @Override
    public void executeOne(String type, AbstractCallBack callBack) {
        super.executeOne(type, callBack);
        HttpParam httpParam=getParam();
        String keyword=httpParam.get("keyword");
        int page=Integer.parseInt(Objects.requireNonNull(httpParam.get("page")));
        int page_size=Integer.parseInt(Objects.requireNonNull(httpParam.get("page_size")));
        // Disposing the earlier handle keeps a pending list or search result from reaching the
        // callback after this newer search replaces it.
        if(disposable!=null){
            disposable.dispose();
        }
        disposable = RetrofitUtils.create(ApiController.class)
                .loadSearchPackageList(new SearchParcelQueryBean(true,keyword, page, page_size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> callBack.onSuccess(GsonUtils.json2Bean(o.toString(), ParcelQueryReturn.class), type),
                        throwable -> {
                            if(throwable!=null){
                                ParcelQueryReturn queryReturn=GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable),ParcelQueryReturn.class);
                                if(queryReturn!=null){
                                    if(!queryReturn.success)
                                        callBack.onFailure(queryReturn.error != null ? queryReturn.error.message : "网络连接异常，请检查网络！");
                                }else{
                                    callBack.onFailure("网络连接异常，请检查网络！");
                                }
                            }
                        });
    }

    /**
     * 快递员包裹数量
     */
    @Override
    public void executeTwo(AbstractCallBack callBack) {
        super.executeTwo(callBack);
        // The count is parsed into CourierPackagesCountReturn and passed without a type. The error
        // consumer is empty, so a failed count reaches no callback.
        courierPackagesCountDisposable = RetrofitUtils.create(ApiController.class).getCourierPackagesCountAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> callBack.onSuccess(GsonUtils.json2Bean(o.toString(), CourierPackagesCountReturn.class)), throwable -> {
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(disposable!=null){
            // Runs only when a list or search request was started, so a count request on its own
            // is never passed to cancel here.
            RetrofitUtils.cancel(disposable,courierPackagesCountDisposable);
        }
    }
}
