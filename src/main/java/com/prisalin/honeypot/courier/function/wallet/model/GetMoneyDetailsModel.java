/*
 * Fetches funds data through ApiController and reports it to an AbstractCallBack. execute asks for
 * a paged list of entries and parses it into MoneyDetailsListBean. executeOne asks for income and
 * expenditure totals and parses them into MoneyCommInfoBean. Both read their filters from
 * getParam(), so the params must be set before either call. Both run the request on the io
 * scheduler and deliver the result on the Android main thread. onDetach hands every stored
 * subscription to RetrofitUtils.cancel.
 */
package com.prisalin.honeypot.courier.function.wallet.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.wallet.bean.MoneyCommInfoBean;
import com.prisalin.honeypot.courier.function.wallet.bean.MoneyDetailsListBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.Logger;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * 资金明细获取
 */
public class GetMoneyDetailsModel extends BaseModel {

    /**
     * Tag passed to Logger for the raw responses.
     */
    public static final String THIS_FILE = "GetMoneyDetailsModel";

    /**
     * Each request keeps its own Disposable, so the list request and the totals request can be in
     * flight together and are cancelled independently.
     */
    private Disposable disposable = null;
    private Disposable moneyInfoDisposable = null;
    private Disposable disposableTakeCourierReview = null;
    private Disposable disposableCourierTransferOrder = null;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        //***联网获取资金流水数据
        HttpParam param = getParam();
        // type is never sent to the server; it is only handed back with onSuccess so the caller
        // can tell which request the list answers. If the key is absent, String.valueOf turns null
        // into the text "null", and that text is what gets sent or returned for every filter read
        // this way.
        String type = String.valueOf(param.get("type"));
        String billType = String.valueOf(param.get("billType"));
        String paymentType = String.valueOf(param.get("paymentType"));
        String startTime = String.valueOf(param.get("starttime"));
        String endTime = String.valueOf(param.get("endtime"));
        // The page values are parsed before any request starts. A missing key throws
        // NullPointerException and a value like "1a" throws NumberFormatException, both thrown
        // directly from execute.
        int page = Integer.parseInt(Objects.requireNonNull(param.get("page")));
        int pageSize = Integer.parseInt(Objects.requireNonNull(param.get("page_size")));

        disposable = RetrofitUtils.create(ApiController.class)
                .getMoneyDetails(billType, paymentType, startTime, endTime, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Logger.e(THIS_FILE, "jsonObject:" + response);
                    MoneyDetailsListBean bean = GsonUtils.json2Bean(response.toString(), MoneyDetailsListBean.class);
                    if (callBack != null) {
                        callBack.onSuccess(bean, type);
                    }
                }, throwable -> {
                    // The failure text from HttpUtil.throwableUtil is parsed as a
                    // MoneyDetailsListBean. Only when that yields an error object is the server's
                    // message shown; otherwise the fixed network-error message is used.
                    if (throwable != null) {
                        MoneyDetailsListBean bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), MoneyDetailsListBean.class);
                        if (bean != null && bean.error != null) {
                            if (callBack != null) {
                                callBack.onFailure(bean.error.message);
                            }
                        } else {
                            if (callBack != null) {
                                // Fixed message meaning "network connection error, please check
                                // the network".
                                callBack.onFailure("网络连接异常，请检查网络！");
                            }
                        }
                    }
                });
    }

    @Override
    public void executeOne(AbstractCallBack callBack) {
        // Reads only the payment type and time range; paging does not apply to the totals.
        super.execute(callBack);
        //***联网获取资金汇总数据
        HttpParam param = getParam();
        String paymentType = String.valueOf(param.get("paymentType"));
        String startTime = String.valueOf(param.get("starttime"));
        String endTime = String.valueOf(param.get("endtime"));

        moneyInfoDisposable = RetrofitUtils.create(ApiController.class)
                .getMoneyInfo(paymentType, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Logger.e(THIS_FILE, "jsonObject:" + response);
                    MoneyCommInfoBean bean = GsonUtils.json2Bean(response.toString(), MoneyCommInfoBean.class);
                    // Unlike execute, the bean is delivered without a type tag.
                    if (callBack != null)
                        callBack.onSuccess(bean);
                }, throwable -> {
                    if (throwable != null) {
                        MoneyCommInfoBean bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), MoneyCommInfoBean.class);
                        if (bean != null && bean.error != null) {
                            if (callBack != null)
                                callBack.onFailure(bean.error.message);
                        } else {
                            if (callBack != null)
                                callBack.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Passes all four Disposable fields to RetrofitUtils.cancel, including any that were never
        // assigned and are still null.
        RetrofitUtils.cancel(disposable, moneyInfoDisposable, disposableTakeCourierReview, disposableCourierTransferOrder);
    }
}
