/*
 * Deletes a single withdrawal record on the server for one list item. executeOne reads the record
 * id from the parameters set on the model beforehand. It sends the delete request on an IO thread
 * and reports back on the Android main thread through the caller's callback. The subscription is
 * kept in deleteDisposable so onDetach can cancel it when the owner goes away, and execute only
 * defers to the base class.
 */
package com.prisalin.honeypot.courier.function.wallet.model;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.wallet.bean.DeleteWithdraw;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class WithdrawListItemModel extends BaseModel {

    private static final String THIS_FILE = "WithdrawListModel";
    private Disposable disposable;
    private Disposable deleteDisposable;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
    }

    @Override
    public void executeOne(final AbstractCallBack callBack) {
        // The base call runs first and the id is then read through getParam, so the parameters
        // must be set before this call.
        super.executeOne(callBack);
        //删除一条提现记录需要用到的参数有id， id而int型
        HttpParam param = getParam();
        // The id must be present and numeric: a missing key throws NullPointerException and a
        // value such as "12a" throws NumberFormatException, both before any request is sent.
        int id = Integer.parseInt(Objects.requireNonNull(param.get("id")));

        deleteDisposable = RetrofitUtils.create(ApiController.class)
                .deleteMyWalletWithdraw(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JsonObject jsonObject) -> {
                            DeleteWithdraw bean = GsonUtils.json2Bean(jsonObject.toString(), DeleteWithdraw.class);
                            // Only a success response reaches the callback; a parsed body with
                            // success false produces no callback at all.
                            if (bean.success) {
                                callBack.onSuccess(bean);
                            }
                        }, throwable -> {
                            //请求失败情况下的异常处理
                            DeleteWithdraw bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), DeleteWithdraw.class);
                            // Transport and HTTP errors are turned into text by
                            // HttpUtil.throwableUtil and parsed as the same bean. A server error
                            // body yields its own message, while a bean without an error object or
                            // a body that does not parse yields a fixed fallback message.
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
        // Both handles are passed so a request still in flight stops delivering to a detached
        // callback.
        RetrofitUtils.cancel(disposable, deleteDisposable);
    }
}
