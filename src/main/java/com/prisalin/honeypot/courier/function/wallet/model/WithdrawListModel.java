/*
 * Loads one page of the wallet's withdrawal records within a time range, and deletes a single
 * record. Both operations read their inputs from the parameters set on the model before the call
 * and run the request on an IO thread. They deliver the parsed bean or an error text to the
 * caller's callback on the main thread. The list request is held in disposable and the delete in
 * deleteDisposable, so onDetach can cancel whichever is still running; the caller picks the
 * operation by calling execute or executeOne.
 */
package com.prisalin.honeypot.courier.function.wallet.model;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.wallet.bean.DeleteWithdraw;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawListReturn;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * Description：我的钱包提现记录分页查询
 */
public class WithdrawListModel extends BaseModel {

    private static final String THIS_FILE = "WithdrawListModel";
    private Disposable disposable;
    private Disposable deleteDisposable;

    @Override
    public void execute(final AbstractCallBack callBack) {
        super.execute(callBack);
        // Parameters are read after the base call, so the caller must set page and page_size, and
        // optionally starttime and endtime, beforehand.
        HttpParam param = getParam();
        //页数，每页的大小为int型，起始时间和终止时间
        int page = Integer.parseInt(Objects.requireNonNull(param.get("page")));
        int page_size = Integer.parseInt(Objects.requireNonNull(param.get("page_size")));
        String starttime = param.get("starttime");
        String endtime = param.get("endtime");

        disposable = RetrofitUtils.create(ApiController.class)
                .getMyWalletWithdrawPageList(starttime,endtime,page,page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JsonObject jsonObject) -> {
                    WithdrawListReturn bean = GsonUtils.json2Bean(jsonObject.toString(),WithdrawListReturn.class);
                    // Unlike the delete path, a response with success false is reported as a
                    // failure, using the fixed network message rather than a server message.
                    if (bean.success) {
                        callBack.onSuccess(bean);
                    } else {
                        callBack.onFailure("网络连接异常，请检查网络！");
                    }
                }, throwable -> {
                    //请求失败情况下的异常处理
                    WithdrawListReturn bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), WithdrawListReturn.class);
                    // For transport or HTTP errors the error body is parsed as the list bean. A
                    // server message is used when present, and a body that does not parse gives a
                    // fixed fallback message. A parsed body with success true gives no callback.
                    if (bean != null) {
                        if (!bean.success) {
                            callBack.onFailure(bean.error != null ? bean.error.message : "网络连接异常，请检查网络！");
                        }

                    } else {
                        callBack.onFailure("\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
                    }
                }
        );
    }

    @Override
    public void executeOne(final AbstractCallBack callBack) {
        super.executeOne(callBack);
        //删除一条提现记录需要用到的参数有id， id而int型
        HttpParam param = getParam();
        // The id is required and numeric, or parsing throws before the request is made.
        int id = Integer.parseInt(Objects.requireNonNull(param.get("id")));

        deleteDisposable = RetrofitUtils.create(ApiController.class)
                .deleteMyWalletWithdraw(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JsonObject jsonObject) -> {
                    DeleteWithdraw bean = GsonUtils.json2Bean(jsonObject.toString(), DeleteWithdraw.class);
                    // A parsed response with success false triggers neither callback.
                    if (bean.success) {
                        callBack.onSuccess(bean);
                    }
                }, throwable -> {
                    //请求失败情况下的异常处理
                    DeleteWithdraw bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), DeleteWithdraw.class);
                    if (bean != null) {
                        if (!bean.success) {
                            callBack.onFailure(bean.error != null ? bean.error.message : "网络连接异常，请检查网络！");
                        }

                    } else {
                        callBack.onFailure("\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
                    }
                }
        );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling both handles stops a late list or delete result from reaching a detached
        // caller.
        RetrofitUtils.cancel(disposable, deleteDisposable);
    }
}
