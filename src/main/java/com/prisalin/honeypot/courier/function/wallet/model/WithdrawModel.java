/*
 * Sends three wallet requests: a withdrawal of an amount to an account, a contract request built
 * from name, bank card, phone number and id card, and a second contract step keyed by an account
 * id. Each one reads its inputs from the parameters set on the model before the call and builds a
 * request bean. It runs the request on an IO thread and returns the parsed result or an error text
 * to the callback on the main thread. Each request keeps its own disposable so onDetach can cancel
 * all three independently.
 */
package com.prisalin.honeypot.courier.function.wallet.model;

import com.google.gson.JsonObject;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.wallet.bean.PayBillBean;
import com.prisalin.honeypot.courier.function.wallet.bean.ReturnContractBean;
import com.prisalin.honeypot.courier.function.wallet.bean.SubmitContractBean;
import com.prisalin.honeypot.courier.function.wallet.bean.SubmitContractStepTwoBean;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawBean;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawReturn;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * Description：提现接口
 */
public class WithdrawModel extends BaseModel {

    private static final String THIS_FILE = "WithdrawModel";
    /**
     * Handle for the withdrawal request started by execute.
     */
    private Disposable disposable;
    /**
     * Handle for the contract request started by executeOne.
     */
    private Disposable disposableContract;
    /**
     * Handle for the second contract step started by executeTwo.
     */
    private Disposable disposableContractStepTwo;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        HttpParam param = getParam();
        String amount = param.get("amount");
        // type is required and must be an integer, so a missing or non-numeric value throws before
        // any request. amount and aliPayAccount pass through as strings and may be null.
        int type = Integer.parseInt(Objects.requireNonNull(param.get("type")));
        String aliPayAccount = param.get("aliPayAccount");
        disposable = RetrofitUtils.create(ApiController.class)
                .createWalletWithdraw(new WithdrawBean(amount,type,aliPayAccount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JsonObject jsonObject) -> {
                            WithdrawReturn wr = GsonUtils.json2Bean(jsonObject.toString(), WithdrawReturn.class);
                            // The failure branch reads wr.error.message directly, so a response
                            // with success false is expected to carry an error object.
                            if (wr.success) {
                                callBack.onSuccess(wr);
                            } else {
                                callBack.onFailure(wr.error.message);
                            }
                        }, throwable -> {
                            //请求失败情况下的异常处理
                            WithdrawReturn wr = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), WithdrawReturn.class);
                            // An error body that parses to a bean with success false is reported with
                            // its message. If it does not parse, the network message is reported.
                            if (wr == null) {
                                callBack.onFailure("网络连接异常，请检查网络！");
                            } else if (!wr.success) {
                                callBack.onFailure(wr.error != null ? wr.error.message : "网络连接异常，请检查网络！");
                            }

                        }
                );
    }

    @Override
    public void executeOne(AbstractCallBack callBack) {
        // The base execute is called here, not executeOne. The parameters below still come from
        // getParam, so username, bankcard, phone_num and idcard must be set first.
        super.execute(callBack);
        HttpParam param = getParam();
        String username = param.get("username");
        String bankcard = param.get("bankcard");
        String phone_num = param.get("phone_num");
        String idcard = param.get("idcard");
        disposableContract = RetrofitUtils.create(ApiController.class)
                .reqContract(new SubmitContractBean(username,bankcard,phone_num,idcard))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JsonObject jsonObject) -> {
                            ReturnContractBean bean = GsonUtils.json2Bean(jsonObject.toString(), ReturnContractBean.class);
                            // On success the ReturnContractBean is handed on; otherwise the
                            // server's error message is read directly from bean.error.
                            if (bean.success) {
                                callBack.onSuccess(bean);
                            } else {
                                callBack.onFailure(bean.error.message);
                            }
                        }, throwable -> {
                            //请求失败情况下的异常处理
                            PayBillBean bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), PayBillBean.class);
                            if (bean == null) {
                                callBack.onFailure("网络连接异常，请检查网络！");
                            } else if (!bean.success) {
                                callBack.onFailure(bean.error != null ? bean.error.message : "网络连接异常，请检查网络！");
                            }

                        }
                );
    }

    @Override
    public void executeTwo(AbstractCallBack callBack) {
        // Same sequence as executeOne: the base execute, then the parameters. The account id is
        // read under the key accout_id, so callers must store it under that exact spelling.
        super.execute(callBack);
        HttpParam param = getParam();
        String accountId = param.get("accout_id");
        disposableContractStepTwo = RetrofitUtils.create(ApiController.class)
                .reqContractStepTwo(new SubmitContractStepTwoBean(accountId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JsonObject jsonObject) -> {
                            PayBillBean bean = GsonUtils.json2Bean(jsonObject.toString(), PayBillBean.class);
                            // The PayBillBean itself is passed on as the result of this step.
                            if (bean.success) {
                                callBack.onSuccess(bean);
                            } else {
                                callBack.onFailure(bean.error.message);
                            }
                        }, throwable -> {
                            //请求失败情况下的异常处理
                            PayBillBean bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), PayBillBean.class);
                            if (bean == null) {
                                callBack.onFailure("网络连接异常，请检查网络！");
                            } else if (!bean.success) {
                                callBack.onFailure(bean.error != null ? bean.error.message : "网络连接异常，请检查网络！");
                            }

                        }
                );
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Each handle is cancelled separately, so whichever of the three requests are still
        // pending stop delivering to the detached callback.
        RetrofitUtils.cancel(disposable);
        RetrofitUtils.cancel(disposableContractStepTwo);
        RetrofitUtils.cancel(disposableContract);
    }

}
