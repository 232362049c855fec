/*
 * Loads the courier's parcel list by door state, runs keyword searches and fetches package counts,
 * passing the parsed results to an AbstractCallBack. execute and executeOne read keyword and
 * paging from getParam() and share the disposable field, while executeTwo keeps its own handle.
 * Every request runs on the IO scheduler and reports back on the Android main thread. onDetach
 * disposes whichever of the two handles is set.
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

/**
 * des:待取快件包裹
 **/
public class WaitingGetParcelModel extends BaseModel {
    private static final String THIS_FILE = "WaitingGetParcelModel";
    /**
     * 包裹列表请求
     */
    private Disposable disposable;
    /**
     * 包裹数量请求
     */
    private Disposable courierPackagesCountDisposable;

    /**
     * 按门状态查询快递员包裹列表
     */
    @Override
    public void execute(String type, AbstractCallBack callBack) {
        super.execute(type, callBack);
        HttpParam httpParam=getParam();
        String keyword=httpParam.get("keyword");
        // doorState, page and page_size must be present decimal strings. A null value throws
        // NullPointerException and text like "x" throws NumberFormatException, both before the
        // request is built.
        int doorState=Integer.parseInt(Objects.requireNonNull(httpParam.get("doorState")));
        int page=Integer.parseInt(Objects.requireNonNull(httpParam.get("page")));
        int page_size=Integer.parseInt(Objects.requireNonNull(httpParam.get("page_size")));
        // The second ParcelQueryBean argument is false here, where RetentionParcelModel passes
        // true and otherwise handles the response the same way.
        disposable = RetrofitUtils.create(ApiController.class)
                .loadCourierSearchPackageList(new ParcelQueryBean(doorState,false,keyword, page, page_size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> callBack.onSuccess(GsonUtils.json2Bean(o.toString(), ParcelQueryReturn.class), type),
                        throwable -> {
                            if(throwable!=null){
                                // The failure is converted to text and parsed as ParcelQueryReturn
                                // so that a server error body can supply error.message. A parsed
                                // body with success true leads to no callback.
                                ParcelQueryReturn queryReturn=GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable),ParcelQueryReturn.class);
                                if(queryReturn!=null){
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
     * 快递员包裹数量获取
     */
    @Override
    public void executeTwo(AbstractCallBack callBack) {
        super.executeTwo(callBack);
        // The count result goes to onSuccess without a type. Because the error consumer is empty,
        // a failed count produces no callback.
        courierPackagesCountDisposable = RetrofitUtils.create(ApiController.class).getCourierPackagesCountAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> callBack.onSuccess(GsonUtils.json2Bean(o.toString(), CourierPackagesCountReturn.class)), throwable -> {
                });
    }

    @Override
    public void executeOne(String type, AbstractCallBack callBack) {
        super.executeOne(type, callBack);
        HttpParam httpParam=getParam();
        String keyword=httpParam.get("keyword");
        int page=Integer.parseInt(Objects.requireNonNull(httpParam.get("page")));
        // For example, page "3" and page_size "10" become the ints 3 and 10 in
        // SearchParcelQueryBean. keyword may be null and is passed unchanged.
        int page_size=Integer.parseInt(Objects.requireNonNull(httpParam.get("page_size")));
        // Shares the disposable field with execute, so a search cancels a pending list request
        // before replacing its handle.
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
                                // Unlike execute, a search failure is not parsed: every error
                                // reports the fixed network message.
                                callBack.onFailure("网络连接异常，请检查网络！");
                            }
                        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the list and count requests, each one that was started.
        if(disposable!=null){
            disposable.dispose();
        }
        if(courierPackagesCountDisposable!=null){
            courierPackagesCountDisposable.dispose();
        }
    }
}
